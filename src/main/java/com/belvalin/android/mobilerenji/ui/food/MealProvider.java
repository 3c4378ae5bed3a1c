/*
 * Contract a meal tab fulfils for its host: a title, a stream of selected meals, a loading flag,
 * the current selection, and conversion to order data, which can fail with MealException.
 */
package com.belvalin.android.mobilerenji.ui.food;

import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.data.entity.DtoSaveMealOrder;
import com.belvalin.android.mobilerenji.data.entity.VoMeal;

import java.util.List;

interface MealProvider {
    String getTitle();

    Observable<List<VoMeal>> getMealsObservable();

    io.reactivex.subjects.BehaviorSubject<Boolean> getLoadingObservable();

    List<VoMeal> getSelectedMeals();

    DtoSaveMealOrder.MealInfosBean toMealInfos() throws MealException;

    class MealException extends Exception {
        public MealException(String s) {
            super(s);
        }
    }
}
