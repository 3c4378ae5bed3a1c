/*
 * Holds three plain strings, AppId, BusinessId and PhoneNum, each with a getter and setter;
 * nothing is validated, so a field left unset stays null.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoPhoneSmsCode {
    private String AppId;
    private String BusinessId;
    private String PhoneNum;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String businessId) {
        BusinessId = businessId;
    }

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        PhoneNum = phoneNum;
    }
}
