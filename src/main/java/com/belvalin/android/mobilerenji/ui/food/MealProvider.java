package com.belvalin.android.mobilerenji.ui.food;

import b.a.f_2;

import com.belvalin.android.mobilerenji.data.entity.DtoSaveMealOrder;
import com.belvalin.android.mobilerenji.data.entity.VoMeal;

import java.util.List;

/**
 * Contract for one meal tab: a title, a stream of the current selection, a loading stream, and
 * conversion of the selection into order data.
 */
interface MealProvider {
    String getTitle();

    f_2<List<VoMeal>> getMealsObservable();

    b.a.i.a_2<Boolean> getLoadingObservable();

    List<VoMeal> getSelectedMeals();

    DtoSaveMealOrder.MealInfosBean toMealInfos() throws MealException;

    /**
     * Checked exception that carries only a message, declared by toMealInfos.
     */
    class MealException extends Exception {
        public MealException(String s) {
            super(s);
        }
    }
}
