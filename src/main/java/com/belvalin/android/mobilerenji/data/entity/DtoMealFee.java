/*
 * Read-only holder for one meal fee entry: five private fields with getters only. No setter or
 * value-taking constructor exists, so the fields stay null unless filled from outside the class,
 * such as by reflection.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.math.BigDecimal;

public class DtoMealFee {

    private String Date;
    private String ItemCode;
    private String ItemName;
    private String Qty;
    private BigDecimal Amount;

    public String getDate() {
        return Date;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getQty() {
        return Qty;
    }

    public BigDecimal getAmount() {
        return Amount;
    }
}
