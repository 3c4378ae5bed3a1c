/*
 * Carries five Strings for a push-token update: appId, AppUId, devType, devId and pushtoken. The
 * no-argument constructor leaves all five null for the setters to fill, and the five-argument
 * constructor sets them in that order.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoEditPushTokenBean {

    String appId;
    String AppUId;
    String devType;
    String devId;
    String pushtoken;

    public String getAppId() {
        return appId;
    }

    public DtoEditPushTokenBean() {
    }
    public DtoEditPushTokenBean(String appId, String appUId, String devType, String devId, String pushtoken) {
        this.appId = appId;
        // The parameter appUId differs from the field AppUId only in case, so this plain
        // assignment writes the field; naming the parameter AppUId would make it a self-assignment
        // that leaves the field null.
        AppUId = appUId;
        this.devType = devType;
        this.devId = devId;
        this.pushtoken = pushtoken;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppUId() {
        return AppUId;
    }

    public void setAppUId(String appUId) {
        AppUId = appUId;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getPushtoken() {
        return pushtoken;
    }

    public void setPushtoken(String pushtoken) {
        this.pushtoken = pushtoken;
    }
}
