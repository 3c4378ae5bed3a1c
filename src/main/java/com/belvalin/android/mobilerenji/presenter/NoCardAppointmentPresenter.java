package com.belvalin.android.mobilerenji.presenter;

import android.text.TextUtils;

import b.a.d.e_2;
import b.a.d.h;
import b.a.n;

import cn.jpush.android.api.JPushInterface;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.base.BasePresenter;
import com.belvalin.android.mobilerenji.appointment.view.NoCardAppointmentView;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.EntityMyAppointmentListFronHis;
import com.belvalin.android.mobilerenji.data.entity.VoNoCardAppointment;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.util.DateUtil;
import com.belvalin.android.mobilerenji.util.Logger;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Lists the user's appointments from today to one month later and keeps only those with no patient
 * id and status 1.
 */
public class NoCardAppointmentPresenter extends BasePresenter<NoCardAppointmentView> {
    AppRepository repository = AppRepositoryImpl.getInstance();

    /**
     * Each subscription made below is added here so detachView can reach it after the view is
     * cleared.
     */
    b.a.b.a_2 disposables = new b.a.b.a_2();

    @Override
    protected void detachView() {
        super.detachView();
        disposables.a();
    }

    public void loadNoCardAppointments() {
        getView().hideLoading();
        // Taken once, so every VoNoCardAppointment uses the same instant.
        DateTime planDateNow = DateTime.now();
        // Requires a non-null user info. The first callback only returns the fetched list as an
        // Iterable of its entries.
        repository.getMyAppointments(AppApplication.getInstance().getUserInfo().getAppUId(),  DateUtil.today(), DateUtil.oneMonthLater()).c(
                new e_2<List<EntityMyAppointmentListFronHis>, Iterable<? extends EntityMyAppointmentListFronHis>>() {
                    @Override
                    public Iterable<? extends EntityMyAppointmentListFronHis> a(List<EntityMyAppointmentListFronHis> list) throws Exception {
                        return list;
                    }
                }
        ).a(new h<EntityMyAppointmentListFronHis>() {

            // Keep only appointments without a patient id whose status is 1
            @Override
            public boolean a(EntityMyAppointmentListFronHis s) throws Exception {
                // TextUtils.isEmpty treats both null and "" as missing.
                return TextUtils.isEmpty(s.getPatientId()) && s.getStatus() == 1;
            }
        }).d(new e_2<EntityMyAppointmentListFronHis, VoNoCardAppointment>() {
            @Override
            public VoNoCardAppointment a(EntityMyAppointmentListFronHis s) throws Exception {
                // Logs every entry that passed the filter.
                Logger.info("" +s.toString());
                return new VoNoCardAppointment(s, planDateNow);
            }
        }).h().b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()).a(new n<List<VoNoCardAppointment>>() {
            @Override
            public void a_(List<VoNoCardAppointment> patientAppointments) {
                showAppointments(patientAppointments);
            }

            @Override
            public void a(b.a.b.b_2 disposable) {
                disposables.a(disposable);
            }

            public void showAppointments(List<VoNoCardAppointment> patientAppointments) {
                getView().showAppointments(patientAppointments);
            }

            @Override
            public void a(Throwable e) {
                // The message may be null. getView throws if the view was detached before this
                // callback runs.
                getView().showError(e.getMessage());
            }
        });
    }

    /**
     * Registers the user with the hospital, sending Origin 0 and the JPush registration id of this
     * install.
     */
    public void bindUser(String hosId, String hosCode) {
        getView().hideLoading();
        EntityAppUserInfo2 bindInfo = new EntityAppUserInfo2();
        bindInfo.setAppId(AppConstants.APP_ID);
        bindInfo.setAppUId(AppApplication.getInstance().getUserInfo().getAppUId());
        bindInfo.setOrigin(0);
        bindInfo.setPushToken(JPushInterface.getRegistrationID(AppApplication.getInstance().getApplicationContext()));
        bindInfo.setHosCode(hosCode);

        repository.bindAppUser(hosId, bindInfo).a(RxSchedulers.applySchedulers()).a(new ResultObserver<String>() {
            @Override
            public void onSubscribeHook(b.a.b.b_2 disposable) {
                disposables.a(disposable);
            }

            @Override
            public void handleResult(String message) {
                // The boolean tells the view the outcome: true on success, false in handleError.
                getView().showLoading(message,true);
            }

            @Override
            public void handleError(String message, int errCode) {
                getView().showLoading(message,false);
            }
        });
    }
}
