/*
 * Holds one user account record as plain mutable fields: identifiers, login name, contact and
 * identity data, status counters, timestamps and a push token. Each field has a getter and a
 * setter that store and return the value exactly as given. There are no checks, conversions or
 * derived values, so the object carries whatever its producer put in. Eleven fields are typed
 * Object rather than a concrete type, so interpreting those values is left to the code that reads
 * this object.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoAppUser {

    /**
     * IsApp, Gender, VIP, IDCardType, Origin, Status, LoginCount and Id are ints that default to 0
     * when never set, so a reader cannot tell an unset value from an explicit 0.
     */
    private int IsApp;
    private String AppId;
    private String AppUId;
    private String LoginName;
    /**
     * Typed Object, so getUserName hands back whatever reference was stored; a caller that needs
     * text must check the runtime type before casting, or a ClassCastException follows.
     */
    private Object UserName;
    private Object Avatar;
    private int Gender;
    private int VIP;
    /**
     * Also typed Object, like Email, IDCard, Description, LastIP, LastMac, LastEquipment,
     * WeixinUnionId and PushToken; the same runtime-type check applies to each before casting.
     */
    private Object VIPValidate;
    private String Password;
    private Object Email;
    private String Mobile;
    private Object IDCard;
    private int IDCardType;
    /**
     * Birthday, LastTime, CreateTime and UpdateTime are plain Strings with no enforced format, so
     * any parsing or ordering is done by the caller on whatever text was set.
     */
    private String Birthday;
    private Object Description;
    private int Origin;
    private int Status;
    private String LastTime;
    private Object LastIP;
    private Object LastMac;
    /**
     * A plain int replaced wholesale by setLoginCount; nothing in this class increments it.
     */
    private int LoginCount;
    private Object LastEquipment;
    private String MemberId;
    private Object WeixinUnionId;
    private Object PushToken;
    private int Id;
    private String CreateTime;
    private String UpdateTime;

    public int getIsApp() {
        return IsApp;
    }

    public void setIsApp(int IsApp) {
        this.IsApp = IsApp;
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

    /**
     * Returns the stored reference itself; for example, String.valueOf on a null result yields the
     * text null rather than throwing.
     */
    public Object getUserName() {
        return UserName;
    }

    public void setUserName(Object UserName) {
        this.UserName = UserName;
    }

    public Object getAvatar() {
        return Avatar;
    }

    public void setAvatar(Object Avatar) {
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

    public Object getVIPValidate() {
        return VIPValidate;
    }

    public void setVIPValidate(Object VIPValidate) {
        this.VIPValidate = VIPValidate;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public Object getEmail() {
        return Email;
    }

    public void setEmail(Object Email) {
        this.Email = Email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public Object getIDCard() {
        return IDCard;
    }

    public void setIDCard(Object IDCard) {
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

    public Object getDescription() {
        return Description;
    }

    public void setDescription(Object Description) {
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

    public Object getLastIP() {
        return LastIP;
    }

    public void setLastIP(Object LastIP) {
        this.LastIP = LastIP;
    }

    public Object getLastMac() {
        return LastMac;
    }

    public void setLastMac(Object LastMac) {
        this.LastMac = LastMac;
    }

    public int getLoginCount() {
        return LoginCount;
    }

    /**
     * Accepts any int, negative values included, with no range check.
     */
    public void setLoginCount(int LoginCount) {
        this.LoginCount = LoginCount;
    }

    public Object getLastEquipment() {
        return LastEquipment;
    }

    public void setLastEquipment(Object LastEquipment) {
        this.LastEquipment = LastEquipment;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public Object getWeixinUnionId() {
        return WeixinUnionId;
    }

    public void setWeixinUnionId(Object WeixinUnionId) {
        this.WeixinUnionId = WeixinUnionId;
    }

    /**
     * Returns null when no push token was ever stored, since Object fields start as null.
     */
    public Object getPushToken() {
        return PushToken;
    }

    public void setPushToken(Object PushToken) {
        this.PushToken = PushToken;
    }

    public int getId() {
        return Id;
    }

    /**
     * Overwrites Id unconditionally; an instance that never had it set reports 0.
     */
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
}
