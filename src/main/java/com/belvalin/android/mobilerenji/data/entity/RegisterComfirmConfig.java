/*
 * Holds registration-confirmation settings: two text fields and two int flags. The getters and
 * setters store and return values unchanged with no validation, so flag values other than those
 * described below pass through as they are, and an unset int flag reads as 0.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class RegisterComfirmConfig {


    /**
     * Refund : 退号说明文字
     * RegisterNotice : 阅读说明文字
     * IsApp : 0是否展示阅读说明，1表示展示，0表示不展示
     * Origin : 0字段为暂时的，挂号来源由入参所提供
     */

    private String Refund;
    private String RegisterNotice;
    private int IsApp;
    private int Origin;

    public String getRefund() {
        return Refund;
    }

    public void setRefund(String Refund) {
        this.Refund = Refund;
    }

    public String getRegisterNotice() {
        return RegisterNotice;
    }

    public void setRegisterNotice(String RegisterNotice) {
        this.RegisterNotice = RegisterNotice;
    }

    public int getIsApp() {
        return IsApp;
    }

    public void setIsApp(int IsApp) {
        this.IsApp = IsApp;
    }

    public int getOrigin() {
        return Origin;
    }

    public void setOrigin(int Origin) {
        this.Origin = Origin;
    }
}
