package com.belvalin.android.mobilerenji.ui.food;

import android.arch.lifecycle.o;
import android.arch.lifecycle.t;

/**
 * State for the nutrition pages. An empty patientId means no patient is bound, and oldMode true
 * means the default font scale is in use.
 */
public class FoodViewModel extends t{
    private o<String> patientId = new o<>();
    private o<Boolean> bound = new o<>();
    private o<String> unionId = new o<>();
    private o<String> ordersName = new o<>();
    private o<Boolean> oldMode = new o<>();
    private o<Boolean> diabetic = new o<>();

    public o<Boolean> getDiabetic() {
        return diabetic;
    }

    public o<Boolean> getOldMode() {
        return oldMode;
    }

    public o<String> getOrdersName() {
        return ordersName;
    }

    public o<String> getUnionId() {
        return unionId;
    }

    public o<Boolean> getBound() {
        return bound;
    }

    public o<String> getPatientId() {
        return patientId;
    }
}
