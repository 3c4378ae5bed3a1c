/*
 * Builds the request that starts a payment for a created order. build copies the app, payer,
 * amount, trade number and descriptive text from a CreateRegisterResult, records the business type
 * and payment channel the caller passes, and fixes the remaining fields. The string constants and
 * the two annotations limit those two arguments at compile time only; nothing checks them at run
 * time, and setters can overwrite any field after build.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;

public class DtoUnifiedOrderRequest {

    /**
     * Business type values accepted by the Business annotation and passed as tanstype.
     */
    public static final String REGISTER = "register";
    public static final String TREAT = "treat";
    public static final String PAY_WX = "4";// 微信：4，支付宝：5
    public static final String PAY_ALI = "5";// 微信：4，支付宝：5

    /**
     * 使用原来的订单号 使用：1
     */
    private String useouttradeno;

    /**
     * BigDecimal amount taken from getTotalFee as is; no rounding, scale or sign check happens
     * here.
     */
    private BigDecimal total_fee;
    private String appid;
    private String openid;
    private String out_trade_no;
    private String subject;
    private String body;
    private String description;
    private String tanstype;
    /**
     * Paymethod through PaySystem start with a capital letter while the earlier fields are lower
     * case; names are kept exactly, since any mapping by field name depends on them.
     */
    private String Paymethod;
    private String Origin;
    private boolean IsScan;
    private String Remark;
    private String UserSystem;
    private String PaySystem;

    /**
     * Source retention means the annotation is discarded at compile time and only lets lint flag a
     * string outside REGISTER and TREAT; build itself accepts any String, including null.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({REGISTER, TREAT})
    public @interface Business {
    }

    /**
     * Same mechanism for the payment channel: only PAY_WX and PAY_ALI pass the lint check, with no
     * run-time enforcement.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PAY_WX, PAY_ALI})
    public @interface Pay {
    }


    /**
     * 支付调用
     *
     * @param createRegisterResult 下单结果
     * @param tanstype             REGISTER或TREAT
     * @param type                 PAY_WX或PAY_ALI
     * @return DtoUnifiedOrderRequest对象
     */
    public static DtoUnifiedOrderRequest build(CreateRegisterResult createRegisterResult, @DtoUnifiedOrderRequest.Business String tanstype, @DtoUnifiedOrderRequest.Pay String type) {
        // A null createRegisterResult throws NullPointerException on the first getter call, before
        // anything is returned.
        DtoUnifiedOrderRequest dtoUnifiedOrderRequest = new DtoUnifiedOrderRequest();
        dtoUnifiedOrderRequest.setAppid(createRegisterResult.getAppId());
        dtoUnifiedOrderRequest.setOpenid(createRegisterResult.getOpenId());
        dtoUnifiedOrderRequest.setTotal_fee(createRegisterResult.getTotalFee());
        dtoUnifiedOrderRequest.setOut_trade_no(createRegisterResult.getOutTradeNumber());
        dtoUnifiedOrderRequest.setTanstype(tanstype);
        dtoUnifiedOrderRequest.setPaymethod(type);
        dtoUnifiedOrderRequest.setOrigin(createRegisterResult.getOrigin());
        // These three fields are the same for every request built here, whatever the input;
        // callers needing other values must set them after build.
        dtoUnifiedOrderRequest.setIsScan(false);
        dtoUnifiedOrderRequest.setUserSystem("ANDROID");
        dtoUnifiedOrderRequest.setPaySystem("SDK");
        dtoUnifiedOrderRequest.setRemark(createRegisterResult.getRemark());
        dtoUnifiedOrderRequest.setSubject(createRegisterResult.getSubject());
        dtoUnifiedOrderRequest.setBody(createRegisterResult.getBody());
        dtoUnifiedOrderRequest.setDescription(createRegisterResult.getDescription());
        // build always sets the reuse flag, so every request built here asks for the trade number
        // taken from createRegisterResult to be reused.
        dtoUnifiedOrderRequest.setUseouttradeno("1");
        return dtoUnifiedOrderRequest;
    }

    public String getUseouttradeno() {
        return useouttradeno;
    }

    public void setUseouttradeno(String useouttradeno) {
        this.useouttradeno = useouttradeno;
    }

    public BigDecimal getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(BigDecimal total_fee) {
        this.total_fee = total_fee;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTanstype() {
        return tanstype;
    }

    public void setTanstype(String tanstype) {
        this.tanstype = tanstype;
    }

    public String getPaymethod() {
        return Paymethod;
    }

    public void setPaymethod(String paymethod) {
        Paymethod = paymethod;
    }

    public String getOrigin() {
        return Origin;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public boolean isIsScan() {
        return IsScan;
    }

    public void setIsScan(boolean isScan) {
        IsScan = isScan;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getUserSystem() {
        return UserSystem;
    }

    public void setUserSystem(String userSystem) {
        UserSystem = userSystem;
    }

    public String getPaySystem() {
        return PaySystem;
    }

    public void setPaySystem(String paySystem) {
        PaySystem = paySystem;
    }
}
