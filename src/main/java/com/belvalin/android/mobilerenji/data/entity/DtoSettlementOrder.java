/*
 * Read-only view of one settlement bill header: identifiers, patient and card, dates, total
 * amount, and doctor and department details. It has no setters and no constructor taking values,
 * and its fields are private, so they are filled only by code that writes fields directly, such as
 * reflection-based deserialization. Otherwise every field is null and BillStatus is 0.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.math.BigDecimal;

public class DtoSettlementOrder {

    private String BillId;
    private String BillNumber;
    /**
     * Primitive int, so a missing status reads as 0 and cannot be told apart from an explicit 0.
     */
    private int BillStatus;
    private String BillType;
    private String AttendId;
    private String PatientId;
    private String PatientName;
    private String CardNum;
    private String CardType;
    /**
     * The bill date and time are separate Strings and are not parsed here.
     */
    private String BillDate;
    private String BillTime;
    /**
     * BigDecimal keeps the amount exact. Compare totals with compareTo, since equals also compares
     * scale and treats 10.0 and 10.00 as different; the value may be null.
     */
    private BigDecimal Total;
    private String CreateTime;
    private String UpdateTime;
    private String Diagnosis;
    private String DoctorWorkNum;
    private String DoctorWorkName;
    private String RegTypeName;
    private String DeptName;
    private String Position;
    private String RegCode;
    private String HospitalId;
    private String CFFlag;
    private String TreatPosition;

    public String getBillId() {
        return BillId;
    }

    public String getBillNumber() {
        return BillNumber;
    }

    public int getBillStatus() {
        return BillStatus;
    }

    public String getBillType() {
        return BillType;
    }

    public String getAttendId() {
        return AttendId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public String getPatientName() {
        return PatientName;
    }

    public String getCardNum() {
        return CardNum;
    }

    public String getCardType() {
        return CardType;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getBillTime() {
        return BillTime;
    }

    public BigDecimal getTotal() {
        return Total;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getDiagnosis() {
        return Diagnosis;
    }

    public String getDoctorWorkNum() {
        return DoctorWorkNum;
    }

    public String getDoctorWorkName() {
        return DoctorWorkName;
    }

    public String getRegTypeName() {
        return RegTypeName;
    }

    public String getDeptName() {
        return DeptName;
    }

    public String getPosition() {
        return Position;
    }

    public String getRegCode() {
        return RegCode;
    }

    public String getHospitalId() {
        return HospitalId;
    }

    public String getCFFlag() {
        return CFFlag;
    }

    public String getTreatPosition() {
        return TreatPosition;
    }
}
