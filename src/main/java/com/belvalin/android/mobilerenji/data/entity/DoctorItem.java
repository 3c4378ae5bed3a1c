/*
 * A Parcelable doctor record that shares most profile and pinyin fields with Doctor. It adds a
 * level name, a campus ids string, an integer Id, a creation time and three display flags. It
 * lacks Doctor's parent department, department name, dictionary item, time slot and Is* service
 * flags. Values come in through the all-arguments constructor, the setters or the Parcel
 * constructor that CREATOR calls, and go out through the getters or writeToParcel. Those last two
 * must handle the same 27 values in the same order for a round trip to restore every field.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable makes the public static CREATOR field below a requirement; without it
 * the platform cannot unparcel a DoctorItem.
 */
public class DoctorItem implements Parcelable {
    private String DoctorLevelName;
    private String DoctorId;
    private String AppId;
    private String WorkNum;
    private String DoctorName;
    private String Title;
    private String InputCode;
    private String DoctorLevel;
    private String Profession;
    private String DeptId;
    /**
     * A single String despite the plural name; nothing here splits or validates it, so any
     * separator format is kept as received.
     */
    private String CampusIds;
    private String ImageUrl;
    private String Description;
    private int Status;
    private int Sort;
    /**
     * These three flags are ints, so a value other than 0 or 1 is stored, parcelled and returned
     * unchanged.
     */
    private int IsExpertIntroduce;//是否专家介绍（1是，0否）
    private int IsConsult;//是否在网上咨询中显示
    private int IsLeaveMsg;//是否在留言医生中显示
    /**
     * An int kept apart from the String DoctorId; both are stored and parcelled, and nothing here
     * links one to the other.
     */
    private int Id;
    private String CreateTime;
    private String UpdateTime;
    /**
     * As in Doctor, these lower camel case fields match their parameter names, so the setters and
     * the all-arguments constructor assign through this.
     */
    private String doctorNamePinyin;
    private String doctorNamePinyinAbb;
    private String deptNamePinyin;
    private String deptNamePinyinAbb;
    private String professionPinyin;
    private String professionPinyinAbb;

    /**
     * Reads the 27 values in the order writeToParcel writes them: thirteen strings from
     * DoctorLevelName to Description, six ints from Status to Id, then eight strings from
     * CreateTime to professionPinyinAbb. Position alone decides which field receives a value, so a
     * change to one method must be mirrored in the other or every later field shifts. It is
     * protected, so code outside the package and subclasses reaches it through CREATOR.
     */
    protected DoctorItem(Parcel in) {
        DoctorLevelName = in.readString();
        DoctorId = in.readString();
        AppId = in.readString();
        WorkNum = in.readString();
        DoctorName = in.readString();
        Title = in.readString();
        InputCode = in.readString();
        DoctorLevel = in.readString();
        Profession = in.readString();
        DeptId = in.readString();
        CampusIds = in.readString();
        ImageUrl = in.readString();
        Description = in.readString();
        // Swapping two of these six int reads would not fail; the values would simply land in each
        // other's fields.
        Status = in.readInt();
        Sort = in.readInt();
        IsExpertIntroduce = in.readInt();
        IsConsult = in.readInt();
        IsLeaveMsg = in.readInt();
        Id = in.readInt();
        CreateTime = in.readString();
        UpdateTime = in.readString();
        doctorNamePinyin = in.readString();
        doctorNamePinyinAbb = in.readString();
        deptNamePinyin = in.readString();
        deptNamePinyinAbb = in.readString();
        professionPinyin = in.readString();
        professionPinyinAbb = in.readString();
    }

    /**
     * The platform finds this public static field by name and uses it to create DoctorItem objects
     * and arrays when unparcelling.
     */
    public static final Creator<DoctorItem> CREATOR = new Creator<DoctorItem>() {
        @Override
        public DoctorItem createFromParcel(Parcel in) {
            return new DoctorItem(in);
        }

        @Override
        public DoctorItem[] newArray(int size) {
            return new DoctorItem[size];
        }
    };

    /**
     * Each accessor reads or writes one field directly, with no validation, copy or null check.
     */
    public String getDoctorLevelName() {
        return DoctorLevelName;
    }

    public void setDoctorLevelName(String doctorLevelName) {
        DoctorLevelName = doctorLevelName;
    }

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

    public String getCampusIds() {
        return CampusIds;
    }

    public void setCampusIds(String campusIds) {
        CampusIds = campusIds;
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

    public int getIsExpertIntroduce() {
        return IsExpertIntroduce;
    }

    public void setIsExpertIntroduce(int isExpertIntroduce) {
        IsExpertIntroduce = isExpertIntroduce;
    }

    public int getIsConsult() {
        return IsConsult;
    }

    public void setIsConsult(int isConsult) {
        IsConsult = isConsult;
    }

    public int getIsLeaveMsg() {
        return IsLeaveMsg;
    }

    public void setIsLeaveMsg(int isLeaveMsg) {
        IsLeaveMsg = isLeaveMsg;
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
     * 0 declares that the parcelled content holds no file descriptors; only strings and ints are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DoctorLevelName);
        dest.writeString(DoctorId);
        dest.writeString(AppId);
        dest.writeString(WorkNum);
        dest.writeString(DoctorName);
        dest.writeString(Title);
        dest.writeString(InputCode);
        dest.writeString(DoctorLevel);
        dest.writeString(Profession);
        dest.writeString(DeptId);
        dest.writeString(CampusIds);
        dest.writeString(ImageUrl);
        dest.writeString(Description);
        dest.writeInt(Status);
        dest.writeInt(Sort);
        dest.writeInt(IsExpertIntroduce);
        dest.writeInt(IsConsult);
        dest.writeInt(IsLeaveMsg);
        dest.writeInt(Id);
        dest.writeString(CreateTime);
        dest.writeString(UpdateTime);
        dest.writeString(doctorNamePinyin);
        dest.writeString(doctorNamePinyinAbb);
        dest.writeString(deptNamePinyin);
        dest.writeString(deptNamePinyinAbb);
        dest.writeString(professionPinyin);
        dest.writeString(professionPinyinAbb);
    }

    /**
     * Sets all 27 fields positionally. Runs of same-typed parameters, such as the six ints from
     * status to id, compile without complaint if two are swapped, and each value then lands in the
     * other field.
     */
    public DoctorItem(String doctorLevelName, String doctorId, String appId, String workNum, String doctorName, String title, String inputCode, String doctorLevel
            , String profession, String deptId, String campusIds, String imageUrl, String description, int status, int sort, int isExpertIntroduce, int isConsult
            , int isLeaveMsg, int id, String createTime, String updateTime, String doctorNamePinyin, String doctorNamePinyinAbb
            , String deptNamePinyin, String deptNamePinyinAbb, String professionPinyin, String professionPinyinAbb) {
        DoctorLevelName = doctorLevelName;
        DoctorId = doctorId;
        AppId = appId;
        WorkNum = workNum;
        DoctorName = doctorName;
        Title = title;
        InputCode = inputCode;
        DoctorLevel = doctorLevel;
        Profession = profession;
        DeptId = deptId;
        CampusIds = campusIds;
        ImageUrl = imageUrl;
        Description = description;
        Status = status;
        Sort = sort;
        IsExpertIntroduce = isExpertIntroduce;
        IsConsult = isConsult;
        IsLeaveMsg = isLeaveMsg;
        Id = id;
        CreateTime = createTime;
        UpdateTime = updateTime;
        this.doctorNamePinyin = doctorNamePinyin;
        this.doctorNamePinyinAbb = doctorNamePinyinAbb;
        this.deptNamePinyin = deptNamePinyin;
        this.deptNamePinyinAbb = deptNamePinyinAbb;
        this.professionPinyin = professionPinyin;
        this.professionPinyinAbb = professionPinyinAbb;
    }

    /**
     * Leaves String fields null and int fields 0 until the setters run.
     */
    public DoctorItem() {

    }
}
