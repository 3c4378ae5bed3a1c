/*
 * Plain holder of five String settings with a getter and setter each. Nothing here parses or
 * checks them, so times and dates stay as the text that was stored, and a caller must convert them
 * itself.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class EntityAppointmentConfig {

    private String RegisterOpenTime;
    private String CannotDoRegisterTypeCode;
    private String UndoAppointmentInformation;
    private String RegisterMorningCloseTime;
    /**
     * A date kept as text; this class does no date parsing or comparison.
     */
    private String SystemDate;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and cannot be
        // told apart from the text "null".
        return "EntityAppointmentConfig{" +
                "RegisterOpenTime='" + RegisterOpenTime + '\'' +
                ", CannotDoRegisterTypeCode='" + CannotDoRegisterTypeCode + '\'' +
                ", UndoAppointmentInformation='" + UndoAppointmentInformation + '\'' +
                ", RegisterMorningCloseTime='" + RegisterMorningCloseTime + '\'' +
                ", SystemDate='" + SystemDate + '\'' +
                '}';
    }

    public String getSystemDate() {
        return SystemDate;
    }

    public void setSystemDate(String SystemDate) {
        this.SystemDate = SystemDate;
    }

    public String getRegisterOpenTime() {
        return RegisterOpenTime;
    }

    public void setRegisterOpenTime(String RegisterOpenTime) {
        this.RegisterOpenTime = RegisterOpenTime;
    }

    public String getCannotDoRegisterTypeCode() {
        return CannotDoRegisterTypeCode;
    }

    public void setCannotDoRegisterTypeCode(String CannotDoRegisterTypeCode) {
        this.CannotDoRegisterTypeCode = CannotDoRegisterTypeCode;
    }

    public String getUndoAppointmentInformation() {
        return UndoAppointmentInformation;
    }

    public void setUndoAppointmentInformation(String UndoAppointmentInformation) {
        this.UndoAppointmentInformation = UndoAppointmentInformation;
    }

    public String getRegisterMorningCloseTime() {
        return RegisterMorningCloseTime;
    }

    public void setRegisterMorningCloseTime(String RegisterMorningCloseTime) {
        this.RegisterMorningCloseTime = RegisterMorningCloseTime;
    }
}
