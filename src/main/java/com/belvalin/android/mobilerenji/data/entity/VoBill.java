/*
 * Display wrapper for one Bill. from copies the bill's type, id and total, and setDetails attaches
 * the line items later. isExpanded and isChecked start false.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * value object for display
 */
public class VoBill {
    public String 账单类别;
    public String billId;
    private BigDecimal fee;
    public boolean isExpanded;
    public boolean isChecked;
    private List<VoBillDetail> list;

    public static VoBill from(Bill b) {
        VoBill vo = new VoBill();
        vo.账单类别 = b.getBillType();
        vo.fee = b.getTotal();
        vo.billId = b.getBillId();
        return vo;
    }

    /**
     * Uses BigDecimal.toString, so the scale is kept, e.g. 12.50 prints as "12.50".
     */
    public String getFee() {
        return fee.toString() ;
    }

    public void setDetails(List<VoBillDetail> details) {
        this.list = details;
    }

    public List<VoBillDetail> getDetails() {
        return this.list;
    }
}
