/*
 * Keeps patient details that several screens under one view model share, built from an
 * EntityAppUserInfo2 record. updatePatientInfo replaces the stored object with a new one, so
 * references taken earlier keep the old values, while getPatientInfo hands out an empty object
 * until the first update.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;

import org.joda.time.DateTime;

/**
 * 存放一个viewmodel下多个viewController间传递的数据
 */

public class QueryReportViewModel extends ViewModel {

    private PatientInfo patientInfo;

    public PatientInfo getPatientInfo() {
        if (patientInfo == null) {
            patientInfo = new PatientInfo();
        }
        return patientInfo;
    }

    public static class PatientInfo {
        private String name;
        private String gender;//"男"或"女"
        private String age;
        private String idCard;
        private String relatedId;

        public String getRelatedId() {
            return relatedId;
        }

        public String getName() {
            return name;
        }

        public String getAge() {
            return age;
        }

        public String getGender() {
            return gender;
        }

        public PatientInfo fillFrom(EntityAppUserInfo2 patient) {
            name = patient.getPatientName();
            // Gender code 1 maps to the first fixed label, and any other code maps to the second.
            gender = patient.getGender() == 1 ? "\u7537" : "\u5973";
            DateTime now = new DateTime();
            String birthDate = patient.getBirthday();
            // Age counts whole years only: born 1990 and read in 2024 gives 34, whether or not the
            // birthday has passed. The birthday must start with a four-digit year, or parseInt
            // throws, and a null birthday throws as well.
            int bornYear = Integer.parseInt(birthDate.substring(0, 4));
            age = (now.getYear() - bornYear) + "\u5c81";
            idCard = patient.getIDCard();
            relatedId = patient.getRelatedId();
            // Returns this so that fillFrom can be chained right after the constructor.
            return this;
        }
    }

    public void updatePatientInfo(EntityAppUserInfo2 patient) {
        patientInfo = new PatientInfo().fillFrom(patient);
    }
}
