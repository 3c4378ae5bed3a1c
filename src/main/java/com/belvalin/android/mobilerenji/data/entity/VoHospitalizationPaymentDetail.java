/*
 * Gson-mapped line of a daily inpatient fee list. Each field is filled from the JSON key named in
 * its @SerializedName and returned unchanged by a getter.
 */
package com.belvalin.android.mobilerenji.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * title: 住院缴费每日清单(每日大项小项详情)
 */

public class VoHospitalizationPaymentDetail {
    @SerializedName("InHospitalDate")
    private String inHospitalDate; //入院日期
    @SerializedName("ItemId")
    private String itemId; //项目ID
    @SerializedName("ItemCode")
    private String itemCode; //项目编码
    @SerializedName("ItemName")
    private String itemName; //项目名称
    @SerializedName("Spec")
    private String spec; //规格
    /**
     * This field reads the JSON key "Until". Changing that key to match the field name would leave
     * unit unfilled unless the response changes too.
     */
    @SerializedName("Until")
    private String unit; //单位
    /**
     * Price, quantity and amount stay strings, so no arithmetic or rounding happens in this class.
     */
    @SerializedName("Price")
    private String unitPrice; //单价
    @SerializedName("Number")
    private String quantity; //数量
    @SerializedName("PackNumber")
    private String packNumber; //包装数量
    @SerializedName("Total")
    private String amount;     //金额
    @SerializedName("ItemType")
    private String itemType;   //项目类别

    public String get项目ID() {
        return itemId;
    }

    public String get项目类别() {
        return itemType;
    }

    public String get项目名称() {
        return itemName;
    }

    public String get规格() {
        return spec;
    }

    public String get单位() {
        return unit;
    }

    public String get单价() {
        return unitPrice;
    }

    public String get数量() {
        return quantity;
    }

    public String get包装量() {
        return packNumber;
    }

    public String get金额() {
        return amount;
    }

    public String get项目代码() {
        return itemCode;
    }

    public String get入院日期() {
        return inHospitalDate;
    }
}
