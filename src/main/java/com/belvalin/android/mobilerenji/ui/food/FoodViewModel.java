/*
 * Holds the food screens' shared state as six LiveData values with no initial values.
 * FoodMainFragment writes all six and derives bound from patientId, while PersonalInfoFragment
 * reads unionId and ordersName. Each getter returns the mutable instance, so any caller can set
 * values.
 */
package com.belvalin.android.mobilerenji.ui.food;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class FoodViewModel extends ViewModel{
    private MutableLiveData<String> patientId = new MutableLiveData<>();
    private MutableLiveData<Boolean> bound = new MutableLiveData<>();
    private MutableLiveData<String> unionId = new MutableLiveData<>();
    private MutableLiveData<String> ordersName = new MutableLiveData<>();
    private MutableLiveData<Boolean> oldMode = new MutableLiveData<>();
    private MutableLiveData<Boolean> diabetic = new MutableLiveData<>();

    public MutableLiveData<Boolean> getDiabetic() {
        return diabetic;
    }

    public MutableLiveData<Boolean> getOldMode() {
        return oldMode;
    }

    public MutableLiveData<String> getOrdersName() {
        return ordersName;
    }

    public MutableLiveData<String> getUnionId() {
        return unionId;
    }

    public MutableLiveData<Boolean> getBound() {
        return bound;
    }

    public MutableLiveData<String> getPatientId() {
        return patientId;
    }
}
