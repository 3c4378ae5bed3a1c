/*
 * Request for departments that have open appointment slots, narrowed by register type, appointment
 * type, department code and a date range; every field is a String with a plain getter and setter.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * 功能：查询有号的科室接口请求bean
 */
public class DtoGetDeptType {
    private String AppId;

    //挂号类型（普通、专科、专家） 不传则返回所有有号科室
    private String RegisterType;

    //预约类型（普通号源、专家号源、该号别所有）
    private String AppointmentType;

    //筛选科室代码
    private String DeptCode;

    //开始时间 没号时不传
    private String Date;

    //结束时间 没号时不传
    private String EndDate;

    /**
     * Prints every field in declaration order inside quotes; an unset field prints as
     * DeptCode='null', which looks the same as the text null rather than a missing value.
     */
    @Override
    public String toString() {
        return "DtoGetDeptType{" +
                "AppId='" + AppId + '\'' +
                ", RegisterType='" + RegisterType + '\'' +
                ", AppointmentType='" + AppointmentType + '\'' +
                ", DeptCode='" + DeptCode + '\'' +
                ", Date='" + Date + '\'' +
                ", EndDate='" + EndDate + '\'' +
                '}';
    }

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

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String deptCode) {
        DeptCode = deptCode;
    }

    public String getDate() {
        return Date;
    }

    /**
     * Date and EndDate are free text; nothing checks their format or that Date comes before
     * EndDate.
     */
    public void setDate(String date) {
        Date = date;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }
}
