/*
 * Bundles one department, a DtoHisdept, with two date-grouped schedule lists built from
 * SchedulingsGroupByDate over DtoOutScheduling and over DtoAppointmentScheduling. Getters return
 * the stored lists themselves, so changes made through them show up in this object.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class DtoDeptScheduling {

    private DtoHisdept Department;
    /**
     * Both lists stay null until set; their generic element types differ, so the compiler keeps
     * out and appointment slots from mixing in one list.
     */
    private List<SchedulingsGroupByDate<DtoOutScheduling>> OutScheduling;
    private List<SchedulingsGroupByDate<DtoAppointmentScheduling>> AppointmentScheduling;

    public DtoHisdept getDepartment() {
        return Department;
    }

    public void setDepartment(DtoHisdept Department) {
        this.Department = Department;
    }

    public List<SchedulingsGroupByDate<DtoOutScheduling>> getOutScheduling() {
        return OutScheduling;
    }

    public void setOutScheduling(List<SchedulingsGroupByDate<DtoOutScheduling>> OutScheduling) {
        this.OutScheduling = OutScheduling;
    }

    public List<SchedulingsGroupByDate<DtoAppointmentScheduling>> getAppointmentScheduling() {
        return AppointmentScheduling;
    }

    public void setAppointmentScheduling(List<SchedulingsGroupByDate<DtoAppointmentScheduling>> AppointmentScheduling) {
        this.AppointmentScheduling = AppointmentScheduling;
    }
}
