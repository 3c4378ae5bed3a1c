/*
 * Public mutable request fields, all strings, even price and time; unset fields stay null.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * 支付成功 保存移动支付流水 请求实体
 */
public class SaveLifeRequest {

    public String AppId;
    public String Type;
    public String TypeNo;
    public String RelatedId;
    public String DocumentNo;
    public String PayTime;
    public String TotalPrice;
    public String IsFormal;

}
