/*
 * Holds one department record with its codes, names, flags, sort order, status and pinyin forms,
 * and lets it cross Android process or component boundaries as a Parcelable. The Parcel
 * constructor reads values back in exactly the order writeToParcel writes them, and CREATOR is how
 * the framework reaches that constructor. The two must stay in step. Inserting, removing or
 * reordering a field on one side only shifts every later value onto the wrong field. The
 * no-argument constructor, the full constructor and the setters are the other ways a record gets
 * filled; none of them validates or derives any value.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @描述 科室
 */
public class DeptItem implements Parcelable {

    /**
     * Kept as an int, so a record built with the no-argument constructor has Id 0 rather than
     * null.
     */
    private int Id;
    private String AppId;//平台ID
    private String HisDeptCode;//科室code
    private String ParentCode;//父级Code
    private String HisDeptName;//科室名称
    private String DisPlayName;//显示名称
    private String DeptGroupType;//所属科组
    private String Description;//描述
    private String Prompt;//提示
    /**
     * The Is* flags are plain Strings; this class only stores and parcels them and never
     * interprets their values, so callers decide what counts as true.
     */
    private String IsClinical;//是否临床科室
    private String IsVisit;//是否接诊
    private String IsCharacteristic;//是否特色科室
    private String ImageUrl;//图标URL
    private String IsRegister;//是否挂号
    private String IsMedical;//是否门诊
    private String IsWard;//是否病房
    private String IsSurgery;//是否手术
    private String IsTreatMent;//是否门诊科室
    private String IsExecutive;//是否执行科室
    /**
     * Sort and Status are the only int fields besides Id; they are parcelled with
     * writeInt/readInt, not as strings.
     */
    private int Sort;//排序
    private int Status;//状态(开启关闭)

    private String deptNamePinyin;//科室名称字母
    private String deptNamePinyinAbb;//科室名称字母缩写
    private String deptGroupTypePinyin;//科组名称字母
    private String deptGroupTypePinyinAbb;//科组名称字母缩写

    /**
     * Reads 25 values in fixed order: one int, eighteen strings, two ints, then four strings,
     * mirroring writeToParcel one for one. A null string written on the other side comes back as
     * null here.
     */
    protected DeptItem(Parcel in) {
        Id = in.readInt();
        AppId = in.readString();
        HisDeptCode = in.readString();
        ParentCode = in.readString();
        HisDeptName = in.readString();
        DisPlayName = in.readString();
        DeptGroupType = in.readString();
        Description = in.readString();
        Prompt = in.readString();
        IsClinical = in.readString();
        IsVisit = in.readString();
        IsCharacteristic = in.readString();
        ImageUrl = in.readString();
        IsRegister = in.readString();
        IsMedical = in.readString();
        IsWard = in.readString();
        IsSurgery = in.readString();
        IsTreatMent = in.readString();
        IsExecutive = in.readString();
        // These two ints sit between string blocks; reading them with readString, or in a
        // different position, would misalign every value after them.
        Sort = in.readInt();
        Status = in.readInt();
        deptNamePinyin = in.readString();
        deptNamePinyinAbb = in.readString();
        deptGroupTypePinyin = in.readString();
        deptGroupTypePinyinAbb = in.readString();
    }

    /**
     * Parameters follow the field declaration order; many neighbouring Strings share a type, so
     * swapping two arguments compiles without error and silently stores values in the wrong
     * fields.
     */
    public DeptItem(int id, String appId, String hisDeptCode, String parentCode, String hisDeptName, String disPlayName, String deptGroupType, String description, String prompt, String isClinical, String isVisit, String isCharacteristic, String imageUrl, String isRegister, String isMedical, String isWard, String isSurgery, String isTreatMent, String isExecutive, int sort, int status, String deptNamePinyin, String deptNamePinyinAbb, String deptGroupTypePinyin, String deptGroupTypePinyinAbb) {
        Id = id;
        AppId = appId;
        HisDeptCode = hisDeptCode;
        ParentCode = parentCode;
        HisDeptName = hisDeptName;
        DisPlayName = disPlayName;
        DeptGroupType = deptGroupType;
        Description = description;
        Prompt = prompt;
        IsClinical = isClinical;
        IsVisit = isVisit;
        IsCharacteristic = isCharacteristic;
        ImageUrl = imageUrl;
        IsRegister = isRegister;
        IsMedical = isMedical;
        IsWard = isWard;
        IsSurgery = isSurgery;
        IsTreatMent = isTreatMent;
        IsExecutive = isExecutive;
        Sort = sort;
        Status = status;
        this.deptNamePinyin = deptNamePinyin;
        this.deptNamePinyinAbb = deptNamePinyinAbb;
        this.deptGroupTypePinyin = deptGroupTypePinyin;
        this.deptGroupTypePinyinAbb = deptGroupTypePinyinAbb;
    }

    /**
     * Leaves every String null and every int 0 until setters fill them; writeToParcel accepts
     * those nulls.
     */
    public DeptItem() {
    }

    /**
     * The Parcelable contract needs a public static field named CREATOR; renaming it breaks
     * unparcelling of this type.
     */
    public static final Creator<DeptItem> CREATOR = new Creator<DeptItem>() {
        @Override
        public DeptItem createFromParcel(Parcel in) {
            return new DeptItem(in);
        }

        @Override
        public DeptItem[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // afterwards.
            return new DeptItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled contents include no file descriptors, which holds since only
        // ints and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not used; the write order below is the contract the Parcel
        // constructor reads back.
        dest.writeInt(Id);
        dest.writeString(AppId);
        dest.writeString(HisDeptCode);
        dest.writeString(ParentCode);
        dest.writeString(HisDeptName);
        dest.writeString(DisPlayName);
        dest.writeString(DeptGroupType);
        dest.writeString(Description);
        dest.writeString(Prompt);
        dest.writeString(IsClinical);
        dest.writeString(IsVisit);
        dest.writeString(IsCharacteristic);
        dest.writeString(ImageUrl);
        dest.writeString(IsRegister);
        dest.writeString(IsMedical);
        dest.writeString(IsWard);
        dest.writeString(IsSurgery);
        dest.writeString(IsTreatMent);
        dest.writeString(IsExecutive);
        // Sort and Status go out as ints here, matching the readInt calls in the Parcel
        // constructor.
        dest.writeInt(Sort);
        dest.writeInt(Status);
        dest.writeString(deptNamePinyin);
        dest.writeString(deptNamePinyinAbb);
        dest.writeString(deptGroupTypePinyin);
        dest.writeString(deptGroupTypePinyinAbb);
    }

    /**
     * The accessors below only get or set one field each, with no checks or conversion.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getHisDeptCode() {
        return HisDeptCode;
    }

    public void setHisDeptCode(String hisDeptCode) {
        HisDeptCode = hisDeptCode;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String parentCode) {
        ParentCode = parentCode;
    }

    public String getHisDeptName() {
        return HisDeptName;
    }

    public void setHisDeptName(String hisDeptName) {
        HisDeptName = hisDeptName;
    }

    public String getDisPlayName() {
        return DisPlayName;
    }

    public void setDisPlayName(String disPlayName) {
        DisPlayName = disPlayName;
    }

    public String getDeptGroupType() {
        return DeptGroupType;
    }

    public void setDeptGroupType(String deptGroupType) {
        DeptGroupType = deptGroupType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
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

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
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

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * The pinyin values are only stored; nothing in this class computes them from HisDeptName or
     * DeptGroupType, so they go stale if a name changes and these aren't reset.
     */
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
}
