/*
 * Carries seven string parameters for a doctor query. They can be filled through the
 * seven-argument constructor or field by field through the setters, and no value is checked or
 * defaulted.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoQueryDoctor {
    private String AppId;
    /**
     * CurrentPage and PageSize hold numbers as text, such as "1" and "20"; nothing here parses
     * them or rejects non-numeric input.
     */
    private String CurrentPage;
    private String DeptCode;
    private String DoctorLevel;
    private String DoctorName;
    /**
     * A String rather than a boolean, so any text the caller chooses is passed through as is.
     */
    private String HaveScheduling;
    private String PageSize;

    /**
     * Leaves every field null for setter-based filling.
     */
    public DtoQueryDoctor() {
    }

    /**
     * All seven arguments are Strings in the order AppId, CurrentPage, DeptCode, DoctorLevel,
     * DoctorName, HaveScheduling, PageSize; a swapped pair still compiles, so callers must keep
     * this order.
     */
    public DtoQueryDoctor(String appId, String currentPage, String deptCode, String doctorLevel, String doctorName, String haveScheduling, String pageSize) {
        AppId = appId;
        CurrentPage = currentPage;
        DeptCode = deptCode;
        DoctorLevel = doctorLevel;
        DoctorName = doctorName;
        HaveScheduling = haveScheduling;
        PageSize = pageSize;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(String currentPage) {
        CurrentPage = currentPage;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String deptCode) {
        DeptCode = deptCode;
    }

    public String getDoctorLevel() {
        return DoctorLevel;
    }

    public void setDoctorLevel(String doctorLevel) {
        DoctorLevel = doctorLevel;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getHaveScheduling() {
        return HaveScheduling;
    }

    public void setHaveScheduling(String haveScheduling) {
        HaveScheduling = haveScheduling;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }
}
