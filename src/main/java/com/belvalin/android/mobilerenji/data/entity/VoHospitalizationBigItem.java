/*
 * Gson-mapped summary of one hospitalization cost category. The @SerializedName keys must match
 * the response JSON.
 */
package com.belvalin.android.mobilerenji.data.entity;

import com.google.gson.annotations.SerializedName;

public class VoHospitalizationBigItem {
    @SerializedName("InHospitalDate")
    private String inHospitalDate;
    @SerializedName("Total")
    private String bigItemAmount; //大项消费金额
    @SerializedName("TypeName")
    private String bigItemName;   //大项名称

    public String get大项名称() {
        return bigItemName;
    }

    /**
     * Appends 元 to the amount string as received, e.g. "120.5" becomes "120.5元".
     */
    public String get大项金额() {
        return bigItemAmount + "元";
    }

    public String get入院日期() {
        return inHospitalDate;
    }
}
