/*
 * Shows the appointments booked on the selected medical card and lets the user register for or
 * cancel each one. onCreate sets up the token, the API service and two subscription containers
 * (RxJava 1 and RxJava 2). onCreateView builds the card block, marquee and list, then calls
 * loadAppointmentConfig. A successful config response stores the register window and codes and
 * calls loadAppointments, which needs a selected card; selecting a card also triggers it. Row
 * clicks go to onAppointmentAction or onPayRegister, and confirming the cancel dialog calls back
 * into onConfirm, which reloads the list on success.
 */
package com.belvalin.android.mobilerenji.ui.person.myappiontment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.SingleObserver;

import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.EntityAppointmentConfig;
import com.belvalin.android.mobilerenji.data.entity.EntityHisRegisterRecord;
import com.belvalin.android.mobilerenji.data.entity.EntityMyAppointmentListFronHis;
import com.belvalin.android.mobilerenji.data.entity.HttpRequest2;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.VoMyAppointment;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.data.remote.ApiService;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.ConfirmActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.util.DateUtil;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.widget.MarqueeTextView;
import com.belvalin.android.mobilerenji.widget.MessageBoxFragment;
import com.belvalin.android.mobilerenji.widget.SerialMessageFragment;

import rx.Observer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 我的预约主页 Fragment
 */

public class MyAppointmentFragment extends SwipeBackFragment implements SerialMessageFragment.OnSerialConfirmListener {


    /**
     * Static, so the value is reachable through the class and outlives this instance; onCreate
     * resets it to empty and a successful config response overwrites it with the server's code.
     */
    public static String cannotRegisterTypeCode;
    /**
     * Static like the field above, but only written from the config response and never reset here,
     * so it keeps the last value received.
     */
    public static String systemDate;
    /**
     * Repository singleton used for both the appointment list query and the submit call in
     * onConfirm.
     */
    com.belvalin.android.mobilerenji.data.AppRepository appointmentRepository = AppRepositoryImpl.getInstance();
    /**
     * Rows are always replaced as a whole through setItems; its two click streams feed
     * onAppointmentAction and onPayRegister.
     */
    MyAppointmentAdapter<VoMyAppointment> adapter;
    AppRepositoryImpl dataManager = AppRepositoryImpl.getInstance();
    /**
     * Rebuilt on every register action and parcelled into ConfirmActivity; the jump button passes
     * whatever was built last, which is null until one of the register paths has run.
     */
    private AppointmentBusiness appointmentBusiness;
    /**
     * Null until the card block reports a selection; loadAppointments does nothing but dismiss the
     * progress dialog while it is null.
     */
    private EntityAppUserInfo2 currentCard;


    /**
     * Read once in onCreate and sent with the config request.
     */
    private String userToken;
    private ApiService apiService;
    private TextView jumpButton;
    /**
     * RxJava 1 container for the config request; the RxJava 2 list request goes into disposables
     * instead, and onDestroyView clears both.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Captured when the cancel dialog opens and read later by onConfirm, so a second cancel tap
     * before confirming overwrites the pair.
     */
    private String appointmentNo;
    /**
     * Expected as "H:mm-H:mm" and parsed by isWithinRegisterTime; it stays null until the config
     * response arrives, so register taps before then do nothing.
     */
    private String registerOpenTime;
    private String cannotDoRegisterTypeCode;
    /**
     * Replaces the default notice in the marquee once the config arrives.
     */
    private String undoAppointmentInfo;
    private String areaCode;
    private SerialMessageFragment cancelDialog;
    private MessageBoxFragment messageDialog4;
    private RecyclerView recyclerView;
    private SelectMedicalCardBlock cardSelectBlock;
    private MarqueeTextView marqueeText;

    /**
     * Shown in the marquee only until a successful config response swaps in the server text.
     */
    private String notice = "已预约病人请在当日上午07:30前完成线上挂号,否则将记作爽约,谢谢配合。";
    io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * An empty Bundle is set so getArguments never returns null for this fragment.
     */
    public static MyAppointmentFragment newInstance() {
        MyAppointmentFragment fragment = new MyAppointmentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Both containers must exist before onCreateView, because the requests started there are
        // added to them.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        userToken = AppApplication.getInstance().getToken();
        apiService = ApiClient.getApiService();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // Clears any code left by a previous instance before the new config is fetched.
        cannotRegisterTypeCode = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_appointment, container, false);

        // Select card block
        cardSelectBlock = new SelectMedicalCardBlock(getContext(), this, AppRepositoryImpl.getInstance());
        // Reads the card from the block rather than the callback argument, logs its related id and
        // reloads the list for that card.
        cardSelectBlock.setOnMedicalCardSelectedListener(new SelectMedicalCardBlock.OnMedicalCardSelectedListener() {
            @Override
            public void onCardSelected(EntityAppUserInfo2 newSelectedCard) {
                currentCard = cardSelectBlock.getSelectedCard();
                Logger.info(currentCard.getRelatedId());
                loadAppointments();
            }
        });
        ((ViewGroup) view).addView(cardSelectBlock, 1);

        setupTitleBar(view, "我的预约");

        Logger.debug("requestjson", AppApplication.getInstance().getToken());

        marqueeText = view.findViewById(R.id.marqueeTV);
        marqueeText.setSpeed(1);
        // The marquee start is set to the screen width in pixels so the text scrolls in from the
        // right edge.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        marqueeText.setCurrentPosition(metrics.widthPixels);
        marqueeText.setmText(notice);
        jumpButton = (TextView) view.findViewById(R.id.btn_jump);
        recyclerView = (RecyclerView) view.findViewById(R.id.wdyy_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MyAppointmentAdapter<>();
        recyclerView.setAdapter(adapter);
        // These adapter streams are the only path by which row buttons reach this fragment's
        // actions.
        adapter.cancelClicks().subscribe(this::onAppointmentAction);
        adapter.registerClicks().subscribe(this::onPayRegister);

        // Starts the chain config, then list; the progress dialog opened there stays up until the
        // list request ends or a branch dismisses it.
        loadAppointmentConfig();
        setupJumpButton();

        return attachContent(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // forbid swipe back
        setGestureEnabled(false);
    }

    private void setupJumpButton() {
        // Hidden from the start, but its click handler is still set so it works if another code
        // path makes it visible.
        jumpButton.setVisibility(View.GONE);
        jumpButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(getContext(), SzAppointRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("business", appointmentBusiness);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取预约挂号配置
     */
    private void loadAppointmentConfig() {
        // Each terminal branch below, or the list request it leads to, is responsible for
        // dismissing this dialog.
        showDefaultProgressDialog();
        HttpRequest2 httpRequest2 = new HttpRequest2();
        Map<String, String> map = new HashMap<String, String>();
        map.put("AppId", AppConstants.appId);
        httpRequest2.setMethod("GetAppointmentConfig");
        httpRequest2.setParams(map);
        Logger.debug("requestjson", new Gson().toJson(httpRequest2));
        // The request runs on an I/O thread and callbacks come back on the main thread, so the
        // views can be touched directly in them.
        rx.Subscription responseSubscription = apiService.getAppointmentConfig(userToken, httpRequest2)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()
                ).subscribe(new Observer<HttpResponse<EntityAppointmentConfig>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport failure the list is never requested; the error view is
                        // shown in place of the list.
                        Logger.info("Throwable" + e.getMessage() + "  " + e.toString());

                        e.printStackTrace();
                        dismissProgressDialog();
                        showErrorView2(recyclerView);

                    }

                    @Override
                    public void onNext(HttpResponse<EntityAppointmentConfig> entityAppointmentConfigHttpResponse) {
                        // Only a code of "0" counts as success; any other code shows the server's
                        // error message and skips the list load.
                        if (entityAppointmentConfigHttpResponse.getCode().equals("0")) {
                            registerOpenTime = entityAppointmentConfigHttpResponse.getResult().getRegisterOpenTime();
                            cannotDoRegisterTypeCode = entityAppointmentConfigHttpResponse.getResult().getCannotDoRegisterTypeCode();
                            undoAppointmentInfo = entityAppointmentConfigHttpResponse.getResult().getUndoAppointmentInformation();
                            marqueeText.setmText(undoAppointmentInfo);
                            Logger.error("MyAppointmentFragment", "onNext(MyAppointmentFragment.java:215)" + String.valueOf(entityAppointmentConfigHttpResponse.getResult()));

                            // Mirrors the value into the static field so it is available without a
                            // reference to this fragment.
                            cannotRegisterTypeCode = cannotDoRegisterTypeCode;
                            systemDate = entityAppointmentConfigHttpResponse.getResult().getSystemDate();

                            // If no card is selected yet this just closes the progress dialog; the
                            // card listener will load the list later.
                            loadAppointments();
                        } else {
                            dismissProgressDialog();
                            ToastUtil.showShort(entityAppointmentConfigHttpResponse.getError().getMessage());
                        }
                    }
                });

        subscriptions.add(responseSubscription);
    }

    private void loadAppointments() {

        if (currentCard == null) {
            // The card block reloads the list once a card is selected.
            dismissProgressDialog();
            return;
        }

        Logger.info(" mCard 2" + currentCard.getRelatedId());

        showDefaultProgressDialog();
        // Captured once so every row in one load is built against the same instant rather than
        // each reading the clock separately.
        DateTime now = DateTime.now();
        // Queries the card's appointments from today up to one month later.
        appointmentRepository
                .getMyAppointments(currentCard.getRelatedId(),
                        DateUtil.today(),
                        DateUtil.oneMonthLater())
                .flatMapIterable(new io.reactivex.functions.Function<List<EntityMyAppointmentListFronHis>, Iterable<? extends EntityMyAppointmentListFronHis>>() {
                    @Override
                    public Iterable<? extends EntityMyAppointmentListFronHis> apply(List<EntityMyAppointmentListFronHis> entities) throws Exception {
                        return entities;
                    }
                }).map(new io.reactivex.functions.Function<EntityMyAppointmentListFronHis, VoMyAppointment>() {
                    @Override
                    public VoMyAppointment apply(EntityMyAppointmentListFronHis entityMyAppointmentListFronHis) {
                        return new VoMyAppointment(entityMyAppointmentListFronHis, now);
                    }

                }).toList().

                subscribeOn(io.reactivex.schedulers.Schedulers.io()).

                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                .subscribe(new SingleObserver() {

                    @Override
                    public void onSuccess(Object o) {
                        handleAppointments((List<VoMyAppointment>) o);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Registering the disposable lets onDestroyView cancel a request still in
                        // flight.
                        disposables.add(disposable);
                    }


                    // A non-empty result fills the adapter and hides the status views; an empty
                    // one clears the adapter and shows the no-data view.
                    public void handleAppointments(List<VoMyAppointment> items) {
                        dismissProgressDialog();
                        if (items.size() > 0) {
                            adapter.setItems(items);
                            hideStatusViews();
                        } else {
                            adapter.setItems(new ArrayList<>());
                            showNoDataView2(recyclerView);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // Clearing the adapter keeps rows from a previously selected card from
                        // staying on screen beside the error view.
                        adapter.setItems(new ArrayList<>());
                        showErrorView2(recyclerView);
                    }
                });


    }

    /**
     * 根据预约单组装挂号信息并跳转挂号确认页
     */
    public void onPayRegister(VoMyAppointment record) {
        // 此类就诊卡不支持付费挂号
        if ("1".equals(cardSelectBlock.getSelectedCard().getCardType())) {
            // Cards whose card type is "1" are refused here with a message, before any business
            // object is built.
            showSimpleMessageDialog(getString(R.string.unsupport_pay_register));
            return;
        }

        // setup appointmentBusiness
        appointmentBusiness = new AppointmentBusiness();
        // currentCard is the same card the block reports, since the selection listener copies it
        // from getSelectedCard.
        appointmentBusiness.setUserInfo(currentCard);
        EntityMyAppointmentListFronHis entityRecord = record.entity;

        // Copies the scheduling, department, doctor and price data from the appointment entry into
        // a register record; the visit position is left empty.
        EntityHisRegisterRecord theRecord = new EntityHisRegisterRecord();
        theRecord.setAppId(AppConstants.appId);
        theRecord.setRegDate(entityRecord.getDate());
        theRecord.setRegTypeCode(entityRecord.getRegTypeCode());
        theRecord.setDeptCode(entityRecord.getDeptCode());
        theRecord.setDoctorWorkNum(entityRecord.getDoctorWorkNum());
        theRecord.setPrice(entityRecord.getPrice());
        theRecord.setRegTypeName(entityRecord.getRegTypeName());
        theRecord.setTimeFlag(entityRecord.getTimeFlag());
        theRecord.setDeptName(entityRecord.getDeptName());
        theRecord.setDoctorName(entityRecord.getDoctorName());
        theRecord.setVisitPosition("");
        theRecord.setSchedulingId(entityRecord.getSchedulingId());
        theRecord.setSerialNumber(entityRecord.getSerialNumber());
        appointmentBusiness.setRegisterRecord(theRecord);

        // The register type code is also passed as the department's type ids; the register path in
        // onAppointmentAction does not set a department.
        DtoHisdept dtoHisdept = new DtoHisdept();
        dtoHisdept.setTypeIds(entityRecord.getRegTypeCode());
        appointmentBusiness.setHisDept(dtoHisdept);
        // Same business type value as the register path in onAppointmentAction.
        appointmentBusiness.setBusinessType(5);

        Intent intent = new Intent(getContext(), ConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("business", appointmentBusiness);
        intent.putExtras(bundle);
        openIntent(intent);
    }

    /**
     * A 按钮动作 of 2 starts registration, 1 opens the cancel dialog, and any other value does
     * nothing.
     */
    public void onAppointmentAction(VoMyAppointment record) {
        if (record.按钮动作 == 2) {
            //跳转挂号确认页面
            if (isWithinRegisterTime()) {
                // setup appointmentBusiness
                appointmentBusiness = new AppointmentBusiness();
                // Reached only inside the configured register window; outside it the tap is
                // silently ignored.
                appointmentBusiness.setUserInfo(currentCard);
                EntityMyAppointmentListFronHis entityRecord = record.entity;
                Logger.error("MyAppointmentFragment", "doAction(MyAppointmentFragment.java:327)" + entityRecord.toString());

                EntityHisRegisterRecord theRecord = new EntityHisRegisterRecord();
                theRecord.setAppId(AppConstants.appId);
                theRecord.setRegDate(entityRecord.getDate());
                theRecord.setRegTypeCode(entityRecord.getRegTypeCode());
                theRecord.setDeptCode(entityRecord.getDeptCode());
                theRecord.setDoctorWorkNum(entityRecord.getDoctorWorkNum());
                theRecord.setPrice(entityRecord.getPrice());
                theRecord.setRegTypeName(entityRecord.getRegTypeName());
                theRecord.setTimeFlag(entityRecord.getTimeFlag());
                theRecord.setDeptName(entityRecord.getDeptName());
                theRecord.setDoctorName(entityRecord.getDoctorName());
                theRecord.setVisitPosition("");
                theRecord.setSchedulingId(entityRecord.getSchedulingId());
                theRecord.setSerialNumber(entityRecord.getSerialNumber());

                // Unlike onPayRegister, no department object is attached before the confirm page
                // opens.
                appointmentBusiness.setRegisterRecord(theRecord);
                appointmentBusiness.setBusinessType(5);

                Intent intent = new Intent(getContext(), ConfirmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("business", appointmentBusiness);
                intent.putExtras(bundle);
                openIntent(intent);

            }
        } else if (record.按钮动作 == 1) {
            // Saved for onConfirm, which runs later from the dialog callback and has no access to
            // the row.
            appointmentNo = record.预约编号;
            areaCode = record.院区编码;

            String message;
            // The prompt names the department when 预约医生 is empty, otherwise the doctor.
            if (record.预约医生.length() == 0) {
                message = "是否确认取消预约(科室: " + record.预约科室 + ")?";
            } else {
                message = "是否确认取消预约(医生: " + record.预约医生 + ")?";
            }
            // This fragment becomes the OK listener, so the reason the user enters arrives in
            // onConfirm.
            cancelDialog = SerialMessageFragment.newInstance(message, true, appointmentNo);
            cancelDialog.show(getFragmentManager(), "messagebox");
            cancelDialog.setOkListener(this);
        }
    }

    @Override
    public void onConfirm(String reason) {
        // Uses the appointment number and area code saved when the dialog opened, plus the current
        // card's name, related id and patient id.
        showDefaultProgressDialog();
        appointmentRepository.submitPayment(appointmentNo,
                currentCard.getPatientName(),
                areaCode,
                currentCard.getRelatedId(),
                currentCard.getPatientId(),
                reason
        )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void handleResult(String result) {
                        // If the view has already been destroyed the result is dropped, so no
                        // dialog is shown on a detached fragment.
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        messageDialog4 = MessageBoxFragment.newInstance(result, false);
                        messageDialog4.show(getFragmentManager(), "nocancle_messagebox");
                        // Reloads so the list reflects the change just made; the error path below
                        // leaves the list as it was.
                        loadAppointments();
                    }

                    @Override
                    public void handleError(String msg, int type) {
                        if (getView() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        messageDialog4 = MessageBoxFragment.newInstance(msg, false);
                        messageDialog4.show(getFragmentManager(), "nocancle_messagebox");
                    }
                });
    }

    /**
     * Returns true only while the device time is inside the half-open window [start, end); a null
     * or empty window gives false.
     */
    private boolean isWithinRegisterTime() {
        // Uses the device's local clock, not the systemDate sent by the server.
        Calendar c = Calendar.getInstance();
        int currHour = c.get(Calendar.HOUR_OF_DAY);
        int currMinute = c.get(Calendar.MINUTE);

        if (registerOpenTime != null && registerOpenTime.length() > 0) {
            String startTime = registerOpenTime.substring(0, registerOpenTime.indexOf("-"));
            String endTime = registerOpenTime.substring(registerOpenTime.indexOf("-") + 1, registerOpenTime.length());
            int startHour = Integer.parseInt(startTime.substring(0, startTime.indexOf(":")));
            int startMinute = Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1, startTime.length()));
            int endHour = Integer.parseInt(endTime.substring(0, endTime.indexOf(":")));
            int endMinute = Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1, endTime.length()));

            Logger.debug("checkTimeRange", startTime + "==" + endTime + "==" + startHour + "==" + startMinute + "==" + endHour + "==" + endMinute + "==" + currHour + "==" + currMinute);

            // Compares minutes since midnight; for "08:00-17:30" start is 480 and end is 1050, so
            // 17:29 (1049) passes and 17:30 (1050) fails. A window whose end is earlier than its
            // start never passes.
            int currentTime = currHour * 60 + currMinute;
            int startTimeInt = startHour * 60 + startMinute;
            int endTimeInt = endHour * 60 + endMinute;
            Logger.debug("===time===", startTimeInt + "=" + currentTime + "=" + endTimeInt);
            if (currentTime >= startTimeInt && currentTime < endTimeInt) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear cancels the pending requests and leaves both containers usable if the view is
        // created again.
        subscriptions.clear();
        disposables.clear();
    }
}
