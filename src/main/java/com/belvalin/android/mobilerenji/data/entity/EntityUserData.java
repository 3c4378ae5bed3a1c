/*
 * Holds a user-data result: an int code, a message, a MaxNum string and a list of UserDataBean
 * records, each a flat set of personal, card and guardian fields with getters and setters. Only
 * the nested UserDataBean is Parcelable and the outer holder is not, so the list entries can
 * travel through a Parcel but the whole result cannot. UserDataBean writes its fields in one fixed
 * order, and its Parcel constructor reads them back in exactly that order. The two methods must
 * therefore be changed together.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用户数据
 */
public class EntityUserData {

    /**
     * MaxNum is kept as a String, not a number, so a caller comparing it with a count has to parse
     * it first and handle a null or non-numeric value.
     */
    private String MaxNum;

    private int    code;
    private String message;

    /**
     * Stored and returned as the same reference, with no copy and no null guard, so an unset list
     * reads back as null rather than empty.
     */
    private List<UserDataBean> userData;

    public String getMaxNum() {
        return MaxNum;
    }

    public void setMaxNum(String maxNum) {
        MaxNum = maxNum;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<UserDataBean> getUserData() {
        return userData;
    }

    public void setUserData(List<UserDataBean> userData) {
        this.userData = userData;
    }

    /**
     * Its only declared constructor takes a Parcel and is protected, so Java supplies no
     * no-argument constructor. Instances come from CREATOR or from code that can reach that
     * constructor.
     */
    public static class UserDataBean implements android.os.Parcelable {

        /**
         * The six int fields (Id, Related, Gender, IsMain, IsApply, IDCardType) default to 0 when
         * unset and are parcelled with writeInt, so after a round trip a value that was never set
         * looks the same as a real 0.
         */
        private int      Id;
        private String   CreateTime;
        private String   UpdateTime;
        private String   RelatedId;
        private String   AppId;
        private String   AppUId;
        private int      Related;
        private String   PatientId;
        private String   CardNum;
        private String   CardType;
        private String   PatientName;
        private int      Gender;
        private String   Birthday;
        private String   Mobile;
        private String   Email;
        private String   Address;
        private String   Guardian;
        private String   GuardianIdCardNo;
        private int      IsMain;
        private int      IsApply;
        private int      IDCardType;
        private String   IDCard;
        /**
         * These three Object fields are never assigned by the Parcel constructor, so a copy built
         * by createFromParcel always has them null.
         */
        private Object   MemberID;
        private Object   AccountID;
        private Object   Account;
        private String   CardTypeName;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getRelatedId() {
            return RelatedId;
        }

        public void setRelatedId(String RelatedId) {
            this.RelatedId = RelatedId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getAppUId() {
            return AppUId;
        }

        public void setAppUId(String AppUId) {
            this.AppUId = AppUId;
        }

        public int getRelated() {
            return Related;
        }

        public void setRelated(int Related) {
            this.Related = Related;
        }

        public String getPatientId() {
            return PatientId;
        }

        public void setPatientId(String PatientId) {
            this.PatientId = PatientId;
        }

        public String getCardNum() {
            return CardNum;
        }

        public void setCardNum(String CardNum) {
            this.CardNum = CardNum;
        }

        public String getCardType() {
            return CardType;
        }

        public void setCardType(String CardType) {
            this.CardType = CardType;
        }

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String PatientName) {
            this.PatientName = PatientName;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getGuardian() {
            return Guardian;
        }

        public void setGuardian(String Guardian) {
            this.Guardian = Guardian;
        }

        public String getGuardianIdCardNo() {
            return GuardianIdCardNo;
        }

        public void setGuardianIdCardNo(String GuardianIdCardNo) {
            this.GuardianIdCardNo = GuardianIdCardNo;
        }

        public int getIsMain() {
            return IsMain;
        }

        public void setIsMain(int IsMain) {
            this.IsMain = IsMain;
        }

        public int getIsApply() {
            return IsApply;
        }

        public void setIsApply(int IsApply) {
            this.IsApply = IsApply;
        }

        public int getIDCardType() {
            return IDCardType;
        }

        public void setIDCardType(int IDCardType) {
            this.IDCardType = IDCardType;
        }

        public String getIDCard() {
            return IDCard;
        }

        public void setIDCard(String IDCard) {
            this.IDCard = IDCard;
        }

        public Object getMemberID() {
            return MemberID;
        }

        public void setMemberID(Object MemberID) {
            this.MemberID = MemberID;
        }

        public Object getAccountID() {
            return AccountID;
        }

        public void setAccountID(Object AccountID) {
            this.AccountID = AccountID;
        }

        public Object getAccount() {
            return Account;
        }

        public void setAccount(Object Account) {
            this.Account = Account;
        }

        public String getCardTypeName() {
            return CardTypeName;
        }

        public void setCardTypeName(String CardTypeName) {
            this.CardTypeName = CardTypeName;
        }

        @Override
        public int describeContents() {
            // Returning 0 tells the Parcelable machinery that the bean holds no special objects
            // such as file descriptors.
            return 0;
        }

        // MemberID, AccountID and Account are not parcelled
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 23 values, six ints and seventeen strings, in declaration order with the
            // three Object fields skipped. A Parcel carries no field names, so the reader depends
            // purely on position.
            dest.writeInt(Id);
            // Parcel.writeString accepts null, so a missing string comes back as null from
            // readString rather than failing.
            dest.writeString(CreateTime);
            dest.writeString(UpdateTime);
            dest.writeString(RelatedId);
            dest.writeString(AppId);
            dest.writeString(AppUId);
            dest.writeInt(Related);
            dest.writeString(PatientId);
            dest.writeString(CardNum);
            dest.writeString(CardType);
            dest.writeString(PatientName);
            dest.writeInt(Gender);
            dest.writeString(Birthday);
            dest.writeString(Mobile);
            dest.writeString(Email);
            dest.writeString(Address);
            dest.writeString(Guardian);
            dest.writeString(GuardianIdCardNo);
            dest.writeInt(IsMain);
            dest.writeInt(IsApply);
            dest.writeInt(IDCardType);
            dest.writeString(IDCard);
            dest.writeString(CardTypeName);
        }

        /**
         * Reads in the same sequence as writeToParcel. If one read were moved, for example Related
         * read before AppUId, the readInt would consume bytes of the AppUId string and every later
         * field would shift.
         */
        protected UserDataBean(Parcel parcel) {

            this.Id = parcel.readInt();
            this.CreateTime = parcel.readString(); // 创建时间
            this.UpdateTime = parcel.readString();
            this.RelatedId = parcel.readString();
            this.AppId = parcel.readString(); // appid
            this.AppUId = parcel.readString();
            this.Related = parcel.readInt();
            this.PatientId = parcel.readString();
            this.CardNum = parcel.readString(); // 就诊卡号
            this.CardType = parcel.readString(); // 卡类型
            this.PatientName = parcel.readString();
            this.Gender = parcel.readInt(); // 性别
            this.Birthday = parcel.readString(); // 生日
            this.Mobile = parcel.readString(); // 移动电话
            this.Email = parcel.readString(); // 邮件地址
            this.Address = parcel.readString(); // 地址
            this.Guardian = parcel.readString();
            this.GuardianIdCardNo = parcel.readString();
            this.IsMain = parcel.readInt();
            this.IsApply = parcel.readInt();
            this.IDCardType = parcel.readInt(); // 身份证类型
            this.IDCard = parcel.readString(); // 身份证号
            this.CardTypeName = parcel.readString();

        }

        /**
         * Android looks up a public static field named exactly CREATOR to rebuild the bean, and
         * createFromParcel delegates to the Parcel constructor.
         */
        public static final Parcelable.Creator<UserDataBean> CREATOR = new Creator<UserDataBean>() {
            @Override
            public UserDataBean createFromParcel(Parcel parcel) {
                return new UserDataBean(parcel);
            }

            @Override
            public UserDataBean[] newArray(int i) {
                // Returns an array of i null slots for the framework to fill.
                return new UserDataBean[i];
            }
        };
    }
}
