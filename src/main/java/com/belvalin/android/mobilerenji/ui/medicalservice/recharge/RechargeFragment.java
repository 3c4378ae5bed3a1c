/*
 * Shows a patient's advance-payment balance and payment records, grouped by month. When a medical
 * card is picked, the fragment fetches the balance and the records together. It fills in the
 * balance and inpatient number, then lists every month group through RechargeListAdapter. The same
 * month keys feed TimeRangeAdapter, whose grid sits in a popup anchored on fl1; tapping a month
 * dismisses the popup and narrows the list to that month. Each new load cancels the previous one
 * through the shared CompositeDisposable, which is also cleared when the view is destroyed.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.recharge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.popup.BasePopup;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.util.loading.EmptyViewHelper;
import com.belvalin.android.mobilerenji.util.loading.OnItemViewCreatedListener;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoAdvanceBalance;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.VoAdvancePayment;
import com.belvalin.android.mobilerenji.data.entity.VoRecharge;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RechargeFragment extends SwipeBackFragment {

    Unbinder unbinder;

    @BindView(R.id.selectCard)
    SelectMedicalCardBlock selectMedicalCardBlock; // 选择就诊卡

    @BindView(R.id.tvInpatientNumber)
    TextView tvInpatientNumber; // 住院号

    @BindView(R.id.tvSaving)
    TextView tvSaving; // 当前余额

    @BindView(R.id.btnRecharge)
    TextView btnRecharge;

    @BindView(R.id.btnRange)
    TextView btnRange;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.fl1)
    FrameLayout fl1;

    RechargeListAdapter adapter;

    /**
     * Holds only the subscription of the load in progress: loadData clears it before starting
     * another, and onDestroyView clears it so no callback reaches views that have been unbound.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    AppRepository dataManager = AppRepositoryImpl.getInstance();

    TimeRangePopup timeRangePopup;

    TimeRangeAdapter timeRangeAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recharge, container, false);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.setupTopBar(view.findViewById(R.id.topBar));
        setupTitleBar(view, "预交金");
        // The adapter must exist before the popup, because TimeRangeView's constructor attaches
        // timeRangeAdapter to its grid. The subscriber reads timeRangePopup only when a click
        // arrives, and by then it has been assigned.
        timeRangeAdapter = new TimeRangeAdapter(getContext());
        timeRangeAdapter.debouncedSelections().subscribe(new Consumer<String>() {
            @Override
            public void accept(String time) {
                timeRangePopup.dismiss();
                // Replaces the list with only the chosen month's header and records. The month
                // string comes from the same map keys that were given to adapter.setGroups, so the
                // group lookup finds it.
                adapter.expandGroup(time);
            }
        });
        timeRangePopup = new TimeRangePopup(getContext());
        selectMedicalCardBlock.bind(this, dataManager);
        selectMedicalCardBlock.setOnMedicalCardSelectedListener(new SelectMedicalCardBlock.OnMedicalCardSelectedListener() {
            @Override
            public void onCardSelected(EntityAppUserInfo2 medicalCard) {
                // Reads the patient id from the block's current selection rather than from the
                // callback argument.
                loadData(selectMedicalCardBlock.getSelectedCard().getPatientId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(null));
        adapter = new RechargeListAdapter();
        recyclerView.setAdapter(adapter);
        btnRange.setOnClickListener(v -> timeRangePopup.show(fl1));
        btnRecharge.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void initLoadingHelper() {
        if (loadingHelper == null) {
            loadingHelper = EmptyViewHelper.create(recyclerView, new OnItemViewCreatedListener() {
                @Override
                public void onCreated(View view) {
                    // Tapping the empty or error view retries the load for whichever card is
                    // selected at that moment.
                    view.setOnClickListener(v -> loadData(selectMedicalCardBlock.getSelectedCard().getPatientId()));
                }
            });
        }
    }

    private void loadData(String patientId) {
        // A reply for the previously selected card must not overwrite this one.
        disposables.clear();
        Observable<List> observable;
        // 查询余额
        Observable<DtoAdvanceBalance> balanceObservable = dataManager.getAdvanceBalance(patientId).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<DtoAdvanceBalance>() {
            @Override
            public void accept(DtoAdvanceBalance balance) {
                tvSaving.setText(balance.getBalance());
            }
        });
        // 查询预交金记录
        Observable<List<VoAdvancePayment>> paymentsObservable = dataManager.getAdvancePayments(patientId, "", "").observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<List<VoAdvancePayment>>() {
            @Override
            public void accept(List<VoAdvancePayment> payments) {
                // An empty list goes to the error state, and the adapter keeps whatever groups it
                // held before.
                if (payments.size() > 0) {
                    showContent();
                    // The inpatient number is taken from the first record only.
                    tvInpatientNumber.setText("当前住院号：" + payments.get(0).get住院ID());
                    // LinkedHashMap keeps months in the order they first appear in the server's
                    // list, so groups and range buttons follow that order.
                    Map map = new LinkedHashMap<>();
                    // For records whose months arrive as M1, M2, M1, the map becomes M1 → [r1,
                    // r3], M2 → [r2], and the list shows M1, r1, r3, M2, r2.
                    for (VoAdvancePayment payment : payments) {
                        String month = payment.get操作年月();
                        List records = (List) map.get(month);
                        if (records == null) {
                            records = new ArrayList<>();
                            records.add(VoRecharge.from(payment));
                            map.put(month, records);
                        } else
                            records.add(VoRecharge.from(payment));
                    }
                    adapter.setGroups(map);
                    // Refills the month buttons, which were emptied when this load subscribed.
                    timeRangeAdapter.setData(new ArrayList<>(map.keySet()));
                } else
                    showLoadingError();
            }
        });
        // zip waits for one item from each request and emits once. The combined value is ignored
        // because all screen updates happen in the two doOnNext steps. If either request fails,
        // zip disposes the other, and only the error consumer runs.
        observable = Observable.zip(balanceObservable, paymentsObservable, new BiFunction<DtoAdvanceBalance, List<VoAdvancePayment>, List>() {
            @Override
            public List apply(DtoAdvanceBalance dtoAdvanceBalance, List<VoAdvancePayment> payments) {
                return payments;
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Registering here puts the subscription into the composite before any
                        // result can arrive, so the next loadData call can cancel it.
                        disposables.add(disposable);
                        // 开始加载
                        showDefaultProgressDialog();
                        // Clears the month buttons so months from the previously selected card
                        // can't be picked while loading.
                        timeRangeAdapter.setData(new ArrayList<>());
                    }
                }).doFinally(this::dismissProgressDialog);
        observable.subscribe(new Consumer<List>() {
            @Override
            public void accept(List v) {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // On failure the error message is toasted and the content view is restored rather
                // than the error view.
                ToastUtil.showShort(throwable.getMessage());
                showContent();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbinding means no pending callback runs against the view fields that
        // unbind sets to null.
        disposables.clear();
        unbinder.unbind();
    }

    /**
     * Popup whose content is the month grid; btnRange shows it anchored on fl1.
     */
    class TimeRangePopup extends BasePopup {
        TimeRangeView rangeView;

        public TimeRangePopup(Context context) {
            super(context);
            setAnimationStyle(R.style.TopDialogAnimation);
            rangeView = new TimeRangeView(context);
            setContentView(rangeView);
            setTouchInterceptor(null);
        }
    }

    /**
     * Declared as an inner class so it can use the fragment's timeRangeAdapter. It lays out the
     * month buttons three to a row.
     */
    class TimeRangeView extends FrameLayout {
        public TimeRangeView(Context context) {
            super(context);
            View view = inflate(context, R.layout.layout_recharge_time_range, this);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(timeRangeAdapter);
        }
    }

}
