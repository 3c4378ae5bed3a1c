/*
 * Holds one outpatient bill record and lets it pass between Android components as a Parcelable.
 * The fields are plain data, filled through setters or through the parcel constructor.
 * writeToParcel and the Parcel constructor mirror each other field by field, so the order written
 * is exactly the order read back. isUnpaid is the only derived value, and it is read from
 * BillStatus. CREATOR is what the platform uses to rebuild single instances and arrays when a Bill
 * is unparceled.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 门诊缴费
 */

public class Bill implements Parcelable {

    /**
     * 应用ID
     */
    private String AppId;
    /**
     * 用户账户
     */
    private String AppUId;
    /**
     * 诊疗标识ID
     */
    private String AttendId;
    /**
     * 日期
     */
    private String BillDate;
    /**
     * 缴费单ID
     */
    private String BillId;
    /**
     * 发票号
     */
    private String BillNumber;
    /**
     * 缴费状态(0:未缴费、1:已缴费、2:已退费)
     */
    private int BillStatus;
    /**
     * 时间
     */
    private String BillTime;
    /**
     * 缴费分类
     */
    private String BillType;
    /**
     * 就诊卡号
     */
    private String CardNum;
    /**
     * 卡类型
     */
    private String CardType;
    /**
     * 第三方交易时间
     */
    private String CreateTime;
    /**
     * 科室名称
     */
    private String DeptName;
    /**
     * 诊断
     */
    private String Diagnosis;
    /**
     * 医生名称
     */
    private String DoctorWorkName;
    /**
     * 工号
     */
    private String DoctorWorkNum;
    /**
     * 执行日期
     */
    private String ExecutionDate;
    /**
     * 渠道
     */
    private int Origin;
    /**
     * 卡号
     */
    private String PatientId;
    /**
     * 患者名称
     */
    private String PatientName;
    /**
     * 人员职位
     */
    private String Position;
    /**
     * 挂号类型
     */
    private String RegTypeName;
    /**
     * 合计费用
     */
    private BigDecimal Total;
    /**
     * 就诊标识
     */
    private String TreatId;
    /**
     * 变更时间
     */
    private String UpdateTime;
    private String YQID;

    /**
     * The no-argument constructor leaves every string and Total null and both ints at zero, so
     * setters can fill the fields in afterwards.
     */
    public Bill() {
    }

    /**
     * Only status 0 counts as unpaid; 1, 2 and any other code return false, so for example a
     * refunded bill with status 2 gives false here.
     */
    public boolean isUnpaid() {
        return BillStatus == 0;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Parcel data has no field names,
     * so swapping, adding or removing one read without the matching write shifts every later value
     * into the wrong field.
     */
    protected Bill(Parcel in) {
        AppId = in.readString();
        AppUId = in.readString();
        AttendId = in.readString();
        BillDate = in.readString();
        BillId = in.readString();
        BillNumber = in.readString();
        // BillStatus and Origin are the only int slots in the stream. They must use readInt at the
        // same positions where writeInt is used, or the stream misaligns.
        BillStatus = in.readInt();
        BillTime = in.readString();
        BillType = in.readString();
        CardNum = in.readString();
        CardType = in.readString();
        CreateTime = in.readString();
        DeptName = in.readString();
        Diagnosis = in.readString();
        DoctorWorkName = in.readString();
        DoctorWorkNum = in.readString();
        ExecutionDate = in.readString();
        Origin = in.readInt();
        PatientId = in.readString();
        PatientName = in.readString();
        Position = in.readString();
        RegTypeName = in.readString();
        // Total travels as a Serializable because Parcel has no BigDecimal method. The cast relies
        // on writeToParcel having put a BigDecimal in this slot.
        Total = (BigDecimal) in.readSerializable();
        TreatId = in.readString();
        UpdateTime = in.readString();
        YQID = in.readString();
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel layout that the protected constructor decodes; the
     * flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AppId);
        dest.writeString(AppUId);
        dest.writeString(AttendId);
        dest.writeString(BillDate);
        dest.writeString(BillId);
        dest.writeString(BillNumber);
        dest.writeInt(BillStatus);
        dest.writeString(BillTime);
        dest.writeString(BillType);
        dest.writeString(CardNum);
        dest.writeString(CardType);
        dest.writeString(CreateTime);
        dest.writeString(DeptName);
        dest.writeString(Diagnosis);
        dest.writeString(DoctorWorkName);
        dest.writeString(DoctorWorkNum);
        dest.writeString(ExecutionDate);
        dest.writeInt(Origin);
        dest.writeString(PatientId);
        dest.writeString(PatientName);
        dest.writeString(Position);
        dest.writeString(RegTypeName);
        // Serializes the BigDecimal as the 23rd of 26 values, between RegTypeName and TreatId,
        // matching the read in the constructor.
        dest.writeSerializable(Total);
        dest.writeString(TreatId);
        dest.writeString(UpdateTime);
        // YQID is the last value. A new field can go after it only if the constructor also reads
        // it after YQID.
        dest.writeString(YQID);
    }

    /**
     * The platform looks up a public static field named CREATOR when unparceling a Bill, so it
     * must keep this exact name and these modifiers.
     */
    public static final Creator<Bill> CREATOR = new Creator<Bill>() {
        @Override
        public Bill createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which is why that constructor must
            // read exactly what writeToParcel wrote.
            return new Bill(in);
        }

        @Override
        public Bill[] newArray(int size) {
            // Returns an array of nulls of the requested size, whose slots the platform fills
            // itself.
            return new Bill[size];
        }
    };

    public String getYQID() {
        return YQID;
    }

    public void setYQID(String YQID) {
        this.YQID = YQID;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getAppUId() {
        return AppUId;
    }

    public void setAppUId(String appUId) {
        AppUId = appUId;
    }

    public String getAttendId() {
        return AttendId;
    }

    public void setAttendId(String attendId) {
        AttendId = attendId;
    }

    public String getBillDate() {
        return BillDate;
    }

    public void setBillDate(String billDate) {
        BillDate = billDate;
    }

    public String getBillId() {
        return BillId;
    }

    public void setBillId(String billId) {
        BillId = billId;
    }

    public String getBillNumber() {
        return BillNumber;
    }

    public void setBillNumber(String billNumber) {
        BillNumber = billNumber;
    }

    public int getBillStatus() {
        return BillStatus;
    }

    public void setBillStatus(int billStatus) {
        BillStatus = billStatus;
    }

    public String getBillTime() {
        return BillTime;
    }

    public void setBillTime(String billTime) {
        BillTime = billTime;
    }

    public String getBillType() {
        return BillType;
    }

    public void setBillType(String billType) {
        BillType = billType;
    }

    public String getCardNum() {
        return CardNum;
    }

    public void setCardNum(String cardNum) {
        CardNum = cardNum;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getDiagnosis() {
        return Diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        Diagnosis = diagnosis;
    }

    public String getDoctorWorkName() {
        return DoctorWorkName;
    }

    public void setDoctorWorkName(String doctorWorkName) {
        DoctorWorkName = doctorWorkName;
    }

    public String getDoctorWorkNum() {
        return DoctorWorkNum;
    }

    public void setDoctorWorkNum(String doctorWorkNum) {
        DoctorWorkNum = doctorWorkNum;
    }

    public String getExecutionDate() {
        return ExecutionDate;
    }

    public void setExecutionDate(String executionDate) {
        ExecutionDate = executionDate;
    }

    public int getOrigin() {
        return Origin;
    }

    public void setOrigin(int origin) {
        Origin = origin;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getRegTypeName() {
        return RegTypeName;
    }

    public void setRegTypeName(String regTypeName) {
        RegTypeName = regTypeName;
    }

    /**
     * Total stays null until set, since the no-argument constructor does not initialise it;
     * callers doing arithmetic must handle that.
     */
    public BigDecimal getTotal() {
        return Total;
    }

    public void setTotal(BigDecimal total) {
        Total = total;
    }

    public String getTreatId() {
        return TreatId;
    }

    public void setTreatId(String treatId) {
        TreatId = treatId;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}
