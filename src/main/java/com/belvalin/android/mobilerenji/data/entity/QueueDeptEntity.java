/*
 * Describes one department entry: its own codes and names and those of its parent group, a display
 * name, description and prompt, register and appointment types, a status, an image link, a
 * schedule flag, a set of string-valued Is flags, a sort value and two pinyin forms of the
 * department name. An entry is filled either all at once through the full constructor or step by
 * step through the no-arg constructor and setters. Both paths write the same fields, and neither
 * checks values.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * 科室列表类
 */

public class QueueDeptEntity {
    private String AppId;
    private String ParentCode;
    private String ParentName;
    private String HisDeptCode;
    private String HisDeptName;
    private String DisplayName;
    private String HisDeptGroupType;
    private String Description;
    private String RegisterType;
    private String AppointmentType;
    private int Status;
    private String ImageUrl;
    /**
     * HasSchedule is the only boolean field. It defaults to false and has two getters.
     */
    private boolean HasSchedule;
    private String Prompt;
    /**
     * The Is fields are Strings, not booleans, so a reader must compare their text. This class
     * never converts them, and an unset one is null rather than false.
     */
    private String IsClinical;
    private String IsVisit;
    private String IsCharacteristic;
    private String IsRegister;
    private String IsMedical;
    private String IsWard;
    private String IsSurgery;
    private String IsTreatMent;
    private String IsExecutive;
    /**
     * Sort is an int that starts at 0. No ordering happens in this class; the value is only
     * stored.
     */
    private int Sort;
    private String HisDeptNamePinyin;
    private String HisDeptNamePinyinAbb;

    /**
     * Assigns each argument to the field in the same position. Most parameters are adjacent
     * Strings, so passing two in swapped order still compiles and silently stores each under the
     * other's name; for example, a name given where hisDeptCode is expected leaves HisDeptCode
     * holding that name text.
     */
    public QueueDeptEntity(String appId, String parentCode, String parentName, String hisDeptCode, String hisDeptName, String displayName, String hisDeptGroupType, String description, String registerType, String appointmentType, int status, String imageUrl, boolean hasSchedule, String prompt, String isClinical, String isVisit, String isCharacteristic, String isRegister, String isMedical, String isWard, String isSurgery, String isTreatMent, String isExecutive, int sort, String hisDeptNamePinyin, String hisDeptNamePinyinAbb) {
        AppId = appId;
        ParentCode = parentCode;
        ParentName = parentName;
        HisDeptCode = hisDeptCode;
        HisDeptName = hisDeptName;
        DisplayName = displayName;
        HisDeptGroupType = hisDeptGroupType;
        Description = description;
        RegisterType = registerType;
        AppointmentType = appointmentType;
        Status = status;
        ImageUrl = imageUrl;
        HasSchedule = hasSchedule;
        Prompt = prompt;
        IsClinical = isClinical;
        IsVisit = isVisit;
        IsCharacteristic = isCharacteristic;
        IsRegister = isRegister;
        IsMedical = isMedical;
        IsWard = isWard;
        IsSurgery = isSurgery;
        IsTreatMent = isTreatMent;
        IsExecutive = isExecutive;
        Sort = sort;
        HisDeptNamePinyin = hisDeptNamePinyin;
        HisDeptNamePinyinAbb = hisDeptNamePinyinAbb;
    }

    /**
     * Leaves every String null, Status and Sort at 0 and HasSchedule false. Fields are then filled
     * through the setters, in any order.
     */
    public QueueDeptEntity() {

    }

    public String getHisDeptNamePinyin() {
        return HisDeptNamePinyin;
    }

    /**
     * Assigns without this., which works only because the parameter's first letter is lower case.
     * Giving it the field's exact spelling would turn this into a self-assignment.
     */
    public void setHisDeptNamePinyin(String hisDeptNamePinyin) {
        HisDeptNamePinyin = hisDeptNamePinyin;
    }

    public String getHisDeptNamePinyinAbb() {
        return HisDeptNamePinyinAbb;
    }

    public void setHisDeptNamePinyinAbb(String hisDeptNamePinyinAbb) {
        HisDeptNamePinyinAbb = hisDeptNamePinyinAbb;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String parentCode) {
        ParentCode = parentCode;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public String getHisDeptCode() {
        return HisDeptCode;
    }

    public void setHisDeptCode(String hisDeptCode) {
        HisDeptCode = hisDeptCode;
    }

    public String getHisDeptName() {
        return HisDeptName;
    }

    public void setHisDeptName(String hisDeptName) {
        HisDeptName = hisDeptName;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getHisDeptGroupType() {
        return HisDeptGroupType;
    }

    public void setHisDeptGroupType(String hisDeptGroupType) {
        HisDeptGroupType = hisDeptGroupType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getRegisterType() {
        return RegisterType;
    }

    public void setRegisterType(String registerType) {
        RegisterType = registerType;
    }

    public String getAppointmentType() {
        return AppointmentType;
    }

    public void setAppointmentType(String appointmentType) {
        AppointmentType = appointmentType;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Stores the int as given. No set of allowed status values is checked.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    /**
     * Returns the same field as getHasSchedule at the end of the class, so a change through
     * setHasSchedule shows in both getters.
     */
    public boolean isHasSchedule() {
        return HasSchedule;
    }

    public void setHasSchedule(boolean hasSchedule) {
        HasSchedule = hasSchedule;
    }

    public String getPrompt() {
        return Prompt;
    }

    public void setPrompt(String prompt) {
        Prompt = prompt;
    }

    public String getIsClinical() {
        return IsClinical;
    }

    public void setIsClinical(String isClinical) {
        IsClinical = isClinical;
    }

    public String getIsVisit() {
        return IsVisit;
    }

    public void setIsVisit(String isVisit) {
        IsVisit = isVisit;
    }

    public String getIsCharacteristic() {
        return IsCharacteristic;
    }

    public void setIsCharacteristic(String isCharacteristic) {
        IsCharacteristic = isCharacteristic;
    }

    public String getIsRegister() {
        return IsRegister;
    }

    public void setIsRegister(String isRegister) {
        IsRegister = isRegister;
    }

    public String getIsMedical() {
        return IsMedical;
    }

    public void setIsMedical(String isMedical) {
        IsMedical = isMedical;
    }

    public String getIsWard() {
        return IsWard;
    }

    public void setIsWard(String isWard) {
        IsWard = isWard;
    }

    public String getIsSurgery() {
        return IsSurgery;
    }

    public void setIsSurgery(String isSurgery) {
        IsSurgery = isSurgery;
    }

    public String getIsTreatMent() {
        return IsTreatMent;
    }

    public void setIsTreatMent(String isTreatMent) {
        IsTreatMent = isTreatMent;
    }

    public String getIsExecutive() {
        return IsExecutive;
    }

    public void setIsExecutive(String isExecutive) {
        IsExecutive = isExecutive;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    /**
     * A second read of HasSchedule in get form. Removing either this or isHasSchedule changes the
     * class's public methods.
     */
    public boolean getHasSchedule() {
        return HasSchedule;
    }

}
