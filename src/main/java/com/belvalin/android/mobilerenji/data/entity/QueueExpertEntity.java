/*
 * Holds one doctor record as plain fields, created either empty or from a full set of values, with
 * a getter and a setter for every field. Sort and Status are ints, and the other fourteen fields
 * are Strings. No method checks, trims or converts what it stores or returns.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class QueueExpertEntity {
    private String AppId;
    private String DoctorWorkNum;
    private String DeptCode;
    private String DeptName;
    private String DoctorName;
    private String Title;
    private String DoctorLevel;
    private String Profession;
    private String ImageUrl;
    private String Description;
    /**
     * Sort and Status are primitive ints, so they read as 0 rather than null when never set.
     */
    private int Sort;
    private int Status;
    private String DoctorNamePinyin;
    private String DoctorNamePinyinAbb;
    private String DeptNamePinyin;
    private String DeptNamePinyinAbb;

    /**
     * Leaves every String null and Sort and Status at 0; callers fill the fields through the
     * setters.
     */
    public QueueExpertEntity() {
    }

    /**
     * Assigns each argument to its field with no checks, so null Strings are kept exactly as
     * given. The arguments are positional and many share a type: swapping deptCode and deptName,
     * or sort and status, still compiles but stores the values in the wrong fields, so callers
     * must follow this order exactly.
     */
    public QueueExpertEntity(String appId, String doctorWorkNum, String deptCode, String deptName, String doctorName, String title,
                             String doctorLevel, String profession, String imageUrl, String description, int sort, int status,
                             String doctorNamePinyin, String doctorNamePinyinAbb, String deptNamePinyin, String deptNamePinyinAbb) {
        // The fields are capitalised and the parameters are not, so the names differ and no this.
        // is needed here.
        AppId = appId;
        DoctorWorkNum = doctorWorkNum;
        DeptCode = deptCode;
        DeptName = deptName;
        DoctorName = doctorName;
        Title = title;
        DoctorLevel = doctorLevel;
        Profession = profession;
        ImageUrl = imageUrl;
        Description = description;
        Sort = sort;
        Status = status;
        DoctorNamePinyin = doctorNamePinyin;
        DoctorNamePinyinAbb = doctorNamePinyinAbb;
        DeptNamePinyin = deptNamePinyin;
        DeptNamePinyinAbb = deptNamePinyinAbb;
    }

    public String getDoctorNamePinyin() {
        return DoctorNamePinyin;
    }

    public void setDoctorNamePinyin(String doctorNamePinyin) {
        DoctorNamePinyin = doctorNamePinyin;
    }

    public String getDoctorNamePinyinAbb() {
        return DoctorNamePinyinAbb;
    }

    public void setDoctorNamePinyinAbb(String doctorNamePinyinAbb) {
        DoctorNamePinyinAbb = doctorNamePinyinAbb;
    }

    public String getDeptNamePinyin() {
        return DeptNamePinyin;
    }

    public void setDeptNamePinyin(String deptNamePinyin) {
        DeptNamePinyin = deptNamePinyin;
    }

    public String getDeptNamePinyinAbb() {
        return DeptNamePinyinAbb;
    }

    public void setDeptNamePinyinAbb(String deptNamePinyinAbb) {
        DeptNamePinyinAbb = deptNamePinyinAbb;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getDoctorWorkNum() {
        return DoctorWorkNum;
    }

    public void setDoctorWorkNum(String doctorWorkNum) {
        DoctorWorkNum = doctorWorkNum;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String deptCode) {
        DeptCode = deptCode;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDoctorLevel() {
        return DoctorLevel;
    }

    public void setDoctorLevel(String doctorLevel) {
        DoctorLevel = doctorLevel;
    }

    public String getProfession() {
        return Profession;
    }

    public void setProfession(String profession) {
        Profession = profession;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Returns the stored int unchanged; no ordering is applied inside this class.
     */
    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    /**
     * Returns the stored int as set, 0 if it was never assigned.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
