/*
 * Carries the state of one booking or registration flow between screens: a business type plus the
 * chosen HIS department, department group, doctor, time slot, register record and patient card.
 * Most values have several getters and setters that are plain aliases for the same field, so
 * changing one through any alias changes what all the others read. The object crosses screens as a
 * Parcelable, with the department group sent as JSON, and toString dumps every field as JSON.
 */
package com.belvalin.android.mobilerenji.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvalin.android.mobilerenji.data.entity.DtoAppointmentScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoGroupedDepartment;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.EntityHisRegisterRecord;
import com.google.gson.Gson;

/**
 * 预约/挂号业务数据：一次预约或挂号从选科室到确认所经过的各个页面共用的数据。
 *
 * type says which business it is (the screens read it under getType and getBusinessType; the
 * entry points set it under the names of their own business). The department the booking is for
 * (a HIS department), the doctor, the chosen time slot or register record and the patient card are
 * filled in along the way; an introduction screen also carries the department group it shows.
 */
public class AppointmentBusiness implements Parcelable {

    /**
     * This single business-type code sits behind getType, getBusinessType and all seven setters;
     * whichever setter ran last wins.
     */
    private int type;
    private DtoHisdept hisDept;
    /**
     * Department group for the introduction screens. It is kept apart from hisDept, even though
     * getDepartment reads this field.
     */
    private DtoGroupedDepartment department;
    private DtoHisDoctor doctor;
    private DtoAppointmentScheduling scheduling;
    private EntityHisRegisterRecord registerRecord;
    private EntityAppUserInfo2 userInfo;

    /**
     * Starts with type 0 and every object field null.
     */
    public AppointmentBusiness() {
    }

    // ---- business type ----

    public int getType() {
        return type;
    }

    public int getBusinessType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBusinessType(int businessType) {
        this.type = businessType;
    }

    public void setAppointmentType(int appointmentType) {
        this.type = appointmentType;
    }

    public void setIntroductionType(int introductionType) {
        this.type = introductionType;
    }

    public void setOutpatientType(int outpatientType) {
        this.type = outpatientType;
    }

    public void setQueryType(int queryType) {
        this.type = queryType;
    }

    public void setEntryType(int entryType) {
        this.type = entryType;
    }

    // ---- HIS department ----

    public DtoHisdept getHisDept() {
        return hisDept;
    }

    /**
     * Alias of getHisDept, as are getDeptInfo and getHisSession.
     */
    public DtoHisdept getDept() {
        return hisDept;
    }

    public DtoHisdept getDeptInfo() {
        return hisDept;
    }

    public DtoHisdept getHisSession() {
        return hisDept;
    }

    public void setHisDept(DtoHisdept hisDept) {
        this.hisDept = hisDept;
    }

    public void setHisdept(DtoHisdept hisDept) {
        this.hisDept = hisDept;
    }

    public void setDept(DtoHisdept hisDept) {
        this.hisDept = hisDept;
    }

    /**
     * Overload of setDepartment: a DtoHisdept argument lands in hisDept and a DtoGroupedDepartment
     * in department, chosen by the argument's static type. A bare null literal matches both and
     * does not compile.
     */
    public void setDepartment(DtoHisdept hisDept) {
        this.hisDept = hisDept;
    }

    // ---- department group (introductions) ----

    public DtoGroupedDepartment getDepartment() {
        return department;
    }

    public DtoGroupedDepartment getGroupedDepartment() {
        return department;
    }

    public void setDepartment(DtoGroupedDepartment department) {
        this.department = department;
    }

    // ---- doctor ----

    public DtoHisDoctor getDoctor() {
        return doctor;
    }

    public DtoHisDoctor getHisDoctor() {
        return doctor;
    }

    /**
     * Returns the doctor, not a scheduling or a record.
     */
    public DtoHisDoctor getAppointmentInfo() {
        return doctor;
    }

    public void setDoctor(DtoHisDoctor doctor) {
        this.doctor = doctor;
    }

    public void selectDoctor(DtoHisDoctor doctor) {
        this.doctor = doctor;
    }

    // ---- time slot / register record ----

    public DtoAppointmentScheduling getScheduling() {
        return scheduling;
    }

    public void setScheduling(DtoAppointmentScheduling scheduling) {
        this.scheduling = scheduling;
    }

    public void setAppointmentScheduling(DtoAppointmentScheduling scheduling) {
        this.scheduling = scheduling;
    }

    public EntityHisRegisterRecord getRecord() {
        return registerRecord;
    }

    public EntityHisRegisterRecord getRegisterRecord() {
        return registerRecord;
    }

    public void setRegisterRecord(EntityHisRegisterRecord registerRecord) {
        this.registerRecord = registerRecord;
    }

    // ---- patient card ----

    public void setUserInfo(EntityAppUserInfo2 userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        // Makes a new Gson on each call. Null fields print as the JSON text null, and each nested
        // object is serialized in full.
        Gson gson = new Gson();
        return "AppointmentBusiness{type=" + type
                + ", hisDept=" + gson.toJson(hisDept)
                + ", department=" + gson.toJson(department)
                + ", doctor=" + gson.toJson(doctor)
                + ", scheduling=" + gson.toJson(scheduling)
                + ", registerRecord=" + gson.toJson(registerRecord)
                + ", userInfo=" + gson.toJson(userInfo)
                + "}";
    }

    // ---- Parcelable ----

    protected AppointmentBusiness(Parcel in) {
        // Reads must follow writeToParcel exactly: int type, hisDept, department JSON, doctor,
        // scheduling, registerRecord, userInfo. Changing one side without the other misreads every
        // later field.
        type = in.readInt();
        // Each class loader lets Parcel find the concrete Parcelable type when unparcelling.
        hisDept = in.readParcelable(DtoHisdept.class.getClassLoader());
        String departmentJson = in.readString();
        // A null string means no group was set, matching the null written in writeToParcel.
        department = departmentJson == null ? null : new Gson().fromJson(departmentJson, DtoGroupedDepartment.class);
        doctor = in.readParcelable(DtoHisDoctor.class.getClassLoader());
        scheduling = in.readParcelable(DtoAppointmentScheduling.class.getClassLoader());
        registerRecord = in.readParcelable(EntityHisRegisterRecord.class.getClassLoader());
        userInfo = in.readParcelable(EntityAppUserInfo2.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // writeParcelable accepts null, and the matching readParcelable then gives null, so unset
        // fields survive the trip.
        dest.writeParcelable(hisDept, flags);
        // DtoGroupedDepartment is not Parcelable, so it travels as JSON.
        dest.writeString(department == null ? null : new Gson().toJson(department));
        dest.writeParcelable(doctor, flags);
        dest.writeParcelable(scheduling, flags);
        dest.writeParcelable(registerRecord, flags);
        dest.writeParcelable(userInfo, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel and to allocate
     * arrays of it.
     */
    public static final Creator<AppointmentBusiness> CREATOR = new Creator<AppointmentBusiness>() {
        @Override
        public AppointmentBusiness createFromParcel(Parcel in) {
            return new AppointmentBusiness(in);
        }

        @Override
        public AppointmentBusiness[] newArray(int size) {
            return new AppointmentBusiness[size];
        }
    };
}
