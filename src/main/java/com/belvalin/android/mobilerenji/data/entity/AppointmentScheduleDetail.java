/*
 * Carries one schedule slot of 19 fields and makes it an Android Parcelable, so it can be written
 * into and rebuilt from a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order, so the two lists must
 * stay aligned field for field. Outside parceling, getters and setters read or replace fields with
 * no checks. The public no-arg constructor leaves strings null and ints 0.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointmentScheduleDetail implements Parcelable {

    private String DeptName;
    private String SchedulingId;
    private String TemplateId;
    /**
     * Inside this class a bare Date in an expression names this String field, so a date type used
     * here would need its fully qualified name.
     */
    private String Date;
    private String StartTime;
    private String EndTime;
    /**
     * CanAppointment, Appointment and CanExcess are stored as given; nothing here computes one
     * from the others or checks their range.
     */
    private int CanAppointment;
    private int Appointment;
    private int CanExcess;
    private String AppId;
    private String RegTypeCode;
    private String DeptCode;
    private String DoctorWorkNum;
    private int Price;
    private String NeedPay;
    private String Week;
    private String PlanID;
    private int TimeFlag;
    private String VaryStatus;

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public String getSchedulingId() {
        return SchedulingId;
    }

    public void setSchedulingId(String SchedulingId) {
        this.SchedulingId = SchedulingId;
    }

    public String getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(String TemplateId) {
        this.TemplateId = TemplateId;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getCanAppointment() {
        return CanAppointment;
    }

    public void setCanAppointment(int CanAppointment) {
        this.CanAppointment = CanAppointment;
    }

    public int getAppointment() {
        return Appointment;
    }

    public void setAppointment(int Appointment) {
        this.Appointment = Appointment;
    }

    public int getCanExcess() {
        return CanExcess;
    }

    public void setCanExcess(int CanExcess) {
        this.CanExcess = CanExcess;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getRegTypeCode() {
        return RegTypeCode;
    }

    public void setRegTypeCode(String RegTypeCode) {
        this.RegTypeCode = RegTypeCode;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String DeptCode) {
        this.DeptCode = DeptCode;
    }

    public String getDoctorWorkNum() {
        return DoctorWorkNum;
    }

    public void setDoctorWorkNum(String DoctorWorkNum) {
        this.DoctorWorkNum = DoctorWorkNum;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public String getNeedPay() {
        return NeedPay;
    }

    public void setNeedPay(String NeedPay) {
        this.NeedPay = NeedPay;
    }

    public String getWeek() {
        return Week;
    }

    public void setWeek(String week) {
        Week = week;
    }

    public String getPlanID() {
        return PlanID;
    }

    public void setPlanID(String planID) {
        PlanID = planID;
    }

    public int getTimeFlag() {
        return TimeFlag;
    }

    public void setTimeFlag(int timeFlag) {
        TimeFlag = timeFlag;
    }

    public String getVaryStatus() {
        return VaryStatus;
    }

    public void setVaryStatus(String varyStatus) {
        VaryStatus = varyStatus;
    }

    public AppointmentScheduleDetail() {

    }

    /**
     * Reads 19 values, 14 strings and 5 ints, in exactly the order writeToParcel wrote them.
     * Parcel stores no field names, so reading out of order, for example swapping DeptName and
     * SchedulingId, silently puts each value in the other field.
     */
    protected AppointmentScheduleDetail(Parcel in) {
        DeptName = in.readString();
        SchedulingId = in.readString();
        TemplateId = in.readString();
        Date = in.readString();
        StartTime = in.readString();
        EndTime = in.readString();
        // Each readInt here must match a writeInt at the same position; if one were written as a
        // string instead, this read and every later one would consume the wrong bytes.
        CanAppointment = in.readInt();
        Appointment = in.readInt();
        CanExcess = in.readInt();
        AppId = in.readString();
        RegTypeCode = in.readString();
        DeptCode = in.readString();
        DoctorWorkNum = in.readString();
        Price = in.readInt();
        NeedPay = in.readString();
        Week = in.readString();
        PlanID = in.readString();
        TimeFlag = in.readInt();
        VaryStatus = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content this flag
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and every field is written unconditionally. writeString accepts null and
     * the matching readString returns null, so unset strings survive the round trip. A new field
     * must be added both here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DeptName);
        dest.writeString(SchedulingId);
        dest.writeString(TemplateId);
        dest.writeString(Date);
        dest.writeString(StartTime);
        dest.writeString(EndTime);
        dest.writeInt(CanAppointment);
        dest.writeInt(Appointment);
        dest.writeInt(CanExcess);
        dest.writeString(AppId);
        dest.writeString(RegTypeCode);
        dest.writeString(DeptCode);
        dest.writeString(DoctorWorkNum);
        dest.writeInt(Price);
        dest.writeString(NeedPay);
        dest.writeString(Week);
        dest.writeString(PlanID);
        dest.writeInt(TimeFlag);
        dest.writeString(VaryStatus);
    }

    /**
     * The Parcelable contract looks up this public static CREATOR field by name to rebuild
     * instances; renaming it or making it non-static stops unparceling.
     */
    public static final Creator<AppointmentScheduleDetail> CREATOR = new Creator<AppointmentScheduleDetail>() {
        @Override
        public AppointmentScheduleDetail createFromParcel(Parcel in) {
            return new AppointmentScheduleDetail(in);
        }

        // Returns an array of the requested size filled with nulls for callers unpacking arrays of
        // this type; no elements are created.
        @Override
        public AppointmentScheduleDetail[] newArray(int size) {
            return new AppointmentScheduleDetail[size];
        }
    };
}
