/*
 * Builds a meal order request: set the app, patient and date, then add one MealInfosBean per order
 * type, each holding items built from VoMeal objects. No getters exist, so the contents are
 * readable only by code that accesses fields directly.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.ArrayList;
import java.util.List;

public class DtoSaveMealOrder {

    private String AppId;
    private String PatientId;
    private String MealDate;
    private List<MealInfosBean> MealInfos;

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public void setPatientId(String patientId) {
        this.PatientId = patientId;
    }

    public void setMealDate(String mealDate) {
        this.MealDate = mealDate;
    }

    /**
     * The list is created on the first add, so MealInfos stays null, not empty, when nothing is
     * added; duplicates and nulls are kept as given.
     */
    public void addMealInfo(MealInfosBean mealInfo) {
        if (MealInfos == null) {
            MealInfos = new ArrayList<>();
        }
        MealInfos.add(mealInfo);
    }

    public static class MealItemInfosBean {

        private String MealNo;
        private String MealTypeNo;
        private int MealOrderQty;

        /**
         * A null voMeal throws NullPointerException.
         */
        public static MealItemInfosBean from(VoMeal voMeal) {
            MealItemInfosBean mealItemInfosBean = new MealItemInfosBean();
            mealItemInfosBean.MealNo = voMeal.getMealNo();
            mealItemInfosBean.MealTypeNo = voMeal.getMealTypeNo();
            mealItemInfosBean.MealOrderQty = voMeal.getCurrentQuantity();
            return mealItemInfosBean;
        }
    }

    public static class MealInfosBean {

        private String OrderType;
        private List<MealItemInfosBean> MealItemInfos;

        /**
         * Keeps the order of mealItems; an empty list gives empty items, and a null list throws.
         */
        public static MealInfosBean from(String orderType, List<VoMeal> mealItems) {
            MealInfosBean mealInfosBean = new MealInfosBean();
            mealInfosBean.OrderType = orderType;
            List<MealItemInfosBean> mealItemInfosBeen = new ArrayList<>();
            for (VoMeal meal : mealItems) {
                mealItemInfosBeen.add(MealItemInfosBean.from(meal));
            }
            mealInfosBean.MealItemInfos = mealItemInfosBeen;
            return mealInfosBean;
        }
    }
}
