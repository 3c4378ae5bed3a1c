/*
 * Holds one invoice detail row in public fields, with no methods or checks. Compared with
 * InvoiceListEntity, Total is text here, and PatientId, PatientName, CardNo, CardType and several
 * others are untyped Objects, so copying values between the two needs conversions.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class InvoiceListDetailEntity {
    public String InvoiceType;
    public String InvoiceStatus;
    public Object InvoiceNum;
    public String Total;
    /**
     * These amounts default to 0.0 when never set.
     */
    public double Paid;
    public double Record;
    public double Round;
    public Object CardType;
    public Object CardNo;
    public Object PatientId;
    public Object PatientName;
    public Object WorkNum;
    public String InHospitalDate;
    public String ChargeId;
    public String ChargeType;
    public Object ChargeDate;
    public Object ChargeTime;
    public String ItemTypeId;
    public String TypeName;
    public String CostDate;
    public String PayMoney;
    public String InHospitalId;
    public double Account;
    public String DocumentNo;
    public String InpatientAreaId;
    public String PrintedNumber;
    public String InpatientAreaName;
    public String HosAreaName;
    public String PayTime;
}
