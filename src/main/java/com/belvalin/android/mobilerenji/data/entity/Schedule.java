/*
 * Groups one date's entries: a date string, an int weekday and a list of RegOrAppointType entries
 * that share this class's type parameter T, which is only passed through here.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class Schedule<T> {

    private String Date; //日期
    private int Week;    //周几
    private List<RegOrAppointType<T>> RegType;  //包含上下午的数据

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public int getWeek() {
        return Week;
    }

    public void setWeek(int Week) {
        this.Week = Week;
    }

    public List<RegOrAppointType<T>> getRegType() {
        return RegType;
    }

    public void setRegType(List<RegOrAppointType<T>> RegType) {
        this.RegType = RegType;
    }

}
