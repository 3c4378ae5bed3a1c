/*
 * Bundles an application identifier string, a DtoAppUser, an AddCardInfo and an int GetType into
 * one mutable object; the constructor fills all four, and each getter and setter reads or replaces
 * one field without checks.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class AddCardRequest {

    private String AppId;

    private DtoAppUser dtoAppUser;

    private AddCardInfo addCardInfo;

    private int GetType;

    /**
     * The parameters are lowercase while AppId and GetType are capitalized, so a plain assignment
     * reaches the fields; both object arguments are kept by reference, null included.
     */
    public AddCardRequest(String appId, DtoAppUser dtoAppUser, AddCardInfo addCardInfo,
                          int getType) {
        AppId = appId;
        this.dtoAppUser = dtoAppUser;
        this.addCardInfo = addCardInfo;
        GetType = getType;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public DtoAppUser getDtoAppUser() {
        return dtoAppUser;
    }

    public void setDtoAppUser(DtoAppUser dtoAppUser) {
        this.dtoAppUser = dtoAppUser;
    }

    public AddCardInfo getAddCardInfo() {
        return addCardInfo;
    }

    public void setAddCardInfo(AddCardInfo addCardInfo) {
        this.addCardInfo = addCardInfo;
    }

    public int getGetType() {
        return GetType;
    }

    public void setGetType(int getType) {
        GetType = getType;
    }
}
