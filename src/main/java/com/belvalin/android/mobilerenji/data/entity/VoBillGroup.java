/*
 * Collects several bills into one display group. build takes department, doctor, attendId, campus
 * code, a first total and a first id from the first Bill passed to it. append then folds each
 * further Bill into the running total and the comma-joined id string. Only the first bill's
 * descriptive fields are kept, since append changes nothing but the total and the ids.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * value bean for display
 */
public class VoBillGroup {
    private String joinedBillIds;
    public String 医生姓名;
    public String bill同属attendId;
    public String 科室名称;

    public String 订单状态;
    /**
     * 就诊院区编码
     */
    private String campusCode;

    private BigDecimal totalFee;

    private List<VoBill> voBills;
    public boolean isSelected;

    public static VoBillGroup build(Bill b, List<VoBill> voBillList) {
        VoBillGroup group = new VoBillGroup();
        group.科室名称 = b.getDeptName();
        group.医生姓名 = b.getDoctorWorkName();
        group.bill同属attendId = b.getAttendId();
        group.totalFee = b.getTotal();
        group.joinedBillIds = b.getBillId();
        //add voBillList
        group.voBills = voBillList;
        //设置院区编码
        group.campusCode = b.getYQID();
        return group;
    }

    public String get院区代码() {
        return campusCode;
    }

    /**
     * Relies on build having set totalFee and joinedBillIds first. For example, id "A" with total
     * 10.00, followed by bill "B" of 5.50, gives "A,B" and 15.50.
     */
    public void append(Bill b) {
        totalFee = totalFee.add(b.getTotal());
        joinedBillIds = joinedBillIds + "," + b.getBillId();
    }

    public String getStringTotal() {
        return totalFee.toString();
    }

    public BigDecimal getTotal() {
        return totalFee;
    }

    public String getBillId逗号拼接() {
        return joinedBillIds;
    }

    public List<VoBill> getBills() {
        return voBills;
    }
}
