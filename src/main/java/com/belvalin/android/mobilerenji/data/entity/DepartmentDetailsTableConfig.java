/*
 * Mutable holder of seven String values for one department: AppId and DeptCode plus online and
 * offline values, a morning close, an afternoon open and a registration limit time. The accessors
 * store and return the text as given.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DepartmentDetailsTableConfig {
    private String AppId;
    private String DeptCode;
    /**
     * These values are raw Strings; nothing here parses or checks their format, so callers must
     * handle null or malformed text.
     */
    private String Online;
    private String Offline;
    private String MorningClose;
    private String AfternoonOpen;
    private String RegisterLimitTime;

    public String getAppId() {
        return AppId;
    }

    /**
     * The parameter differs in case from the field, so the bare name AppId refers to the field;
     * every setter in this class relies on the same rule.
     */
    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String deptCode) {
        DeptCode = deptCode;
    }

    public String getOnline() {
        return Online;
    }

    public void setOnline(String online) {
        Online = online;
    }

    public String getOffline() {
        return Offline;
    }

    public void setOffline(String offline) {
        Offline = offline;
    }

    public String getMorningClose() {
        return MorningClose;
    }

    public void setMorningClose(String morningClose) {
        MorningClose = morningClose;
    }

    public String getAfternoonOpen() {
        return AfternoonOpen;
    }

    public void setAfternoonOpen(String afternoonOpen) {
        AfternoonOpen = afternoonOpen;
    }

    public String getRegisterLimitTime() {
        return RegisterLimitTime;
    }

    public void setRegisterLimitTime(String registerLimitTime) {
        RegisterLimitTime = registerLimitTime;
    }
}
