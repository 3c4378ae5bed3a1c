/*
 * Shows the selected medical card's clinic bills in an unsettled tab and a settled tab, and lets
 * the user pay one unsettled group. Choosing a card, pulling to refresh or tapping the empty view
 * calls loadBills, which fetches through the repository, maps the result to VO, caches both lists
 * and draws the one for the current tab; tab switches redraw from that cache. Tapping an unsettled
 * group puts it in selectedGroup, whose observer updates the cost text. The pay button then runs
 * confirmPayment, payBill and the payment dialog, and bills reload after a successful payment. Rx
 * subscriptions collect in disposables, which onDestroyView clears.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.wd.checkout.api.WDPay;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.api.exception.ApiException;
import com.belvalin.android.mobilerenji.data.entity.CheckBillPayResult;
import com.belvalin.android.mobilerenji.data.entity.DtoNewBillList;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.VO;
import com.belvalin.android.mobilerenji.data.entity.VoTreatBill;
import com.belvalin.android.mobilerenji.data.entity.VoTreatBillGroup;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.adapter.GroupAdapter;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.adapter.PaidGroupAdapter;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.dialog.PayConfirmDialog;
import com.belvalin.android.mobilerenji.util.AssetUtils;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.util.loading.EmptyViewHelper;
import com.belvalin.android.mobilerenji.util.loading.OnItemViewCreatedListener;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NewTreatPayFragment extends SwipeBackFragment {

    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.select_card)
    SelectMedicalCardBlock selectCard;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvRounding)
    TextView tvRounding;

    GroupAdapter unpaidAdapter;
    PaidGroupAdapter paidAdapter;
    /**
     * The group the pay button charges; null means nothing is selected, and the cost text then
     * shows ￥0.00.
     */
    MutableLiveData<VoTreatBillGroup> selectedGroup = new MutableLiveData<>();

    Unbinder unbinder;
    AppRepository repository = AppRepositoryImpl.getInstance();
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    Observable<List<DtoNewBillList>> billsRequest;
    /**
     * Handle to the current bills subscription, kept so the next load can drop it from
     * disposables.
     */
    io.reactivex.disposables.Disposable billsDisposable;

    /**
     * Both caches are null until a load succeeds and are reset to null at the start of every load.
     */
    List<VoTreatBillGroup> unpaidBills;
    List<VoTreatBillGroup> paidBills;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_treat_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupTitleBar(view, "诊间收费");
        recyclerView.setLayoutManager(new LinearLayoutManager(null));
        unpaidAdapter = new GroupAdapter();
        // Single selection: the old highlight is cleared before the new group is marked, and
        // postValue hands the group to the cost observer.
        unpaidAdapter.groupClickEvents().subscribe((VoTreatBillGroup group) -> {
            unpaidAdapter.clearSelection();
            unpaidAdapter.selectGroup(group);
            selectedGroup.postValue(group);
        });
        // An empty rounding string leaves the current text in place, which loadBills resets to
        // ￥0.00 on every load.
        unpaidAdapter.summaryEvents().subscribe((String rounding) -> {
            if (!TextUtils.isEmpty(rounding)) {
                tvRounding.setText("舍入金额：￥" + rounding);
            }
        });
        paidAdapter = new PaidGroupAdapter();
        // Settled groups are only highlighted; they never reach selectedGroup, so they cannot be
        // paid.
        paidAdapter.groupClickEvents().subscribe((VoTreatBillGroup group) -> {
            paidAdapter.clearSelection();
            paidAdapter.selectGroup(group);
        });

        selectCard.bind(this, repository);
        // Every card selection starts a fresh load for that card.
        selectCard.setOnMedicalCardSelectedListener(entityAppUserInfo2 -> loadBills(entityAppUserInfo2));

        tablayout.addTab(tablayout.newTab().setText("未结算"));
        tablayout.addTab(tablayout.newTab().setText("已结算"));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Redraws from the cached lists without a request; before a load finishes both are
                // null, and the error view shows.
                if (tab.getPosition() == 0) {
                    showUnpaidBills(unpaidBills);
                } else {
                    showPaidBills(paidBills);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(() -> loadBills(selectCard.getSelectedCard()));
        // Reads the selection at click time; a null value reaches confirmPayment, which answers it
        // with a toast.
        btnPay.setOnClickListener((View v) -> confirmPayment(selectedGroup.getValue()));

        selectedGroup.observe(this, group -> {
            if (group != null) {
                // The cost is rounded half-up to two places and then printed as a double, so
                // 12.345 shows as ￥12.35 and 7.50 as ￥7.5.
                tvCost.setText("￥" + group.getCost().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            } else {
                tvCost.setText("￥0.00");
            }
        });
        return view;
    }

    @Override
    protected void initLoadingHelper() {
        // Created only once; tapping the empty or error view retries the load for the currently
        // selected card.
        if (loadingHelper == null) {
            loadingHelper = EmptyViewHelper.attach(swipeRefreshLayout, new OnItemViewCreatedListener() {
                @Override
                public void onViewCreated(View view) {
                    view.setOnClickListener(v -> loadBills(selectCard.getSelectedCard()));
                }
            });
        }
    }

    private void loadBills(EntityAppUserInfo2 info2) {
        // setValue runs synchronously, so the cost text drops to ￥0.00 before the request starts;
        // clearing the caches makes tab switches during loading show the error view.
        selectedGroup.setValue(null);
        paidBills = null;
        unpaidBills = null;
        tvRounding.setText("舍入金额：￥0.00");
        // Mock bills from assets; this observable is never subscribed
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            String json = AssetUtils.readAssetFile(AppApplication.getInstance(), "MOCK_DATA.json");
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<ArrayList<DtoNewBillList>>() {
                }.getType();
                List<DtoNewBillList> dto = new Gson().fromJson(json, type);
                if (!emitter.isDisposed()) {
                    emitter.onNext((Object) dto);
                }
            }

        });

        // CompositeDisposable.remove also disposes, so a still-running earlier load is cancelled
        // and cannot overwrite the new one; its doFinally stops the spinner just before the new
        // doOnSubscribe starts it again.
        if (billsDisposable != null) {
            disposables.remove(billsDisposable);
        }
        // info2 must not be null, because its patient id and card number form the request.
        billsRequest = repository.getBills(info2.getPatientId(), info2.getCardNum());
        // subscribeOn puts the request and the VO mapping on the io scheduler, while results,
        // errors and doFinally run on the main thread; doOnSubscribe runs on the subscribing
        // thread, which here is the main thread.
        billsRequest.map((List<DtoNewBillList> data) -> VO.from(data))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((io.reactivex.disposables.Disposable disposable) -> {
                    swipeRefreshLayout.setRefreshing(true);
                    billsDisposable = disposable;
                    disposables.add(disposable);
                })
                .doFinally(() -> {
                    swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe((VO data) -> {
                    showBills(data);
                }, (Throwable error) -> {
                    // On failure the list area shows the error view and the message is logged and
                    // toasted; the caches stay null.
                    showLoadingError();
                    Logger.error(className, "onError:" + error.getMessage());
                    ToastUtil.showShort(error.getMessage());
                });
    }

    /**
     * 显示账单信息
     */
    private void showBills(VO data) {
        // Both lists are cached so later tab switches need no request; only the current tab is
        // drawn now.
        unpaidBills = data.getUnpaidBills();
        paidBills = data.getPaidBills();
        if (tablayout.getSelectedTabPosition() == 0) {  // 未结算
            showUnpaidBills(unpaidBills);
        } else {
            showPaidBills(paidBills);
        }
    }

    /**
     * 刷新未结算账单列表
     *
     * @param bills List<VoTreatBillGroup>
     */
    private void showUnpaidBills(List<VoTreatBillGroup> bills) {
        // A null or empty list shows the error view instead of an empty list; the pay bar stays
        // visible either way.
        if (bills == null || bills.size() == 0) {
            showLoadingError();
        } else {
            showContent();
            recyclerView.setAdapter(unpaidAdapter);
            unpaidAdapter.setGroups(bills);
        }
        llBottom.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新已结算账单列表
     *
     * @param bills List<VoTreatBillGroup>
     */
    private void showPaidBills(List<VoTreatBillGroup> bills) {
        if (bills == null || bills.size() == 0) {
            showLoadingError();
        } else {
            showContent();
            recyclerView.setAdapter(paidAdapter);
            // The settled adapter also receives the selected card's related id, so a card must
            // already be selected.
            paidAdapter.setGroups(bills, selectCard.getSelectedCard().getRelatedId());

        }
        // Hiding the bottom bar removes the pay button and the totals from the settled tab.
        llBottom.setVisibility(View.GONE);
    }

    /**
     * 确认支付
     *
     * @param billGroup VoTreatBillGroup
     */
    private void confirmPayment(VoTreatBillGroup billGroup) {
        // Card type "1" blocks payment before the selection is checked, so such a card gets this
        // message whether or not a group is chosen.
        if ("1".equals(selectCard.getSelectedCard().getCardType())) {
            showSimpleMessageDialog(getString(R.string.unsupport_pay_register));
        } else if (billGroup != null) {
            MessageDialogFragment dialog = MessageDialogFragment.newInstance("缴费提示", null,"支付","取消");
            // The tip shows the raw BigDecimal cost string, not the two-place value shown in
            // tvCost.
            dialog.setContent(Html.fromHtml(getResources().getString(R.string.TreatPayCostTip, billGroup.getCost().toString())));
            dialog.setListener(new MessageDialogFragment.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    // Reads the selected card when the user confirms, not when the dialog was
                    // opened.
                    payBill(billGroup, selectCard.getSelectedCard());
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onClose() {

                }
            });
            dialog.show(getChildFragmentManager(), "precostdialog");
        } else {
            ToastUtil.showShort("未选择处方");
        }
    }

    /**
     * Returns on the first flagged bill; a group with no bills gives false.
     */
    private boolean hasHighPriceDrug(VoTreatBillGroup group) {
        for (VoTreatBill bill : group.getVoTreatBills()) {
            if (bill.isIs高价药()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 处方包含不支持线上收费的项目
     */
    private void showUnsupportedItemsDialog() {
        MessageDialogFragment.newInstance("提示",
                "您当前的处方中含有不支持线上收费的项目（高价药/造口袋/麻醉），请到窗口结算。",
                "确认", null)
                .show(getChildFragmentManager(), "gjy");
    }

    /**
     * 预结算
     *
     * @param group VoTreatBillGroup
     */
    private void payBill(VoTreatBillGroup group, EntityAppUserInfo2 userInfo2) {

        // 含特殊项目，或含高价药且卡类型为 "1" 时不支持线上收费
        if (group.isIfHasSpecialFlag()
                || (hasHighPriceDrug(group) && "1".equals(userInfo2.getCardType()))
                ) {
            // Stops here without sending any request.
            showUnsupportedItemsDialog();
            return;
        }
        // Payment takes two steps: the SOA result must be OK before payTreatBill runs. Otherwise
        // an ApiException carries the message and the numeric code; a code that is not a number
        // makes parseInt throw instead. Either exception reaches the error handler because it is
        // thrown inside flatMap.
        repository.getSoaResult()
                .flatMap(dtoSoaResult -> {
                    if (dtoSoaResult.isOK()) {
                        return repository.payTreatBill(group, userInfo2.getRelatedId(), AppApplication.getInstance().getUserInfo());
                    } else {
                        throw new ApiException(dtoSoaResult.getMsg(), Integer.parseInt(dtoSoaResult.getCode()));
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((io.reactivex.disposables.Disposable disposable) -> {
                    // The progress dialog opens on subscription, and doFinally closes it on
                    // success, on error or on disposal.
                    showDefaultProgressDialog();
                    disposables.add(disposable);
                })
                .doFinally(() -> dismissProgressDialog())
                .subscribe((CheckBillPayResult result) -> {
                    // The check result itself is not read; any success opens the payment dialog
                    // for the same card and group.
                    showPayDialog(userInfo2, group);
                }, (Throwable error) -> {
                    showSimpleMessageDialog(error.getMessage());
                });
    }

    private void showPayDialog(EntityAppUserInfo2 userInfo, VoTreatBillGroup item) {
        PayConfirmDialog dialog = new PayConfirmDialog(getContext(), userInfo, item);
        dialog.resultEvents()
                .subscribe((PaymentType result) -> {
                    // Type 0 counts as success: the dialog closes, the label is shown and bills
                    // reload for the current card. Any other type resets the dialog so the user
                    // can try again and shows the label.
                    if (result.type != 0) {
                        dialog.reset();
                        showSimpleMessageDialog(result.label);
                    } else {
                        dialog.dismiss();
                        showSimpleMessageDialog(result.label);
                        loadBills(selectCard.getSelectedCard());
                    }
                });
        dialog.show(selectCard);
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops pending loads and payments before their callbacks can touch the
        // views that unbind() then nulls.
        disposables.clear();
        super.onDestroyView();
        WDPay.ReleasePayserver();
        unbinder.unbind();
    }
}
