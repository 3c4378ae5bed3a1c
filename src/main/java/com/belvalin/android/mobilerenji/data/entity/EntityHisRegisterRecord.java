/*
 * Holds one registration record of 31 fields and makes it Parcelable so it can be passed between
 * Android components. writeToParcel writes every field in declaration order, and the Parcel
 * constructor reads them back in that same sequence. CREATOR hands the framework that constructor
 * for single objects and a sized empty array for lists. toString covers only the fields from AppId
 * through SerialNumber. The ten fields from StartTime to PbRegisterType are carried by the parcel
 * and the getters but never printed.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 挂号记录实体
 */
public class EntityHisRegisterRecord implements Parcelable {
    private String AppId;
    private String PlanId;
    private String RegDate;
    private String RegTypeCode;
    private String DeptCode;
    private String DoctorWorkNum;
    /**
     * Price is the only double and is written with writeDouble. Changing its type means changing
     * both the write and the read call at the same position.
     */
    private double Price;
    private String RegTypeName;
    private String VisitPosition;

    /**
     * TimeFlag, Can and RestToRegister are the three int fields. They travel with writeInt and
     * readInt, and every other field travels as a String.
     */
    private int TimeFlag;
    private String DeptName;
    private String DoctorName;
    private String DoctorLevel;
    private String TimeRange;
    private String SchedulingId;

    private String PaymentMethod;
    private String SchedulingFlag;
    private String IsRegister;
    private int Can;
    private int RestToRegister;
    private String SerialNumber;
    private String StartTime;
    private String EndTime;

    /**
     * The eight fields from RegDeptCode to PbRegisterType are written and read last, after
     * StartTime and EndTime. They can be parcelled without shifting any earlier position.
     */
    private String RegDeptCode;
    private String HosCode;
    private String DeptType;
    private String PbDate;
    private String PbEndDate;
    private String PbDocWorkNum;
    private String PbDeptCode;
    private String PbRegisterType;


    /**
     * Builds a debug string with String fields wrapped in single quotes and numbers printed bare.
     * A null String appears as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "EntityHisRegisterRecord{" +
                "AppId='" + AppId + '\'' +
                ", PlanId='" + PlanId + '\'' +
                ", RegDate='" + RegDate + '\'' +
                ", RegTypeCode='" + RegTypeCode + '\'' +
                ", DeptCode='" + DeptCode + '\'' +
                ", DoctorWorkNum='" + DoctorWorkNum + '\'' +
                ", Price=" + Price +
                ", RegTypeName='" + RegTypeName + '\'' +
                ", VisitPosition='" + VisitPosition + '\'' +
                ", TimeFlag=" + TimeFlag +
                ", DeptName='" + DeptName + '\'' +
                ", DoctorName='" + DoctorName + '\'' +
                ", DoctorLevel='" + DoctorLevel + '\'' +
                ", TimeRange='" + TimeRange + '\'' +
                ", SchedulingId='" + SchedulingId + '\'' +
                ", PaymentMethod='" + PaymentMethod + '\'' +
                ", SchedulingFlag='" + SchedulingFlag + '\'' +
                ", IsRegister='" + IsRegister + '\'' +
                ", Can=" + Can +
                ", RestToRegister=" + RestToRegister +
                ", SerialNumber='" + SerialNumber + '\'' +
                '}';
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getRegDeptCode() {
        return RegDeptCode;
    }

    public void setRegDeptCode(String regDeptCode) {
        RegDeptCode = regDeptCode;
    }

    public String getHosCode() {
        return HosCode;
    }

    public void setHosCode(String hosCode) {
        HosCode = hosCode;
    }

    public String getDeptType() {
        return DeptType;
    }

    public void setDeptType(String deptType) {
        DeptType = deptType;
    }

    public String getPbDate() {
        return PbDate;
    }

    public void setPbDate(String pbDate) {
        PbDate = pbDate;
    }

    public String getPbEndDate() {
        return PbEndDate;
    }

    public void setPbEndDate(String pbEndDate) {
        PbEndDate = pbEndDate;
    }

    public String getPbDocWorkNum() {
        return PbDocWorkNum;
    }

    public void setPbDocWorkNum(String pbDocWorkNum) {
        PbDocWorkNum = pbDocWorkNum;
    }

    public String getPbDeptCode() {
        return PbDeptCode;
    }

    public void setPbDeptCode(String pbDeptCode) {
        PbDeptCode = pbDeptCode;
    }

    public String getPbRegisterType() {
        return PbRegisterType;
    }

    public void setPbRegisterType(String pbRegisterType) {
        PbRegisterType = pbRegisterType;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    public String getRegTypeCode() {
        return RegTypeCode;
    }

    public void setRegTypeCode(String regTypeCode) {
        RegTypeCode = regTypeCode;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String deptCode) {
        DeptCode = deptCode;
    }

    public String getDoctorWorkNum() {
        return DoctorWorkNum;
    }

    public void setDoctorWorkNum(String doctorWorkNum) {
        DoctorWorkNum = doctorWorkNum;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getRegTypeName() {
        return RegTypeName;
    }

    public void setRegTypeName(String regTypeName) {
        RegTypeName = regTypeName;
    }

    public String getVisitPosition() {
        return VisitPosition;
    }

    public void setVisitPosition(String visitPosition) {
        VisitPosition = visitPosition;
    }

    public int getTimeFlag() {
        return TimeFlag;
    }

    public void setTimeFlag(int timeFlag) {
        TimeFlag = timeFlag;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getDoctorLevel() {
        return DoctorLevel;
    }

    public void setDoctorLevel(String doctorLevel) {
        DoctorLevel = doctorLevel;
    }

    public String getTimeRange() {
        return TimeRange;
    }

    public void setTimeRange(String timeRange) {
        TimeRange = timeRange;
    }

    public String getSchedulingId() {
        return SchedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        SchedulingId = schedulingId;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public String getSchedulingFlag() {
        return SchedulingFlag;
    }

    public void setSchedulingFlag(String schedulingFlag) {
        SchedulingFlag = schedulingFlag;
    }

    public String getIsRegister() {
        return IsRegister;
    }

    public void setIsRegister(String isRegister) {
        IsRegister = isRegister;
    }

    public int getCan() {
        return Can;
    }

    public void setCan(int can) {
        Can = can;
    }

    public int getRestToRegister() {
        return RestToRegister;
    }

    public void setRestToRegister(int restToRegister) {
        RestToRegister = restToRegister;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    /**
     * Returns 0 because no field is a file descriptor. Every value is a String, int or double.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // Write order must match the read order of the Parcel constructor
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each writeString accepts null, and the matching readString on the other side gives back
        // null. Unset String fields therefore survive the round trip as null.
        parcel.writeString(AppId);
        parcel.writeString(PlanId);
        parcel.writeString(RegDate);
        parcel.writeString(RegTypeCode);
        parcel.writeString(DeptCode);
        parcel.writeString(DoctorWorkNum);
        // If this writeDouble were moved or replaced by writeString, every later read would start
        // at the wrong offset. Every field after Price would then come back wrong.
        parcel.writeDouble(Price);
        parcel.writeString(RegTypeName);
        parcel.writeString(VisitPosition);
        // The int writes here and at Can and RestToRegister must line up with readInt in the
        // constructor. A type mismatch at one position corrupts all following values.
        parcel.writeInt(TimeFlag);
        parcel.writeString(DeptName);
        parcel.writeString(DoctorName);
        parcel.writeString(DoctorLevel);
        parcel.writeString(TimeRange);
        parcel.writeString(SchedulingId);
        parcel.writeString(PaymentMethod);
        parcel.writeString(SchedulingFlag);
        parcel.writeString(IsRegister);
        parcel.writeInt(Can);
        parcel.writeInt(RestToRegister);
        parcel.writeString(SerialNumber);
        // A new field should be appended after PbRegisterType both here and in the constructor.
        // Inserting it in the middle of one side only breaks every field after it.
        parcel.writeString(StartTime);
        parcel.writeString(EndTime);
        parcel.writeString(RegDeptCode);
        parcel.writeString(HosCode);
        parcel.writeString(DeptType);
        parcel.writeString(PbDate);
        parcel.writeString(PbEndDate);
        parcel.writeString(PbDocWorkNum);
        parcel.writeString(PbDeptCode);
        parcel.writeString(PbRegisterType);

    }

    /**
     * An explicit no-argument constructor is needed because declaring the Parcel constructor
     * removes the implicit default. It leaves all Strings null and all numbers 0.
     */
    public EntityHisRegisterRecord() {
    }

    /**
     * Reads the 31 values back in exactly the order writeToParcel wrote them. It is protected, so
     * outside this package and its subclasses, instances from a Parcel come through CREATOR.
     */
    protected EntityHisRegisterRecord(Parcel in) {
        this.AppId = in.readString();
        this.PlanId = in.readString();
        this.RegDate = in.readString();
        this.RegTypeCode = in.readString();
        this.DeptCode = in.readString();
        this.DoctorWorkNum = in.readString();
        this.Price = in.readDouble();
        this.RegTypeName = in.readString();
        this.VisitPosition = in.readString();
        this.TimeFlag = in.readInt();
        this.DeptName = in.readString();
        this.DoctorName = in.readString();
        this.DoctorLevel = in.readString();
        this.TimeRange = in.readString();
        this.SchedulingId = in.readString();
        this.PaymentMethod = in.readString();
        this.SchedulingFlag = in.readString();
        this.IsRegister = in.readString();
        this.Can = in.readInt();
        this.RestToRegister = in.readInt();
        this.SerialNumber = in.readString();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        this.RegDeptCode = in.readString();
        this.HosCode = in.readString();
        this.DeptType = in.readString();
        this.PbDate = in.readString();
        this.PbEndDate = in.readString();
        this.PbDocWorkNum = in.readString();
        this.PbDeptCode = in.readString();
        this.PbRegisterType = in.readString();
    }

    /**
     * Android finds this through a public static final field named CREATOR. Renaming it or
     * dropping either modifier stops the framework from rebuilding the object.
     */
    public static final Parcelable.Creator<EntityHisRegisterRecord> CREATOR = new Parcelable.Creator<EntityHisRegisterRecord>() {
        @Override
        public EntityHisRegisterRecord createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so all field ordering rules live in that
            // constructor and in writeToParcel.
            return new EntityHisRegisterRecord(source);
        }

        @Override
        public EntityHisRegisterRecord[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null. The framework fills
            // them afterwards.
            return new EntityHisRegisterRecord[size];
        }
    };
}
