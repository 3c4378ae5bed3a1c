/*
 * Holds one department record as plain mutable fields and carries it between Android components
 * through Parcelable. There are three ways to build it. The full constructor takes its arguments
 * in the DAO's column order. The empty constructor plus setters is what from() uses to reshape a
 * DtoHisDoctor. The Parcel constructor is reached through CREATOR. writeToParcel and the Parcel
 * constructor must list the fields in the same order, because a Parcel is read back by position,
 * not by name.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DtoHisdept implements Parcelable {
    private String AppId;
    private String ParentCode;
    private String HisDeptCode;
    private String HisDeptName;
    private String DisplayName;
    private String HisDeptGroupType;
    private String Description;
    private String RegisterType;
    private String AppointmentType;
    /**
     * Primitive, so an unset status is 0 rather than null; the DAO stores it in a NOT NULL column
     * and always binds it.
     */
    private int Status;
    private String ImageUrl;

    /**
     * Primitive, defaulting to false; it is parceled as one byte and stored in the table as 1 or
     * 0.
     */
    private boolean HasSchedule;
    private String typeIds;
    private String deptNamePinyin;
    private String deptNamePinyinAbb;
    /**
     * Declared and parceled last, yet ParentName is the third constructor argument and the third
     * table column, so its position differs between the two formats.
     */
    private String ParentName;

    /**
     * Arguments follow the table column order, with parentName third, not the field declaration
     * order. DtoHisdeptDao.readEntity passes cursor columns 0 to 15 positionally into this
     * constructor, so reordering parameters would silently swap values.
     */
    public DtoHisdept(String appId, String parentCode, String parentName, String hisDeptCode, String hisDeptName, String displayName, String hisDeptGroupType, String description, String registerType, String appointmentType, int status, String imageUrl, boolean hasSchedule, String typeIds, String deptNamePinyin, String deptNamePinyinAbb) {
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
        this.typeIds = typeIds;
        this.deptNamePinyin = deptNamePinyin;
        this.deptNamePinyinAbb = deptNamePinyinAbb;
    }

    /**
     * Builds a partial record from a doctor. It copies app id, dept code, image URL, appointment
     * type and register type, and fills HisDeptName from getDoctorName(). Every other field stays
     * at its default: null strings, Status 0 and HasSchedule false. A null dtoHisDoctor throws
     * NullPointerException on the first getter.
     */
    public static DtoHisdept from(DtoHisDoctor dtoHisDoctor) {
        DtoHisdept item = new DtoHisdept();
        item.setAppId(dtoHisDoctor.getAppId());
        item.setHisDeptCode(dtoHisDoctor.getDeptCode());
        item.setHisDeptName(dtoHisDoctor.getDoctorName());
        item.setImageUrl(dtoHisDoctor.getImageUrl());
        item.setAppointmentType(dtoHisDoctor.getAppointmentType());
        item.setRegisterType(dtoHisDoctor.getRegisterType());
        return item;
    }

    @Override
    public String toString() {
        return "DtoHisdept{" +
                "AppId='" + AppId + '\'' +
                ", ParentCode='" + ParentCode + '\'' +
                ", HisDeptCode='" + HisDeptCode + '\'' +
                ", HisDeptName='" + HisDeptName + '\'' +
                ", DisplayName='" + DisplayName + '\'' +
                ", HisDeptGroupType='" + HisDeptGroupType + '\'' +
                ", Description='" + Description + '\'' +
                ", RegisterType='" + RegisterType + '\'' +
                ", AppointmentType='" + AppointmentType + '\'' +
                ", Status=" + Status +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", HasSchedule=" + HasSchedule +
                ", typeIds='" + typeIds + '\'' +
                ", deptNamePinyin='" + deptNamePinyin + '\'' +
                ", ParentName='" + ParentName + '\'' +
                ", deptNamePinyinAbb='" + deptNamePinyinAbb + '\'' +
                '}';
    }

    /**
     * Leaves every field at its Java default; from() starts from this and fills only the fields it
     * copies.
     */
    public DtoHisdept() {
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
     * Returns the same field as getHasSchedule(); the DAO calls getHasSchedule().
     */
    public boolean isHasSchedule() {
        return HasSchedule;
    }

    public void setHasSchedule(boolean hasSchedule) {
        HasSchedule = hasSchedule;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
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

    /**
     * Static accessor for the CREATOR field below.
     */
    public static Parcelable.Creator<DtoHisdept> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the Parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes here is the wire format. Adding, removing or moving a field
        // requires the same change in the Parcel constructor, otherwise every later field is read
        // from the wrong slot.
        dest.writeString(this.AppId);
        dest.writeString(this.ParentCode);
        dest.writeString(this.HisDeptCode);
        dest.writeString(this.HisDeptName);
        dest.writeString(this.DisplayName);
        dest.writeString(this.HisDeptGroupType);
        dest.writeString(this.Description);
        dest.writeString(this.RegisterType);
        dest.writeString(this.AppointmentType);
        dest.writeInt(this.Status);
        dest.writeString(this.ImageUrl);
        // Encoded as one byte: 1 for true and 0 for false.
        dest.writeByte(this.HasSchedule ? (byte) 1 : (byte) 0);
        dest.writeString(this.typeIds);
        dest.writeString(this.deptNamePinyin);
        dest.writeString(this.deptNamePinyinAbb);
        dest.writeString(this.ParentName);
    }

    /**
     * Android rebuilds parceled objects by looking up a public static field named CREATOR.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<DtoHisdept> CREATOR = new Parcelable.Creator<DtoHisdept>() {
        @Override
        public DtoHisdept createFromParcel(Parcel source) {
            return new DtoHisdept(source);
        }

        @Override
        public DtoHisdept[] newArray(int size) {
            return new DtoHisdept[size];
        }
    };

    public boolean getHasSchedule() {
        return this.HasSchedule;
    }

    public String getParentName() {
        return this.ParentName;
    }

    public void setParentName(String ParentName) {
        this.ParentName = ParentName;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, ending with ParentName. Any
     * nonzero byte for HasSchedule becomes true.
     */
    protected DtoHisdept(Parcel in) {
        this.AppId = in.readString();
        this.ParentCode = in.readString();
        this.HisDeptCode = in.readString();
        this.HisDeptName = in.readString();
        this.DisplayName = in.readString();
        this.HisDeptGroupType = in.readString();
        this.Description = in.readString();
        this.RegisterType = in.readString();
        this.AppointmentType = in.readString();
        this.Status = in.readInt();
        this.ImageUrl = in.readString();
        this.HasSchedule = in.readByte() != 0;
        this.typeIds = in.readString();
        this.deptNamePinyin = in.readString();
        this.deptNamePinyinAbb = in.readString();
        this.ParentName = in.readString();
    }
}
