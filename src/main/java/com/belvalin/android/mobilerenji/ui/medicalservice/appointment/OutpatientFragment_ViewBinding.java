/*
 * Wires an OutpatientFragment to its layout. Ten views are looked up into fields of the fragment,
 * and six of them also get click listeners that pass the tapped view to the fragment's onClick.
 * The clickable views are also kept in private fields so that unbind can detach their listeners.
 * unbind then nulls every field it set and the target, after which another call throws.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.widget.TextItemView;

public class OutpatientFragment_ViewBinding<T extends OutpatientFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held apart from the fragment's fields because unbind nulls those
   * fields first and still needs the views to remove their listeners.
   */
  private View tivCommonView;

  private View tivSpecialDiseaseView;

  private View tivSpecialistView;

  private View tivSpecialNeedView;

  private View ibAppointNoteMoreView;

  private View ibGhNoteMoreView;

  @UiThread
  public OutpatientFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View first so one reference serves both the typed field and the
    // listener. castView then fails, naming the quoted field, if the view is not a TextItemView.
    view = Utils.findRequiredView(source, R.id.tiv_common, "field 'tivCommon' and method 'onClick'");
    target.tivCommon = Utils.castView(view, R.id.tiv_common, "field 'tivCommon'", TextItemView.class);
    tivCommonView = view;
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiv_special_disease, "field 'tivSpecialDisease' and method 'onClick'");
    target.tivSpecialDisease = Utils.castView(view, R.id.tiv_special_disease, "field 'tivSpecialDisease'", TextItemView.class);
    tivSpecialDiseaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiv_specialist, "field 'tivSpecialist' and method 'onClick'");
    target.tivSpecialist = Utils.castView(view, R.id.tiv_specialist, "field 'tivSpecialist'", TextItemView.class);
    tivSpecialistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiv_special_need, "field 'tivSpecialNeed' and method 'onClick'");
    target.tivSpecialNeed = Utils.castView(view, R.id.tiv_special_need, "field 'tivSpecialNeed'", TextItemView.class);
    tivSpecialNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The name labels have no click handler, so they are looked up directly as typed views and
    // need no saved reference.
    target.tvAppointmentNoteName = Utils.findRequiredViewAsType(source, R.id.tv_appointment_note_name, "field 'tvAppointmentNoteName'", TextView.class);
    target.tvAppointmentNote = Utils.findRequiredViewAsType(source, R.id.tv_appointment_note, "field 'tvAppointmentNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_appoint_note_more, "field 'ibAppointNoteMore' and method 'onClick'");
    target.ibAppointNoteMore = Utils.castView(view, R.id.ib_appoint_note_more, "field 'ibAppointNoteMore'", ImageButton.class);
    ibAppointNoteMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvGhNoteName = Utils.findRequiredViewAsType(source, R.id.tv_gh_note_name, "field 'tvGhNoteName'", TextView.class);
    target.tvGhNote = Utils.findRequiredViewAsType(source, R.id.tv_gh_note, "field 'tvGhNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_gh_note_more, "field 'ibGhNoteMore' and method 'onClick'");
    target.ibGhNoteMore = Utils.castView(view, R.id.ib_gh_note_more, "field 'ibGhNoteMore'", ImageButton.class);
    ibGhNoteMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tivCommon = null;
    target.tivSpecialDisease = null;
    target.tivSpecialist = null;
    target.tivSpecialNeed = null;
    target.tvAppointmentNoteName = null;
    target.tvAppointmentNote = null;
    target.ibAppointNoteMore = null;
    target.tvGhNoteName = null;
    target.tvGhNote = null;
    target.ibGhNoteMore = null;

    // Removing the listeners means the views no longer hold listeners that reference the fragment;
    // the saved view references are then dropped too.
    tivCommonView.setOnClickListener(null);
    tivCommonView = null;
    tivSpecialDiseaseView.setOnClickListener(null);
    tivSpecialDiseaseView = null;
    tivSpecialistView.setOnClickListener(null);
    tivSpecialistView = null;
    tivSpecialNeedView.setOnClickListener(null);
    tivSpecialNeedView = null;
    ibAppointNoteMoreView.setOnClickListener(null);
    ibAppointNoteMoreView = null;
    ibGhNoteMoreView.setOnClickListener(null);
    ibGhNoteMoreView = null;

    this.target = null;
  }
}
