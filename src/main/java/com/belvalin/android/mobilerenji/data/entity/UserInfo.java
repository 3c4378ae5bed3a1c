/*
 * Holds an account's profile and login data behind getters and setters, plus one check. isValid
 * treats the object as usable only when AppUId is non-empty. Nothing else is validated: int fields
 * read 0 and strings read null until set. Callers can use isValid to tell a filled object from a
 * blank one without inspecting other fields.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.text.TextUtils;

public class UserInfo {

    /**
     * IsApp is an int; its setter takes isApp and assigns without this, because the capitalized
     * field is not shadowed.
     */
    private int IsApp;
    private String AppId;
    private String AppUId;
    private String LoginName;
    private String UserName;
    private String Avatar;
    private int Gender;
    /**
     * VIP is an int and VIPValidate a separate string; nothing ties them together.
     */
    private int VIP;
    private String VIPValidate;
    private String Password;
    private String Email;
    private String Mobile;
    private String IDCard;
    private int IDCardType;
    private String Birthday;
    private String Description;
    /**
     * Origin, Status and LoginCount are ints with no range checks, so negative or wrapped-around
     * values are stored as given.
     */
    private int Origin;
    private int Status;
    /**
     * LastTime, CreateTime and UpdateTime are raw strings; no parsing happens here.
     */
    private String LastTime;
    private String LastIP;
    private String LastMac;
    private int LoginCount;
    private String LastEquipment;
    private String MemberId;
    private String WeixinUnionId;
    private String PushToken;
    /**
     * Id is an int separate from AppId and AppUId. isValid ignores it, so an object with an Id but
     * no AppUId is still invalid.
     */
    private int Id;
    private String CreateTime;
    private String UpdateTime;

    public int getIsApp() {
        return IsApp;
    }

    public void setIsApp(int isApp) {
        IsApp = isApp;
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

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public int getVIP() {
        return VIP;
    }

    public void setVIP(int VIP) {
        this.VIP = VIP;
    }

    public String getVIPValidate() {
        return VIPValidate;
    }

    public void setVIPValidate(String VIPValidate) {
        this.VIPValidate = VIPValidate;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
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

    public int getIDCardType() {
        return IDCardType;
    }

    public void setIDCardType(int IDCardType) {
        this.IDCardType = IDCardType;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getOrigin() {
        return Origin;
    }

    public void setOrigin(int Origin) {
        this.Origin = Origin;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getLastTime() {
        return LastTime;
    }

    public void setLastTime(String LastTime) {
        this.LastTime = LastTime;
    }

    public String getLastIP() {
        return LastIP;
    }

    public void setLastIP(String LastIP) {
        this.LastIP = LastIP;
    }

    public String getLastMac() {
        return LastMac;
    }

    public void setLastMac(String LastMac) {
        this.LastMac = LastMac;
    }

    public int getLoginCount() {
        return LoginCount;
    }

    public void setLoginCount(int LoginCount) {
        this.LoginCount = LoginCount;
    }

    public String getLastEquipment() {
        return LastEquipment;
    }

    public void setLastEquipment(String LastEquipment) {
        this.LastEquipment = LastEquipment;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public String getWeixinUnionId() {
        return WeixinUnionId;
    }

    public void setWeixinUnionId(String WeixinUnionId) {
        this.WeixinUnionId = WeixinUnionId;
    }

    public String getPushToken() {
        return PushToken;
    }

    public void setPushToken(String PushToken) {
        this.PushToken = PushToken;
    }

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

    /**
     * TextUtils.isEmpty is true for null or zero-length text. So this returns false when AppUId is
     * null or has length 0, and true for any other value, including one made only of spaces. A
     * freshly constructed UserInfo has AppUId null and reports false; after setAppUId with a
     * one-character value it reports true. It reads through getAppUId, so a subclass overriding
     * that getter changes the result.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getAppUId());
    }
}
