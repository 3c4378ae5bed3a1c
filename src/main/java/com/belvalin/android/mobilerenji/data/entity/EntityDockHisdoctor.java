/*
 * Holds one doctor record, including six pinyin strings for the doctor, department and profession
 * names, and carries it through an Android Parcel. It can be built empty, from all twenty values
 * at once, or rebuilt from a Parcel through CREATOR. writeToParcel and the Parcel constructor
 * handle the same twenty fields in the same order, three ints and seventeen Strings. The pinyin
 * values are stored as given; nothing here derives them from DoctorName or any other field.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EntityDockHisdoctor implements Parcelable {

    private String AppId;
    private String CreateTime;
    private String DeptCode;
    private String Description;
    private String DoctorLevel;
    private String DoctorName;
    private String DoctorWorkNum;
    private int Id;
    private String ImageUrl;
    private String Profession;
    private int Sort;
    private int Status;
    private String Title;
    private String UpdateTime;
    /**
     * The six pinyin fields start lower case unlike the others; their accessors still follow the
     * get/set pattern.
     */
    private String doctorNamePinyin;
    private String doctorNamePinyinAbb;
    private String deptNamePinyin;
    private String deptNamePinyinAbb;
    private String professionPinyin;
    private String professionPinyinAbb;

    /**
     * Takes values by position only; Id, Sort and Status are the ints, at positions 8, 11 and 12,
     * so swapping two String arguments compiles without warning and silently mixes the fields.
     */
    public EntityDockHisdoctor(String appId, String createTime, String deptCode, String description, String doctorLevel, String doctorName, String doctorWorkNum, int id, String imageUrl, String profession, int sort, int status, String title, String updateTime, String doctorNamePinyin, String doctorNamePinyinAbb, String deptNamePinyin, String deptNamePinyinAbb, String professionPinyin, String professionPinyinAbb) {
        AppId = appId;
        CreateTime = createTime;
        DeptCode = deptCode;
        Description = description;
        DoctorLevel = doctorLevel;
        DoctorName = doctorName;
        DoctorWorkNum = doctorWorkNum;
        Id = id;
        ImageUrl = imageUrl;
        Profession = profession;
        Sort = sort;
        Status = status;
        Title = title;
        UpdateTime = updateTime;
        this.doctorNamePinyin = doctorNamePinyin;
        this.doctorNamePinyinAbb = doctorNamePinyinAbb;
        this.deptNamePinyin = deptNamePinyin;
        this.deptNamePinyinAbb = deptNamePinyinAbb;
        this.professionPinyin = professionPinyin;
        this.professionPinyinAbb = professionPinyinAbb;
    }

    /**
     * Leaves all seventeen Strings null and all three ints 0 until setters fill them.
     */
    public EntityDockHisdoctor() {
    }

    /**
     * A Parcel keeps no field names, so these twenty reads must follow writeToParcel one for one;
     * one line out of place shifts every later value.
     */
    protected EntityDockHisdoctor(Parcel in) {
        AppId = in.readString();
        CreateTime = in.readString();
        DeptCode = in.readString();
        Description = in.readString();
        DoctorLevel = in.readString();
        DoctorName = in.readString();
        DoctorWorkNum = in.readString();
        // readInt here pairs with writeInt for Id; changing Id's type means changing both sides
        // together.
        Id = in.readInt();
        ImageUrl = in.readString();
        Profession = in.readString();
        Sort = in.readInt();
        Status = in.readInt();
        Title = in.readString();
        UpdateTime = in.readString();
        doctorNamePinyin = in.readString();
        doctorNamePinyinAbb = in.readString();
        deptNamePinyin = in.readString();
        deptNamePinyinAbb = in.readString();
        professionPinyin = in.readString();
        professionPinyinAbb = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all twenty fields, none skipped, so a copy rebuilt through CREATOR equals the
        // original field by field; the flags argument is not used.
        dest.writeString(AppId);
        dest.writeString(CreateTime);
        dest.writeString(DeptCode);
        dest.writeString(Description);
        dest.writeString(DoctorLevel);
        dest.writeString(DoctorName);
        dest.writeString(DoctorWorkNum);
        dest.writeInt(Id);
        dest.writeString(ImageUrl);
        dest.writeString(Profession);
        dest.writeInt(Sort);
        dest.writeInt(Status);
        dest.writeString(Title);
        dest.writeString(UpdateTime);
        // The pinyin strings are written too, so a parceled copy keeps them without anyone setting
        // them again.
        dest.writeString(doctorNamePinyin);
        dest.writeString(doctorNamePinyinAbb);
        dest.writeString(deptNamePinyin);
        dest.writeString(deptNamePinyinAbb);
        dest.writeString(professionPinyin);
        dest.writeString(professionPinyinAbb);
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no special objects such as file descriptors; only strings and
        // ints are written.
        return 0;
    }

    /**
     * Android finds this field by the exact name CREATOR when it unparcels the object, so it must
     * stay public, static and so named.
     */
    public static final Creator<EntityDockHisdoctor> CREATOR = new Creator<EntityDockHisdoctor>() {
        @Override
        public EntityDockHisdoctor createFromParcel(Parcel in) {
            return new EntityDockHisdoctor(in);
        }

        @Override
        public EntityDockHisdoctor[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new EntityDockHisdoctor[size];
        }
    };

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

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String DeptCode) {
        this.DeptCode = DeptCode;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDoctorLevel() {
        return DoctorLevel;
    }

    public void setDoctorLevel(String DoctorLevel) {
        this.DoctorLevel = DoctorLevel;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String DoctorName) {
        this.DoctorName = DoctorName;
    }

    public String getDoctorWorkNum() {
        return DoctorWorkNum;
    }

    public void setDoctorWorkNum(String DoctorWorkNum) {
        this.DoctorWorkNum = DoctorWorkNum;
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

    public String getProfession() {
        return Profession;
    }

    public void setProfession(String Profession) {
        this.Profession = Profession;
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    /**
     * Returns whatever the constructor or setter stored, null if neither set it.
     */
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

    /**
     * Like the other pinyin getters, returns the stored text unchanged, null when never set.
     */
    public String getProfessionPinyinAbb() {
        return professionPinyinAbb;
    }

    public void setProfessionPinyinAbb(String professionPinyinAbb) {
        this.professionPinyinAbb = professionPinyinAbb;
    }
}
