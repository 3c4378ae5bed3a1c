/*
 * A first-level settlement record: from fills the bill id, date, department and formatted amount.
 * The detail rows are attached later through setList, so getList returns null until then.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

/**
 * 结算单一级记录
 */
public class VoSettlement {
    private String billId;

    private String 科室名称;
    private String 日期;
    private String 金额;

    private List<VoSettlementDetail> list;

    /**
     * Starts false, so a record is collapsed until setExpanded(true) is called.
     */
    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setList(List<VoSettlementDetail> list) {
        this.list = list;
    }

    public List<VoSettlementDetail> getList() {
        return list;
    }

    public static VoSettlement from(DtoSettlementOrder dto) {
        VoSettlement vo = new VoSettlement();
        vo.billId = dto.getBillId();
        vo.日期 = dto.getBillDate();
        vo.科室名称 = dto.getDeptName();
        // Shown with a ￥ prefix, e.g. a total of 25.00 gives ￥25.00.
        vo.金额 = "￥" + dto.getTotal().toString();
        return vo;
    }


    public String get科室名称() {
        return 科室名称;
    }

    public String get日期() {
        return 日期;
    }

    public String get金额() {
        return 金额;
    }


    public String getBillId() {
        return billId;
    }
}
