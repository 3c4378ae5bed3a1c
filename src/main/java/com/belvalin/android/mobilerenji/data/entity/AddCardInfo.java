/*
 * Plain data holder for one person and card to add. Each field has a matching getter and setter,
 * and nothing here checks, formats or derives a value. The caller must therefore fill every field
 * the request expects before sending it. All String fields start as null. isMain is an int
 * starting at 0, so an object whose isMain was never set already has the value 0.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * Person and card data sent with addRelatedUser (third positional parameter). isMain 0 marks a
 * related person, not the account holder.
 */
public class AddCardInfo {

    /**
     * Stays null until set; an unset field is sent however the request's serializer treats null.
     */
    private String name;
    private String gender;
    private String birthday;
    private String phone;
    private String mobileCode;
    private String idCardNo;
    /**
     * Named with a leading capital unlike idCardNo above; its accessors, getIDCardType and
     * setIDCardType, keep that spelling.
     */
    private String IDCardType;
    private String cardType;
    private String cardTypeName;
    private String cardNo;
    private String relationship;
    private String address;
    private String email;
    /**
     * A primitive int, so it cannot be null and defaults to 0.
     */
    private int isMain;
    private String guardian;
    /**
     * Set together with guardian when a guardian is given; nothing here enforces the pairing.
     */
    private String guardianIdCardNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIDCardType() {
        return IDCardType;
    }

    public void setIDCardType(String IDCardType) {
        this.IDCardType = IDCardType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns 0 when setIsMain was never called.
     */
    public int getIsMain() {
        return isMain;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public String getGuardian() {
        return guardian;
    }

    public void setGuardian(String guardian) {
        this.guardian = guardian;
    }

    public String getGuardianIdCardNo() {
        return guardianIdCardNo;
    }

    public void setGuardianIdCardNo(String guardianIdCardNo) {
        this.guardianIdCardNo = guardianIdCardNo;
    }
}
