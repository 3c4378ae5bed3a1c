/*
 * Read-only holder for one bill detail line: fourteen fields with getters only, none assigned
 * within this class. Price and Total are BigDecimal, and no code here derives Total from Price.
 * UsedDays, Consumption and Entrust stay Strings with no parsing.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.math.BigDecimal;

public class DtoNewBillDetail {
    private String BillId;
    private String DetailId;//项目实例id
    private String ProjectType;//项目类型
    private String ProjectId;//项目id
    private String ProjectName;//项目名称
    private String Spec;//规格
    private String Unit;//单位
    /**
     * BigDecimal keeps decimal amounts exact, unlike double. Compare amounts with compareTo rather
     * than equals, because equals also checks scale, so 2.0 and 2.00 are not equal.
     */
    private BigDecimal Price;//单价
    private BigDecimal Total;//总金额
    private String UsedDays;//已使用天数
    private String Consumption;//是否需要标记消耗
    private String Channel;//数据来源
    private String Frequency;//使用频率
    private String Entrust;//是否委托

    public String getBillId() {
        return BillId;
    }

    public String getDetailId() {
        return DetailId;
    }

    public String getProjectType() {
        return ProjectType;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getSpec() {
        return Spec;
    }

    public String getUnit() {
        return Unit;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public BigDecimal getTotal() {
        return Total;
    }

    public String getUsedDays() {
        return UsedDays;
    }

    public String getConsumption() {
        return Consumption;
    }

    public String getChannel() {
        return Channel;
    }

    public String getFrequency() {
        return Frequency;
    }

    public String getEntrust() {
        return Entrust;
    }
}
