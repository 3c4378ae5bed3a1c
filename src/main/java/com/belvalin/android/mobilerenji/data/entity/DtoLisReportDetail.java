/*
 * Holds one detail line of a lis report as eleven private fields, each with a plain getter and
 * setter, and no other behavior. Its LisReportNum and SystemId fields share names with
 * DtoLisReport, but no code in this class links, checks or compares them.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * lis报告详情行数据
 */

public class DtoLisReportDetail {

    /**
     * Every String starts null, and Sort and SystemId start at 0, until the matching setter runs.
     * The setters accept any value, null included.
     */
    private String Description;
    private String ItemName;
    private String LisDetailId;
    private String LisReportNum;
    private String Reference;
    private String ReportDate;
    private String Result;
    private String Flag;
    /**
     * Sort is only stored here. Any ordering of detail lines by it has to be done by the caller.
     */
    private int Sort;
    private int SystemId;
    private String Unit;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getLisDetailId() {
        return LisDetailId;
    }

    public void setLisDetailId(String lisDetailId) {
        LisDetailId = lisDetailId;
    }

    public String getLisReportNum() {
        return LisReportNum;
    }

    public void setLisReportNum(String lisReportNum) {
        LisReportNum = lisReportNum;
    }

    public String getReference() {
        return Reference;
    }

    public void setReference(String reference) {
        Reference = reference;
    }

    public String getReportDate() {
        return ReportDate;
    }

    public void setReportDate(String reportDate) {
        ReportDate = reportDate;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getSystemId() {
        return SystemId;
    }

    public void setSystemId(int systemId) {
        SystemId = systemId;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * Flag is free text; no value is checked or interpreted in this class.
     */
    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }
}
