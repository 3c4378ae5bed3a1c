/*
 * Builds the parameters for a payment request from a unified-order result and a registration
 * result. The order result supplies the app id and key, the sub-merchant number, the order number
 * and the URL. The registration result supplies the title, body, description and amount, and the
 * chosen PayMethod selects the channel. The object is built only through from and is read-only
 * afterwards.
 */
package com.belvalin.android.mobilerenji.data.entity;

import cn.wd.checkout.api.WDReqParams;

import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PayMethod;

import java.math.BigDecimal;

public class WdpayRequest {

    private String appId;
    private String appSecret;
    private String submerno;

    private WDReqParams.WDChannelTypes payMethod;
    private String goodsTitle;
    private String goodsDesc;
    private Long billCost;
    private String billNumber;
    private String billDesc;
    private String customUrl;

    public static WdpayRequest from(UnifiedOrderNativeResult unifiedOrderNativeResult, CreateRegisterResult createRegisterResult, PayMethod method){
        WdpayRequest request = new WdpayRequest();
        request.appId = unifiedOrderNativeResult.getAppId();
        request.appSecret = unifiedOrderNativeResult.getAppKey();
        request.submerno = unifiedOrderNativeResult.getSubmerno();

        request.billNumber = unifiedOrderNativeResult.getOrderNo();
        request.customUrl = unifiedOrderNativeResult.getUrl();

        // Cuts the subject to its first 16 characters. A shorter subject makes substring throw
        // IndexOutOfBoundsException, and the whole subject is used instead.
        try {
            request.goodsTitle = createRegisterResult.getSubject().substring(0, 16);
        } catch (IndexOutOfBoundsException e) {
            request.goodsTitle = createRegisterResult.getSubject();
        }

        request.goodsDesc = createRegisterResult.getBody();
        request.billDesc = createRegisterResult.getDescription();
        // Converts the total fee to whole cents by rounding half-up to two decimals before
        // scaling, so 12.345 becomes 12.35, then 1235.00, then 1235.
        request.billCost = createRegisterResult.getTotalFee().setScale(2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).longValue();

        // Only code "5" and code "4" map to a channel, alipay and wepay respectively; any other
        // code leaves payMethod null.
        if ("5".equals(method.code)) {
            request.payMethod = WDReqParams.WDChannelTypes.alipay;
        } else if ("4".equals(method.code)) {
            request.payMethod = WDReqParams.WDChannelTypes.wepay;
        }

        return request;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getSubmerno() {
        return submerno;
    }

    public WDReqParams.WDChannelTypes getPayMethod() {
        return payMethod;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public Long getBillCost() {
        return billCost;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getBillDesc() {
        return billDesc;
    }

    @Override
    public String toString() {
        return "WdpayRequest{" +
                "appId='" + appId + '\'' +
                ", appSecret='" + appSecret + '\'' +
                ", submerno='" + submerno + '\'' +
                ", payMethod=" + payMethod +
                ", goodsTitle='" + goodsTitle + '\'' +
                ", goodsDesc='" + goodsDesc + '\'' +
                ", billCost=" + billCost +
                ", billNumber='" + billNumber + '\'' +
                ", billDesc='" + billDesc + '\'' +
                ", customUrl='" + customUrl + '\'' +
                '}';
    }
}
