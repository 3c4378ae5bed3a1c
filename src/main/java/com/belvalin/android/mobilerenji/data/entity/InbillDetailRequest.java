/*
 * Request holding app, related and inpatient identifiers as unvalidated strings.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class InbillDetailRequest {
    public String  AppId;
    public String RelatedId;
    public String InHospitalId;
}
