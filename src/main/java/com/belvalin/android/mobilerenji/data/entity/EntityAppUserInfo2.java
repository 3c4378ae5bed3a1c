/*
 * Holds one user record as plain String and int fields with a getter and setter each, and lets it
 * travel through an Android Parcel and appear in a picker view. writeToParcel writes every String
 * and int field in one fixed sequence, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence. The six Object-typed fields are not part of that sequence.
 * getPickerViewText builds the label a picker shows for this record from CardTypeName, PatientName
 * and the tail of CardNum.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

public class EntityAppUserInfo2 implements Parcelable, IPickerViewData {

    private String OriginAppId;
    private String PushToken;
    private String AppUId;
    private int Related;
    private String PatientName;
    private int Gender;
    private String Birthday;
    private String Mobile;
    private String IDCard;
    private String Email;
    private int HisStatus;
    /**
     * HISStatusMsg, like the other Object-typed fields AppUName, WeixinUnionId, Account, AccountID
     * and MemberID, is neither written to nor read from a Parcel, so an instance rebuilt through
     * CREATOR has it null.
     */
    private Object HISStatusMsg;
    private int SystemId;
    private String SystemUId;
    private String SearchPwd;
    private int Origin;
    private Object AppUName;
    private int CardCount;
    private String Address;
    private String Guardian;
    private String GuardianIdCardNo;
    private int IsMainUser;
    private int IsApply;
    private Object WeixinUnionId;
    private int IDCardType;
    private Object Account;
    private Object AccountID;
    private Object MemberID;
    private String CardId;
    private String PatientId;
    private String RelatedId;
    /**
     * CardNum feeds the picker label, which shows at most its last four characters.
     */
    private String CardNum;
    private int IsMain;
    private String CreateTime;
    private String AppId;
    private String CardType;
    private String CardTypeName;
    private String HosCode;
    /**
     * SmsCode is the last value in the parcel sequence; a new field must be added at the same
     * position on both the write side and the read side.
     */
    private String SmsCode;

    /**
     * Leaves references null and ints 0, so on a fresh instance getPickerViewText returns "【null】
     * null  尾号".
     */
    public EntityAppUserInfo2() {
    }

    /**
     * A Parcel stores no field names, so these reads must match writeToParcel one for one; a
     * swapped or missing line shifts every later value, for example reading an int where a String
     * was written.
     */
    protected EntityAppUserInfo2(Parcel in) {
        OriginAppId = in.readString();
        PushToken = in.readString();
        AppUId = in.readString();
        Related = in.readInt();
        PatientName = in.readString();
        Gender = in.readInt();
        Birthday = in.readString();
        Mobile = in.readString();
        IDCard = in.readString();
        Email = in.readString();
        HisStatus = in.readInt();
        // SystemId is read straight after HisStatus because HISStatusMsg, declared between them,
        // is not parceled.
        SystemId = in.readInt();
        SystemUId = in.readString();
        SearchPwd = in.readString();
        Origin = in.readInt();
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
        HosCode = in.readString();
        SmsCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must mirror the Parcel constructor exactly; the flags argument is not
        // used.
        dest.writeString(OriginAppId);
        dest.writeString(PushToken);
        dest.writeString(AppUId);
        dest.writeInt(Related);
        dest.writeString(PatientName);
        dest.writeInt(Gender);
        dest.writeString(Birthday);
        dest.writeString(Mobile);
        dest.writeString(IDCard);
        dest.writeString(Email);
        dest.writeInt(HisStatus);
        // Mirrors the constructor, which reads SystemId right after HisStatus.
        dest.writeInt(SystemId);
        dest.writeString(SystemUId);
        dest.writeString(SearchPwd);
        dest.writeInt(Origin);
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
        dest.writeString(HosCode);
        dest.writeString(SmsCode);
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no special objects such as file descriptors; only
        // strings and ints are written.
        return 0;
    }

    /**
     * Android looks up this field by the exact name CREATOR when it rebuilds the object from a
     * Parcel, so it must stay public, static and named this way.
     */
    public static final Creator<EntityAppUserInfo2> CREATOR = new Creator<EntityAppUserInfo2>() {
        @Override
        public EntityAppUserInfo2 createFromParcel(Parcel in) {
            return new EntityAppUserInfo2(in);
        }

        @Override
        public EntityAppUserInfo2[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new EntityAppUserInfo2[size];
        }
    };

    // Picker label: card type, patient name and the last four digits of the card number
    @Override
    public String getPickerViewText() {
        // A null CardNum gives an empty suffix, and one with fewer than four characters is shown
        // whole. For "6222001234" the suffix is "1234". A null CardTypeName or PatientName is
        // concatenated as the text "null".
        String cardNo = CardNum == null ? "" : CardNum.substring(Math.max(0, CardNum.length() - 4));
        // For example CardTypeName "X", PatientName "Y" and CardNum "6222001234" give "【X】  Y
        // 尾号1234", with two spaces on each side of the name.
        return "【" + CardTypeName + "】" + "  " + PatientName + "  " + "尾号" + cardNo;
    }

    public String getSmsCode() {
        return SmsCode;
    }

    public void setSmsCode(String smsCode) {
        SmsCode = smsCode;
    }

    public String getHosCode() {
        return HosCode;
    }

    public void setHosCode(String hosCode) {
        HosCode = hosCode;
    }

    public String getOriginAppId() {
        return OriginAppId;
    }

    public void setOriginAppId(String OriginAppId) {
        this.OriginAppId = OriginAppId;
    }

    public String getPushToken() {
        return PushToken;
    }

    public void setPushToken(String PushToken) {
        this.PushToken = PushToken;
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

    public String getPatientName() {
        return PatientName;
    }

    /**
     * A new name shows up in the picker label on its next call.
     */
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

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public int getHisStatus() {
        return HisStatus;
    }

    public void setHisStatus(int HisStatus) {
        this.HisStatus = HisStatus;
    }

    /**
     * Returns null on an instance rebuilt from a Parcel, whatever was set before.
     */
    public Object getHISStatusMsg() {
        return HISStatusMsg;
    }

    public void setHISStatusMsg(Object HISStatusMsg) {
        this.HISStatusMsg = HISStatusMsg;
    }

    public int getSystemId() {
        return SystemId;
    }

    public void setSystemId(int SystemId) {
        this.SystemId = SystemId;
    }

    public String getSystemUId() {
        return SystemUId;
    }

    public void setSystemUId(String SystemUId) {
        this.SystemUId = SystemUId;
    }

    public String getSearchPwd() {
        return SearchPwd;
    }

    public void setSearchPwd(String SearchPwd) {
        this.SearchPwd = SearchPwd;
    }

    public int getOrigin() {
        return Origin;
    }

    public void setOrigin(int Origin) {
        this.Origin = Origin;
    }

    public Object getAppUName() {
        return AppUName;
    }

    public void setAppUName(Object AppUName) {
        this.AppUName = AppUName;
    }

    public int getCardCount() {
        return CardCount;
    }

    public void setCardCount(int CardCount) {
        this.CardCount = CardCount;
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

    public int getIsMainUser() {
        return IsMainUser;
    }

    public void setIsMainUser(int IsMainUser) {
        this.IsMainUser = IsMainUser;
    }

    public int getIsApply() {
        return IsApply;
    }

    public void setIsApply(int IsApply) {
        this.IsApply = IsApply;
    }

    public Object getWeixinUnionId() {
        return WeixinUnionId;
    }

    public void setWeixinUnionId(Object WeixinUnionId) {
        this.WeixinUnionId = WeixinUnionId;
    }

    public int getIDCardType() {
        return IDCardType;
    }

    public void setIDCardType(int IDCardType) {
        this.IDCardType = IDCardType;
    }

    public Object getAccount() {
        return Account;
    }

    public void setAccount(Object Account) {
        this.Account = Account;
    }

    public Object getAccountID() {
        return AccountID;
    }

    public void setAccountID(Object AccountID) {
        this.AccountID = AccountID;
    }

    /**
     * Like the other Object-typed values, not carried through a Parcel.
     */
    public Object getMemberID() {
        return MemberID;
    }

    public void setMemberID(Object MemberID) {
        this.MemberID = MemberID;
    }

    public String getCardId() {
        return CardId;
    }

    public void setCardId(String CardId) {
        this.CardId = CardId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String PatientId) {
        this.PatientId = PatientId;
    }

    public String getRelatedId() {
        return RelatedId;
    }

    public void setRelatedId(String RelatedId) {
        this.RelatedId = RelatedId;
    }

    public String getCardNum() {
        return CardNum;
    }

    /**
     * Changes the suffix of the picker label; a value shorter than four characters is shown whole.
     */
    public void setCardNum(String CardNum) {
        this.CardNum = CardNum;
    }

    public int getIsMain() {
        return IsMain;
    }

    public void setIsMain(int IsMain) {
        this.IsMain = IsMain;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String CardType) {
        this.CardType = CardType;
    }

    public String getCardTypeName() {
        return CardTypeName;
    }

    /**
     * This value is shown between the brackets of the picker label.
     */
    public void setCardTypeName(String CardTypeName) {
        this.CardTypeName = CardTypeName;
    }
}
