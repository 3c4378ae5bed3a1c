/*
 * Holds a patient profile and makes it Parcelable so it can be passed between Android components.
 * writeToParcel writes the fields one by one, and the Parcel constructor reads them back in the
 * same order and with the same types. The two sequences must change together, or every later field
 * is misread. UpdateTime and Account are left out of both, so a copy rebuilt from a Parcel has
 * them null. The rest is getters and setters with no checks.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDataBean implements Parcelable {

    private String RelatedId;
    private String AppId;
    private String AppUId;
    private int Related;
    private String PatientId;
    private String CardNum;
    private String CardType;
    private String PatientName;
    private int Gender;
    private String Birthday;
    private String Mobile;
    private String IDCard;
    private String Email;
    private String CreateTime;
    /**
     * Being Object, its runtime type is whatever was stored; cast only after checking.
     */
    private Object UpdateTime;
    private String Address;
    private String Guardian;
    private String GuardianIdCardNo;
    private int IsMain;
    private int IsApply;
    private int IDCardType;
    private Object Account;

    /**
     * The only constructor, so instances come from CREATOR, or from subclasses and same-package
     * code that hold a Parcel. Reads strictly in writeToParcel order. For example, reading Gender
     * before PatientName would take PatientName's data as an int and misalign every field after
     * it.
     */
    protected UserDataBean(Parcel in) {
        RelatedId = in.readString();
        AppId = in.readString();
        AppUId = in.readString();
        // Related, Gender, IsMain, IsApply and IDCardType are ints and go through readInt and
        // writeInt; changing one to a String means changing both sides.
        Related = in.readInt();
        PatientId = in.readString();
        CardNum = in.readString();
        CardType = in.readString();
        PatientName = in.readString();
        Gender = in.readInt();
        Birthday = in.readString();
        Mobile = in.readString();
        IDCard = in.readString();
        Email = in.readString();
        CreateTime = in.readString();
        // Address follows CreateTime directly because UpdateTime is skipped here and in
        // writeToParcel alike.
        Address = in.readString();
        Guardian = in.readString();
        GuardianIdCardNo = in.readString();
        IsMain = in.readInt();
        IsApply = in.readInt();
        IDCardType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(IDCard);
        dest.writeString(Email);
        dest.writeString(CreateTime);
        dest.writeString(Address);
        dest.writeString(Guardian);
        dest.writeString(GuardianIdCardNo);
        dest.writeInt(IsMain);
        dest.writeInt(IsApply);
        dest.writeInt(IDCardType);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<UserDataBean> CREATOR = new Creator<UserDataBean>() {
        @Override
        public UserDataBean createFromParcel(Parcel in) {
            return new UserDataBean(in);
        }

        @Override
        public UserDataBean[] newArray(int size) {
            return new UserDataBean[size];
        }
    };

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

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public Object getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(Object UpdateTime) {
        this.UpdateTime = UpdateTime;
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

    /**
     * IsMain and IsApply are int flags that read 0 until set; this class gives no meaning to their
     * values.
     */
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

    /**
     * IDCardType is an int while CardType is a String, and nothing links the two.
     */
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
}
