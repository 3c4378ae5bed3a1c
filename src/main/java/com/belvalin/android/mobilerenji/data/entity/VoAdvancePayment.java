/*
 * Maps one advance-payment record from JSON, with Gson's @SerializedName binding each English key
 * to a field that has a Chinese name. The values are exposed through read-only getters and there
 * are no setters, so Gson fills the private fields directly.
 */
package com.belvalin.android.mobilerenji.data.entity;

import com.google.gson.annotations.SerializedName;

public class VoAdvancePayment {
    @SerializedName("OperationDate")
    private String 操作年月;
    @SerializedName("InHospitalId")
    private String 住院ID;
    @SerializedName("ReceiptNumber")
    private String 收据编号;
    @SerializedName("PaymentMethod")
    private String 支付方式;
    @SerializedName("PaymentMethodName")
    private String 支付代码名称;
    @SerializedName("Total")
    private String 缴款金额;
    @SerializedName("OperationTime")
    private String 操作时间;
    @SerializedName("InHospitalDate")
    private String 入院日期;

    public String get操作年月() {
        return 操作年月;
    }

    public String get住院ID() {
        return 住院ID;
    }

    public String get收据编号() {
        return 收据编号;
    }

    public String get支付方式() {
        return 支付方式;
    }

    public String get支付代码名称() {
        return 支付代码名称;
    }

    /**
     * Appends the suffix "元" to the stored text, so "200.00" becomes "200.00元". A null amount
     * yields "null元".
     */
    public String get缴款金额() {
        return 缴款金额 + "元";
    }

    public String get操作时间() {
        return 操作时间;
    }

    public String get入院日期() {
        return 入院日期;
    }
}
