package com.belvalin.android.mobilerenji.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctors who have a schedule on one date ("yyyy-MM-dd"), for the expert list by date.
 */
public class DoctorGroupedByDate {

    private String date;
    private List<DtoHisDoctor> children = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<DtoHisDoctor> getChildren() {
        return children;
    }

    public void setChildren(List<DtoHisDoctor> children) {
        this.children = children;
    }
}
