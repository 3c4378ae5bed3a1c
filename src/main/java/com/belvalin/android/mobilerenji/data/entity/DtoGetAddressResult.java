/*
 * Holds one patient's address lookup result: identity fields (id, name, phone, id type) and four
 * address strings, each with a plain getter and setter that store values as given.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * 功能：获取住址信息返回实体
 */
public class DtoGetAddressResult {
    private String PatientId;

    private String PatientName;

    private String PatientPhone;

    /**
     * IdType is free text; the class defines no set of allowed values and does not check it
     * against the other identity fields.
     */
    private String IdType;

    //籍贯信息
    private String NativeplaceInfo;

    //出生地信息
    private String BirthplaceInfo;

    //户口登记地信息，户籍
    private String RegistedplaceInfo;

    //联系地址信息
    private String AssressInfo;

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

    public String getPatientPhone() {
        return PatientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        PatientPhone = patientPhone;
    }

    public String getIdType() {
        return IdType;
    }

    public void setIdType(String idType) {
        IdType = idType;
    }

    public String getNativeplaceInfo() {
        return NativeplaceInfo;
    }

    public void setNativeplaceInfo(String nativeplaceInfo) {
        NativeplaceInfo = nativeplaceInfo;
    }

    public String getBirthplaceInfo() {
        return BirthplaceInfo;
    }

    public void setBirthplaceInfo(String birthplaceInfo) {
        BirthplaceInfo = birthplaceInfo;
    }

    public String getRegistedplaceInfo() {
        return RegistedplaceInfo;
    }

    public void setRegistedplaceInfo(String registedplaceInfo) {
        RegistedplaceInfo = registedplaceInfo;
    }

    /**
     * The accessor names follow the field's spelling as written, AssressInfo, so callers and any
     * name-matched data must use that same spelling to reach the contact address.
     */
    public String getAssressInfo() {
        return AssressInfo;
    }

    public void setAssressInfo(String assressInfo) {
        AssressInfo = assressInfo;
    }
}
