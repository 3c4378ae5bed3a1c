/*
 * Groups one DtoHisDoctor with two date-grouped schedule lists, each wrapped in
 * SchedulingsGroupByDate: one of DtoOutScheduling entries and one of DtoAppointmentScheduling
 * entries. Unlike Doctor it is not Parcelable. Every field stays null until its setter runs. The
 * getters return the stored list objects themselves, so changes made through them are seen by this
 * object.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class DoctorWithScheduling {

    private DtoHisDoctor Doctor;
    private List<SchedulingsGroupByDate<DtoOutScheduling>> OutScheduling;
    private List<SchedulingsGroupByDate<DtoAppointmentScheduling>> AppointmentScheduling;

    public DtoHisDoctor getDoctor() {
        return Doctor;
    }

    public void setDoctor(DtoHisDoctor doctor) {
        Doctor = doctor;
    }

    public List<SchedulingsGroupByDate<DtoOutScheduling>> getOutScheduling() {
        return OutScheduling;
    }

    public void setOutScheduling(List<SchedulingsGroupByDate<DtoOutScheduling>> outScheduling) {
        OutScheduling = outScheduling;
    }

    public List<SchedulingsGroupByDate<DtoAppointmentScheduling>> getAppointmentScheduling() {
        return AppointmentScheduling;
    }

    public void setAppointmentScheduling(List<SchedulingsGroupByDate<DtoAppointmentScheduling>> appointmentScheduling) {
        AppointmentScheduling = appointmentScheduling;
    }
}
