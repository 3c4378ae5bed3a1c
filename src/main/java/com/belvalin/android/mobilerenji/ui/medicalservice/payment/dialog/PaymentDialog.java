package com.belvalin.android.mobilerenji.ui.medicalservice.payment.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.CreateRegisterResult;
import com.belvalin.android.mobilerenji.data.entity.DtoUnifiedOrderRequest;
import com.belvalin.android.mobilerenji.data.entity.EntityHisRegisterRecord;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.PayMethodDialog;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PayMethod;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PaymentType;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.popup.BasePopup;
import com.belvalin.android.mobilerenji.util.DateUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Pays the fee of one registration: the pay button creates the registration order (CreateRegister)
 * for the chosen card, then runs the payment steps of WdPayment. Every outcome goes out through
 * getPaymentResult(); the dialog stays open until the caller dismisses it.
 */
public class PaymentDialog extends BasePopup {

    private final Context context;
    private final EntityHisRegisterRecord record;
    private final String relatedId;
    /**
     * The registration parameters sent with the order: the register types and the doctor's
     * department, doctor and campus.
     */
    private final Map<String, String> registerParams = new HashMap<>();
    private final AppRepository repository = AppRepositoryImpl.getInstance();
    private final Subject<PaymentType> resultSubject = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True from a pay tap until its result; further taps are ignored meanwhile.
     */
    private boolean paying;

    public PaymentDialog(Context context, EntityHisRegisterRecord record, String relatedId, String typeIds,
                         String deptCode, String doctorWorkNum, String hosCode) {
        super(context);
        this.context = context;
        this.record = record;
        this.relatedId = relatedId;
        // Registration only: RegisterType carries the codes and AppointmentType is "off", the
        // reverse of an appointment.
        registerParams.put("AppId", AppConstants.appId);
        registerParams.put("RegisterType", typeIds);
        registerParams.put("AppointmentType", "off");
        registerParams.put("Date", DateUtil.today());
        registerParams.put("EndDate", DateUtil.today());
        registerParams.put("DeptCode", deptCode);
        registerParams.put("DoctorWorkNum", doctorWorkNum);
        registerParams.put("HosCode", hosCode);

        PayMethodDialog content = new PayMethodDialog(context,
                "￥" + new BigDecimal(record.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        setContentView(content);
        disposables.add(content.getCloseClicks().subscribe(ignored -> dismiss()));
        disposables.add(content.getPayClicks().subscribe(this::pay));
        setOnDismissListener(disposables::clear);
    }

    /**
     * One PaymentType per pay attempt: type 0 paid, 1 not paid, 2 cancelled.
     */
    public Observable<PaymentType> getPaymentResult() {
        return resultSubject;
    }

    /**
     * Lets the user pay again after a result that was not a success.
     */
    public void onPaymentFailed() {
        paying = false;
    }

    /**
     * Shows the dialog at the bottom of the window anchor belongs to.
     */
    public void showAt(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void pay(PayMethod method) {
        if (paying) {
            return;
        }
        paying = true;
        Toast.makeText(context, "正在支付...", Toast.LENGTH_SHORT).show();
        Gson gson = new Gson();
        disposables.add(repository.submitHisRegister(record, relatedId, registerParams)
                .subscribeOn(Schedulers.io())
                .map(json -> gson.fromJson(json, CreateRegisterResult.class))
                .flatMap(order -> WdPayment.pay((Activity) context, repository, order, DtoUnifiedOrderRequest.REGISTER, method))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resultSubject::onNext,
                        error -> resultSubject.onNext(PaymentType.ofOne(error.getMessage()))));
    }
}
