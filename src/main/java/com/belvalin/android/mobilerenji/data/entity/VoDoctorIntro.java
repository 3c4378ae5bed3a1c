/*
 * Immutable display holder for a doctor's photo, name, level and department name, set once through
 * the constructor.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class VoDoctorIntro {
    private String doctorPhoto;
    private String doctorName;
    private String doctorLevel;
    private String deptName;

    /**
     * Arguments go in the order photo, name, level, department. Swapping two strings compiles but
     * mislabels the display.
     */
    public VoDoctorIntro(String doctorPhoto, String doctorName, String doctorLevel, String deptName) {
        this.doctorPhoto = doctorPhoto;
        this.doctorName = doctorName;
        this.doctorLevel = doctorLevel;
        this.deptName = deptName;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorLevel() {
        return doctorLevel;
    }

    public String getDeptName() {
        return deptName;
    }
}
