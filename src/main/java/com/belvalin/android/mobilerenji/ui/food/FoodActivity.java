package com.belvalin.android.mobilerenji.ui.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;

/**
 * Host of the clinical nutrition pages. It starts on FoodMainFragment, added under its class
 * name, which is the tag (FoodMainFragment.TAG) the menu entries push the other pages from.
 * FoodViewModel is kept per activity, so all pages hosted here share the bound patient.
 */
public class FoodActivity extends BaseSwipeBackActivity {

    /**
     * Opens the nutrition pages from anywhere; started from the application context, so it runs
     * in a new task when the caller has no activity at hand.
     */
    public static void launch() {
        Context context = AppApplication.getInstance();
        Intent intent = new Intent(context, FoodActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare frame with the id showFragment and switchFragment put the pages into.
        FrameLayout contentFrame = new FrameLayout(this);
        contentFrame.setId(R.id.contentFrame);
        setContentView(contentFrame);
        // After recreation (the larger-text toggle recreates this activity) the restored
        // fragments are kept.
        if (savedInstanceState == null) {
            showFragment(new FoodMainFragment());
        }
    }
}
