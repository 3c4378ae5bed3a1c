/*
 * Mutable holder for a department record: its id and a parent id, code, name, input code, image
 * URL, description, eight integer flags, status, sort order, prompt and group type. Every field
 * has a getter and setter that only read or write it, so callers decide what the flags and the
 * parent link mean.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DeptInfo {

    private String DeptId;
    private String AppId;
    /**
     * ParentDeptId is a plain String; nothing here resolves it to another DeptInfo or checks that
     * it exists, and it may be null.
     */
    private String ParentDeptId;
    private String DeptCode;
    private String DeptName;
    private String InputCode;
    private String ImageUrl;
    private String Description;
    /**
     * The Is* values are ints rather than booleans, so any int can be stored and an unset flag
     * reads 0; callers decide which values count as set.
     */
    private int IsClinical;
    private int IsCharacteristic;
    private int IsRegister;
    private int IsMedical;
    private int IsWard;
    private int IsSurgery;
    private int IsTreatMent;
    private int IsExecutive;
    /**
     * Status and Sort are ints with no range check; unset they read 0, so a record whose Sort was
     * never set ties with one given 0 explicitly.
     */
    private int Status;
    private int Sort;
    private String Prompt;
    /**
     * DeptIntroGroupEntity also carries a String DeptGroupType, but no code here copies or
     * compares the two.
     */
    private String DeptGroupType;

    public String getDeptId() {
        return DeptId;
    }

    /**
     * The parameter is spelled Deptid, so the bare name DeptId would already reach the field; the
     * this. prefix changes nothing here.
     */
    public void setDeptId(String Deptid) {
        this.DeptId = Deptid;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getParentDeptId() {
        return ParentDeptId;
    }

    public void setParentDeptId(String ParentDeptId) {
        this.ParentDeptId = ParentDeptId;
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

    public String getInputCode() {
        return InputCode;
    }

    public void setInputCode(String InputCode) {
        this.InputCode = InputCode;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getIsClinical() {
        return IsClinical;
    }

    public void setIsClinical(int IsClinical) {
        this.IsClinical = IsClinical;
    }

    public int getIsCharacteristic() {
        return IsCharacteristic;
    }

    public void setIsCharacteristic(int IsCharacteristic) {
        this.IsCharacteristic = IsCharacteristic;
    }

    public int getIsRegister() {
        return IsRegister;
    }

    public void setIsRegister(int IsRegister) {
        this.IsRegister = IsRegister;
    }

    public int getIsMedical() {
        return IsMedical;
    }

    public void setIsMedical(int IsMedical) {
        this.IsMedical = IsMedical;
    }

    public int getIsWard() {
        return IsWard;
    }

    public void setIsWard(int IsWard) {
        this.IsWard = IsWard;
    }

    public int getIsSurgery() {
        return IsSurgery;
    }

    public void setIsSurgery(int IsSurgery) {
        this.IsSurgery = IsSurgery;
    }

    public int getIsTreatMent() {
        return IsTreatMent;
    }

    public void setIsTreatMent(int IsTreatMent) {
        this.IsTreatMent = IsTreatMent;
    }

    public int getIsExecutive() {
        return IsExecutive;
    }

    public void setIsExecutive(int IsExecutive) {
        this.IsExecutive = IsExecutive;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getPrompt() {
        return Prompt;
    }

    public void setPrompt(String Prompt) {
        this.Prompt = Prompt;
    }

    public String getDeptGroupType() {
        return DeptGroupType;
    }

    public void setDeptGroupType(String DeptGroupType) {
        this.DeptGroupType = DeptGroupType;
    }
}
