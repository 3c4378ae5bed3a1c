/*
 * Describes one department within a group: group identity and parent naming, the department code
 * and name, display text, a row of Is* flags, and sort and pinyin-named text fields. An instance
 * can be built empty and filled through setters, or built in one call through the 33-argument
 * constructor, which copies each argument into the field of the same name. Every accessor reads or
 * writes a single field with no checks, so nothing keeps related fields such as ParentName and its
 * pinyin fields in step.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoGroupedDepartment {
    /**
     * Id and ParentId are long while DeptId is int, so copying an Id into DeptId needs a narrowing
     * cast that keeps only the low 32 bits: 4294967297L becomes 1.
     */
    private long Id;

    private String AppId;

    private long ParentId;

    private String GroupName;

    private String ParentName;

    /**
     * ParentNamePinyin and ParentNamePinyinAbb are stored exactly as supplied; nothing here
     * derives them from ParentName, so setting one leaves the others unchanged.
     */
    private String ParentNamePinyin;

    private String ParentNamePinyinAbb;

    private String GroupType;

    private String GroupDescription;

    /**
     * Status is an int that reads 0 when unset; the class attaches no meaning to particular
     * values.
     */
    private int Status;

    private int DeptId;

    private String ParentCode;

    private String HisDeptCode;

    private String HisDeptName;

    private String DisplayName;

    private String DeptDescription;

    private String HospitalArea;

    private String ImageUrl;

    /**
     * The Is* fields are Strings, not booleans, so any test of them is a text comparison, and a
     * null, empty or differently cased value is simply another string.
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

    private String Prompt;

    /**
     * Sort is a String, so ordering by it is lexicographic: "10" sorts before "9" under
     * String.compareTo; parse it first for numeric order.
     */
    private String Sort;

    private String HisDeptNamePinyin;

    private String HisDeptNamePinyinAbb;

    private String GroupNamePinyin;

    private String GroupNamePinyinAbb;

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public String getParentNamePinyin() {
        return ParentNamePinyin;
    }

    public void setParentNamePinyin(String parentNamePinyin) {
        ParentNamePinyin = parentNamePinyin;
    }

    public String getParentNamePinyinAbb() {
        return ParentNamePinyinAbb;
    }

    public void setParentNamePinyinAbb(String parentNamePinyinAbb) {
        ParentNamePinyinAbb = parentNamePinyinAbb;
    }

    /**
     * Arguments are positional and mostly String, in the same order as the field declarations;
     * swapping two String arguments such as HisDeptCode and HisDeptName still compiles and
     * silently stores each value in the other field.
     */
    public DtoGroupedDepartment(long Id, String AppId, long ParentId,
            String GroupName, String ParentName, String ParentNamePinyin,
            String ParentNamePinyinAbb, String GroupType,
            String GroupDescription, int Status, int DeptId, String ParentCode,
            String HisDeptCode, String HisDeptName, String DisplayName,
            String DeptDescription, String HospitalArea, String ImageUrl,
            String IsCharacteristic, String IsClinical, String IsExecutive,
            String IsMedical, String IsRegister, String IsSurgery,
            String IsTreatMent, String IsVisit, String IsWard, String Prompt,
            String Sort, String HisDeptNamePinyin, String HisDeptNamePinyinAbb,
            String GroupNamePinyin, String GroupNamePinyinAbb) {
        this.Id = Id;
        this.AppId = AppId;
        this.ParentId = ParentId;
        this.GroupName = GroupName;
        this.ParentName = ParentName;
        this.ParentNamePinyin = ParentNamePinyin;
        this.ParentNamePinyinAbb = ParentNamePinyinAbb;
        this.GroupType = GroupType;
        this.GroupDescription = GroupDescription;
        this.Status = Status;
        this.DeptId = DeptId;
        this.ParentCode = ParentCode;
        this.HisDeptCode = HisDeptCode;
        this.HisDeptName = HisDeptName;
        this.DisplayName = DisplayName;
        this.DeptDescription = DeptDescription;
        this.HospitalArea = HospitalArea;
        this.ImageUrl = ImageUrl;
        this.IsCharacteristic = IsCharacteristic;
        this.IsClinical = IsClinical;
        this.IsExecutive = IsExecutive;
        this.IsMedical = IsMedical;
        this.IsRegister = IsRegister;
        this.IsSurgery = IsSurgery;
        this.IsTreatMent = IsTreatMent;
        this.IsVisit = IsVisit;
        this.IsWard = IsWard;
        this.Prompt = Prompt;
        this.Sort = Sort;
        this.HisDeptNamePinyin = HisDeptNamePinyin;
        this.HisDeptNamePinyinAbb = HisDeptNamePinyinAbb;
        this.GroupNamePinyin = GroupNamePinyin;
        this.GroupNamePinyinAbb = GroupNamePinyinAbb;
    }

    /**
     * Leaves every reference field null and Id, ParentId, Status and DeptId at 0, for filling
     * through setters.
     */
    public DtoGroupedDepartment() {
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    /**
     * ParentId is a plain long; nothing here checks that it matches another instance's Id or
     * differs from this object's own Id.
     */
    public long getParentId() {
        return ParentId;
    }

    public void setParentId(long parentId) {
        ParentId = parentId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getGroupType() {
        return GroupType;
    }

    public void setGroupType(String groupType) {
        GroupType = groupType;
    }

    public String getGroupDescription() {
        return GroupDescription;
    }

    public void setGroupDescription(String groupDescription) {
        GroupDescription = groupDescription;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getDeptId() {
        return DeptId;
    }

    public void setDeptId(int deptId) {
        DeptId = deptId;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String parentCode) {
        ParentCode = parentCode;
    }

    /**
     * HisDeptCode and HisDeptName are independent of DisplayName and GroupName; setting one never
     * updates the others, so the display value must be kept in step by the caller.
     */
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

    public String getDeptDescription() {
        return DeptDescription;
    }

    public void setDeptDescription(String deptDescription) {
        DeptDescription = deptDescription;
    }

    public String getHospitalArea() {
        return HospitalArea;
    }

    public void setHospitalArea(String hospitalArea) {
        HospitalArea = hospitalArea;
    }

    /**
     * ImageUrl is stored as plain text with no format or reachability check.
     */
    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getIsCharacteristic() {
        return IsCharacteristic;
    }

    public void setIsCharacteristic(String isCharacteristic) {
        IsCharacteristic = isCharacteristic;
    }

    public String getIsClinical() {
        return IsClinical;
    }

    public void setIsClinical(String isClinical) {
        IsClinical = isClinical;
    }

    public String getIsExecutive() {
        return IsExecutive;
    }

    public void setIsExecutive(String isExecutive) {
        IsExecutive = isExecutive;
    }

    public String getIsMedical() {
        return IsMedical;
    }

    public void setIsMedical(String isMedical) {
        IsMedical = isMedical;
    }

    public String getIsRegister() {
        return IsRegister;
    }

    public void setIsRegister(String isRegister) {
        IsRegister = isRegister;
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

    public String getIsVisit() {
        return IsVisit;
    }

    public void setIsVisit(String isVisit) {
        IsVisit = isVisit;
    }

    public String getIsWard() {
        return IsWard;
    }

    public void setIsWard(String isWard) {
        IsWard = isWard;
    }

    public String getPrompt() {
        return Prompt;
    }

    public void setPrompt(String prompt) {
        Prompt = prompt;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getHisDeptNamePinyin() {
        return HisDeptNamePinyin;
    }

    public void setHisDeptNamePinyin(String hisDeptNamePinyin) {
        HisDeptNamePinyin = hisDeptNamePinyin;
    }

    public String getHisDeptNamePinyinAbb() {
        return HisDeptNamePinyinAbb;
    }

    public void setHisDeptNamePinyinAbb(String hisDeptNamePinyinAbb) {
        HisDeptNamePinyinAbb = hisDeptNamePinyinAbb;
    }

    /**
     * GroupNamePinyin and GroupNamePinyinAbb, like the HisDeptName pinyin pair, are never computed
     * from the name they sit beside.
     */
    public String getGroupNamePinyin() {
        return GroupNamePinyin;
    }

    public void setGroupNamePinyin(String groupNamePinyin) {
        GroupNamePinyin = groupNamePinyin;
    }

    public String getGroupNamePinyinAbb() {
        return GroupNamePinyinAbb;
    }

    public void setGroupNamePinyinAbb(String groupNamePinyinAbb) {
        GroupNamePinyinAbb = groupNamePinyinAbb;
    }
}
