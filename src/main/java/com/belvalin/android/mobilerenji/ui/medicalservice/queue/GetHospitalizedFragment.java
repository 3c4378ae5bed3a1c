/*
 * Lets a patient choose a medical card and take an admission number. Choosing a card queries that
 * patient's hospitalization status. A "Reg" of "1" stores the hospital id and address hint and
 * shows the get-number button; any other value shows the returned address text as a tip. Pressing
 * the button requests a card code for the patient and hospital, then saves the returned number.
 * The number appears in a dialog whose confirm button opens the queue screen and finishes the
 * activity. All requests go into one composite that is cleared when the view is destroyed.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.api.exception.ApiException;
import com.belvalin.android.mobilerenji.data.entity.DtoSaveHospitalizedNumber;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

import org.json.JSONObject;

public class GetHospitalizedFragment extends SwipeBackFragment {

    Unbinder unbinder;
    @BindView(R.id.selectCard) SelectMedicalCardBlock selectCard;
    @BindView(R.id.btnGet) Button btnGet;
    @BindView(R.id.tvTip) TextView tvTip;
    AppRepository dataRepository = AppRepositoryImpl.getInstance();
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set by queryHospitalization and read by getNumber, so getNumber depends on an earlier
     * successful status query.
     */
    String hintText;
    String hospitalId;
    /**
     * Written inside getNumber's flatMap and read in its success callback to build the message.
     */
    String resultInfo;
    /**
     * Disposable of the latest status query, replaced by each new query.
     */
    private Disposable queryDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_get_hospitalized, container, false);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.fitStatusBar(view.findViewById(R.id.topBar));
        setupTitleBar(view, "入院取号");

        // Uses whichever card is selected at click time.
        btnGet.setOnClickListener(view1 -> getNumber(selectCard.getSelectedCard()));
        selectCard.bind(this, dataRepository);
        selectCard.setOnMedicalCardSelectedListener(new SelectMedicalCardBlock.OnMedicalCardSelectedListener() {
            @Override
            public void onCardSelected(EntityAppUserInfo2 card) {
                queryHospitalization(card.getPatientId());
            }
        });

        return view;
    }

    private void queryHospitalization(String patientId) {
        dataRepository.getQrCode(patientId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    showQuerying();
                    if (queryDisposable != null) {
                        disposables.remove(queryDisposable);
                    }
                    queryDisposable = disposable;
                    disposables.add(disposable);
                })
                .subscribe((Consumer<String>) response -> {
                    JSONObject object = new JSONObject(response);
                    // A missing key makes getString throw JSONException. RxJava sends an exception
                    // from this consumer to the error consumer, which shows its message as the
                    // tip.
                    if("1".equals(object.getString("Reg"))) {
                        hospitalId = object.getString("HospitalId");
                        hintText = "请到" + object.getString("Address") + "办理入院。";
                        showGetNumberButton();
                    } else {
                        // When Reg is anything but "1", the Address field holds the text shown to
                        // the user.
                        showTip(object.getString("Address"));
                    }
                }, (Consumer<Throwable>) e -> showTip(e.getMessage()));
    }

    private void showQuerying() {
        tvTip.setText("正在查询您的入院信息，\n请耐心等待。");
        btnGet.setVisibility(View.GONE);
    }

    private void showTip(String msg) {
        tvTip.setText(msg);
        btnGet.setVisibility(View.GONE);
    }

    private void showGetNumberButton() {
        tvTip.setText("请点击下方取号按钮，\n凭号码到入院登记处办理入院手续。");
        btnGet.setVisibility(View.VISIBLE);
    }

    private void getNumber(final EntityAppUserInfo2 card) {
        // The request key joins patient id and hospital id with "|". For example, patient "P1" and
        // hospital "H2" give "P1|H2".
        dataRepository.getCardCode(card.getPatientId()+"|"+hospitalId)
                .flatMap((Function) ((Function<String, ObservableSource>) res -> {
                    String result;
                    JSONObject object = new JSONObject(res);
                    String code = object.getString("code");
                    // Any code other than "0" ends the chain with an ApiException carrying the
                    // parsed code. A non-numeric code throws NumberFormatException instead. Both
                    // reach the error consumer, which shows a toast.
                    if (!"0".equals(code)) {
                        throw new ApiException("", Integer.parseInt(code));
                    }

                    // The "result" field is itself a JSON string, so it is parsed a second time to
                    // read ResultInfo.
                    result = object.getString("result");
                    JSONObject resObj = new JSONObject(result);
                    resultInfo = resObj.getString("ResultInfo");
                    return dataRepository.saveHospitalizedNumber(card.getCardNum(), card.getPatientId(), hospitalId, resultInfo);
                }))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    // The dialog opens on subscribe and is closed by doFinally after success,
                    // error or disposal.
                    showDefaultProgressDialog();
                    disposables.add(disposable);
                })
                .doFinally(() -> dismissProgressDialog())
                .subscribe((Consumer<DtoSaveHospitalizedNumber>) result -> {
                    // Joins the issued number with the hint built from the status query's address.
                    String msg = "您已取号请等候叫号,您的号码是" + resultInfo + "号。" + hintText;
                    showNumberDialog(msg);
                }, (Consumer<Throwable>) e -> ToastUtil.showShort(e.getMessage()));
    }

    private void showNumberDialog(String message) {
        MessageDialogFragment f = MessageDialogFragment.newInstance(null, message, "候诊排队", "确认");
        f.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        f.setListener(new MessageDialogFragment.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                QueueActivity.launch();
                finishActivity();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClose() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing pending requests before unbind stops their callbacks from touching views that
        // unbind sets to null.
        disposables.clear();
        unbinder.unbind();
    }
}
