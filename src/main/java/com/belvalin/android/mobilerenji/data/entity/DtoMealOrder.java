/*
 * Read-only holder for one meal order record: six fields with getters only, none assigned within
 * this class. MealPrice and MealOrderQty are Strings while MealPay is a BigDecimal, and no code
 * here derives MealPay from the other two.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.math.BigDecimal;

public class DtoMealOrder {

    private String MealDate;
    private String CBName;
    private String MealName;
    private String MealPrice;
    private String MealOrderQty;
    private BigDecimal MealPay;

    public String getMealDate() {
        return MealDate;
    }

    public String getCBName() {
        return CBName;
    }

    public String getMealName() {
        return MealName;
    }

    public String getMealPrice() {
        return MealPrice;
    }

    public String getMealOrderQty() {
        return MealOrderQty;
    }

    public BigDecimal getMealPay() {
        return MealPay;
    }
}
