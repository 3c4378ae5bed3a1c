/*
 * Holds a result record of strings, an int price and an int flag behind plain getters and setters;
 * nothing is validated or converted.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * 保存解卡流水记录
 */

public class SaveNewRegRecord {

    private String result;
    private String RegId;
    /**
     * Price is an int, so it holds no fractional part and reads 0 when never set.
     */
    private int Price;
    private String message;
    private String Setting;
    /**
     * Snake-case field; its accessors keep the underscores, as getOut_trade_no and
     * setOut_trade_no.
     */
    private String out_trade_no;
    /**
     * An int flag that reads 0 when never set; this class gives no meaning to its values.
     */
    private int IsPreAuth;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRegId() {
        return RegId;
    }

    public void setRegId(String RegId) {
        this.RegId = RegId;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSetting() {
        return Setting;
    }

    public void setSetting(String Setting) {
        this.Setting = Setting;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public int getIsPreAuth() {
        return IsPreAuth;
    }

    public void setIsPreAuth(int IsPreAuth) {
        this.IsPreAuth = IsPreAuth;
    }
}
