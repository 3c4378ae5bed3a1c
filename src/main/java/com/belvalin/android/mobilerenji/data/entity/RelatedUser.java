/*
 * Holds one person-and-card record with the same 35 fields and accessors as
 * EntityAppUserInfo.ResultBean, and supplies a picker label. Unlike that class, it does not
 * implement Parcelable, so it has no parcel constructor or CREATOR. Every accessor stores or
 * returns its field unchanged. getPickerViewText is the one method with logic: it builds the label
 * from CardTypeName, PatientName and the tail of CardNum.
 */
package com.belvalin.android.mobilerenji.data.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

public class RelatedUser implements IPickerViewData{

    /**
     * Ten fields are ints (Related, Gender, HisStatus, SystemId, Origin, CardCount, IsMainUser,
     * IsApply, IDCardType, IsMain), so unset values read as 0. The other 25 are strings that
     * default to null.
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
     * These five fields sit apart from the rest but behave the same way. Their names match the
     * five extra fields of EntityAppUserInfo.ResultBean, so copying between the two types field by
     * field by name covers every field.
     */
    private String Account;
    private String AccountID;
    private String WeixinUnionId;
    private String MemberID;
    private String HISStatusMsg;

    /**
     * Setters assign the parameter directly, so a null argument clears the field. None of them
     * trims or validates.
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

    /**
     * CardNum feeds the label suffix in getPickerViewText, where a null or short value causes no
     * error.
     */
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
     * HISStatusMsg is a String and HisStatus is an int. Their getters getHISStatusMsg and
     * getHisStatus differ only in letter case and the Msg suffix.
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

    /**
     * IsMain and IsMainUser are independent ints; setting one leaves the other as it was.
     */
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

    /**
     * The picker label here does not use SystemUId, whereas EntityAppUserInfo.ResultBean builds
     * its suffix from SystemUId. Switching between the two types therefore changes which value the
     * label ends with.
     */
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
     * Picker label: card type, patient name and the last four characters of the card number.
     */
    @Override
    public String getPickerViewText() {
        // A null CardNum gives an empty suffix, and one with fewer than four characters is shown
        // whole. For example, CardNum "6222020012345678" gives the
        // suffix "5678". A null CardTypeName or PatientName appears as "null".
        String tail = CardNum == null ? "" : CardNum.substring(Math.max(0, CardNum.length()-4));
        // The brackets and the text before the suffix are fixed literals; only the three field
        // values vary, so a null CardNum gives a label that ends with that literal and nothing
        // after it. For a six-character CardNum "ABC123", max(0, 2) = 2 and the suffix is "C123".
        // For "123", max(0, -1) = 0 and all of "123" is kept.
        return "【"+CardTypeName+"】  "+PatientName+"  尾号"+tail;
    }
}
