package com.belvalin.android.mobilerenji.data.entity;

/**
 * Answer of OnlineTreatInTime: whether bills can be paid online now, with a code and a message.
 */
public class DtoSoaResult {

    private boolean isOK;
    private String msg;
    private String code;

    public boolean isOK() {
        return isOK;
    }

    public void setOK(boolean OK) {
        isOK = OK;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
