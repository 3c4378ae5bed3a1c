/*
 * Connects the views of EditHealthCardActivity's layout to the activity's fields and sends clicks
 * on the edit and unbind buttons to its onClick. The constructor does every lookup in one pass
 * against the given source view. unbind reverses this: it nulls each field and detaches both click
 * listeners. It can run only once per binding.
 */
package com.belvalin.android.mobilerenji.ui.person.healthcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.widget.CardItemForSelect;
import com.belvalin.android.mobilerenji.widget.CardItemView;

public class EditHealthCardActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    private EditHealthCardActivity target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners after the target
     * fields are nulled.
     */
    private View btnEditView;
    private View btnUnbindView;

    @UiThread
    public EditHealthCardActivity_ViewBinding(final EditHealthCardActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id in source and casts it to the field's type; a missing
        // or mismatched view throws, and the quoted text names the field in that error.
        target.carditemName = Utils.findRequiredViewAsType(source, R.id.carditem_name, "field 'carditemName'", CardItemView.class);
        target.rdSexM = Utils.findRequiredViewAsType(source, R.id.rd_sex_m, "field 'rdSexM'", RadioButton.class);
        target.rdSexF = Utils.findRequiredViewAsType(source, R.id.rd_sex_f, "field 'rdSexF'", RadioButton.class);
        target.rdSexGroup = Utils.findRequiredViewAsType(source, R.id.rd_sex_group, "field 'rdSexGroup'", RadioGroup.class);
        target.carditemIdcard = Utils.findRequiredViewAsType(source, R.id.carditem_idcard, "field 'carditemIdcard'", CardItemView.class);
        target.carditemPhone = Utils.findRequiredViewAsType(source, R.id.carditem_phone, "field 'carditemPhone'", CardItemView.class);
        target.carditemAddress = Utils.findRequiredViewAsType(source, R.id.carditem_address, "field 'carditemAddress'", CardItemView.class);
        target.carditemCardnum = Utils.findRequiredViewAsType(source, R.id.carditem_cardnum, "field 'carditemCardnum'", CardItemView.class);
        target.rdCardSelf = Utils.findRequiredViewAsType(source, R.id.rd_card_self, "field 'rdCardSelf'", RadioButton.class);
        target.rdCardPulish = Utils.findRequiredViewAsType(source, R.id.rd_card_pulish, "field 'rdCardPulish'", RadioButton.class);
        target.rdCardtypeGroup = Utils.findRequiredViewAsType(source, R.id.rd_cardtype_group, "field 'rdCardtypeGroup'", RadioGroup.class);
        target.etRelationship = Utils.findRequiredViewAsType(source, R.id.et_relationship, "field 'etRelationship'", Spinner.class);
        target.carditemEmail = Utils.findRequiredViewAsType(source, R.id.carditem_email, "field 'carditemEmail'", CardItemView.class);
        // Looked up as a plain View first because it serves both the btnEdit field and the click
        // listener; the cast to Button follows as a separate step.
        View viewBtnEdit = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
        target.btnEdit = Utils.castView(viewBtnEdit, R.id.btn_edit, "field 'btnEdit'", Button.class);
        btnEditView = viewBtnEdit;
        // The debouncing listener swallows repeated clicks that arrive before the next main-loop
        // pass and forwards the rest to the activity's onClick.
        viewBtnEdit.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewBtnUnbind = Utils.findRequiredView(source, R.id.btn_unbind, "field 'btnUnbind' and method 'onClick'");
        target.btnUnbind = Utils.castView(viewBtnUnbind, R.id.btn_unbind, "field 'btnUnbind'", Button.class);
        btnUnbindView = viewBtnUnbind;
        // Both buttons feed the same onClick method, which receives the clicked view as its
        // argument.
        viewBtnUnbind.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rdSexUnknown = Utils.findRequiredViewAsType(source, R.id.rd_sex_unknown, "field 'rdSexUnknown'", RadioButton.class);
        // Field names differ from the layout ids here (tv_type_of_id, tv_birthday), which matters
        // when renaming either side.
        target.btnTypeOfID = Utils.findRequiredViewAsType(source, R.id.tv_type_of_id, "field 'btnTypeOfID'", CardItemForSelect.class);
        target.btnBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'btnBirthday'", CardItemForSelect.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditHealthCardActivity target = this.target;
        // A second call throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views once binding ends.
        target.carditemName = null;
        target.rdSexM = null;
        target.rdSexF = null;
        target.rdSexGroup = null;
        target.carditemIdcard = null;
        target.carditemPhone = null;
        target.carditemAddress = null;
        target.carditemCardnum = null;
        target.rdCardSelf = null;
        target.rdCardPulish = null;
        target.rdCardtypeGroup = null;
        target.etRelationship = null;
        target.carditemEmail = null;
        target.btnEdit = null;
        target.btnUnbind = null;
        target.rdSexUnknown = null;
        target.btnTypeOfID = null;
        target.btnBirthday = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable.
        btnEditView.setOnClickListener(null);
        btnEditView = null;
        btnUnbindView.setOnClickListener(null);
        btnUnbindView = null;
    }
}
