/*
 * Request holding a patient id and hospital id with getters only; an instance created with new has
 * both fields null.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * @description 取号信息请求bean
 */

public class DtoGetTakeNumberInfo {
    private String PatientId;
    private String HospitalId;

    public String getPatientId() {
        return PatientId;
    }

    public String getHospitalId() {
        return HospitalId;
    }
}
