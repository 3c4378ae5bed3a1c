/*
 * Carries request fields with no accessors. The four-argument constructor leaves method null, and
 * the no-argument one leaves every field null.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class TestReportDetailBean {

    String method;
    String AppId;
    String LisReportNum;
    String Date;
    String RelatedId;

    public TestReportDetailBean() {
    }

    public TestReportDetailBean(String appId, String lisReportNum, String date, String relatedId) {
        AppId = appId;
        LisReportNum = lisReportNum;
        Date = date;
        RelatedId = relatedId;
    }
}
