/*
 * Holds a person's name, phone number and identification card as three plain strings with a getter
 * and setter each; nothing validates or formats them, and an unset field reads as null.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoFoodUser {
    private String Name;

    private String PhoneNumber;

    private String IdentificationCard;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getIdentificationCard() {
        return IdentificationCard;
    }

    public void setIdentificationCard(String identificationCard) {
        IdentificationCard = identificationCard;
    }
}
