/*
 * Carries a patient's identity and address details for a save request. from starts one from a
 * DtoGetAddressResult by copying IdType, PatientPhone, PatientName and PatientId. AppId and the
 * native place, birthplace, registered place and address fields are left null for the caller to
 * fill through setters before the object is sent.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoSaveAddress {
    private String AppId;
    private String PatientId;
    private String PatientName;
    private String PatientPhone;
    private String IdType;
    private String NativeplaceInfo;
    private String BirthplaceInfo;
    private String RegistedplaceInfo;
    /**
     * AssressInfo is the field's exact name, and its getter and setter follow it, so any mapping
     * by field or property name uses this spelling.
     */
    private String AssressInfo;

    /**
     * A null result throws NullPointerException on the first getter call; the copied Strings are
     * shared references, which is harmless because Strings are immutable.
     */
    public static DtoSaveAddress from(DtoGetAddressResult result) {
        DtoSaveAddress dtoSaveAddress = new DtoSaveAddress();
        dtoSaveAddress.setIdType(result.getIdType());
        dtoSaveAddress.setPatientPhone(result.getPatientPhone());
        dtoSaveAddress.setPatientName(result.getPatientName());
        dtoSaveAddress.setPatientId(result.getPatientId());
        return dtoSaveAddress;
    }

    public String getAppId() {
        return AppId;
    }

    /**
     * Not set by from, so it stays null unless set here.
     */
    public void setAppId(String appId) {
        AppId = appId;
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

    public String getAssressInfo() {
        return AssressInfo;
    }

    public void setAssressInfo(String assressInfo) {
        AssressInfo = assressInfo;
    }
}
