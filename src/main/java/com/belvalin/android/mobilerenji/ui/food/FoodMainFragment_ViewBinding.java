/*
 * Wires FoodMainFragment's view fields to the views with matching ids in the inflated layout and
 * sends clicks on the four entry layouts to onViewClicked. The constructor runs when the fragment
 * binds in onCreateView. unbind, called from onDestroyView, nulls the same fields and detaches the
 * listeners, and may run only once per instance.
 */
package com.belvalin.android.mobilerenji.ui.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class FoodMainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind call finds null and throws.
   */
  private FoodMainFragment target;

  /**
   * The four entry views are kept apart from the target's fields so unbind can still remove their
   * click listeners after those fields are nulled.
   */
  private View viewBtnToOrder;

  private View viewBtnMyOrder;

  private View viewBtnQueryCost;

  private View viewBtnPersonal;

  @UiThread
  public FoodMainFragment_ViewBinding(final FoodMainFragment target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.btnOldMode = Utils.findRequiredViewAsType(source, R.id.btnOld, "field 'btnOldMode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.btnUnbind = Utils.findRequiredViewAsType(source, R.id.btnUnbind, "field 'btnUnbind'", TextView.class);
    target.tvOrdersName = Utils.findRequiredViewAsType(source, R.id.tvOrdersName, "field 'tvOrdersName'", TextView.class);
    target.keyIdCard = Utils.findRequiredViewAsType(source, R.id.keyIdCard, "field 'keyIdCard'", TextView.class);
    target.valueIdCard = Utils.findRequiredViewAsType(source, R.id.valueIdCard, "field 'valueIdCard'", TextView.class);
    target.tvUnbound = Utils.findRequiredViewAsType(source, R.id.tvUnbound, "field 'tvUnbound'", TextView.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btnBind, "field 'btnBind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnToOrder, "field 'btnToOrder' and method 'onViewClicked'");
    target.btnToOrder = Utils.castView(view, R.id.btnToOrder, "field 'btnToOrder'", LinearLayout.class);
    viewBtnToOrder = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked,
    // which routes by view id; the same listener form is used for all four entries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyOrder, "field 'btnMyOrder' and method 'onViewClicked'");
    target.btnMyOrder = Utils.castView(view, R.id.btnMyOrder, "field 'btnMyOrder'", LinearLayout.class);
    viewBtnMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQueryCost, "field 'btnQueryCost' and method 'onViewClicked'");
    target.btnQueryCost = Utils.castView(view, R.id.btnQueryCost, "field 'btnQueryCost'", LinearLayout.class);
    viewBtnQueryCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPersonal, "field 'btnPersonal' and method 'onViewClicked'");
    target.btnPersonal = Utils.castView(view, R.id.btnPersonal, "field 'btnPersonal'", LinearLayout.class);
    viewBtnPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.btnOldMode = null;
    target.tvName = null;
    target.btnUnbind = null;
    target.tvOrdersName = null;
    target.keyIdCard = null;
    target.valueIdCard = null;
    target.tvUnbound = null;
    target.btnBind = null;
    target.btnToOrder = null;
    target.btnMyOrder = null;
    target.btnQueryCost = null;
    target.btnPersonal = null;
    target.recyclerView = null;

    viewBtnToOrder.setOnClickListener(null);
    viewBtnToOrder = null;
    viewBtnMyOrder.setOnClickListener(null);
    viewBtnMyOrder = null;
    viewBtnQueryCost.setOnClickListener(null);
    viewBtnQueryCost = null;
    viewBtnPersonal.setOnClickListener(null);
    viewBtnPersonal = null;
  }
}
