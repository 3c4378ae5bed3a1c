/*
 * Carries one doctor's record (department, level, appointment and register types, schedule flag)
 * and implements Android Parcelable so it can be written to and rebuilt from a Parcel.
 * writeToParcel writes all 20 fields in a fixed order, and the Parcel constructor reads them back
 * in exactly that order with matching types. The static CREATOR is the entry point the framework
 * calls to rebuild instances and arrays. A ten-argument constructor fills a subset of fields,
 * while the no-arg constructor plus setters covers the rest.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DtoHisDoctor implements Parcelable {
    /**
     * Android requires this public static CREATOR on a Parcelable; createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of the given size whose slots are all
     * null.
     */
    public static final Creator<DtoHisDoctor> CREATOR = new Creator<DtoHisDoctor>() {
        @Override
        public DtoHisDoctor createFromParcel(Parcel in) {
            return new DtoHisDoctor(in);
        }

        @Override
        public DtoHisDoctor[] newArray(int size) {
            return new DtoHisDoctor[size];
        }
    };
    private int Id;
    private String AppId;
    private String DoctorWorkNum;
    private String DeptCode;
    private String DeptName;
    private String DoctorName;
    private String Title;
    private String DoctorLevel;
    private String Profession;
    private String ImageUrl;
    private String Description;
    private int Sort;
    private int Status;
    private String AppointmentType;
    private String RegisterType;
    private String AppointmentDate;
    private String RegisterDate;
    private boolean HasSchedule;
    private String typeId;
    /**
     * UpdateTime has a getter but no setter; in this class it is assigned only by the Parcel
     * constructor.
     */
    private String UpdateTime;

    /**
     * Parameter order differs from field order: doctorName comes first and AppId second, so
     * callers must follow this signature. Id, Title, Profession, Description, Sort, Status,
     * AppointmentDate, RegisterDate, HasSchedule and UpdateTime stay at their defaults of 0, null
     * or false.
     */
    public DtoHisDoctor(String doctorName, String AppId, String doctorWorkNum, String deptName, String doctorLevel, String deptCode, String imageUrl, String AppointmentType, String RegisterType, String typeId) {
        this.AppId = AppId;
        this.DoctorName = doctorName;
        this.DoctorWorkNum = doctorWorkNum;
        this.DeptCode = deptCode;
        this.DeptName = deptName;
        this.DoctorLevel = doctorLevel;
        this.ImageUrl = imageUrl;
        this.AppointmentType = AppointmentType;
        this.RegisterType = RegisterType;
        this.typeId = typeId;
    }

    /**
     * Lists every field except UpdateTime, so two objects that differ only in UpdateTime print the
     * same.
     */
    @Override
    public String toString() {
        return "DtoHisDoctor{" +
                "Id=" + Id +
                ", AppId='" + AppId + '\'' +
                ", DoctorWorkNum='" + DoctorWorkNum + '\'' +
                ", DeptCode='" + DeptCode + '\'' +
                ", DeptName='" + DeptName + '\'' +
                ", DoctorName='" + DoctorName + '\'' +
                ", Title='" + Title + '\'' +
                ", DoctorLevel='" + DoctorLevel + '\'' +
                ", Profession='" + Profession + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", Description='" + Description + '\'' +
                ", Sort=" + Sort +
                ", Status=" + Status +
                ", AppointmentType='" + AppointmentType + '\'' +
                ", RegisterType='" + RegisterType + '\'' +
                ", AppointmentDate='" + AppointmentDate + '\'' +
                ", RegisterDate='" + RegisterDate + '\'' +
                ", HasSchedule=" + HasSchedule +
                ", typeId='" + typeId + '\'' +
                '}';
    }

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

    public String getDoctorWorkNum() {
        return DoctorWorkNum;
    }

    public void setDoctorWorkNum(String doctorWorkNum) {
        DoctorWorkNum = doctorWorkNum;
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

    public String getAppointmentType() {
        return AppointmentType;
    }

    public void setAppointmentType(String appointmentType) {
        AppointmentType = appointmentType;
    }

    public String getRegisterType() {
        return RegisterType;
    }

    public void setRegisterType(String registerType) {
        RegisterType = registerType;
    }

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public String getRegisterDate() {
        return RegisterDate;
    }

    public void setRegisterDate(String registerDate) {
        RegisterDate = registerDate;
    }

    public boolean isHasSchedule() {
        return HasSchedule;
    }

    public void setHasSchedule(boolean hasSchedule) {
        HasSchedule = hasSchedule;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }



    /**
     * Returns 0 because the parcel carries no file descriptors, only ints, strings and a byte.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is a contract with the Parcel constructor: Id, ten strings, Sort, Status, four
     * strings, the HasSchedule byte, typeId, UpdateTime. Adding, removing or reordering a write
     * without the same change in the reader shifts every later read, for example reading a string
     * where an int was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.Id);
        dest.writeString(this.AppId);
        dest.writeString(this.DoctorWorkNum);
        dest.writeString(this.DeptCode);
        dest.writeString(this.DeptName);
        dest.writeString(this.DoctorName);
        dest.writeString(this.Title);
        dest.writeString(this.DoctorLevel);
        dest.writeString(this.Profession);
        dest.writeString(this.ImageUrl);
        dest.writeString(this.Description);
        dest.writeInt(this.Sort);
        dest.writeInt(this.Status);
        dest.writeString(this.AppointmentType);
        dest.writeString(this.RegisterType);
        dest.writeString(this.AppointmentDate);
        dest.writeString(this.RegisterDate);
        // Parcel writes a boolean as a byte here: true becomes 1 and false becomes 0.
        dest.writeByte(HasSchedule ? (byte) 1 : (byte) 0);
        dest.writeString(this.typeId);
        dest.writeString(this.UpdateTime);
    }
    /**
     * Leaves ints at 0, strings null and HasSchedule false, for filling through setters.
     */
    public DtoHisDoctor() {
    }

    /**
     * Reads fields in the order and types writeToParcel used, so a parcel with any other layout
     * would put values in the wrong fields. Being protected, it is reached from outside the
     * package and subclasses through CREATOR.
     */
    protected DtoHisDoctor(Parcel in) {

        this.Id = in.readInt();
        this.AppId = in.readString();
        this.DoctorWorkNum = in.readString();
        this.DeptCode = in.readString();
        this.DeptName = in.readString();
        this.DoctorName = in.readString();
        this.Title = in.readString();
        this.DoctorLevel = in.readString();
        this.Profession = in.readString();
        this.ImageUrl = in.readString();
        this.Description = in.readString();
        this.Sort = in.readInt();
        this.Status = in.readInt();
        this.AppointmentType = in.readString();
        this.RegisterType = in.readString();
        this.AppointmentDate = in.readString();
        this.RegisterDate = in.readString();
        // Any nonzero byte restores true, matching the 1 written for true.
        this.HasSchedule = in.readByte() != 0;
        this.typeId = in.readString();
        this.UpdateTime = in.readString();
    }
}
