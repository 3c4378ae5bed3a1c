/*
 * Request body carrying an app id, a date and a card number for fetching the examination report
 * list.
 */
package com.belvalin.android.mobilerenji.data.entity;

//获取检查项目列表所需post数据对象

public class CheckReportBean {

    /**
     * cardNum is stored as RelatedId.
     */
    public CheckReportBean(String appId,String checkDate,String cardNum){
        AppId =appId;
        Date = checkDate;
        RelatedId = cardNum;
    }
    private String AppId ;//就诊人标识
    private String Date; // 时间
    private String RelatedId ;//卡号









}
