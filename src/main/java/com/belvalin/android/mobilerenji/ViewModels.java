/*
 * Looks up a ViewModel scoped to a FragmentActivity, so callers passing the same activity share
 * one instance per model class. Both Context overloads check the context and then ask
 * ViewModelProviders.
 */
package com.belvalin.android.mobilerenji;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * 提供ActivityVM
 */
public class ViewModels {

    public static <T extends ViewModel> T get(Context context, Class<T> modelClass) {
        return getViewModel(context, modelClass);
    }

    public static <T extends ViewModel> T getViewModel(Context context, Class<T> modelClass) {
        return getViewModel(requireFragmentActivity(context), modelClass);
    }

    public static <T extends ViewModel> T getViewModel(FragmentActivity activity, Class<T> modelClass) {
        return ViewModelProviders.of(activity).get(modelClass);
    }

    /**
     * The context itself must be a FragmentActivity. A wrapper around one, or the application
     * context, throws instead of being unwrapped.
     */
    private static FragmentActivity requireFragmentActivity(Context context) {
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        } else {
            throw new ActivityContextException();
        }
    }

    public static class ActivityContextException extends RuntimeException {

        public ActivityContextException() {
            super("ActivityDataBus 需要FragmentActivity作为上下文！");
        }
    }
}
