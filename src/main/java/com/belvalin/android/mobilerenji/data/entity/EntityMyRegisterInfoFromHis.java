/*
 * Holds one registration record with every field kept as a String, exposed only through getter and
 * setter pairs that store and return values unchanged. Nothing here parses, validates or converts.
 * Numeric-looking fields such as Price, TimeFlag and Gender therefore stay text, and a caller that
 * needs numbers must parse them and handle null or malformed input itself. Unlike the Parcelable
 * appointment entity, this class declares no parcel support, no toString and no derived getters,
 * and an unset field reads back as null. It extends isChecked, so it also carries whatever that
 * type declares.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class EntityMyRegisterInfoFromHis extends isChecked{
    private String AttendId;
    private String RegDate;
    private String RegTypeCode;
    private String RegType;
    private String DeptCode;
    private String DeptName;
    private String DoctorWorkNum;
    private String DoctorName;
    private String SerialNumber;
    private String IsPreAuth;
    private String AttendDoctorWorkNum;
    private String AttendDoctorName;
    /**
     * AttendStatusStr and AttendStatus are separate strings with separate setters, and nothing
     * keeps one consistent with the other.
     */
    private String AttendStatusStr;
    private String AttendStatus;
    private String Diagnosis;
    private String OrderNum;
    /**
     * Text here, whereas the appointment entity holds Price as a double, so parse it before any
     * arithmetic or comparison.
     */
    private String Price;
    private String out_trade_no;
    /**
     * A String here, not an int as in the appointment entity, so code moving values between the
     * two must convert.
     */
    private String TimeFlag;
    private String NowOrderNum;
    private String VisitPosition;
    private String HisDeptName;
    private String RegTypeName;
    private String Origin;
    private String PatientId;
    private String PatientName;
    private String CardType;
    private String CardNum;
    /**
     * Kept as text, unlike the int Gender of the appointment entity; comparisons must be string
     * comparisons.
     */
    private String Gender;
    private String IsFGCMS;

    public String getPatientId() {
        return PatientId;
    }

    /**
     * Setter parameters start with a lowercase letter, so the bare name on the left already
     * resolves to the capitalized field and needs no this.
     */
    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getCardNum() {
        return CardNum;
    }

    public void setCardNum(String cardNum) {
        CardNum = cardNum;
    }

    public String getAttendId() {
        return AttendId;
    }

    public void setAttendId(String attendId) {
        AttendId = attendId;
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

    public String getRegType() {
        return RegType;
    }

    public void setRegType(String regType) {
        RegType = regType;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String deptCode) {
        DeptCode = deptCode;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getDoctorWorkNum() {
        return DoctorWorkNum;
    }

    public void setDoctorWorkNum(String doctorWorkNum) {
        DoctorWorkNum = doctorWorkNum;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public String getIsPreAuth() {
        return IsPreAuth;
    }

    public void setIsPreAuth(String isPreAuth) {
        IsPreAuth = isPreAuth;
    }

    public String getAttendDoctorWorkNum() {
        return AttendDoctorWorkNum;
    }

    public void setAttendDoctorWorkNum(String attendDoctorWorkNum) {
        AttendDoctorWorkNum = attendDoctorWorkNum;
    }

    public String getAttendDoctorName() {
        return AttendDoctorName;
    }

    public void setAttendDoctorName(String attendDoctorName) {
        AttendDoctorName = attendDoctorName;
    }

    public String getAttendStatusStr() {
        return AttendStatusStr;
    }

    public void setAttendStatusStr(String attendStatusStr) {
        AttendStatusStr = attendStatusStr;
    }

    public String getAttendStatus() {
        return AttendStatus;
    }

    public void setAttendStatus(String attendStatus) {
        AttendStatus = attendStatus;
    }

    public String getDiagnosis() {
        return Diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        Diagnosis = diagnosis;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    /**
     * Returns the stored text as is; an empty or non-numeric string is passed through, not
     * rejected.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    /**
     * Here the parameter name equals the field name, so this. is required. Without it the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getTimeFlag() {
        return TimeFlag;
    }

    public void setTimeFlag(String timeFlag) {
        TimeFlag = timeFlag;
    }

    public String getNowOrderNum() {
        return NowOrderNum;
    }

    public void setNowOrderNum(String nowOrderNum) {
        NowOrderNum = nowOrderNum;
    }

    public String getVisitPosition() {
        return VisitPosition;
    }

    public void setVisitPosition(String visitPosition) {
        VisitPosition = visitPosition;
    }

    public String getHisDeptName() {
        return HisDeptName;
    }

    public void setHisDeptName(String hisDeptName) {
        HisDeptName = hisDeptName;
    }

    public String getRegTypeName() {
        return RegTypeName;
    }

    public void setRegTypeName(String regTypeName) {
        RegTypeName = regTypeName;
    }

    public String getOrigin() {
        return Origin;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getIsFGCMS() {
        return IsFGCMS;
    }

    /**
     * Stores the value as given. Like every setter here it accepts null, which the matching getter
     * then returns.
     */
    public void setIsFGCMS(String isFGCMS) {
        IsFGCMS = isFGCMS;
    }
}
