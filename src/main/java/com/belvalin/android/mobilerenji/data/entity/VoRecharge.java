/*
 * Copies the time, amount and payment method of one advance payment into the three strings a
 * recharge row displays; the values pass through unchanged.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * 充值一览
 */
public class VoRecharge {
    //页面数据
    private String time;
    private String cost;
    private String type;

    public static VoRecharge from(VoAdvancePayment dto) {
        VoRecharge vo = new VoRecharge();
        vo.time = dto.get操作时间();
        vo.cost = dto.get缴款金额();
        vo.type = dto.get支付方式();
        return vo;
    }


    public String getTime() {
        return time;
    }

    public String getCost() {
        return cost;
    }

    public String getType() {
        return type;
    }
}
