/*
 * Carries the values for adding a person: name, identification card, phone number and SMS code,
 * together with AppId, Unionid, BusinessId and a Type that records which action triggered the add.
 * It offers only setters, and no method here reads the values back.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DtoAddFoodUser {

    /**
     * With SOURCE retention this empty annotation is dropped when compiling and is not present at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

    public static final int TYPE_SUBMIT = 0;//提交时点添加
    public static final int TYPE_SCAN = 1;//扫描二维码时点添加

    private String AppId;
    private String Name;
    private String IdentificationCard;
    private String PhoneNumber;
    private String SmsCode;
    private String Unionid;
    private String BusinessId;
    private int Type;

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setIdentificationCard(String identificationCard) {
        IdentificationCard = identificationCard;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setSmsCode(String smsCode) {
        SmsCode = smsCode;
    }

    public void setUnionid(String unionid) {
        Unionid = unionid;
    }

    public void setBusinessId(String businessId) {
        BusinessId = businessId;
    }

    /**
     * Accepts any int; nothing here limits it to TYPE_SUBMIT or TYPE_SCAN.
     */
    public void setType(int type) {
        Type = type;
    }
}
