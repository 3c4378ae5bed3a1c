/*
 * Carries one schedule entry: a work date, department and doctor codes, three day-part slots, a
 * price and several flags. Android can pass it between components as a Parcelable. writeToParcel
 * flattens all 24 fields into a Parcel in a fixed order. The protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Every field also has a getter and setter,
 * and toString prints them all.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DtoOutScheduling implements Parcelable {
    private String AppId;
    private String PlanId;
    private String WorkDate;
    private String RegTypeCode;
    private String DeptCode;
    private String DoctorWorkNum;
    private String Morning;
    /**
     * MCan and MRegister sit beside Morning, as ACan and ARegister sit beside Afternoon and NCan
     * and NRegister beside Night; each is a primitive int, so an unset value reads as 0.
     */
    private int MCan;
    private int MRegister;
    private String Afternoon;
    private int ACan;
    private int ARegister;
    private String Night;
    private int NCan;
    private int NRegister;
    private String VisitPosition;
    /**
     * Stored as a double, so decimal prices are binary approximations; the value crosses the
     * Parcel unchanged through writeDouble and readDouble.
     */
    private double Price;
    private String DeptName;
    private String DoctName;
    private String SchedulingFlag;
    private String IsRegister;
    private String HosCode;
    private String RegDeptCode;
    private String DeptType;


    /**
     * A Parcel carries no field names or tags, so values come back purely by position. The write
     * order here must match the constructor's reads exactly. Adding a field means adding it at the
     * same position in both methods, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AppId);
        dest.writeString(PlanId);
        dest.writeString(WorkDate);
        dest.writeString(RegTypeCode);
        dest.writeString(DeptCode);
        dest.writeString(DoctorWorkNum);
        dest.writeString(Morning);
        dest.writeInt(MCan);
        dest.writeInt(MRegister);
        dest.writeString(Afternoon);
        dest.writeInt(ACan);
        dest.writeInt(ARegister);
        dest.writeString(Night);
        dest.writeInt(NCan);
        dest.writeInt(NRegister);
        dest.writeString(VisitPosition);
        // This write must pair with readDouble at the same slot; reading the slot as any other
        // type corrupts it and every value after it.
        dest.writeDouble(Price);
        dest.writeString(DeptName);
        dest.writeString(DoctName);
        dest.writeString(SchedulingFlag);
        dest.writeString(IsRegister);
        dest.writeString(HosCode);
        // DeptType goes out before RegDeptCode, the reverse of their declaration order. The
        // constructor reads them in this same order; swapping either side alone would silently
        // exchange the two strings.
        dest.writeString(DeptType);
        dest.writeString(RegDeptCode);
    }

    /**
     * Returns 0 because the Parcel holds only strings, ints and a double, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every String null, every int 0 and Price at 0.0 until the setters run.
     */
    public DtoOutScheduling() {
    }

    /**
     * Reads the Parcel in exactly the writeToParcel order; a null String written with writeString
     * comes back as null from readString, so nulls survive the round trip.
     */
    protected DtoOutScheduling(Parcel in) {
        AppId = in.readString();
        PlanId = in.readString();
        WorkDate = in.readString();
        RegTypeCode = in.readString();
        DeptCode = in.readString();
        DoctorWorkNum = in.readString();
        Morning = in.readString();
        MCan = in.readInt();
        MRegister = in.readInt();
        Afternoon = in.readString();
        ACan = in.readInt();
        ARegister = in.readInt();
        Night = in.readString();
        NCan = in.readInt();
        NRegister = in.readInt();
        VisitPosition = in.readString();
        Price = in.readDouble();
        DeptName = in.readString();
        DoctName = in.readString();
        SchedulingFlag = in.readString();
        IsRegister = in.readString();
        HosCode = in.readString();
        DeptType = in.readString();
        RegDeptCode = in.readString();
    }

    /**
     * Android unparcels instances through a public static final field that must be named CREATOR,
     * using createFromParcel for single objects and newArray for arrays.
     */
    public static final Creator<DtoOutScheduling> CREATOR = new Creator<DtoOutScheduling>() {
        @Override
        public DtoOutScheduling createFromParcel(Parcel source) {
            return new DtoOutScheduling(source);
        }

        @Override
        public DtoOutScheduling[] newArray(int size) {
            // Only allocates the array; each slot starts as null.
            return new DtoOutScheduling[size];
        }
    };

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

    public String getWorkDate() {
        return WorkDate;
    }

    public void setWorkDate(String workDate) {
        WorkDate = workDate;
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

    public String getMorning() {
        return Morning;
    }

    public void setMorning(String morning) {
        Morning = morning;
    }

    public int getMCan() {
        return MCan;
    }

    public void setMCan(int MCan) {
        this.MCan = MCan;
    }

    public int getMRegister() {
        return MRegister;
    }

    public void setMRegister(int MRegister) {
        this.MRegister = MRegister;
    }

    public String getAfternoon() {
        return Afternoon;
    }

    public void setAfternoon(String afternoon) {
        Afternoon = afternoon;
    }

    public int getACan() {
        return ACan;
    }

    public void setACan(int ACan) {
        this.ACan = ACan;
    }

    public int getARegister() {
        return ARegister;
    }

    public void setARegister(int ARegister) {
        this.ARegister = ARegister;
    }

    public String getNight() {
        return Night;
    }

    public void setNight(String night) {
        Night = night;
    }

    public int getNCan() {
        return NCan;
    }

    public String getHosCode() {
        return HosCode;
    }

    public void setHosCode(String hosCode) {
        HosCode = hosCode;
    }

    public void setNCan(int NCan) {
        this.NCan = NCan;
    }

    public int getNRegister() {
        return NRegister;
    }

    public void setNRegister(int NRegister) {
        this.NRegister = NRegister;
    }

    public String getVisitPosition() {
        return VisitPosition;
    }

    public void setVisitPosition(String visitPosition) {
        VisitPosition = visitPosition;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getDoctName() {
        return DoctName;
    }

    public void setDoctName(String doctName) {
        DoctName = doctName;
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

    public String getDeptType() {
        return DeptType;
    }

    public void setDeptType(String deptType) {
        DeptType = deptType;
    }

    public String getRegDeptCode() {
        return RegDeptCode;
    }

    public void setRegDeptCode(String regDeptCode) {
        RegDeptCode = regDeptCode;
    }

    /**
     * Prints the fields in the same order as the Parcel layout, with DeptType before RegDeptCode;
     * a null String prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "DtoOutScheduling{" +
                "AppId='" + AppId + '\'' +
                ", PlanId='" + PlanId + '\'' +
                ", WorkDate='" + WorkDate + '\'' +
                ", RegTypeCode='" + RegTypeCode + '\'' +
                ", DeptCode='" + DeptCode + '\'' +
                ", DoctorWorkNum='" + DoctorWorkNum + '\'' +
                ", Morning='" + Morning + '\'' +
                ", MCan=" + MCan +
                ", MRegister=" + MRegister +
                ", Afternoon='" + Afternoon + '\'' +
                ", ACan=" + ACan +
                ", ARegister=" + ARegister +
                ", Night='" + Night + '\'' +
                ", NCan=" + NCan +
                ", NRegister=" + NRegister +
                ", VisitPosition='" + VisitPosition + '\'' +
                ", Price=" + Price +
                ", DeptName='" + DeptName + '\'' +
                ", DoctName='" + DoctName + '\'' +
                ", SchedulingFlag='" + SchedulingFlag + '\'' +
                ", IsRegister='" + IsRegister + '\'' +
                ", HosCode='" + HosCode + '\'' +
                ", DeptType='" + DeptType + '\'' +
                ", RegDeptCode='" + RegDeptCode + '\'' +
                '}';
    }
}
