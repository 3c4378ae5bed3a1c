/*
 * Connects AddHealthCardActivity's annotated view fields to the inflated layout and later releases
 * them. The constructor looks up each view by id under source, requires that it exists and has the
 * expected type, and assigns it to the matching field of target. unbind nulls the same fields and
 * drops its own reference to the activity. The ids and field types here must stay in step with the
 * @BindView declarations in the activity.
 */
package com.belvalin.android.mobilerenji.ui.person.healthcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.widget.CardItemForSelect;
import com.belvalin.android.mobilerenji.widget.CardItemView;

/**
 * Holds the activity only between construction and unbind, which lets a second unbind be detected.
 */
public class AddHealthCardActivity_ViewBinding implements Unbinder {
    private AddHealthCardActivity target;

    /**
     * Every lookup is required, so a missing id or a view of the wrong type fails at once, and the
     * quoted field name appears in the error. The layout must already be set on source.
     */
    @UiThread
    public AddHealthCardActivity_ViewBinding(AddHealthCardActivity target, View source) {
        this.target = target;

        // The assignment order differs from the field order in the activity; only the pairing of
        // each id with its field matters.
        target.carditemName = Utils.findRequiredViewAsType(source, R.id.carditem_name, "field 'carditemName'", CardItemView.class);
        target.rdSexM = Utils.findRequiredViewAsType(source, R.id.rd_sex_m, "field 'rdSexM'", RadioButton.class);
        target.rdSexF = Utils.findRequiredViewAsType(source, R.id.rd_sex_f, "field 'rdSexF'", RadioButton.class);
        target.rdSexGroup = Utils.findRequiredViewAsType(source, R.id.rd_sex_group, "field 'rdSexGroup'", RadioGroup.class);
        target.carditemIdcard = Utils.findRequiredViewAsType(source, R.id.carditem_idcard, "field 'carditemIdcard'", CardItemView.class);
        target.carditemPhone = Utils.findRequiredViewAsType(source, R.id.carditem_phone, "field 'carditemPhone'", CardItemView.class);
        target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        target.carditemContentCode = Utils.findRequiredViewAsType(source, R.id.carditem_content_code, "field 'carditemContentCode'", EditText.class);
        target.carditemAddress = Utils.findRequiredViewAsType(source, R.id.carditem_address, "field 'carditemAddress'", CardItemView.class);
        target.carditemCardnum = Utils.findRequiredViewAsType(source, R.id.carditem_cardnum, "field 'carditemCardnum'", CardItemView.class);
        target.rdCardSelf = Utils.findRequiredViewAsType(source, R.id.rd_card_self, "field 'rdCardSelf'", RadioButton.class);
        target.rdCardPulish = Utils.findRequiredViewAsType(source, R.id.rd_card_pulish, "field 'rdCardPulish'", RadioButton.class);
        target.rdCardtypeGroup = Utils.findRequiredViewAsType(source, R.id.rd_cardtype_group, "field 'rdCardtypeGroup'", RadioGroup.class);
        target.etRelationship = Utils.findRequiredViewAsType(source, R.id.et_relationship, "field 'etRelationship'", Spinner.class);
        target.carditemEmail = Utils.findRequiredViewAsType(source, R.id.carditem_email, "field 'carditemEmail'", CardItemView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.rdSexUnknown = Utils.findRequiredViewAsType(source, R.id.rd_sex_unknown, "field 'rdSexUnknown'", RadioButton.class);
        // Both select widgets are bound as CardItemForSelect, which matches the ID-type and
        // birthday fields in the activity.
        target.btnTypeOfID = Utils.findRequiredViewAsType(source, R.id.tv_type_of_id, "field 'btnTypeOfID'", CardItemForSelect.class);
        target.btnBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'btnBirthday'", CardItemForSelect.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local so the fields can still be nulled after this.target is reset.
        AddHealthCardActivity target = this.target;
        // A second call finds target already null and throws instead of silently returning.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's view references. The activity must not use these
        // fields after unbind.
        target.carditemName = null;
        target.rdSexM = null;
        target.rdSexF = null;
        target.rdSexGroup = null;
        target.carditemIdcard = null;
        target.carditemPhone = null;
        target.tvGetVerificationCode = null;
        target.carditemContentCode = null;
        target.carditemAddress = null;
        target.carditemCardnum = null;
        target.rdCardSelf = null;
        target.rdCardPulish = null;
        target.rdCardtypeGroup = null;
        target.etRelationship = null;
        target.carditemEmail = null;
        target.btnEdit = null;
        target.tvNote = null;
        target.rdSexUnknown = null;
        target.btnTypeOfID = null;
        target.btnBirthday = null;
    }
}
