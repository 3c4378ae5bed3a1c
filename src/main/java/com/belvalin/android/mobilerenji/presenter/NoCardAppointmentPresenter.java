/*
 * Loads the current user's appointments from today to one month later, keeps those with an empty
 * patient id and status 1, and wraps each one in a VoNoCardAppointment built with a shared
 * timestamp. The resulting list, or the error message, is handed to the view on the main thread.
 * bindUser sends a user-info record to lookupAppUser and reports the returned message through
 * showLoading, with a flag telling success from failure. Subscriptions from both calls collect in
 * one CompositeDisposable that is disposed when the view detaches.
 */
package com.belvalin.android.mobilerenji.presenter;

import android.text.TextUtils;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.SingleObserver;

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

public class NoCardAppointmentPresenter extends BasePresenter<NoCardAppointmentView> {
    AppRepository repository = AppRepositoryImpl.getInstance();

    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void detachView() {
        super.detachView();
        // In RxJava 2, once a CompositeDisposable is disposed, any Disposable added to it later is
        // disposed at once, so requests started after detachView are cancelled as soon as they
        // subscribe.
        disposables.dispose();
    }

    public void loadNoCardAppointments() {
        getView().hideLoading();
        // A single timestamp is taken before the request and given to every VoNoCardAppointment,
        // so all items are built against the same current time.
        DateTime planDateNow = DateTime.now();
        // getMyAppointments emits whole lists; flatMapIterable splits each list into single items
        // so filter and map can work per appointment, and toList gathers the results back into one
        // Single.
        repository.getMyAppointments(AppApplication.getInstance().getUserInfo().getAppUId(),  DateUtil.today(), DateUtil.oneMonthLater()).flatMapIterable(
                new Function<List<EntityMyAppointmentListFronHis>, Iterable<? extends EntityMyAppointmentListFronHis>>() {
                    @Override
                    public Iterable<? extends EntityMyAppointmentListFronHis> apply(List<EntityMyAppointmentListFronHis> list) throws Exception {
                        return list;
                    }
                }
        ).filter(new Predicate<EntityMyAppointmentListFronHis>() {

            // Keep only appointments without a patient id whose status is 1
            @Override
            public boolean test(EntityMyAppointmentListFronHis s) throws Exception {
                // TextUtils.isEmpty treats both null and "" as empty; for example, a patient id of
                // "" with status 1 passes, while a non-empty patient id or status 2 is dropped.
                return TextUtils.isEmpty(s.getPatientId()) && s.getStatus() == 1;
            }
        }).map(new Function<EntityMyAppointmentListFronHis, VoNoCardAppointment>() {
            @Override
            public VoNoCardAppointment apply(EntityMyAppointmentListFronHis s) throws Exception {
                Logger.info("" +s.toString());
                return new VoNoCardAppointment(s, planDateNow);
            }
        }).toList().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<VoNoCardAppointment>>() {
            // toList still emits when nothing passes the filter, so onSuccess runs with an empty
            // list.
            @Override
            public void onSuccess(List<VoNoCardAppointment> patientAppointments) {
                showAppointments(patientAppointments);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                // Registering the subscription here lets detachView cancel a request that is still
                // in flight.
                disposables.add(disposable);
            }

            public void showAppointments(List<VoNoCardAppointment> patientAppointments) {
                getView().showAppointments(patientAppointments);
            }

            @Override
            public void onError(Throwable e) {
                getView().showError(e.getMessage());
            }
        });
    }

    public void bindUser(String hosId, String hosCode) {
        getView().hideLoading();
        EntityAppUserInfo2 bindInfo = new EntityAppUserInfo2();
        bindInfo.setAppId(AppConstants.APP_ID);
        bindInfo.setAppUId(AppApplication.getInstance().getUserInfo().getAppUId());
        bindInfo.setOrigin(0);
        // The JPush registration id is read using the application context and sent inside the bind
        // record.
        bindInfo.setPushToken(JPushInterface.getRegistrationID(AppApplication.getInstance().getApplicationContext()));
        bindInfo.setHosCode(hosCode);

        repository.lookupAppUser(hosId, bindInfo).compose(RxSchedulers.applySchedulers()).subscribe(new ResultObserver<String>() {
            @Override
            public void onSubscribeHook(io.reactivex.disposables.Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleResult(String message) {
                // Both outcomes go through showLoading: true here and false in handleError tell
                // the view which outcome the message belongs to.
                getView().showLoading(message,true);
            }

            @Override
            public void handleError(String message, int errCode) {
                getView().showLoading(message,false);
            }
        });
    }
}
