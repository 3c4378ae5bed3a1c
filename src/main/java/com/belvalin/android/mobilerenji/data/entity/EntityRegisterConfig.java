/*
 * Holds registration settings as strings plus one boolean: refund rules, notice texts, morning and
 * afternoon open and close times, and a system time. Nothing here parses or compares the time
 * strings; they are stored and returned as text. toString prints all eleven fields in one line.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * 挂号配置
 */

public class EntityRegisterConfig {
    private String CanNotOnlineRegisterRefundment;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and the boolean is not, and a null string prints as
        // 'null'. For a fresh object the result starts with
        // EntityRegisterConfig{CanNotOnlineRegisterRefundment='null', and contains
        // IsRegister=false.
        return "EntityRegisterConfig{" +
                "CanNotOnlineRegisterRefundment='" + CanNotOnlineRegisterRefundment + '\'' +
                ", IsOnlineRegisterRefundmentTime='" + IsOnlineRegisterRefundmentTime + '\'' +
                ", MyRegisterNotice='" + MyRegisterNotice + '\'' +
                ", GoRegisterNotice='" + GoRegisterNotice + '\'' +
                ", GoRegisterPaymentNotice='" + GoRegisterPaymentNotice + '\'' +
                ", MorningOpenTime='" + MorningOpenTime + '\'' +
                ", MorningCloseTime='" + MorningCloseTime + '\'' +
                ", AfternoonOpenTime='" + AfternoonOpenTime + '\'' +
                ", AfternoonCloseTime='" + AfternoonCloseTime + '\'' +
                ", IsRegister=" + IsRegister +
                ", SystemTime='" + SystemTime + '\'' +
                '}';
    }

    /**
     * isRegister/setRegister and isIsRegister/setIsRegister both read and write the same
     * IsRegister field, so a value set through either pair is seen through both.
     */
    public boolean isRegister() {
        return IsRegister;
    }

    public void setRegister(boolean register) {
        IsRegister = register;
    }

    /**
     * Starts as false until one of the two setters is called, since boolean fields default to
     * false.
     */
    private boolean IsRegister;

    public String getSystemTime() {
        return SystemTime;
    }

    public void setSystemTime(String systemTime) {
        SystemTime = systemTime;
    }

    private String SystemTime;
    public String getCanNotOnlineRegisterRefundment() {
        return CanNotOnlineRegisterRefundment;
    }

    public void setCanNotOnlineRegisterRefundment(String canNotOnlineRegisterRefundment) {
        CanNotOnlineRegisterRefundment = canNotOnlineRegisterRefundment;
    }

    public String getIsOnlineRegisterRefundmentTime() {
        return IsOnlineRegisterRefundmentTime;
    }

    public void setIsOnlineRegisterRefundmentTime(String isOnlineRegisterRefundmentTime) {
        IsOnlineRegisterRefundmentTime = isOnlineRegisterRefundmentTime;
    }

    public String getMyRegisterNotice() {
        return MyRegisterNotice;
    }

    public void setMyRegisterNotice(String myRegisterNotice) {
        MyRegisterNotice = myRegisterNotice;
    }

    public String getGoRegisterNotice() {
        return GoRegisterNotice;
    }

    public void setGoRegisterNotice(String goRegisterNotice) {
        GoRegisterNotice = goRegisterNotice;
    }

    public String getGoRegisterPaymentNotice() {
        return GoRegisterPaymentNotice;
    }

    public void setGoRegisterPaymentNotice(String goRegisterPaymentNotice) {
        GoRegisterPaymentNotice = goRegisterPaymentNotice;
    }

    public String getMorningOpenTime() {
        return MorningOpenTime;
    }

    public void setMorningOpenTime(String morningOpenTime) {
        MorningOpenTime = morningOpenTime;
    }

    public String getMorningCloseTime() {
        return MorningCloseTime;
    }

    public void setMorningCloseTime(String morningCloseTime) {
        MorningCloseTime = morningCloseTime;
    }

    public String getAfternoonOpenTime() {
        return AfternoonOpenTime;
    }

    public void setAfternoonOpenTime(String afternoonOpenTime) {
        AfternoonOpenTime = afternoonOpenTime;
    }

    public String getAfternoonCloseTime() {
        return AfternoonCloseTime;
    }

    public void setAfternoonCloseTime(String afternoonCloseTime) {
        AfternoonCloseTime = afternoonCloseTime;
    }

    public boolean isIsRegister() {
        return IsRegister;
    }

    public void setIsRegister(boolean isRegister) {
        IsRegister = isRegister;
    }

    private String IsOnlineRegisterRefundmentTime;
    private String MyRegisterNotice;
    private String GoRegisterNotice;
    private String GoRegisterPaymentNotice;
    /**
     * The four open and close times are independent strings, and this class does not check that an
     * opening time comes before its closing time.
     */
    private String MorningOpenTime;
    private String MorningCloseTime;
    private String AfternoonOpenTime;
    private String AfternoonCloseTime;

}
