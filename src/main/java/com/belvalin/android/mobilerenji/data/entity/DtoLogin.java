/*
 * Carries nine string values through plain getters and setters with no checks: AppId, result,
 * code, state, auth_code, openid, platform, callback and isApp.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoLogin {

    private String AppId;
    private String result;
    private String code;
    private String state;
    /**
     * auth_code keeps its underscore in the accessor names getAuth_code and setAuth_code, so those
     * names differ in style from getAppId or getOpenid.
     */
    private String auth_code;
    private String openid;
    private String platform;
    private String callback;
    /**
     * isApp is a String, not a boolean, so callers compare its text. Null means it was never set.
     */
    private String isApp;

    public String getAppId() {
        return AppId;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public String getCallback() {
        return callback;
    }

    public String getCode() {
        return code;
    }

    public String getIsApp() {
        return isApp;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPlatform() {
        return platform;
    }

    public String getResult() {
        return result;
    }

    public String getState() {
        return state;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsApp(String isApp) {
        this.isApp = isApp;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setState(String state) {
        this.state = state;
    }
}
