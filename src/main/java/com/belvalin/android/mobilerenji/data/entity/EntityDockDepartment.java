/*
 * Holds one department record as plain fields with a getter and setter each, and no other logic.
 * The Is* flags are Strings rather than booleans and the class never interprets them, so callers
 * decide which text means yes. Unlike the doctor type beside it, it does not implement Parcelable.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * Has only the implicit no-argument constructor, so every String starts null and every int starts
 * 0 until a setter runs.
 */
public class EntityDockDepartment {

    private String AppId;
    private String CreateTime;
    private String Description;
    private String DisplayName;
    private String HisDeptCode;
    private String HisDeptGroupType;
    private String HisDeptName;
    private String HospitalArea;
    /**
     * An int, so an unset Id reads as 0, not null, and 0 cannot be told apart from a real 0.
     */
    private int Id;
    private String ImageUrl;
    /**
     * Kept as text like the other Is* fields; no comparison against any value happens in this
     * class.
     */
    private String IsCharacteristic;
    private String IsClinical;
    private String IsExecutive;
    private String IsMedical;
    private String IsRegister;
    private String IsSurgery;
    private String IsTreatMent;
    private String IsVisit;
    private String IsWard;
    /**
     * Another code held as text; nothing here looks it up or checks it against HisDeptCode.
     */
    private String ParentCode;
    private String Prompt;
    /**
     * Default 0; this class does no ordering itself, it only carries the value.
     */
    private int Sort;
    /**
     * Default 0 when never set; the class attaches no meaning to any value.
     */
    private int Status;
    private String UpdateTime;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public String getHisDeptCode() {
        return HisDeptCode;
    }

    public void setHisDeptCode(String HisDeptCode) {
        this.HisDeptCode = HisDeptCode;
    }

    public String getHisDeptGroupType() {
        return HisDeptGroupType;
    }

    public void setHisDeptGroupType(String HisDeptGroupType) {
        this.HisDeptGroupType = HisDeptGroupType;
    }

    public String getHisDeptName() {
        return HisDeptName;
    }

    public void setHisDeptName(String HisDeptName) {
        this.HisDeptName = HisDeptName;
    }

    public String getHospitalArea() {
        return HospitalArea;
    }

    public void setHospitalArea(String HospitalArea) {
        this.HospitalArea = HospitalArea;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getIsCharacteristic() {
        return IsCharacteristic;
    }

    public void setIsCharacteristic(String IsCharacteristic) {
        this.IsCharacteristic = IsCharacteristic;
    }

    public String getIsClinical() {
        return IsClinical;
    }

    public void setIsClinical(String IsClinical) {
        this.IsClinical = IsClinical;
    }

    public String getIsExecutive() {
        return IsExecutive;
    }

    public void setIsExecutive(String IsExecutive) {
        this.IsExecutive = IsExecutive;
    }

    public String getIsMedical() {
        return IsMedical;
    }

    public void setIsMedical(String IsMedical) {
        this.IsMedical = IsMedical;
    }

    public String getIsRegister() {
        return IsRegister;
    }

    public void setIsRegister(String IsRegister) {
        this.IsRegister = IsRegister;
    }

    public String getIsSurgery() {
        return IsSurgery;
    }

    public void setIsSurgery(String IsSurgery) {
        this.IsSurgery = IsSurgery;
    }

    /**
     * The accessor keeps the capital M of the field name, so callers must use getIsTreatMent
     * exactly.
     */
    public String getIsTreatMent() {
        return IsTreatMent;
    }

    public void setIsTreatMent(String IsTreatMent) {
        this.IsTreatMent = IsTreatMent;
    }

    public String getIsVisit() {
        return IsVisit;
    }

    public void setIsVisit(String IsVisit) {
        this.IsVisit = IsVisit;
    }

    public String getIsWard() {
        return IsWard;
    }

    public void setIsWard(String IsWard) {
        this.IsWard = IsWard;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String ParentCode) {
        this.ParentCode = ParentCode;
    }

    public String getPrompt() {
        return Prompt;
    }

    public void setPrompt(String Prompt) {
        this.Prompt = Prompt;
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

    /**
     * Kept as text; nothing here parses or compares it with CreateTime.
     */
    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }
}
