/*
 * Connects a SzAppointActivity to its views. The constructor finds the title, toolbar, three card
 * items, male radio button, relationship spinner, info block and submit button by id, and casts
 * each into the activity's matching field. Submit clicks go to onViewClicked through a debouncing
 * listener. unbind nulls the same fields, detaches the listener and refuses a second call.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.ShowAppointInfoBlock;
import com.belvalin.android.mobilerenji.widget.CardItemView;

public class SzAppointActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until the first unbind; a null here means the bindings are already
   * cleared.
   */
  private SzAppointActivity target;

  /**
   * Holds the button view separately so its listener can be removed after target.btnToDo is
   * nulled.
   */
  private View btnToDoView;

  @UiThread
  public SzAppointActivity_ViewBinding(final SzAppointActivity target, View source) {
    this.target = target;

    // Each required lookup stops binding with an error naming the field if the id is absent or the
    // view is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
        TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'",
        Toolbar.class);
    target.carditemName = Utils.findRequiredViewAsType(source, R.id.carditem_name, "field 'carditemName'",
        CardItemView.class);
    target.rdSexM = Utils.findRequiredViewAsType(source, R.id.rd_sex_m, "field 'rdSexM'",
        RadioButton.class);
    target.carditemIdcard = Utils.findRequiredViewAsType(source, R.id.carditem_idcard, "field 'carditemIdcard'",
        CardItemView.class);
    target.carditemPhone = Utils.findRequiredViewAsType(source, R.id.carditem_phone, "field 'carditemPhone'",
        CardItemView.class);
    target.etRelationship = Utils.findRequiredViewAsType(source, R.id.et_relationship, "field 'etRelationship'",
        Spinner.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'",
        ShowAppointInfoBlock.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_to_do, "field 'btnToDo' and method 'onViewClicked'");
    target.btnToDo = Utils.castView(view, R.id.btn_to_do, "field 'btnToDo'",
        Button.class);
    btnToDoView = view;
    // Debouncing filters rapid repeat taps before they reach onViewClicked, which opens the
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SzAppointActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind throws instead of acting on a released
    // activity.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.carditemName = null;
    target.rdSexM = null;
    target.carditemIdcard = null;
    target.carditemPhone = null;
    target.etRelationship = null;
    target.tvContent = null;
    target.btnToDo = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnToDoView.setOnClickListener(null);
    btnToDoView = null;
  }
}
