/*
 * Groups meal entries under one GroupInfo string, with the entries held in a list of the nested
 * MealInfosBean type. Both levels are plain holders with getters and setters. setMealInfos keeps
 * the list reference it receives, so later changes to that list show through getMealInfos.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.math.BigDecimal;
import java.util.List;

public class DtoMealGroup {

    private String GroupInfo;
    /**
     * Null until setMealInfos runs, and getMealInfos returns it as is, so callers must handle a
     * null list.
     */
    private List<MealInfosBean> MealInfos;

    public String getGroupInfo() {
        return GroupInfo;
    }

    public void setGroupInfo(String GroupInfo) {
        this.GroupInfo = GroupInfo;
    }

    public List<MealInfosBean> getMealInfos() {
        return MealInfos;
    }

    public void setMealInfos(List<MealInfosBean> MealInfos) {
        this.MealInfos = MealInfos;
    }

    /**
     * One meal entry. Because the class is static, it can be created without a DtoMealGroup
     * instance.
     */
    public static class MealInfosBean {

        private String MealTypeNo;
        private String MealNo;
        private String MealName;
        /**
         * MealPrice has a getter but no setter, and nothing in this class assigns it. It is null
         * unless filled from outside the class, such as by reflection.
         */
        private BigDecimal MealPrice;
        /**
         * Both MealOrderQty and MealMaxQty are ints starting at 0. setMealOrderQty does not
         * compare the new value against MealMaxQty, so any limit has to be applied by the caller.
         */
        private int MealOrderQty;
        private String MealImageUrl;
        private int MealMaxQty;
        private String MealDesc;

        public String getMealTypeNo() {
            return MealTypeNo;
        }

        public void setMealTypeNo(String MealTypeNo) {
            this.MealTypeNo = MealTypeNo;
        }

        public String getMealNo() {
            return MealNo;
        }

        public void setMealNo(String MealNo) {
            this.MealNo = MealNo;
        }

        public String getMealName() {
            return MealName;
        }

        public void setMealName(String MealName) {
            this.MealName = MealName;
        }

        public BigDecimal getMealPrice() {
            return MealPrice;
        }

        public int getMealOrderQty() {
            return MealOrderQty;
        }

        public void setMealOrderQty(int MealOrderQty) {
            this.MealOrderQty = MealOrderQty;
        }

        public String getMealImageUrl() {
            return MealImageUrl;
        }

        public void setMealImageUrl(String MealImageUrl) {
            this.MealImageUrl = MealImageUrl;
        }

        public int getMealMaxQty() {
            return MealMaxQty;
        }

        public void setMealMaxQty(int MealMaxQty) {
            this.MealMaxQty = MealMaxQty;
        }

        public String getMealDesc() {
            return MealDesc;
        }

        public void setMealDesc(String MealDesc) {
            this.MealDesc = MealDesc;
        }
    }
}
