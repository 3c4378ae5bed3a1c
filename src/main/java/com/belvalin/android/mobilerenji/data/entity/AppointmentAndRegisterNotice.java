/*
 * Holds four independent strings, two notices and two settings, each read and replaced through its
 * own getter and setter; nothing is parsed or validated, and each stays null until set.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class AppointmentAndRegisterNotice {

    private String AppointmentNotice;
    private String RegisterNotice;
    /**
     * Setting and RegisterAppointmentSetting are separate text fields; how their contents are
     * interpreted is left to callers.
     */
    private String Setting;
    private String RegisterAppointmentSetting;


    public String getAppointmentNotice() {
        return AppointmentNotice;
    }

    public void setAppointmentNotice(String AppointmentNotice) {
        this.AppointmentNotice = AppointmentNotice;
    }

    public String getRegisterNotice() {
        return RegisterNotice;
    }

    public void setRegisterNotice(String RegisterNotice) {
        this.RegisterNotice = RegisterNotice;
    }

    public String getSetting() {
        return Setting;
    }

    public void setSetting(String Setting) {
        this.Setting = Setting;
    }

    public String getRegisterAppointmentSetting() {
        return RegisterAppointmentSetting;
    }

    public void setRegisterAppointmentSetting(String RegisterAppointmentSetting) {
        this.RegisterAppointmentSetting = RegisterAppointmentSetting;
    }
}
