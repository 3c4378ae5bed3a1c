/*
 * Holds one department record as flat fields: identifiers, code and name strings, a set of int
 * flags, status and sort values, timestamps kept as strings, and four pinyin strings for the name
 * and group type. It has no behaviour beyond construction and plain getters and setters, so every
 * value is stored and returned exactly as given. An object is built either with the no-argument
 * constructor followed by setters, or with the 28-argument constructor, which fills every field at
 * once.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class EntityPortalDepartment {
    private String DeptId;
    private String ParentDeptId;
    private String AppId;
    private String DeptCode;
    private String DeptName;
    private String InputCode;
    private String ImageUrl;
    private String Description;
    /**
     * The Is* fields are ints, not booleans, so any int value is accepted, and this class gives no
     * meaning to particular values.
     */
    private int IsClinical;
    private int IsCharacteristic;
    private int IsRegister;
    private int IsMedical;
    private int IsWard;
    private int IsSurgery;
    private int IsTreatMent;
    private int IsExecutive;
    private int Status;
    private int Sort;
    private String Prompt;
    private String DeptGroupType;
    private String CampusIds;
    /**
     * Id is an int, while DeptId and ParentDeptId are strings. The class only stores the parent's
     * id and holds no link to a parent object.
     */
    private int Id;
    private String CreateTime;
    private String UpdateTime;
    /**
     * deptNamePinyin and the three fields declared after the pinyin accessors are the only lower
     * camel case fields, which is why the full constructor assigns them with the this prefix.
     */
    private String deptNamePinyin;
    /**
     * Leaves every String field null and every int field 0, so a getter called before its setter
     * returns null or 0.
     */
    public EntityPortalDepartment(){

    }


    /**
     * Takes one positional parameter for each of the 28 fields. Many parameters share a type, so
     * swapping two of them, for example isWard and isSurgery, still compiles and stores each flag
     * in the other's field. The last three arguments fill the fields declared below the pinyin
     * accessors.
     */
    public EntityPortalDepartment(String deptId, String parentDeptId, String appId, String deptCode, String deptName, String inputCode, String imageUrl, String description, int isClinical, int isCharacteristic, int isRegister, int isMedical, int isWard, int isSurgery, int isTreatMent, int isExecutive, int status, int sort, String prompt, String deptGroupType, String campusIds, int id, String createTime, String updateTime, String deptNamePinyin, String deptNamePinyinAbb, String deptGroupTypePinyin, String deptGroupTypePinyinAbb) {
        DeptId = deptId;
        ParentDeptId = parentDeptId;
        AppId = appId;
        DeptCode = deptCode;
        DeptName = deptName;
        InputCode = inputCode;
        ImageUrl = imageUrl;
        Description = description;
        IsClinical = isClinical;
        IsCharacteristic = isCharacteristic;
        IsRegister = isRegister;
        IsMedical = isMedical;
        IsWard = isWard;
        IsSurgery = isSurgery;
        IsTreatMent = isTreatMent;
        IsExecutive = isExecutive;
        Status = status;
        Sort = sort;
        Prompt = prompt;
        DeptGroupType = deptGroupType;
        CampusIds = campusIds;
        Id = id;
        CreateTime = createTime;
        UpdateTime = updateTime;
        this.deptNamePinyin = deptNamePinyin;
        this.deptNamePinyinAbb = deptNamePinyinAbb;
        this.deptGroupTypePinyin = deptGroupTypePinyin;
        this.deptGroupTypePinyinAbb = deptGroupTypePinyinAbb;
    }

    public String getDeptNamePinyin() {
        return deptNamePinyin;
    }

    public void setDeptNamePinyin(String deptNamePinyin) {
        this.deptNamePinyin = deptNamePinyin;
    }

    public String getDeptNamePinyinAbb() {
        return deptNamePinyinAbb;
    }

    public void setDeptNamePinyinAbb(String deptNamePinyinAbb) {
        this.deptNamePinyinAbb = deptNamePinyinAbb;
    }

    public String getDeptGroupTypePinyin() {
        return deptGroupTypePinyin;
    }

    public void setDeptGroupTypePinyin(String deptGroupTypePinyin) {
        this.deptGroupTypePinyin = deptGroupTypePinyin;
    }

    public String getDeptGroupTypePinyinAbb() {
        return deptGroupTypePinyinAbb;
    }

    public void setDeptGroupTypePinyinAbb(String deptGroupTypePinyinAbb) {
        this.deptGroupTypePinyinAbb = deptGroupTypePinyinAbb;
    }

    /**
     * These fields are declared after the methods that use them. Java allows that inside methods
     * and constructors, so their position changes nothing.
     */
    private String deptNamePinyinAbb;
    private String deptGroupTypePinyin;
    private String deptGroupTypePinyinAbb;

    /**
     * The remaining accessors read and write their field directly without validation, so, for
     * example, setSort(-1) stores -1.
     */
    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String deptId) {
        DeptId = deptId;
    }

    public String getParentDeptId() {
        return ParentDeptId;
    }

    public void setParentDeptId(String parentDeptId) {
        ParentDeptId = parentDeptId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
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

    public String getInputCode() {
        return InputCode;
    }

    public void setInputCode(String inputCode) {
        InputCode = inputCode;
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

    public int getIsClinical() {
        return IsClinical;
    }

    public void setIsClinical(int isClinical) {
        IsClinical = isClinical;
    }

    public int getIsCharacteristic() {
        return IsCharacteristic;
    }

    public void setIsCharacteristic(int isCharacteristic) {
        IsCharacteristic = isCharacteristic;
    }

    public int getIsRegister() {
        return IsRegister;
    }

    public void setIsRegister(int isRegister) {
        IsRegister = isRegister;
    }

    public int getIsMedical() {
        return IsMedical;
    }

    public void setIsMedical(int isMedical) {
        IsMedical = isMedical;
    }

    public int getIsWard() {
        return IsWard;
    }

    public void setIsWard(int isWard) {
        IsWard = isWard;
    }

    public int getIsSurgery() {
        return IsSurgery;
    }

    public void setIsSurgery(int isSurgery) {
        IsSurgery = isSurgery;
    }

    public int getIsTreatMent() {
        return IsTreatMent;
    }

    public void setIsTreatMent(int isTreatMent) {
        IsTreatMent = isTreatMent;
    }

    public int getIsExecutive() {
        return IsExecutive;
    }

    public void setIsExecutive(int isExecutive) {
        IsExecutive = isExecutive;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public String getPrompt() {
        return Prompt;
    }

    public void setPrompt(String prompt) {
        Prompt = prompt;
    }

    public String getDeptGroupType() {
        return DeptGroupType;
    }

    public void setDeptGroupType(String deptGroupType) {
        DeptGroupType = deptGroupType;
    }

    /**
     * CampusIds is a single String, and this class does not split or parse it.
     */
    public String getCampusIds() {
        return CampusIds;
    }

    public void setCampusIds(String campusIds) {
        CampusIds = campusIds;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}
