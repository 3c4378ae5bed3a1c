/*
 * A plain data holder for one doctor record that can be written to and rebuilt from an Android
 * Parcel. It mixes profile fields, department fields, dictionary item fields, a weekly time slot,
 * a set of integer flags and pinyin strings. Values come in through the all-arguments constructor,
 * through the no-argument constructor plus setters, or through the Parcel constructor that CREATOR
 * calls. They go out through the getters or writeToParcel. writeToParcel and the Parcel
 * constructor must handle the same 37 values in the same order, with matching string and int
 * calls.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Because the class implements Parcelable, the platform looks for the public static CREATOR field
 * below, and unparcelling a Doctor fails at runtime without it.
 */
public class Doctor implements Parcelable {
    private String DoctorId;
    private String AppId;
    private String WorkNum;
    private String DoctorName;
    private String Title;
    private String InputCode;
    private String DoctorLevel;
    private String Profession;
    private String DeptId;
    private String ImageUrl;//头像
    private String Description;
    /**
     * No range is enforced here. After the no-argument constructor this holds 0 until setStatus
     * runs, the same default as every other int field.
     */
    private int Status;//状态
    private int Sort;
    private String ParentDeptId;
    private String DeptName;
    private String DataType;
    private String ItemCode;
    private String ItemName;
    private String DicInputCode;
    /**
     * Stored as a plain int and passed through unchanged; nothing in this class checks it against
     * a range of days.
     */
    private int Week;
    /**
     * StartTime and EndTime are kept as raw strings with no parsing or ordering check, so an end
     * earlier than the start is stored as given.
     */
    private String StartTime;
    private String EndTime;
    /**
     * The Is* flags are ints, not booleans, so a value outside 0 and 1 is stored, parcelled and
     * returned unchanged.
     */
    private int IsClinical;//是否门诊0-否,1-是
    private int IsCharacteristic;//是否特需
    private int IsRegister;
    private int IsMedical;//是否出诊
    private int IsWard;
    private int IsSurgery;//是否带手术
    private int IsTreatMent;//是否出治疗科
    private int IsExecutive;
    private String UpdateTime;
    /**
     * The six pinyin fields use lower camel case, unlike the fields above. Their setters and the
     * all-arguments constructor therefore assign through this, because each parameter has the same
     * name as its field.
     */
    private String doctorNamePinyin;
    private String doctorNamePinyinAbb;
    private String deptNamePinyin;
    private String deptNamePinyinAbb;
    private String professionPinyin;
    private String professionPinyinAbb;

    /**
     * Rebuilds a Doctor by reading back what writeToParcel wrote, one read per field in exactly
     * the same sequence. Parcel values carry no field names, so position alone decides which field
     * receives which value. If one write is added, removed or moved without the matching read,
     * every later field is read from the wrong slot, and a readInt that lands on string data
     * yields a meaningless number. It is protected, so code outside the package and subclasses
     * reaches it through CREATOR.
     */
    protected Doctor(Parcel in) {
        DoctorId = in.readString();
        AppId = in.readString();
        WorkNum = in.readString();
        DoctorName = in.readString();
        Title = in.readString();
        InputCode = in.readString();
        DoctorLevel = in.readString();
        Profession = in.readString();
        DeptId = in.readString();
        ImageUrl = in.readString();
        Description = in.readString();
        // Status and Sort are the first ints in the stream, after eleven strings; each read must
        // match its write in type as well as in position.
        Status = in.readInt();
        Sort = in.readInt();
        ParentDeptId = in.readString();
        DeptName = in.readString();
        DataType = in.readString();
        ItemCode = in.readString();
        ItemName = in.readString();
        DicInputCode = in.readString();
        Week = in.readInt();
        StartTime = in.readString();
        EndTime = in.readString();
        // Eight flag ints follow in a row. Swapping two of these reads would not fail; for
        // example, reading IsSurgery before IsWard would silently put the ward value into
        // IsSurgery.
        IsClinical = in.readInt();
        IsCharacteristic = in.readInt();
        IsRegister = in.readInt();
        IsMedical = in.readInt();
        IsWard = in.readInt();
        IsSurgery = in.readInt();
        IsTreatMent = in.readInt();
        IsExecutive = in.readInt();
        UpdateTime = in.readString();
        doctorNamePinyin = in.readString();
        doctorNamePinyinAbb = in.readString();
        deptNamePinyin = in.readString();
        deptNamePinyinAbb = in.readString();
        professionPinyin = in.readString();
        professionPinyinAbb = in.readString();
    }

    /**
     * The platform finds this public static field by name and uses it to create Doctor objects and
     * Doctor arrays when unparcelling.
     */
    public static final Creator<Doctor> CREATOR = new Creator<Doctor>() {
        @Override
        public Doctor createFromParcel(Parcel in) {
            return new Doctor(in);
        }

        @Override
        public Doctor[] newArray(int size) {
            return new Doctor[size];
        }
    };

    /**
     * Each accessor reads or writes one field directly, with no validation, copy or null check, so
     * a setter can store null and a getter can return it.
     */
    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getWorkNum() {
        return WorkNum;
    }

    public void setWorkNum(String workNum) {
        WorkNum = workNum;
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

    public String getInputCode() {
        return InputCode;
    }

    public void setInputCode(String inputCode) {
        InputCode = inputCode;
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

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String deptId) {
        DeptId = deptId;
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

    public String getParentDeptId() {
        return ParentDeptId;
    }

    public void setParentDeptId(String parentDeptId) {
        ParentDeptId = parentDeptId;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String dataType) {
        DataType = dataType;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getDicInputCode() {
        return DicInputCode;
    }

    public void setDicInputCode(String dicInputCode) {
        DicInputCode = dicInputCode;
    }

    public int getWeek() {
        return Week;
    }

    public void setWeek(int week) {
        Week = week;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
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

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getDoctorNamePinyin() {
        return doctorNamePinyin;
    }

    public void setDoctorNamePinyin(String doctorNamePinyin) {
        this.doctorNamePinyin = doctorNamePinyin;
    }

    public String getDoctorNamePinyinAbb() {
        return doctorNamePinyinAbb;
    }

    public void setDoctorNamePinyinAbb(String doctorNamePinyinAbb) {
        this.doctorNamePinyinAbb = doctorNamePinyinAbb;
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

    public String getProfessionPinyin() {
        return professionPinyin;
    }

    public void setProfessionPinyin(String professionPinyin) {
        this.professionPinyin = professionPinyin;
    }

    public String getProfessionPinyinAbb() {
        return professionPinyinAbb;
    }

    public void setProfessionPinyinAbb(String professionPinyinAbb) {
        this.professionPinyinAbb = professionPinyinAbb;
    }

    /**
     * 0 declares that the parcelled content holds no file descriptors, which fits because only
     * strings and ints are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 37 values, strings with writeString and ints with writeInt, in the fixed sequence
     * the Parcel constructor reads them; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When adding a field, add its write here and its read in the Parcel constructor at the
        // same position, or every later value shifts.
        dest.writeString(DoctorId);
        dest.writeString(AppId);
        dest.writeString(WorkNum);
        dest.writeString(DoctorName);
        dest.writeString(Title);
        dest.writeString(InputCode);
        dest.writeString(DoctorLevel);
        dest.writeString(Profession);
        dest.writeString(DeptId);
        dest.writeString(ImageUrl);
        dest.writeString(Description);
        dest.writeInt(Status);
        dest.writeInt(Sort);
        dest.writeString(ParentDeptId);
        dest.writeString(DeptName);
        dest.writeString(DataType);
        dest.writeString(ItemCode);
        dest.writeString(ItemName);
        dest.writeString(DicInputCode);
        dest.writeInt(Week);
        dest.writeString(StartTime);
        dest.writeString(EndTime);
        dest.writeInt(IsClinical);
        dest.writeInt(IsCharacteristic);
        dest.writeInt(IsRegister);
        dest.writeInt(IsMedical);
        dest.writeInt(IsWard);
        dest.writeInt(IsSurgery);
        dest.writeInt(IsTreatMent);
        dest.writeInt(IsExecutive);
        dest.writeString(UpdateTime);
        dest.writeString(doctorNamePinyin);
        dest.writeString(doctorNamePinyinAbb);
        dest.writeString(deptNamePinyin);
        dest.writeString(deptNamePinyinAbb);
        dest.writeString(professionPinyin);
        dest.writeString(professionPinyinAbb);
    }

    /**
     * Sets every field from 37 positional arguments in declaration order. Many neighbouring
     * parameters share a type, such as the eight int flags from isClinical to isExecutive or the
     * strings from doctorId to description. Passing two of them in the wrong order therefore
     * compiles without error and stores each value in the other field.
     */
    public Doctor(String doctorId, String appId, String workNum, String doctorName, String title, String inputCode, String doctorLevel, String profession, String deptId
            , String imageUrl, String description, int status, int sort, String parentDeptId, String deptName, String dataType, String itemCode, String itemName, String dicInputCode
            , int week, String startTime, String endTime, int isClinical, int isCharacteristic, int isRegister, int isMedical, int isWard, int isSurgery, int isTreatMent
            , int isExecutive, String updateTime, String doctorNamePinyin, String doctorNamePinyinAbb, String deptNamePinyin, String deptNamePinyinAbb
            , String professionPinyin, String professionPinyinAbb) {
        DoctorId = doctorId;
        AppId = appId;
        WorkNum = workNum;
        DoctorName = doctorName;
        Title = title;
        InputCode = inputCode;
        DoctorLevel = doctorLevel;
        Profession = profession;
        DeptId = deptId;
        ImageUrl = imageUrl;
        Description = description;
        Status = status;
        Sort = sort;
        ParentDeptId = parentDeptId;
        DeptName = deptName;
        DataType = dataType;
        ItemCode = itemCode;
        ItemName = itemName;
        DicInputCode = dicInputCode;
        Week = week;
        StartTime = startTime;
        EndTime = endTime;
        IsClinical = isClinical;
        IsCharacteristic = isCharacteristic;
        IsRegister = isRegister;
        IsMedical = isMedical;
        IsWard = isWard;
        IsSurgery = isSurgery;
        IsTreatMent = isTreatMent;
        IsExecutive = isExecutive;
        UpdateTime = updateTime;
        this.doctorNamePinyin = doctorNamePinyin;
        this.doctorNamePinyinAbb = doctorNamePinyinAbb;
        this.deptNamePinyin = deptNamePinyin;
        this.deptNamePinyinAbb = deptNamePinyinAbb;
        this.professionPinyin = professionPinyin;
        this.professionPinyinAbb = professionPinyinAbb;
    }

    /**
     * Leaves every String field null and every int field 0, so values then come only through the
     * setters.
     */
    public Doctor() {
    }
}
