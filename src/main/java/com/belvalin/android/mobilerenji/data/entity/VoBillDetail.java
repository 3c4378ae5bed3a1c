/*
 * Turns one BillDetail into display strings through build, the only way to create it because the
 * constructor is private.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class VoBillDetail {
    private VoBillDetail() {
    }

    public String 显示名称;
    public String 数量;
    public String 总价;
    public String 位置;

    public static VoBillDetail build(BillDetail bd) {
        VoBillDetail vo = new VoBillDetail();
        // Project name and unit price are joined, e.g. project X at 12.5 gives "X/12.5元".
        vo.显示名称 = bd.getProjectName() + "/" + bd.getPrice() + "元";
        vo.数量 = bd.getUnit();
        vo.总价 = bd.getTotal() + "元";
        vo.位置 = bd.getPosition();
        return vo;
    }
}
