/*
 * Shows a screen where the user picks one of four outpatient categories and reads two notices from
 * the server, each of which can be expanded and collapsed. The appointment business object arrives
 * in the fragment arguments. Each category tap stamps a type code from 1 to 4 onto it and hands it
 * to a DepartmentFragment. Notices are requested on every onStart, and the request's subscription
 * is held in a composite that onStop clears. The view bindings are released in onDestroyView.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.data.entity.AndroidResponse;
import com.belvalin.android.mobilerenji.data.entity.AppointmentAndRegisterNotice;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment2;
import com.belvalin.android.mobilerenji.widget.TextItemView;

public class OutpatientFragment extends BaseFragment2 {
    @BindView(R.id.tiv_common)
    TextItemView tivCommon;
    @BindView(R.id.tiv_special_disease)
    TextItemView tivSpecialDisease;
    @BindView(R.id.tiv_specialist)
    TextItemView tivSpecialist;
    @BindView(R.id.tiv_special_need)
    TextItemView tivSpecialNeed;
    @BindView(R.id.tv_appointment_note)
    TextView tvAppointmentNote;
    @BindView(R.id.ib_appoint_note_more)
    ImageButton ibAppointNoteMore;
    @BindView(R.id.tv_gh_note)
    TextView tvGhNote;
    @BindView(R.id.ib_gh_note_more)
    ImageButton ibGhNoteMore;
    @BindView(R.id.tv_appointment_note_name)
    TextView tvAppointmentNoteName;
    @BindView(R.id.tv_gh_note_name)
    TextView tvGhNoteName;

    /**
     * Appointment state read from the "business" argument key and forwarded, with its outpatient
     * type set, to the next screen. It stays null when the fragment has no arguments.
     */
    private AppointmentBusiness business;
    /**
     * Holds the notice request so onStop can unsubscribe it. It is created once in onCreate and
     * reused, because clear() unsubscribes its members but keeps accepting new ones.
     */
    private CompositeSubscription subscriptions;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            business = args.getParcelable("business");
        }
        subscriptions = new CompositeSubscription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_outpatient, container, false);
        // The toolbar is set up on the inflated layout, but the view returned is whatever
        // wrapContentView builds around that layout.
        initToolbar(parentView, getString(R.string.select_outpatient_type));
        // The unbinder is kept so onDestroyView can null the bound fields when the view is torn
        // down.
        unbinder = ButterKnife.bind(this, parentView);
        return wrapContentView(parentView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen fetches the notices again; this pairs
        // with the clear in onStop.
        loadData();
    }

    private void loadData() {
        fetchNotices();
    }

    private void fetchNotices() {
        // The call runs on the io scheduler and results are delivered on the main thread, where
        // the TextViews may be touched. Responses whose code is not "0" are dropped by the filter,
        // so neither onNext nor onError runs for them and the notice texts stay as they were.
        Subscription sub = ApiClient.getInstance().getAppointmentAndRegisterNotice(AppConstants.HOSPITAL_ID)
                .filter(new Func1<AndroidResponse<AppointmentAndRegisterNotice>, Boolean>() {
                    @Override
                    public Boolean call(AndroidResponse<AppointmentAndRegisterNotice> response) {
                        return response.getCode().equals("0");
                    }
                })
                .map(new Func1<AndroidResponse<AppointmentAndRegisterNotice>, AppointmentAndRegisterNotice>() {
                    @Override
                    public AppointmentAndRegisterNotice call(AndroidResponse<AppointmentAndRegisterNotice> appointmentAndRegisterNoticeAndroidResponse) {
                        return appointmentAndRegisterNoticeAndroidResponse.getResult();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppointmentAndRegisterNotice>() {
                    @Override
                    public void onNext(AppointmentAndRegisterNotice result) {
                        // Both notices are parsed as HTML, so markup in the server text is
                        // rendered rather than shown as tags.
                        tvAppointmentNote.setText(Html.fromHtml(result.getAppointmentNotice()));
                        tvGhNote.setText(Html.fromHtml(result.getRegisterNotice()));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the screen shows no message.
                        e.printStackTrace();
                    }
                });
        subscriptions.add(sub);
    }

    /**
     * A single handler serves all six clickable views and picks the action by view id.
     */
    @OnClick({R.id.tiv_common, R.id.tiv_special_disease, R.id.tiv_specialist, R.id.tiv_special_need, R.id.ib_appoint_note_more, R.id.ib_gh_note_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tiv_common:
                openCommonDepartments();
                break;
            case R.id.tiv_special_disease:
                openSpecialDiseaseDepartments();
                break;
            case R.id.tiv_specialist:
                openSpecialistDepartments();
                break;
            case R.id.tiv_special_need:
                openSpecialNeedDepartments();
                break;
            case R.id.ib_appoint_note_more:
                toggleNote(tvAppointmentNote, ibAppointNoteMore);
                break;
            case R.id.ib_gh_note_more:
                toggleNote(tvGhNote, ibGhNoteMore);
                break;
        }
    }

    private void openCommonDepartments() {
        // Codes 1 to 4 identify the category. The same business object is changed in place before
        // it is passed on, so the code from the latest tap is the one the department screen
        // receives.
        business.setOutpatientType(1);
        Navigator.navigate(this, DepartmentFragment.newInstance(business));
    }

    private void openSpecialDiseaseDepartments() {
        business.setOutpatientType(2);
        Navigator.navigate(this, DepartmentFragment.newInstance(business));
    }

    private void openSpecialistDepartments() {
        business.setOutpatientType(3);
        Navigator.navigate(this, DepartmentFragment.newInstance(business));
    }

    private void openSpecialNeedDepartments() {
        business.setOutpatientType(4);
        Navigator.navigate(this, DepartmentFragment.newInstance(business));
    }

    // The button's alpha marks the state: below 1 means the note is expanded.
    private void toggleNote(TextView tv, ImageButton ib) {
        // A button left at the default alpha of 1 counts as collapsed, so its first tap expands
        // the note. Example: at alpha 1 a tap lifts the line limit, shows the up arrow and sets
        // alpha 0.98; the next tap sees 0.98 < 1, restores the four-line limit and the down arrow,
        // and sets alpha back to 1.
        if (ib.getAlpha() < 1F) {
            tv.setMaxLines(4);
            ib.setImageResource(R.drawable.down_arrow);
            ib.setAlpha(1F);
        } else {
            tv.setMaxLines(Integer.MAX_VALUE);
            ib.setImageResource(R.drawable.up_arrow);
            ib.setAlpha(0.98F);
        }
    }

    @Override
    public void onStop() {
        // Unsubscribes a pending notice request so its callback cannot write to views after the
        // fragment stops. clear() leaves the composite usable for the next onStart.
        subscriptions.clear();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The null check and reset make a repeated call harmless, since unbind throws when it is
        // called a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
