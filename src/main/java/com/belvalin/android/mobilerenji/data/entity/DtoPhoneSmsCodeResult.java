/*
 * A read-only result holding a code, a message and an SmsCode, with isSucess deriving success from
 * the code.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoPhoneSmsCodeResult {
    private String code;
    private String msg;
    private String SmsCode;

    //取值："1"、"0"
    //1、成功
    //0、失败
    public boolean isSucess() {
        // Compares with the constant first, so a null code yields false.
        return "1".equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSmsCode() {
        return SmsCode;
    }
}
