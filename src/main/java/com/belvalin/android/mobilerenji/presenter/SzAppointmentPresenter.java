/*
 * Submits an appointment by filling a parameter map with the type, a date range from today to one
 * month later, the department and doctor codes, and register type "off". The same values are
 * copied into the scheduling DTO before appointmentByShouzhen is called. The JSON reply is parsed
 * into a map: a missing SerialNumber sends HisStatusMsg to the view as an error, and otherwise
 * showProgress is called. Subscriptions are bridged into an RxJava 1 CompositeSubscription that is
 * cleared on detach.
 */
package com.belvalin.android.mobilerenji.presenter;

import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.base.BasePresenter;
import com.belvalin.android.mobilerenji.appointment.view.AppointmentActionView;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoAppointmentScheduling;
import com.belvalin.android.mobilerenji.data.entity.ShouzhenUser;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.util.DateUtil;
import com.belvalin.android.mobilerenji.util.Logger;

import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.Map;

public class SzAppointmentPresenter extends BasePresenter<AppointmentActionView> {
    AppRepository repository = AppRepositoryImpl.getInstance();

    private CompositeSubscription disposables = new CompositeSubscription();
    String date;

    @Override
    protected void detachView() {
        super.detachView();
        // In RxJava 1, clear unsubscribes current members but, unlike unsubscribe, leaves the
        // composite usable for later submissions.
        disposables.clear();
    }

    public void submitAppointment(DtoAppointmentScheduling data, ShouzhenUser user, String type) {
        getView().hideProgress();
        Logger.error("SzAppointPresent", "doSzAppointment(SzAppointPresent.java:66)" + data.getDeptName());
        // Stored once so the map entry and the DTO's Pb date carry the same string.
        date = DateUtil.today();
        Map<String, String> parms = new HashMap<>();
        parms.put("AppId", "YOUR_APP_ID");
        parms.put("AppointmentType", type);
        parms.put("Date", date);
        parms.put("DeptCode", data.getDeptCode());
        parms.put("DoctorWorkNum", data.getDoctorWorkNum());
        parms.put("EndDate", DateUtil.oneMonthLater());
        parms.put("RegisterType", "off");

        // The Pb fields mirror the map entries, so the DTO and the map send the same doctor,
        // department, end date and register type.
        data.setPbDocWorkNum(data.getDoctorWorkNum());
        data.setPbEndDate(DateUtil.oneMonthLater());
        data.setPbRegisterType("off");
        data.setPbDeptCode(data.getDeptCode());
        data.setPbDate(date);
        data.setAppointmentType(type);

        repository.appointmentByShouzhen(data, user, parms).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(d -> disposables.add(rx.subscriptions.Subscriptions.create(d::dispose))).subscribe(new ResultObserver<String>() {
            @Override
            public void handleResult(String result) {
                Map<String, String> resultMap = new Gson().fromJson(result, Map.class);
                // For example, {"SerialNumber":"123"} leads to showProgress, while a reply without
                // SerialNumber shows its HisStatusMsg value, possibly null, as an error.
                if (resultMap.get("SerialNumber") == null) {
                    getView().showError(resultMap.get("HisStatusMsg"));
                } else {
                    getView().showProgress();
                }
            }

            @Override
            public void handleError(String message, int errCode) {
                getView().showError(message);
            }
        });
    }
}
