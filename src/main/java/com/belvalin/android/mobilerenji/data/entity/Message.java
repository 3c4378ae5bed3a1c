/*
 * Holds one message summary: the type, creation time and text as strings, plus an unread count as
 * an int. Each field is read and overwritten only through its own getter and setter, with no
 * checks.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class Message {

    /**
     * BusinessType : 信息类型
     * CreateTime : 创建日期
     * Msg : 信息内容
     * UnReadCount : 未读消息数
     */

    private String BusinessType;
    private String CreateTime;
    private String Msg;
    /**
     * Starts at 0, so a summary that was never set reads as having no unread messages. A negative
     * value is stored as given.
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
