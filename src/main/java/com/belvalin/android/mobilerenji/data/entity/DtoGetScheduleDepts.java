/*
 * Request for scheduled departments under a parent department, carrying register type, appointment
 * type, a date range and ParentCode; each field is a String with a plain getter and setter, and
 * none is checked.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoGetScheduleDepts {
    private String AppId;

    //挂号类型（普通、专科、专家） 不传则返回所有有号科室
    private String RegisterType;

    //预约类型（普通号源、专家号源、该号别所有）
    private String AppointmentType;

    //开始时间 没号时不传
    private String Date;

    //结束时间 没号时不传
    private String EndDate;

    //父科室code
    private String ParentCode;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getRegisterType() {
        return RegisterType;
    }

    public void setRegisterType(String registerType) {
        RegisterType = registerType;
    }

    public String getAppointmentType() {
        return AppointmentType;
    }

    public void setAppointmentType(String appointmentType) {
        AppointmentType = appointmentType;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getParentCode() {
        return ParentCode;
    }

    /**
     * ParentCode is stored exactly as given, so an empty string and null remain distinct values
     * for whatever reads this request.
     */
    public void setParentCode(String parentCode) {
        ParentCode = parentCode;
    }

    /**
     * setEndDate sits apart from getEndDate, after the ParentCode accessors; the member order has
     * no effect on behaviour.
     */
    public void setEndDate(String endDate) {
        EndDate = endDate;
    }
}
