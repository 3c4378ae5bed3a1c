/*
 * Request body for an address lookup: the constructor sets the app id, patient code and code type
 * in one step, and the class offers no accessors, so the values stay as built.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * 功能：获取住址信息请求bean实体
 */
public class DtoGetAddress {
    /**
     * MZH is the first code type listed in the field comment below, kept as a constant to pass as
     * patientCodeType.
     */
    public static final String MZH="MZH";
    public DtoGetAddress(String appId, String patientCode, String patientCodeType) {
        AppId = appId;
        PatientCode = patientCode;
        PatientCodeType = patientCodeType;
    }

    private String AppId;

    //患者号码
    private String PatientCode;

    //患者号码类型（MZH:门诊号,ZYH:住院号,BKH+档案号:病人档案号,EMPI+EMPI号:EMPI,SFZ+身份证:身份证,YBH+医保卡号:医保卡）
    private String PatientCodeType;
}
