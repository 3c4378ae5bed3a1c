/*
 * Carries one doctor-schedule entry for a single work date: morning, afternoon and night slot
 * text, two counts per slot, and descriptive fields around them. It implements Parcelable, so it
 * can be written into a Parcel and rebuilt from one. writeToParcel flattens the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two must always change together. Every other method only gets or sets one field. The
 * isAfternoon flag is kept apart from the Afternoon text.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医生排班详情
 */
public class RegisterScheduleDetail implements Parcelable {


    private String DeptName;//科室名称
    private int OutSchedulingId;//外部Id
    private String AppId;//第三方App标识
    private String WorkDate;//上班日期
    private String RegTypeCode;//挂号类型
    private String DeptCode;//科室代码
    private String DoctorWorkNum;//医生工号
    private String Morning;//上午
    private int MCan;//上午可挂
    private int MRegister;//上午已挂
    private String Afternoon;//下午
    private int ACan;//下午可挂
    private int ARegister;//下午已挂
    private String Night;//晚间
    private int NCan;//晚间可挂
    private int NRegister;//晚间已挂
    private String VisitPosition;//出诊地址
    private int Price;//门诊费用
    private String PlanId;//计划Id

    /**
     * Separate from the Afternoon string: this flag has its own isAfternoon/setAfternoon(boolean)
     * pair and goes into the Parcel last, as a single byte.
     */
    private boolean isAfternoon;

    /**
     * This is the only constructor declared. Each read must match the type and position of the
     * matching write in writeToParcel, because a Parcel stores no field names and one mismatch
     * shifts every later value. Example: swapping the MCan and MRegister reads would silently give
     * each field the other's count.
     */
    protected RegisterScheduleDetail(Parcel in) {
        DeptName = in.readString();
        OutSchedulingId = in.readInt();
        AppId = in.readString();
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
        Price = in.readInt();
        PlanId = in.readString();
        // Any nonzero byte reads as true, and writeToParcel writes only 1 for true or 0 for false.
        isAfternoon = in.readByte() != 0;
    }


    /**
     * Writes in exactly the order the Parcel constructor reads. The flags argument is not
     * consulted, so the output is the same in every context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DeptName);
        dest.writeInt(OutSchedulingId);
        dest.writeString(AppId);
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
        dest.writeInt(Price);
        dest.writeString(PlanId);
        dest.writeByte((byte) (isAfternoon ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor; all of them are strings, ints or a
     * boolean.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Android looks this public static final field up by name when rebuilding a
     * RegisterScheduleDetail from a Parcel. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Creator<RegisterScheduleDetail> CREATOR = new Creator<RegisterScheduleDetail>() {
        @Override
        public RegisterScheduleDetail createFromParcel(Parcel in) {
            return new RegisterScheduleDetail(in);
        }

        @Override
        public RegisterScheduleDetail[] newArray(int size) {
            return new RegisterScheduleDetail[size];
        }
    };

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public int getOutSchedulingId() {
        return OutSchedulingId;
    }

    public void setOutSchedulingId(int outSchedulingId) {
        OutSchedulingId = outSchedulingId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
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

    /**
     * Overloaded with setAfternoon(boolean) further down: a String argument sets the Afternoon
     * text and a boolean sets the isAfternoon flag, so the argument's static type decides which
     * field changes.
     */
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

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    /**
     * Returns the boolean flag, not the Afternoon text that getAfternoon returns.
     */
    public boolean isAfternoon() {
        return isAfternoon;
    }

    public void setAfternoon(boolean afternoon) {
        isAfternoon = afternoon;
    }
}
