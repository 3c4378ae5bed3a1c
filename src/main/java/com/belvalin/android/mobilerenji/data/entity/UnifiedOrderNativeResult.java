/*
 * Exposes six string fields through getters only. No constructor or setter here assigns them, so
 * each reads null unless it is set by means outside these methods.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * 请求微信二维码结果
 */

public class UnifiedOrderNativeResult {

    private String appId;
    private String channel;
    private String submerno;
    private String appKey;
    private String orderNo;
    private String url;

    @Override
    public String toString() {
        // Lists all six fields in declaration order, each in single quotes; a null field appears
        // as the text null inside its quotes.
        return "UnifiedOrderNativeResult{" +
                "appId='" + appId + '\'' +
                ", channel='" + channel + '\'' +
                ", submerno='" + submerno + '\'' +
                ", appKey='" + appKey + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getSubmerno() {
        return submerno;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUrl() {
        return url;
    }
}
