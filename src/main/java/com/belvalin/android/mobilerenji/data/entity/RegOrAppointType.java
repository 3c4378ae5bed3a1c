/*
 * Holds one registration or appointment type: a name string, a code string and a list of schedule
 * entries whose element type T the caller chooses; the class only stores and returns these values.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class RegOrAppointType<T> {

    /**
     * RegTypeName : 普通门诊挂号（专家）
     * RegTypeCode : 12
     * Schedule : list of schedule entries
     */

    private String RegTypeName;
    private String RegTypeCode;
    /**
     * The getter returns and the setter keeps the same list reference, so changes made through
     * either side show up in both.
     */
    private List<T> Schedule;

    public String getRegTypeName() {
        return RegTypeName;
    }

    public void setRegTypeName(String RegTypeName) {
        this.RegTypeName = RegTypeName;
    }

    public String getRegTypeCode() {
        return RegTypeCode;
    }

    public void setRegTypeCode(String RegTypeCode) {
        this.RegTypeCode = RegTypeCode;
    }

    public List<T> getSchedule() {
        return Schedule;
    }

    public void setSchedule(List<T> Schedule) {
        this.Schedule = Schedule;
    }

}
