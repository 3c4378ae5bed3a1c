/*
 * Mutable data holder for a doctor entry: work number, name, level and level name, department code
 * and name, and several related fields. Each private field has one getter and one setter that read
 * or write it directly, with no validation, conversion or derived value.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DepartDoctorBean {

    /**
     * Id, Sort and Status are primitive ints, so before a setter runs they read as 0, which cannot
     * be told apart from an explicit 0.
     */
    private int Id;
    /**
     * The String fields start as null, and their setters store null or empty text unchanged.
     */
    private String AppId;
    private String DoctorWorkNum;
    private String DoctorName;
    /**
     * Title, Profession, ImageUrl and Description are typed Object; their getters return whatever
     * object was set, so a caller must check the runtime type before casting it or treating it as
     * text.
     */
    private Object Title;
    private String DoctorLevel;
    private String DoctorLevelName;
    private Object Profession;
    private Object ImageUrl;
    private Object Description;
    private int Sort;
    private int Status;
    private String DeptCode;
    private String DeptName;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getDoctorWorkNum() {
        return DoctorWorkNum;
    }

    public void setDoctorWorkNum(String DoctorWorkNum) {
        this.DoctorWorkNum = DoctorWorkNum;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String DoctorName) {
        this.DoctorName = DoctorName;
    }

    public Object getTitle() {
        return Title;
    }

    public void setTitle(Object Title) {
        this.Title = Title;
    }

    public String getDoctorLevel() {
        return DoctorLevel;
    }

    public void setDoctorLevel(String DoctorLevel) {
        this.DoctorLevel = DoctorLevel;
    }

    public String getDoctorLevelName() {
        return DoctorLevelName;
    }

    public void setDoctorLevelName(String DoctorLevelName) {
        this.DoctorLevelName = DoctorLevelName;
    }

    public Object getProfession() {
        return Profession;
    }

    public void setProfession(Object Profession) {
        this.Profession = Profession;
    }

    public Object getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(Object ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public Object getDescription() {
        return Description;
    }

    public void setDescription(Object Description) {
        this.Description = Description;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String DeptCode) {
        this.DeptCode = DeptCode;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }
}
