/*
 * Turns one bill-detail DTO into display-ready strings. from copies type, name and spec as they
 * are, puts a yuan sign before the price's toString and an asterisk before the unit, and the
 * getters expose the result read-only.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class VoTreatBillDetail {
    private String 类别名称;
    private String 项目名称;
    private String 规格单位;
    private String 单价;
    private String 数量;

    public static VoTreatBillDetail from(DtoNewBillDetail billDetail) {
        VoTreatBillDetail vo = new VoTreatBillDetail();

        vo.类别名称 = billDetail.getProjectType();
        vo.项目名称 = billDetail.getProjectName();
        vo.规格单位 = billDetail.getSpec();
        vo.单价 = "￥" + billDetail.getPrice().toString();
        vo.数量 = "*" + billDetail.getUnit();
        return vo;
    }

    public String get类别名称() {
        return 类别名称;
    }

    public String get项目名称() {
        return 项目名称;
    }

    public String get规格单位() {
        return 规格单位;
    }

    public String get单价() {
        return 单价;
    }

    public String get数量() {
        return 数量;
    }
}
