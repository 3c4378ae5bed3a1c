/*
 * Assigns AddressActivity's eleven bound view fields from the given root view by id, and resets
 * all of them to null on unbind. A missing view, or a view of the wrong type, makes the
 * constructor throw an exception naming the field. unbind drops its target reference first, so a
 * second call is caught and throws.
 */
package com.belvalin.android.mobilerenji.ui.person.portal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.widget.CardItemForSelect;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    // The third argument is the field description shown in the exception if this lookup fails.
    target.selectMedicalCardBlock = Utils.findRequiredViewAsType(source, R.id.selectCard, "field 'selectMedicalCardBlock'", SelectMedicalCardBlock.class);
    target.btnNativePlace = Utils.findRequiredViewAsType(source, R.id.btnNativePlace, "field 'btnNativePlace'", CardItemForSelect.class);
    // hukou is bound as a plain TextView, so the screen shows it as read-only text rather than as
    // an editable field.
    target.hukou = Utils.findRequiredViewAsType(source, R.id.hukou, "field 'hukou'", TextView.class);
    target.btnBirthPlace = Utils.findRequiredViewAsType(source, R.id.btnBirthPlace, "field 'btnBirthPlace'", CardItemForSelect.class);
    target.btnCurrentPlace = Utils.findRequiredViewAsType(source, R.id.btnCurrentPlace, "field 'btnCurrentPlace'", CardItemForSelect.class);
    // Both detail fields must be AppCompatEditText or a subclass in the layout; otherwise the
    // typed lookup throws.
    target.etBirthDetail = Utils.findRequiredViewAsType(source, R.id.etBirthDetail, "field 'etBirthDetail'", AppCompatEditText.class);
    target.etCurrentDetail = Utils.findRequiredViewAsType(source, R.id.etCurrentDetail, "field 'etCurrentDetail'", AppCompatEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // target is read into a local and then nulled, so the fields below can still be cleared while
    // a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the activity holding no references to the views it was bound to.
    target.selectMedicalCardBlock = null;
    target.btnNativePlace = null;
    target.hukou = null;
    target.btnBirthPlace = null;
    target.btnCurrentPlace = null;
    target.etBirthDetail = null;
    target.etCurrentDetail = null;
    target.btnSave = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.content = null;
  }
}
