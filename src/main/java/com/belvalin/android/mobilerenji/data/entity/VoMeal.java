/*
 * Display item for one orderable meal set, built in bulk by convert from DtoMealGroup beans.
 * currentQuantity is the only field that can be changed after conversion.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.ArrayList;
import java.util.List;

public class VoMeal {
    private String name; //套餐名
    private String price;
    private String picUrl;
    private String groupName; // 套餐分组名
    private String mealTypeNo; //餐次类型编号
    private String mealNo; //套餐编号
    private boolean isSingleChoice;
    private int maxQuantity; //最大数量
    private int currentQuantity; //当前选中量

    /**
     * Exact, case-sensitive match against four fixed names. Any other name, including one with
     * extra spaces, returns false.
     */
    public boolean isHighSugar() {
        return "烂糊面".equals(name)
                || "白粥".equals(name)
                ||"白粥A".equals(name)
                ||"菜粥".equals(name);
    }

    public boolean isSingleChoice() {
        return isSingleChoice;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Creates one VoMeal per bean, in list order. groupName and isSingleChoice come from the
     * arguments and are shared by every item built in the call.
     */
    public static List<VoMeal> convert(List<DtoMealGroup.MealInfosBean> list, String groupName, boolean isSingleChoice) {
        List<VoMeal> result = new ArrayList<>();
        for (DtoMealGroup.MealInfosBean bean : list) {
            VoMeal vo = new VoMeal();
            vo.groupName = groupName;
            vo.isSingleChoice = isSingleChoice;
            vo.mealTypeNo = bean.getMealTypeNo();
            vo.mealNo = bean.getMealNo();
            vo.name = bean.getMealName();
            // Prefixes ￥ to the price's toString, e.g. 12.50 becomes "￥12.50".
            vo.price = "￥"+bean.getMealPrice().toString();
            vo.picUrl = bean.getMealImageUrl();
            vo.maxQuantity = bean.getMealMaxQty();
            // The starting quantity is the already-ordered count from the bean, which
            // setCurrentQuantity may change later.
            vo.currentQuantity = bean.getMealOrderQty();
            result.add(vo);
        }
        return result;
    }

    public void setCurrentQuantity(int currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public int getCurrentQuantity() {
        return currentQuantity;
    }

    public String getMealTypeNo() {
        return mealTypeNo;
    }

    public String getMealNo() {
        return mealNo;
    }
}
