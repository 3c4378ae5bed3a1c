/*
 * Holds one operation message, with its business type, creation time and text as strings and an
 * unread count, each behind a plain getter and setter with no conversion.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class EntityOperationMsg {
    private String BusinessType;
    private String CreateTime;
    private String Msg;
    /**
     * An int, so it reads 0 until set, and unlike the string fields it cannot be null.
     */
    private int UnReadCount;

    public String getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(String BusinessType) {
        this.BusinessType = BusinessType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getUnReadCount() {
        return UnReadCount;
    }

    public void setUnReadCount(int UnReadCount) {
        this.UnReadCount = UnReadCount;
    }
}
