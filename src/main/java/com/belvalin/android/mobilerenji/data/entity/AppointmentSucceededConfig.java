/*
 * Holds one string value, CannotDoRegisterTypeCode, read and replaced through a getter and setter;
 * it stays null until set.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class AppointmentSucceededConfig  {

    private String CannotDoRegisterTypeCode ;

    public String getCannotDoRegisterTypeCode() {
        return CannotDoRegisterTypeCode;
    }

    public void setCannotDoRegisterTypeCode(String CannotDoRegisterTypeCode) {
        this.CannotDoRegisterTypeCode = CannotDoRegisterTypeCode;
    }
}
