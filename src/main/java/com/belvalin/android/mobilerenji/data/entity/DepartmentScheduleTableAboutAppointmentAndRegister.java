/*
 * Groups a Doctor, a DeptInfo and two schedule lists, one for registration and one for
 * appointments, each a list of Schedule wrappers typed by its own detail class. The accessors
 * store and return references unchanged.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class DepartmentScheduleTableAboutAppointmentAndRegister {

    /**
     * Field names equal their type names; the setter parameters are lower-case, so an assignment
     * such as Doctor = doctor targets the field.
     */
    private Doctor Doctor;
    private DeptInfo DeptInfo;
    /**
     * The getters return the stored list itself, so a caller's changes show up here; each list is
     * null until its setter runs.
     */
    private List<Schedule<RegisterScheduleDetail>> RegisterSchedule;
    private List<Schedule<AppointmentScheduleDetail>> AppointmentSchedule;

    public Doctor getDoctor() {
        return Doctor;
    }

    public void setDoctor(Doctor doctor) {
        Doctor = doctor;
    }

    public DeptInfo getDeptInfo() {
        return DeptInfo;
    }

    public void setDeptInfo(DeptInfo deptInfo) {
        DeptInfo = deptInfo;
    }

    public List<Schedule<RegisterScheduleDetail>> getRegisterSchedule() {
        return RegisterSchedule;
    }

    public void setRegisterSchedule(List<Schedule<RegisterScheduleDetail>> registerSchedule) {
        RegisterSchedule = registerSchedule;
    }

    public List<Schedule<AppointmentScheduleDetail>> getAppointmentSchedule() {
        return AppointmentSchedule;
    }

    public void setAppointmentSchedule(List<Schedule<AppointmentScheduleDetail>> appointmentSchedule) {
        AppointmentSchedule = appointmentSchedule;
    }
}
