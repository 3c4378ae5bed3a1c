/*
 * Connects AppointmentConfirmFragment's three bound fields to views in the inflated layout, and
 * sends clicks on btn_to_do to the fragment's onClick. unbind() undoes these links, and can be
 * called only once.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.ShowAppointInfoBlock;

public class AppointmentConfirmFragment_ViewBinding implements Unbinder {
  private AppointmentConfirmFragment target;

  private View btnToDoView;

  @UiThread
  public AppointmentConfirmFragment_ViewBinding(AppointmentConfirmFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must hold all three ids.
    target.btnJump = Utils.findRequiredViewAsType(source, R.id.btn_jump, "field 'btnJump'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ShowAppointInfoBlock.class);
    View view = Utils.findRequiredView(source, R.id.btn_to_do, "field 'btnToDo' and method 'onClick'");
    target.btnToDo = Utils.castView(view, R.id.btn_to_do, "field 'btnToDo'", Button.class);
    btnToDoView = view;
    // The debouncing listener ignores clicks that come in rapid succession, which guards
    // showConfirmDialog from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentConfirmFragment target = this.target;
    // A second unbind fails, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnJump = null;
    target.tvContent = null;
    target.btnToDo = null;

    // Removing the listener drops the inner class's reference to target.
    btnToDoView.setOnClickListener(null);
    btnToDoView = null;
  }
}
