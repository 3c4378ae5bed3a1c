/*
 * Binds SplashActivity's rlContent from an inflated layout and clears it in unbind. The lookup
 * throws if the id is missing or is not a RelativeLayout, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.belvalin.android.mobilerenji.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SplashActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field is reset, using the local copy taken above.
        this.target = null;

        target.rlContent = null;
    }
}
