/*
 * Holds one queue record as plain fields, with a getter and a setter for each field and no other
 * logic; nothing here validates or converts values.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * No constructor is declared, so a new instance starts with every String null and QueueNum at 0
 * until the setters fill it.
 */
public class QueueEntity {
    private String IDCard;
    private String AppId;
    private String PatientId;
    private String DoctorName;
    private String RegType;
    private String PatientNum;
    private String WorkNum;
    /**
     * QueueNum is the only int field; CurrentNum, WaitNum, PatientNum and the other number-like
     * fields are Strings, so any arithmetic on them needs a parse by the caller.
     */
    private int QueueNum;
    private String Position;
    private String CurrentNum;
    private String DeptCode;
    private String DeptName;
    private String WaitNum;
    private String CustomQueueType;
    /**
     * Extras is a free-form String; this class never reads or interprets its contents.
     */
    private String Extras;

    public String getExtras() {
        return Extras;
    }

    public void setExtras(String extras) {
        Extras = extras;
    }

    public String getCustomQueueType() {
        return CustomQueueType;
    }

    public void setCustomQueueType(String customQueueType) {
        CustomQueueType = customQueueType;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getCurrentNum() {
        return CurrentNum;
    }

    public void setCurrentNum(String currentNum) {
        CurrentNum = currentNum;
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

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getIDCard() {
        return IDCard;
    }

    /**
     * The parameter has the same name as the field, so this. is required; a bare IDCard = IDCard
     * would assign the parameter to itself and leave the field unchanged.
     */
    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getPatientNum() {
        return PatientNum;
    }

    public void setPatientNum(String patientNum) {
        PatientNum = patientNum;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public int getQueueNum() {
        return QueueNum;
    }

    public void setQueueNum(int queueNum) {
        QueueNum = queueNum;
    }

    public String getRegType() {
        return RegType;
    }

    public void setRegType(String regType) {
        RegType = regType;
    }

    public String getWaitNum() {
        return WaitNum;
    }

    public void setWaitNum(String waitNum) {
        WaitNum = waitNum;
    }

    public String getWorkNum() {
        return WorkNum;
    }

    public void setWorkNum(String workNum) {
        WorkNum = workNum;
    }

}
