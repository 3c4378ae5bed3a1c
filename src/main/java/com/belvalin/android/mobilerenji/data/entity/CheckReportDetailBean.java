/*
 * Request body for fetching one examination report's content by report number.
 */
package com.belvalin.android.mobilerenji.data.entity;

// 获取检查项目内容所需要的post数据对象


public class CheckReportDetailBean {

    /**
     * risReportNo becomes RisReportNum and cardNum becomes RelatedId; Date stays null.
     */
    public CheckReportDetailBean(String appId,String risReportNo,String CardType,String cardNum){
        AppId = appId;
        RisReportNum = risReportNo;
        RelatedId = cardNum;
    }


    private String AppId;
    private String RisReportNum;
    private String Date;
    private String RelatedId;
}
