/*
 * A second-level settlement row that copies one detail's category, name, spec, quantity and price,
 * appending 元 to the price for display.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * 结算单二级记录
 */
public class VoSettlementDetail {

    private String 类别名称;
    private String 药品名称;
    private String 药品规格;
    private String 药品数量;
    private String 药品单价;

    public static VoSettlementDetail from(DtoSettlementOrderDetail dto) {
        VoSettlementDetail vo = new VoSettlementDetail();
        vo.类别名称 = dto.getProjectType();
        vo.药品名称 = dto.getProjectName();
        vo.药品规格 = dto.getSpec();
        // The quantity text comes from getUnit.
        vo.药品数量 = dto.getUnit();
        // For example, price 3.5 gives 3.5元.
        vo.药品单价 = dto.getPrice()+"元";
        return vo;
    }


    public String get类别名称() {
        return 类别名称;
    }

    public String get药品名称() {
        return 药品名称;
    }


    public String get药品规格() {
        return 药品规格;
    }

    public String get药品数量() {
        return 药品数量;
    }

    public String get药品单价() {
        return 药品单价;
    }
}
