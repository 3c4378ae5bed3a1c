/*
 * Holds a password-reset request body as four String fields with plain setters and getters that
 * store and return values unchanged and are null until set.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * Body of ResetAppUserPasswordSafe. New password, phone and SMS code are sent RSA-encrypted.
 */
public class DtoResetAppUserPasswordSafe {

    private String appid;
    private String newpwd;
    private String phone;
    private String smscode;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNewpwd() {
        return newpwd;
    }

    /**
     * Stores the argument as given; any required encryption happens before this call.
     */
    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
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
}
