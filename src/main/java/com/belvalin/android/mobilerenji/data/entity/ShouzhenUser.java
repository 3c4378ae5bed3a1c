/*
 * Holds a user's contact and identity fields as strings behind plain getters and setters, with no
 * checks.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class ShouzhenUser {

    /**
     * Every field is a reference and reads null when never set.
     */
    private String AppUId;
    private String PushToken;
    private String AppId;
    private String Mobile;
    /**
     * The only field starting with a lowercase letter; its accessors are still getRelationship and
     * setRelationship, like the capitalized fields.
     */
    private String relationship;
    /**
     * Gender is a String here, while UserDataBean and UserInfo store it as an int, so moving
     * values between them needs a conversion.
     */
    private String Gender;
    private String PatientName;
    private String IDCard;
    private String CardTypeName;
    /**
     * CardTypeName and CardType are set independently, and nothing keeps them consistent.
     */
    private String CardType;

    public String getAppUId() {
        return AppUId;
    }

    public void setAppUId(String AppUId) {
        this.AppUId = AppUId;
    }

    public String getPushToken() {
        return PushToken;
    }

    public void setPushToken(String PushToken) {
        this.PushToken = PushToken;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String PatientName) {
        this.PatientName = PatientName;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getCardTypeName() {
        return CardTypeName;
    }

    public void setCardTypeName(String CardTypeName) {
        this.CardTypeName = CardTypeName;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String CardType) {
        this.CardType = CardType;
    }
}
