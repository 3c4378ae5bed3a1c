package com.belvalin.android.mobilerenji.ui.medicalservice.payment.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.CreateRegisterResult;
import com.belvalin.android.mobilerenji.data.entity.DtoUnifiedOrderRequest;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.EntityHisTreatRecord;
import com.belvalin.android.mobilerenji.data.entity.VoTreatBillGroup;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.PayMethodDialog;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PayMethod;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PaymentType;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.popup.BasePopup;
import com.google.gson.Gson;

import java.math.BigDecimal;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Pays one prescription group: the amount and the pay methods are shown, and the pay button saves
 * the treat record (Save), then runs the payment steps of WdPayment. Every outcome goes out through
 * resultEvents(); the dialog stays open until the caller dismisses it.
 */
public class PayConfirmDialog extends BasePopup {

    private final Context context;
    private final EntityAppUserInfo2 user;
    private final VoTreatBillGroup group;
    private final AppRepository repository = AppRepositoryImpl.getInstance();
    private final Subject<PaymentType> resultSubject = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True from a pay tap until its result; further taps are ignored meanwhile. reset() clears it.
     */
    private boolean paying;

    public PayConfirmDialog(Context context, EntityAppUserInfo2 user, VoTreatBillGroup group) {
        super(context);
        this.context = context;
        this.user = user;
        this.group = group;
        PayMethodDialog content = new PayMethodDialog(context,
                "￥" + group.getCost().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        setContentView(content);
        disposables.add(content.getCloseClicks().subscribe(ignored -> dismiss()));
        disposables.add(content.getPayClicks().subscribe(this::pay));
        setOnDismissListener(disposables::clear);
    }

    /**
     * One PaymentType per pay attempt: type 0 paid, 1 not paid, 2 cancelled.
     */
    public Observable<PaymentType> resultEvents() {
        return resultSubject;
    }

    /**
     * Lets the user pay again after a result that was not a success.
     */
    public void reset() {
        paying = false;
    }

    private void pay(PayMethod method) {
        if (paying) {
            return;
        }
        paying = true;
        Toast.makeText(context, "正在支付...", Toast.LENGTH_SHORT).show();
        Gson gson = new Gson();
        EntityHisTreatRecord record = EntityHisTreatRecord.build(user, group, Integer.parseInt(method.code));
        disposables.add(repository.submitHisTreat(record)
                .subscribeOn(Schedulers.io())
                .map(json -> gson.fromJson(json, CreateRegisterResult.class))
                .flatMap(order -> WdPayment.pay((Activity) context, repository, order, DtoUnifiedOrderRequest.TREAT, method))
                .subscribe(resultSubject::onNext,
                        error -> new Handler(Looper.getMainLooper()).post(
                                () -> resultSubject.onNext(PaymentType.ofOne(error.getMessage())))));
    }
}
