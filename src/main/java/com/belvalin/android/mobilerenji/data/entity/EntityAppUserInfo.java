/*
 * Wraps a list of person-and-card records and makes each record able to pass through an Android
 * Parcel and show in a picker. The outer class only holds the list. Each ResultBean stores 35
 * fields. writeToParcel writes them in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two method bodies form one contract.
 * getPickerViewText builds a label from the card type name, the patient name and the last four
 * characters of SystemUId.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class EntityAppUserInfo {

    /**
     * result stays null until setResult is called, so callers should check it before iterating.
     * The outer class does not implement Parcelable; only its ResultBean elements do.
     */
    private List<ResultBean> result;

    /**
     * Returns the stored list reference itself, so changes the caller makes to it are seen through
     * this object.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Entry that can travel through a Parcel and supply a picker label. All fields are parceled,
     * including Account, AccountID, WeixinUnionId, MemberID and HISStatusMsg, declared further
     * down.
     */
    public static class ResultBean implements Parcelable, IPickerViewData {
        /**
         * Ten fields are ints and travel with writeInt/readInt: Related, Gender, HisStatus,
         * SystemId, Origin, CardCount, IsMainUser, IsApply, IDCardType and IsMain. The other 25
         * are strings. An unset int reads as 0 and still reads as 0 after a round trip, so it
         * cannot be told apart from a real 0.
         */
        private String AppUId;
        private int Related;
        private String PatientName;
        private int Gender;
        private String Birthday;
        private String Mobile;
        private String IDCard;
        private String Email;
        private int HisStatus;
        private int SystemId;
        private String SystemUId;
        private String SearchPwd;
        private int Origin;
        private String AppUName;
        private int CardCount;
        private String Address;
        private String Guardian;
        private String GuardianIdCardNo;
        /**
         * IsMainUser and IsMain are separate int fields with their own accessors and parcel slots,
         * 19th and 26th, so setting one does not change the other.
         */
        private int IsMainUser;
        private int IsApply;
        private int IDCardType;
        private String CardId;
        private String PatientId;
        private String RelatedId;
        private String CardNum;
        private int IsMain;
        private String CreateTime;
        private String AppId;
        private String CardType;
        private String CardTypeName;

        /**
         * Every accessor stores or returns its field unchanged. None trims or validates, so a
         * setter can put null into any String field, and that null is parceled as is.
         */
        public String getAccount() {
            return Account;
        }

        public void setAccount(String account) {
            Account = account;
        }

        public String getAccountID() {
            return AccountID;
        }

        public void setAccountID(String accountID) {
            AccountID = accountID;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getAppUId() {
            return AppUId;
        }

        public void setAppUId(String appUId) {
            AppUId = appUId;
        }

        public String getAppUName() {
            return AppUName;
        }

        public void setAppUName(String appUName) {
            AppUName = appUName;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String birthday) {
            Birthday = birthday;
        }

        public int getCardCount() {
            return CardCount;
        }

        public void setCardCount(int cardCount) {
            CardCount = cardCount;
        }

        public String getCardId() {
            return CardId;
        }

        public void setCardId(String cardId) {
            CardId = cardId;
        }

        public String getCardNum() {
            return CardNum;
        }

        public void setCardNum(String cardNum) {
            CardNum = cardNum;
        }

        public String getCardType() {
            return CardType;
        }

        public void setCardType(String cardType) {
            CardType = cardType;
        }

        public String getCardTypeName() {
            return CardTypeName;
        }

        public void setCardTypeName(String cardTypeName) {
            CardTypeName = cardTypeName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int gender) {
            Gender = gender;
        }

        public String getGuardian() {
            return Guardian;
        }

        public void setGuardian(String guardian) {
            Guardian = guardian;
        }

        public String getGuardianIdCardNo() {
            return GuardianIdCardNo;
        }

        public void setGuardianIdCardNo(String guardianIdCardNo) {
            GuardianIdCardNo = guardianIdCardNo;
        }

        /**
         * HISStatusMsg is a String and HisStatus is an int, and their accessor names differ only
         * in case and the Msg suffix. Both are parceled: HisStatus 9th and HISStatusMsg last,
         * 35th.
         */
        public String getHISStatusMsg() {
            return HISStatusMsg;
        }

        public void setHISStatusMsg(String HISStatusMsg) {
            this.HISStatusMsg = HISStatusMsg;
        }

        public int getHisStatus() {
            return HisStatus;
        }

        public void setHisStatus(int hisStatus) {
            HisStatus = hisStatus;
        }

        public String getIDCard() {
            return IDCard;
        }

        public void setIDCard(String IDCard) {
            this.IDCard = IDCard;
        }

        public int getIDCardType() {
            return IDCardType;
        }

        public void setIDCardType(int IDCardType) {
            this.IDCardType = IDCardType;
        }

        public int getIsApply() {
            return IsApply;
        }

        public void setIsApply(int isApply) {
            IsApply = isApply;
        }

        public int getIsMain() {
            return IsMain;
        }

        public void setIsMain(int isMain) {
            IsMain = isMain;
        }

        public int getIsMainUser() {
            return IsMainUser;
        }

        public void setIsMainUser(int isMainUser) {
            IsMainUser = isMainUser;
        }

        public String getMemberID() {
            return MemberID;
        }

        public void setMemberID(String memberID) {
            MemberID = memberID;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public int getOrigin() {
            return Origin;
        }

        public void setOrigin(int origin) {
            Origin = origin;
        }

        public String getPatientId() {
            return PatientId;
        }

        public void setPatientId(String patientId) {
            PatientId = patientId;
        }

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String patientName) {
            PatientName = patientName;
        }

        public int getRelated() {
            return Related;
        }

        public void setRelated(int related) {
            Related = related;
        }

        public String getRelatedId() {
            return RelatedId;
        }

        public void setRelatedId(String relatedId) {
            RelatedId = relatedId;
        }

        public String getSearchPwd() {
            return SearchPwd;
        }

        public void setSearchPwd(String searchPwd) {
            SearchPwd = searchPwd;
        }

        public int getSystemId() {
            return SystemId;
        }

        public void setSystemId(int systemId) {
            SystemId = systemId;
        }

        public String getSystemUId() {
            return SystemUId;
        }

        public void setSystemUId(String systemUId) {
            SystemUId = systemUId;
        }

        public String getWeixinUnionId() {
            return WeixinUnionId;
        }

        public void setWeixinUnionId(String weixinUnionId) {
            WeixinUnionId = weixinUnionId;
        }

        /**
         * These five fields are written by writeToParcel and read by the Parcel constructor,
         * after the fields declared above the accessors.
         */
        private String Account;
        private String AccountID;
        private String WeixinUnionId;
        private String MemberID;
        private String HISStatusMsg;


        /**
         * Rebuilds a bean from a Parcel by reading values in exactly the order writeToParcel wrote
         * them. Parcel stores no field names, so each read must match the write at the same
         * position and of the same type. Swapping two string reads silently exchanges their
         * values, and an int read where a string was written misaligns every later field. Adding a
         * field means adding one write and one matching read at the same position in both methods.
         */
        protected ResultBean(Parcel in) {
            AppUId = in.readString();
            Related = in.readInt();
            PatientName = in.readString();
            Gender = in.readInt();
            Birthday = in.readString();
            Mobile = in.readString();
            IDCard = in.readString();
            Email = in.readString();
            HisStatus = in.readInt();
            SystemId = in.readInt();
            SystemUId = in.readString();
            SearchPwd = in.readString();
            Origin = in.readInt();
            AppUName = in.readString();
            CardCount = in.readInt();
            Address = in.readString();
            Guardian = in.readString();
            GuardianIdCardNo = in.readString();
            IsMainUser = in.readInt();
            IsApply = in.readInt();
            IDCardType = in.readInt();
            CardId = in.readString();
            PatientId = in.readString();
            RelatedId = in.readString();
            CardNum = in.readString();
            IsMain = in.readInt();
            CreateTime = in.readString();
            AppId = in.readString();
            CardType = in.readString();
            CardTypeName = in.readString();
            Account = in.readString();
            AccountID = in.readString();
            WeixinUnionId = in.readString();
            MemberID = in.readString();
            // HISStatusMsg is the last value read, matching the final writeString. This
            // constructor reads nothing that follows it in the Parcel.
            HISStatusMsg = in.readString();
        }


        /**
         * Picker label: card type, patient name and the last four characters of the system user id.
         */
        @Override
        public String getPickerViewText() {
            // Requires SystemUId to be non-null and at least four characters long.
            // substring(length-4, length) throws for a shorter string, and a null SystemUId throws
            // before that. For example, SystemUId "0012345678" gives the suffix "5678".
            // CardTypeName and PatientName are concatenated directly, so a null one appears as the
            // text null. RelatedUser builds the same label from CardNum instead, with a guard for
            // null and short values.
            return "【"+CardTypeName+"】  "+PatientName+"  尾号"+SystemUId.substring(SystemUId.length()-4,SystemUId.length());
        }

        /**
         * Android's Parcelable contract requires this public static CREATOR field. The framework
         * uses it to turn Parcel data back into beans through the protected constructor.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor, so no special content flag is
            // reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(AppUId);
            dest.writeInt(Related);
            dest.writeString(PatientName);
            dest.writeInt(Gender);
            dest.writeString(Birthday);
            dest.writeString(Mobile);
            dest.writeString(IDCard);
            dest.writeString(Email);
            dest.writeInt(HisStatus);
            dest.writeInt(SystemId);
            dest.writeString(SystemUId);
            dest.writeString(SearchPwd);
            dest.writeInt(Origin);
            dest.writeString(AppUName);
            dest.writeInt(CardCount);
            dest.writeString(Address);
            dest.writeString(Guardian);
            dest.writeString(GuardianIdCardNo);
            dest.writeInt(IsMainUser);
            dest.writeInt(IsApply);
            dest.writeInt(IDCardType);
            dest.writeString(CardId);
            dest.writeString(PatientId);
            dest.writeString(RelatedId);
            dest.writeString(CardNum);
            dest.writeInt(IsMain);
            dest.writeString(CreateTime);
            dest.writeString(AppId);
            dest.writeString(CardType);
            dest.writeString(CardTypeName);
            dest.writeString(Account);
            dest.writeString(AccountID);
            dest.writeString(WeixinUnionId);
            dest.writeString(MemberID);
            dest.writeString(HISStatusMsg);
        }
    }
}
