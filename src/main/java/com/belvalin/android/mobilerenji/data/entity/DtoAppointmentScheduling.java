/*
 * Holds one bookable schedule slot: plan and data identifiers, a date with start and end times,
 * counters, registration type, department, doctor, hospital, price and several Pb-prefixed fields.
 * It implements Android's Parcelable so a slot can be flattened into a Parcel and rebuilt.
 * writeToParcel writes every field in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The no-argument setHosCode fills HosCode
 * from the first letter of DeptCode, so DeptCode must be set before it is called. toString renders
 * every field by name and value.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Any added field has to go into the Parcel constructor and writeToParcel at the same position, or
 * every field after it is misread; toString lists fields separately and can drift without breaking
 * parceling.
 */
public class DtoAppointmentScheduling implements Parcelable {
    private String PlanId;
    private String Date;
    private String StartTime;
    private String EndTime;
    /**
     * CanAppointment, Appointment, CanExcess, NeedPay, Week and TimeFlag are ints sent with
     * writeInt; they default to 0 before being set.
     */
    private int CanAppointment;
    private int Appointment;
    private int CanExcess;
    private String RegTypeCode;
    private String RegTypeName;
    private String DeptCode;
    private String DoctorWorkNum;
    /**
     * Price is the only double field; it travels through writeDouble and readDouble, so its slot
     * in the parcel sequence must stay a double.
     */
    private double Price;
    private int NeedPay;
    private int Week;
    private int TimeFlag;
    /**
     * HosCode can be set directly through setHosCode(String) or derived by the no-argument
     * setHosCode(); the derived form overwrites it only when DeptCode starts with one of three
     * letters.
     */
    private String HosCode;
    private String OrderType;
    private String DeptName;
    private String DoctorName;
    private String AccessWay;
    private String HosName;
    private String DataId;
    private String OrderXh;
    private String AppId;
    private String DoctorLevel;
    private String AppointmentTime;
    private String PbDocWorkNum;
    private String PbEndDate;
    private String PbRegisterType;
    private String PbDeptCode;
    private String PbDate;
    private String AppointmentType;
    private String DeptType;

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String PlanId) {
        this.PlanId = PlanId;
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

    public String getRegTypeCode() {
        return RegTypeCode;
    }

    public void setRegTypeCode(String RegTypeCode) {
        this.RegTypeCode = RegTypeCode;
    }

    public String getRegTypeName() {
        return RegTypeName;
    }

    public void setRegTypeName(String RegTypeName) {
        this.RegTypeName = RegTypeName;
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

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public int getNeedPay() {
        return NeedPay;
    }

    public void setNeedPay(int NeedPay) {
        this.NeedPay = NeedPay;
    }

    public int getWeek() {
        return Week;
    }

    public void setWeek(int Week) {
        this.Week = Week;
    }

    public int getTimeFlag() {
        return TimeFlag;
    }

    public void setTimeFlag(int TimeFlag) {
        this.TimeFlag = TimeFlag;
    }

    public String getHosCode() {
        return HosCode;
    }

    public void setHosCode(String HosCode) {
        this.HosCode = HosCode;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String OrderType) {
        this.OrderType = OrderType;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String DoctorName) {
        this.DoctorName = DoctorName;
    }

    public String getAccessWay() {
        return AccessWay;
    }

    public void setAccessWay(String AccessWay) {
        this.AccessWay = AccessWay;
    }

    public String getHosName() {
        return HosName;
    }

    public void setHosName(String HosName) {
        this.HosName = HosName;
    }

    public String getDataId() {
        return DataId;
    }

    public void setDataId(String DataId) {
        this.DataId = DataId;
    }

    public String getOrderXh() {
        return OrderXh;
    }

    public void setOrderXh(String OrderXh) {
        this.OrderXh = OrderXh;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getDoctorLevel() {
        return DoctorLevel;
    }

    public void setDoctorLevel(String DoctorLevel) {
        this.DoctorLevel = DoctorLevel;
    }

    public String getAppointmentTime() {
        return AppointmentTime;
    }

    public void setAppointmentTime(String AppointmentTime) {
        this.AppointmentTime = AppointmentTime;
    }

    public String getPbDocWorkNum() {
        return PbDocWorkNum;
    }

    public void setPbDocWorkNum(String PbDocWorkNum) {
        this.PbDocWorkNum = PbDocWorkNum;
    }

    public String getPbEndDate() {
        return PbEndDate;
    }

    public void setPbEndDate(String PbEndDate) {
        this.PbEndDate = PbEndDate;
    }

    public String getPbRegisterType() {
        return PbRegisterType;
    }

    public void setPbRegisterType(String PbRegisterType) {
        this.PbRegisterType = PbRegisterType;
    }

    public String getPbDeptCode() {
        return PbDeptCode;
    }

    public void setPbDeptCode(String PbDeptCode) {
        this.PbDeptCode = PbDeptCode;
    }

    public String getPbDate() {
        return PbDate;
    }

    public void setPbDate(String PbDate) {
        this.PbDate = PbDate;
    }

    public String getAppointmentType() {
        return AppointmentType;
    }

    public void setAppointmentType(String AppointmentType) {
        this.AppointmentType = AppointmentType;
    }

    public String getDeptType() {
        return DeptType;
    }

    public void setDeptType(String DeptType) {
        this.DeptType = DeptType;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a null String field
        // appears as 'null' and Price prints in Java's default double form, e.g. 25.0.
        return "DtoAppointmentScheduling{" +
                "PlanId='" + PlanId + '\'' +
                ", Date='" + Date + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", CanAppointment=" + CanAppointment +
                ", Appointment=" + Appointment +
                ", CanExcess=" + CanExcess +
                ", RegTypeCode='" + RegTypeCode + '\'' +
                ", RegTypeName='" + RegTypeName + '\'' +
                ", DeptCode='" + DeptCode + '\'' +
                ", DoctorWorkNum='" + DoctorWorkNum + '\'' +
                ", Price=" + Price +
                ", NeedPay=" + NeedPay +
                ", Week=" + Week +
                ", TimeFlag=" + TimeFlag +
                ", HosCode='" + HosCode + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", DeptName='" + DeptName + '\'' +
                ", DoctorName='" + DoctorName + '\'' +
                ", AccessWay='" + AccessWay + '\'' +
                ", HosName='" + HosName + '\'' +
                ", DataId='" + DataId + '\'' +
                ", OrderXh='" + OrderXh + '\'' +
                ", AppId='" + AppId + '\'' +
                ", DoctorLevel='" + DoctorLevel + '\'' +
                ", AppointmentTime='" + AppointmentTime + '\'' +
                ", PbDocWorkNum='" + PbDocWorkNum + '\'' +
                ", PbEndDate='" + PbEndDate + '\'' +
                ", PbRegisterType='" + PbRegisterType + '\'' +
                ", PbDeptCode='" + PbDeptCode + '\'' +
                ", PbDate='" + PbDate + '\'' +
                ", AppointmentType='" + AppointmentType + '\'' +
                ", DeptType='" + DeptType + '\'' +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes, because a Parcel carries no field names;
     * reading a type out of place, say readInt where a String was written, misreads that field and
     * shifts every read after it.
     */
    protected DtoAppointmentScheduling(Parcel in) {
        PlanId = in.readString();
        Date = in.readString();
        StartTime = in.readString();
        EndTime = in.readString();
        CanAppointment = in.readInt();
        Appointment = in.readInt();
        CanExcess = in.readInt();
        RegTypeCode = in.readString();
        RegTypeName = in.readString();
        DeptCode = in.readString();
        DoctorWorkNum = in.readString();
        // Price sits between DoctorWorkNum and NeedPay on both the read and write sides; reading
        // it as a double keeps the following int reads aligned.
        Price = in.readDouble();
        NeedPay = in.readInt();
        Week = in.readInt();
        TimeFlag = in.readInt();
        HosCode = in.readString();
        OrderType = in.readString();
        DeptName = in.readString();
        DoctorName = in.readString();
        AccessWay = in.readString();
        HosName = in.readString();
        DataId = in.readString();
        OrderXh = in.readString();
        AppId = in.readString();
        DoctorLevel = in.readString();
        AppointmentTime = in.readString();
        PbDocWorkNum = in.readString();
        PbEndDate = in.readString();
        PbRegisterType = in.readString();
        PbDeptCode = in.readString();
        PbDate = in.readString();
        AppointmentType = in.readString();
        DeptType = in.readString();
    }


    // Derives the hospital code from the first letter of the department code
    public void setHosCode() {
        // charAt(0) throws NullPointerException when DeptCode is null and
        // StringIndexOutOfBoundsException when it is empty. Matching is case-sensitive, and any
        // first letter other than X, B or D leaves HosCode unchanged. Example: DeptCode "B0123"
        // sets HosCode to "10004", while "b0123" or "A0123" keeps the previous value.
        if (this.DeptCode.charAt(0) == 'X') {
            this.HosCode = "10001";
        } else if (this.DeptCode.charAt(0) == 'B') {
            this.HosCode = "10004";
        } else if (this.DeptCode.charAt(0) == 'D') {
            this.HosCode = "10002";
        }
    }

    /**
     * The Android framework uses this field to rebuild instances from a Parcel, which is why it
     * must be public, static and named CREATOR.
     */
    public static final Creator<DtoAppointmentScheduling> CREATOR = new Creator<DtoAppointmentScheduling>() {

        @Override
        public DtoAppointmentScheduling createFromParcel(Parcel in) {
            return new DtoAppointmentScheduling(in);
        }

        @Override
        public DtoAppointmentScheduling[] newArray(int size) {
            // Returns an array of the requested length whose entries all start as null.
            return new DtoAppointmentScheduling[size];
        }
    };
    @Override
    public int describeContents() {
        // Returning 0 reports no special contents such as file descriptors, and none of the fields
        // here are descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout and must stay in step with the Parcel constructor
        // field by field; the flags argument is not consulted.
        dest.writeString(PlanId);
        dest.writeString(Date);
        dest.writeString(StartTime);
        dest.writeString(EndTime);
        dest.writeInt(CanAppointment);
        dest.writeInt(Appointment);
        dest.writeInt(CanExcess);
        dest.writeString(RegTypeCode);
        dest.writeString(RegTypeName);
        dest.writeString(DeptCode);
        dest.writeString(DoctorWorkNum);
        dest.writeDouble(Price);
        dest.writeInt(NeedPay);
        dest.writeInt(Week);
        dest.writeInt(TimeFlag);
        // HosCode is written as it stands at this moment, so a value derived later by setHosCode()
        // does not reach a copy made earlier.
        dest.writeString(HosCode);
        dest.writeString(OrderType);
        dest.writeString(DeptName);
        dest.writeString(DoctorName);
        dest.writeString(AccessWay);
        dest.writeString(HosName);
        dest.writeString(DataId);
        dest.writeString(OrderXh);
        dest.writeString(AppId);
        dest.writeString(DoctorLevel);
        dest.writeString(AppointmentTime);
        dest.writeString(PbDocWorkNum);
        dest.writeString(PbEndDate);
        dest.writeString(PbRegisterType);
        dest.writeString(PbDeptCode);
        dest.writeString(PbDate);
        dest.writeString(AppointmentType);
        dest.writeString(DeptType);
    }


}
