/*
 * Holds one schedule slot as plain values: date, department, doctor name, level and work number,
 * start and end times, register type code and display text, and two integer amounts. It has no
 * logic. Every member is a getter or setter that stores or returns its field unchanged, so any
 * parsing or checking happens in the code that fills it.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class AppointScheculeModel {

    private String Date;
    private String DeptName;
    private String DocLevel;
    private String DocName;
    private String DocWorkNum;
    /**
     * StartTime and EndTime are kept as strings, like Date, so comparing or sorting slots by time
     * requires parsing them first.
     */
    private String EndTime;
    /**
     * NeedPay and Price are primitive ints, so an unset value reads as 0 rather than null, and a
     * caller cannot tell a zero amount from a missing one.
     */
    private int NeedPay;
    private int Price;
    private String RegisterTypeCode;
    private String RegisterTypeShow;
    private String StartTime;

    public String getDate() {
        return Date;
    }

    public String getDeptName() {
        return DeptName;
    }

    public String getDocLevel() {
        return DocLevel;
    }

    public String getDocName() {
        return DocName;
    }

    public String getDocWorkNum() {
        return DocWorkNum;
    }

    public String getEndTime() {
        return EndTime;
    }

    public int getNeedPay() {
        return NeedPay;
    }

    public int getPrice() {
        return Price;
    }

    public String getRegisterTypeCode() {
        return RegisterTypeCode;
    }

    public String getRegisterTypeShow() {
        return RegisterTypeShow;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public void setDocLevel(String DocLevel) {
        this.DocLevel = DocLevel;
    }

    public void setDocName(String DocName) {
        this.DocName = DocName;
    }

    public void setDocWorkNum(String DocWorkNum) {
        this.DocWorkNum = DocWorkNum;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public void setNeedPay(int NeedPay) {
        this.NeedPay = NeedPay;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public void setRegisterTypeCode(String RegisterTypeCode) {
        this.RegisterTypeCode = RegisterTypeCode;
    }

    public void setRegisterTypeShow(String RegisterTypeShow) {
        this.RegisterTypeShow = RegisterTypeShow;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }
}
