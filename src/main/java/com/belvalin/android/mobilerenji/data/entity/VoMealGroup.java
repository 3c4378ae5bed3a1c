/*
 * Builds the meal-group choices from transfer objects, one group per input and in input order.
 * Each group's meals are converted by VoMeal.convert using the group's name and choice mode.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.ArrayList;
import java.util.List;

public class VoMealGroup {
    private String name;
    private boolean singleChoice;
    private boolean selected;
    private List<VoMeal> meals;

    public static List<VoMealGroup> convert(List<DtoMealGroup> dtoList) {
        List<VoMealGroup> list = new ArrayList<>();
        for (DtoMealGroup dto : dtoList) {
            VoMealGroup vo = new VoMealGroup();
            vo.name = dto.getGroupInfo();
            // Computed before the meals are converted because VoMeal.convert receives this flag.
            vo.singleChoice = vo.name.contains("规定");//规定用餐单选
            vo.meals = VoMeal.convert(dto.getMealInfos(), vo.name, vo.isSingleChoice());
            list.add(vo);
        }
        // The first group starts selected; an empty input yields an empty list with nothing
        // selected.
        if (!list.isEmpty()) {
            list.get(0).setSelected(true);
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<VoMeal> getMeals() {
        return meals;
    }
}
