/*
 * Holds one line item of an outpatient bill, linked to its parent bill through BillId and
 * identified by DetailId. It is a plain data holder with one getter and setter per field and no
 * parceling or logic. Total is stored as given and is not derived from Price here. The Total and
 * Unit fields sit at the end of the class but belong to the same accessor set.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * 门诊缴费明细
 */

public class BillDetail {
    /**
     * 应用ID
     */
    private String AppId;
    /**
     * 缴费单ID
     */
    private String BillId;
    /**
     * 销售渠道
     */
    private String Channel;
    /**
     * 缴费单明细ID
     */
    private String DetailId;
    /**
     * 用法
     */
    private String Dosage;
    /**
     * 委托
     */
    private String Entrust;
    /**
     * 执行日期
     */
    private String ExecutionDate;
    /**
     * 频次
     */
    private String Frequency;
    /**
     * 天数
     */
    private String NumOfDay;
    /**
     * 人员职位
     */
    private String Position;
    /**
     * 项目ID
     */
    private String ProjectId;
    /**
     * 项目名称
     */
    private String ProjectName;
    /**
     * 收费项目分类 (药品、非药品)
     */
    private String ProjectType;
    /**
     * 单价
     */
    private double Price;
    /**
     * 单位规格
     */
    private String Spec;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getBillId() {
        return BillId;
    }

    public void setBillId(String billId) {
        BillId = billId;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public String getDetailId() {
        return DetailId;
    }

    public void setDetailId(String detailId) {
        DetailId = detailId;
    }

    public String getDosage() {
        return Dosage;
    }

    public void setDosage(String dosage) {
        Dosage = dosage;
    }

    public String getEntrust() {
        return Entrust;
    }

    public void setEntrust(String entrust) {
        Entrust = entrust;
    }

    public String getExecutionDate() {
        return ExecutionDate;
    }

    public void setExecutionDate(String executionDate) {
        ExecutionDate = executionDate;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    /**
     * The number of days is kept as text, so callers must parse it before any arithmetic; an empty
     * or non-numeric value is stored as is.
     */
    public String getNumOfDay() {
        return NumOfDay;
    }

    public void setNumOfDay(String numOfDay) {
        NumOfDay = numOfDay;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    /**
     * ProjectType is free text; the class does not restrict it to the drug and non-drug categories
     * named in its field comment.
     */
    public String getProjectType() {
        return ProjectType;
    }

    public void setProjectType(String projectType) {
        ProjectType = projectType;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    /**
     * Price and Total use double, unlike the BigDecimal total on Bill, so sums follow binary
     * floating-point rounding: 0.1 plus 0.2 gives 0.30000000000000004.
     */
    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    /**
     * Reads the Total field declared below the accessors. It returns whatever was stored, with 0.0
     * as the default when it was never set.
     */
    public double getTotal() {
        return Total;
    }

    public void setTotal(double total) {
        Total = total;
    }

    /**
     * Unit is declared at the foot of the class together with Total; where a field sits in the
     * class body does not affect these accessors.
     */
    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * 总价
     */
    private double Total;
    /**
     * 单位
     */
    private String Unit;


}
