/*
 * Carries the payment-order data returned after a registration order is created, mapped from JSON
 * by Gson through the SerializedName keys. It has getters only, so its fields are filled by Gson
 * reflection and then only read.
 */
package com.belvalin.android.mobilerenji.data.entity;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * 创建挂号订单返回
 */

public class CreateRegisterResult {


    /**
     * Origin：功能标识
     */

    @SerializedName("Origin")
    private String origin;

    /**
     * Each SerializedName gives the JSON key. Java field names can change freely, but keys such as
     * call_back_url and total_fee must match the response exactly.
     */
    @SerializedName("AppId")
    private String appId; //应用凭证

    @SerializedName("call_back_url")
    private String callBackUrl;//异步通知url

    @SerializedName("Sign")
    private String sign; //签名

    @SerializedName("CardType")
    private String cardType;

    @SerializedName("out_trade_no")
    private String outTradeNumber;// 订单编号

    /**
     * 备注
     */
    @SerializedName("Remark")
    private String remark;

    /**
     * As a BigDecimal, the amount keeps the exact decimal digits of the JSON number without double
     * rounding; it stays null if the key is absent.
     */
    @SerializedName("total_fee")
    private BigDecimal totalFee; // 金额


    @SerializedName("OpenId")
    private String openId; //用户身份

    /**
     * 商品名称/租户名称
     */
    @SerializedName("Subject")
    private String subject;

    /**
     * 商品描述
     */
    @SerializedName("Body")
    private String body;

    /**
     * 描述
     */
    @SerializedName("Description")
    private String description;


    public String getOrigin() {
        return origin;
    }

    public String getAppId() {
        return appId;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getSign() {
        return sign;
    }

    public String getCardType() {
        return cardType;
    }

    public String getOutTradeNumber() {
        return outTradeNumber;
    }

    public String getRemark() {
        return remark;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public String getOpenId() {
        return openId;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getDescription() {
        return description;
    }
}
