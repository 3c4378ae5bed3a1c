/*
 * Holds a registration request body as seven String fields, each written and read through its own
 * setter and getter with no checks, so every field stays null until its setter runs and is
 * returned exactly as stored.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * Body of RegisterAppUserSafe. Password, phone, SMS code, device type and device id are sent
 * RSA-encrypted; the caller encrypts them before setting.
 */
public class DtoRegisterUserSafe {

    /**
     * No field is transformed or validated here; whatever the caller sets, encrypted or not, is
     * what a getter returns.
     */
    private String appid;
    private String devtype;
    private String password;
    private String phone;
    private String smscode;
    private String devId;
    private String nickname;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getDevtype() {
        return devtype;
    }

    public void setDevtype(String devtype) {
        this.devtype = devtype;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the argument unchanged, so the value passed must already be in the form the request
     * expects.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
