/*
 * Read-only line item of a settlement bill, linked to its header through BillId and identified by
 * DetailId. Fields are private and have only getters, so they are filled by code that writes
 * fields directly.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.math.BigDecimal;

public class DtoSettlementOrderDetail {

    private String BillId;
    private String DetailId;
    private String ProjectType;
    private String ProjectId;
    private String ProjectName;
    private String Spec;
    private String Unit;
    private BigDecimal Price;
    /**
     * Total is stored as received and never derived from Price here, so the class guarantees no
     * relation between them. Both may be null, and equality checks should use compareTo because
     * BigDecimal.equals also compares scale.
     */
    private BigDecimal Total;
    /**
     * UsedDays is text, so numeric use requires parsing.
     */
    private String UsedDays;
    private String Consumption;
    private String Channel;
    private String Frequency;
    private String Entrust;
    private String ExecuteDeptCode;
    private String ExecuteDeptName;
    private String ExecuteDeptPosition;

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

    public String getExecuteDeptCode() {
        return ExecuteDeptCode;
    }

    public String getExecuteDeptName() {
        return ExecuteDeptName;
    }

    public String getExecuteDeptPosition() {
        return ExecuteDeptPosition;
    }
}
