/*
 * Groups four values for one response: a Doctor, a Dept, an OutScheduling and a list of
 * RelatedUser entries. Each is stored and returned unchanged by plain accessors.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class GetOutScheduling {
    /**
     * The field is named doctorinfo and its accessors are getDoctorinfo and setDoctorinfo, so a
     * rename must change all three together.
     */
    private Doctor doctorinfo;
    private Dept dept;
    private OutScheduling outScheduling;
    private List<RelatedUser> relatedUserList;

    public Dept getDept() {
        return dept;
    }

    public Doctor getDoctorinfo() {
        return doctorinfo;
    }

    public OutScheduling getOutScheduling() {
        return outScheduling;
    }

    public List<RelatedUser> getRelatedUserList() {
        return relatedUserList;
    }

    public void setDept(Dept dept) {
        this.dept = dept;
    }

    public void setDoctorinfo(Doctor doctorinfo) {
        this.doctorinfo = doctorinfo;
    }

    public void setOutScheduling(OutScheduling outScheduling) {
        this.outScheduling = outScheduling;
    }

    public void setRelatedUserList(List<RelatedUser> relatedUserList) {
        this.relatedUserList = relatedUserList;
    }
}
