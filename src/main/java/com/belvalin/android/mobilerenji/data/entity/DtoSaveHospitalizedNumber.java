/*
 * Read-only save outcome; Result is a boxed Boolean, so it may be null.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoSaveHospitalizedNumber {

    private Boolean Result;
    private String ResultMsg;

    public Boolean getResult() {
        return Result;
    }

    public String getResultMsg() {
        return ResultMsg;
    }
}
