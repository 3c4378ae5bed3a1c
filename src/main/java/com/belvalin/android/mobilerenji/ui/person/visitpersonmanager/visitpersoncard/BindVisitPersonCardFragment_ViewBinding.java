/*
 * Connects the fragment's annotated view fields to views in its inflated layout, and routes clicks
 * on the code link and the confirm button to the fragment's onClick; unbind undoes each of these
 * steps. The fragment gets this object from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView, so its view fields are set only between those two calls.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class BindVisitPersonCardFragment_ViewBinding implements Unbinder {
    private BindVisitPersonCardFragment target;

    private View tvGetCodeView;
    private View btnSureView;

    @UiThread
    public BindVisitPersonCardFragment_ViewBinding(final BindVisitPersonCardFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_Id_card, "field 'tvIdCard'", TextView.class);
        target.rdCardSelf = Utils.findRequiredViewAsType(source, R.id.rd_card_self, "field 'rdCardSelf'", RadioButton.class);
        target.rdCardPulish = Utils.findRequiredViewAsType(source, R.id.rd_card_publish, "field 'rdCardPulish'", RadioButton.class);
        target.rdCardtypeGroup = Utils.findRequiredViewAsType(source, R.id.rd_cardtype_group, "field 'rdCardtypeGroup'", RadioGroup.class);
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.etCardNum, "field 'etCardNum'", EditText.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.etPhoneNum, "field 'etPhoneNum'", EditText.class);
        target.etVerCode = Utils.findRequiredViewAsType(source, R.id.etVerCode, "field 'etVerCode'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        // The two clickable views are also kept here so unbind can remove their listeners after
        // the fragment's fields have been nulled.
        tvGetCodeView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
        btnSureView = view;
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
        BindVisitPersonCardFragment target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvIdCard = null;
        target.rdCardSelf = null;
        target.rdCardPulish = null;
        target.rdCardtypeGroup = null;
        target.etCardNum = null;
        target.etPhoneNum = null;
        target.etVerCode = null;
        target.tvGetCode = null;
        target.btnSure = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listeners that capture target.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
