package com.belvalin.android.mobilerenji.ui.splash;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.belvalin.android.mobilerenji.R;

/**
 * Assigns rlContent from source by R.id.rl_content. onCreate binds after setContentView, so that
 * view must be in activity_welcome.
 */
public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SplashActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rlContent = b_2.a(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    }
}
