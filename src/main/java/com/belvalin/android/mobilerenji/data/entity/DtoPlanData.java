/*
 * Holds seven string fields for one plan entry, each with a getter and setter and no checks across
 * them.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoPlanData {
    private String PlanId;
    private String DataId;
    private String TimeFlag;
    /**
     * BeginTime and EndTime are plain strings; nothing here parses them or checks that the begin
     * comes before the end.
     */
    private String BeginTime;
    private String EndTime;
    /**
     * Stored as text, so sorting on it as a string compares characters, not numbers: "10" sorts
     * before "9".
     */
    private String OrderXh;
    /**
     * Kept exactly as received, with no set of allowed values enforced.
     */
    private String Statues;

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    public String getDataId() {
        return DataId;
    }

    public void setDataId(String dataId) {
        DataId = dataId;
    }

    public String getTimeFlag() {
        return TimeFlag;
    }

    public void setTimeFlag(String timeFlag) {
        TimeFlag = timeFlag;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getOrderXh() {
        return OrderXh;
    }

    public void setOrderXh(String orderXh) {
        OrderXh = orderXh;
    }

    public String getStatues() {
        return Statues;
    }

    public void setStatues(String statues) {
        Statues = statues;
    }
}
