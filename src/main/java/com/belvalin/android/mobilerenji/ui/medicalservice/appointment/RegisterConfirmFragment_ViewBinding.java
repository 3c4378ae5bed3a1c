/*
 * Wires a RegisterConfirmFragment to its inflated views. The constructor looks up the
 * card-selection block, the info block and the button by id and casts each into the fragment's
 * field. Button clicks reach the fragment's onClick through a debouncing listener. unbind undoes
 * all of this and can run only once.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.ShowRegisterInfoBlock;

public class RegisterConfirmFragment_ViewBinding implements Unbinder {

  private RegisterConfirmFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's btnToDo field is
   * nulled.
   */
  private View btnToDoView;

  @UiThread
  public RegisterConfirmFragment_ViewBinding(final RegisterConfirmFragment target, View source) {
    this.target = target;

    target.selectMedicalCardBlock = Utils
        .findRequiredViewAsType(source, R.id.selectCard, "field 'selectMedicalCardBlock'",
            SelectMedicalCardBlock.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'",
        ShowRegisterInfoBlock.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_to_do, "field 'btnToDo' and method 'onClick'");
    target.btnToDo = Utils.castView(view, R.id.btn_to_do, "field 'btnToDo'",
        Button.class);
    btnToDoView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterConfirmFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind hit the IllegalStateException above.
    this.target = null;

    target.selectMedicalCardBlock = null;
    target.tvContent = null;
    target.btnToDo = null;

    btnToDoView.setOnClickListener(null);
    btnToDoView = null;
  }
}
