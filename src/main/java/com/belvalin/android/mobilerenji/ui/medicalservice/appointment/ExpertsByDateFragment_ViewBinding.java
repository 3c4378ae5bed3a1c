/*
 * Connects ExpertsByDateFragment's two bound fields to views in an inflated layout and clears them
 * again on unbind. The constructor looks each view up by id and casts it;
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls its
 * target before clearing the fields.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExpertsByDateFragment_ViewBinding implements Unbinder {
  private ExpertsByDateFragment target;

  @UiThread
  public ExpertsByDateFragment_ViewBinding(ExpertsByDateFragment target, View source) {
    this.target = target;

    target.tv_selectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selectedTime, "field 'tv_selectedTime'", TextView.class);
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertsByDateFragment target = this.target;
    // Because the target was nulled on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_selectedTime = null;
    target.magicindicator = null;
  }
}
