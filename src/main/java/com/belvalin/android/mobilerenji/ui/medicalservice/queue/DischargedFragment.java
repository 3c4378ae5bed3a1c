/*
 * Shows the in-patient record for a selected medical card and requests a queue number when the
 * button is pressed. Choosing a card in SelectMedicalCardBlock calls queryPatientInfo, which
 * clears patientInfo, fetches the record and fills the text views. The number request sends the
 * patient id and hospital id and parses a JSON reply. A number opens a dialog whose confirm button
 * launches QueueActivity and finishes this activity; any other outcome shows a failure message.
 * Every request's Disposable goes into one composite, which onDestroyView clears.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.InPatientInfo;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.util.loading.ErrorViewCallback;
import com.belvalin.android.mobilerenji.util.loading.LoadingHelper;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

import org.json.JSONObject;

public class DischargedFragment extends SwipeBackFragment{

    Unbinder unbinder;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.selectCard)
    SelectMedicalCardBlock selectCard;
    @BindView(R.id.tv_InHospitalDate)
    TextView tvInHospitalDate;
    @BindView(R.id.tv_CardNumber)
    TextView tvCardNumber;
    @BindView(R.id.tv_InHospitalDiagnosis)
    TextView tvInHospitalDiagnosis;
    @BindView(R.id.tv_PatientName)
    TextView tvPatientName;
    @BindView(R.id.tv_Gender)
    TextView tvGender;
    @BindView(R.id.tv_BedNumber)
    TextView tvBedNumber;
    @BindView(R.id.tv_InPatientNumber)
    TextView tvInPatientNumber;
    @BindView(R.id.tv_DeptName)
    TextView tvDeptName;
    @BindView(R.id.tv_Status)
    TextView tvStatus;
    @BindView(R.id.btn_edit)
    Button btnEdit;

    AppRepository repository = AppRepositoryImpl.getInstance();
    /**
     * The last record loaded. It is null before any load, during a reload and after a failed one,
     * and while null, requestQueueNumber does nothing.
     */
    private InPatientInfo patientInfo;
    private MessageDialogFragment dialog;

    CompositeDisposable disposables = new CompositeDisposable();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discharged,container,false);
        unbinder = ButterKnife.bind(DischargedFragment.this,view);
        StatusBarUtils.fitStatusBar(view.findViewById(R.id.topBar));
        setupTitleBar(view,"预约出院");

        selectCard.bind(DischargedFragment.this,repository);

        selectCard.setOnMedicalCardSelectedListener(new SelectMedicalCardBlock.OnMedicalCardSelectedListener() {
            @Override
            public void onCardSelected(EntityAppUserInfo2 info) {
                queryPatientInfo(info);
            }
        });

        return view;
    }

    @Override
    protected void initLoadingHelper() {
        if (loadingHelper == null) {
            loadingHelper = LoadingHelper.create(scrollView, new ErrorViewCallback() {

                @Override
                public void onErrorViewCreated(View errorSource) {
                    // Tapping the error view retries the query with whichever card the block
                    // currently has selected.
                    errorSource.setOnClickListener(vi -> queryPatientInfo(selectCard.getSelectedCard()));
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // The composite is cleared before the views are unbound, so a request still in flight is
        // disposed and cannot write into released views.
        super.onDestroyView();
        disposables.clear();
        unbinder.unbind();
    }

    public void queryPatientInfo(EntityAppUserInfo2 patientCard) {
        // Cleared first, so a stale record cannot be used for a number request while this query
        // runs or after it fails.
        patientInfo = null;
        repository.getInPatientInfo(patientCard.getPatientId())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    showDefaultProgressDialog();
                    disposables.add(disposable);
                })
                .doFinally(() -> {
                    dismissProgressDialog();
                })
                .subscribe(new ResultObserver<InPatientInfo>() {
                    @Override
                    public void handleResult(InPatientInfo data) {
                        // A null result counts as a failure and switches to the error view.
                        if (data != null) {
                            patientInfo = data;
                            showContent();
                            showPatientInfo(patientInfo);
                        } else {
                            showLoadingError();
                        }
                    }

                    @Override
                    public void handleError(String error, int errorCode) {
                        ToastUtil.showShort(error);
                        // Error code 2 switches to the error view, which offers a retry; other
                        // codes keep the content visible. The message is shown as a toast either
                        // way.
                        if (errorCode == 2) {
                            showLoadingError();
                        } else {
                            showContent();
                        }
                    }
                });
    }

    @OnClick(R.id.btn_edit)
    public void onClick() {
        requestQueueNumber();
    }

    private void showPatientInfo(InPatientInfo info) {
        tvInHospitalDate.setText(info.getInHospitalDate());
        tvCardNumber.setText(info.getCardNum());
        tvInHospitalDiagnosis.setText(info.getInHospitalDiagnosis());
        tvPatientName.setText(info.getPatientName());
        // Gender 1 shows 男; every other value, 0 included, shows 女.
        tvGender.setText(info.getGender()==1?"男":"女");
        tvBedNumber.setText(info.getBedNum());
        tvInPatientNumber.setText(info.getInPatientNum());
        tvDeptName.setText(info.getDeptName());

        String status = describeStatus(info.getStatus());
        tvStatus.setText(status);

    }

    /**
     * 住院状态，取值如下
     1	入院
     2	在病区
     3	预出院
     4	出院
     6	待入区
     7	离院
     */
    private String describeStatus(String status) {
        // Codes not in the switch, such as "5", leave this default.
        String state = "未知";
        switch (status) {
            case "1":
                state = "入院";
                break;
            case "2":
                state = "在病区";
                break;
            case "3":
                state = "预出院";
                break;
            case "4":
                state = "出院";
                break;
            case "6":
                state = "待入区";
                break;
            case "7":
                state = "离院";
                break;
        }
        return state;
    }

    private void requestQueueNumber() {
        // The key sent is the patient id and hospital id joined by "|"; for example, 123 and 7
        // give "123|7".
        if (patientInfo == null) return;
        repository.getOrderStatus(patientInfo.getPatientId()+"|"+patientInfo.getHospitalID())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    showDefaultProgressDialog();
                    disposables.add(disposable);

                })
                .doFinally(() -> {
                    dismissProgressDialog();
                })
                .subscribe((Consumer<String>) str -> {
                    // The reply is JSON whose result field is itself a JSON string holding
                    // ResultInfo, so it is parsed twice. A parse error or a missing field thrown
                    // here is passed to the error consumer, so it also ends in the failure dialog.
                    JSONObject json = new JSONObject(str);
                    // Only code "0" counts as success; any other code shows the failure message.
                    if ("0".equals(json.getString("code"))) {
                        String s = json.getString("result");
                        JSONObject jsob = new JSONObject(s);
                        showQueueNumber(String.format("您已取号，请等候叫号，您的号码是%s号。", jsob.getString("ResultInfo")));
                    } else {
                        initSwipeLayout();
                    }
                }, (Consumer<Throwable>) throwable -> {
                    initSwipeLayout();
                });
    }

    public void showQueueNumber(String s) {
        dialog = MessageDialogFragment.newInstance(null, s, "候诊排队", "确认");
        dialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        // The listener is set after show(). Confirm opens the queue screen and closes this
        // activity, while cancel and close leave the screen as it is.
        dialog.setListener(new MessageDialogFragment.OnButtonClickListener() {
            @Override
            public void onConfirm() {

                QueueActivity.launch();
                DischargedFragment.this.finishActivity();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * Shows the message asking the user to contact staff; it is called for non-zero codes and for
     * request or parse errors.
     */
    public void initSwipeLayout() {
        showSimpleMessageDialog("号码获取失败，请联系工作人员");
    }
}
