/*
 * Binds the four text views and the button of a RegisterResultFragment from the inflated layout.
 * Button clicks reach the fragment's no-argument onClick through a debouncing listener. unbind
 * nulls the fields, removes the listener and drops the target, and a second call throws.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class RegisterResultFragment_ViewBinding<T extends RegisterResultFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after it has nulled the fragment's btnMyGh field.
   */
  private View btnMyGhView;

  @UiThread
  public RegisterResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_gh, "field 'btnMyGh' and method 'onClick'");
    target.btnMyGh = Utils.castView(view, R.id.btn_my_gh, "field 'btnMyGh'", Button.class);
    btnMyGhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, because the fragment's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessage = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvNote = null;
    target.btnMyGh = null;

    btnMyGhView.setOnClickListener(null);
    btnMyGhView = null;

    this.target = null;
  }
}
