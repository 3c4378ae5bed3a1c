/*
 * Shows the selected patient's registrations over a chosen period and lets eligible ones be
 * cancelled. onCreate fetches the cancellation config into three string fields, and onCreateView
 * builds the card selector, the tabs and the list. Choosing a card or a tab calls loadForTab,
 * which turns the tab position into a start date for loadRegisterList; results are filtered by
 * origin and copied into the registers list that the adapter reads. A row's cancel button appears
 * only when canCancel passes against that config, and confirming the dialog runs cancelRegister,
 * which reloads the current tab on success. Every request joins one CompositeSubscription that
 * onDestroy clears.
 */
package com.belvalin.android.mobilerenji.ui.person.mygh;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.EntityMyRegisterInfoFromHis;
import com.belvalin.android.mobilerenji.data.entity.EntityRegisterConfig;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.vouchers.ElectronicVouchersActivity;
import com.belvalin.android.mobilerenji.util.DateUtil;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.StringUtil;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.widget.MarqueeTextView;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class MyGHFragment extends SwipeBackFragment {
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.marqueeTV)
    MarqueeTextView marqueeTV;
    @BindView(R.id.rv_my_gh)
    RecyclerView rvMyGh;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Holds every request subscription so that onDestroy can cancel them together.
     */
    private CompositeSubscription subscriptions;
    /**
     * Handle of the newest list load, replaced in doOnSubscribe so the previous load is removed
     * from the composite first.
     */
    private rx.Subscription registersLoad;
    /**
     * The adapter is built over this same list instance, so results are swapped in with clear and
     * addAll plus notifyDataSetChanged, never by reassigning the field.
     */
    private List<EntityMyRegisterInfoFromHis> registers;
    private RecyclerAdapter<EntityMyRegisterInfoFromHis> adapter;
    private SelectMedicalCardBlock medicalCardBlock;

    /**
     * These config strings stay empty until the config response arrives; canCancel treats a
     * non-empty onlineRefundTime or cannotOnlineRefund as a restriction, so neither limit applies
     * before then.
     */
    private String registerNotice = "";
    private String onlineRefundTime = "";
    private String cannotOnlineRefund = "";
    /**
     * Stays empty until a card is picked; its related id goes into every list and cancel request,
     * and its patient name fills every row.
     */
    private EntityAppUserInfo2 userInfo = new EntityAppUserInfo2();
    private MessageDialogFragment messageDialog;
    AppRepository repository = AppRepositoryImpl.getInstance();

    public static MyGHFragment newInstance() {
        MyGHFragment fragment = new MyGHFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
        registers = new ArrayList<>();
        // Started before any view exists; the success handler writes into marqueeTV, which is
        // bound later in onCreateView.
        loadRegisterConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_gh, container, false);
        medicalCardBlock = new SelectMedicalCardBlock(getContext(), this, AppRepositoryImpl.getInstance());
        // A card selection replaces userInfo and then reloads the range of the tab already
        // selected, so both the rows and the requests follow the new card.
        medicalCardBlock.setOnMedicalCardSelectedListener(info -> {
            userInfo = medicalCardBlock.getSelectedCard();
            loadForTab(tabLayout.getSelectedTabPosition());
        });
        ((ViewGroup) view).addView(medicalCardBlock, 1);
        ButterKnife.bind(this, view);
        setupTitleBar(view, "我的挂号");
        marqueeTV.setSpeed(1);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Uses the display width read from the window's default display as the marquee's starting
        // position.
        marqueeTV.setCurrentPosition(dm.widthPixels);
        // registerNotice is usually still empty here; the config response sets the text again once
        // it arrives.
        marqueeTV.setmText(registerNotice);
        initTabs();
        rvMyGh.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RecyclerAdapter<EntityMyRegisterInfoFromHis>(getContext(), R.layout.item_mygh, registers) {
            @Override
            protected void convert(ViewHolder holder, final EntityMyRegisterInfoFromHis item, int position) {
                // Maps the time flag to a period label appended to regDate: "0", "1", "2" and "-1"
                // give morning, afternoon, evening and whole day, and any other value leaves the
                // date without a suffix.
                String s = "";
                if ("0".equals(item.getTimeFlag())) {
                    s = "上午";
                }
                if ("1".equals(item.getTimeFlag())) {
                    s = "下午";
                }
                if ("2".equals(item.getTimeFlag())) {
                    s = "晚上";
                }
                if ("-1".equals(item.getTimeFlag())) {
                    s = "全天";
                }
                // The name comes from the selected card rather than the row, so every row shows
                // the same formatted name.
                holder.setText(R.id.mg_gh_name, StringUtil.formatName(userInfo.getPatientName()))
                        .setText(R.id.my_gh_state, item.getAttendStatusStr())
                        .setText(R.id.mg_gh_mzlx, item.getRegType())
                        .setText(R.id.mg_gh_mzsj, item.getRegDate() + s)
                        .setText(R.id.mg_gh_ghks, item.getDeptName())
                        .setText(R.id.mg_gh_jzwz, item.getVisitPosition())
                        .setText(R.id.mg_gh_ghxh, item.getOrderNum())
                        .setText(R.id.mg_gh_mzhm, item.getPatientId())
                        .setText(R.id.mg_gh_ghbh, item.getAttendId())
                        .setText(R.id.mg_gh_jzkh, StringUtil.formatCardNum(item.getCardNum()));
                Button btn_cancel = (Button) holder.getView(R.id.wdyy_cancel);
                Button btnVoucher = (Button) holder.getView(R.id.btnVoucher);

                // The listener is set only when the button is shown; a recycled holder's hidden
                // button may keep an older listener, but it cannot be clicked while INVISIBLE, and
                // INVISIBLE keeps its layout space.
                if (canCancel(item.getRegDate(), item.getAttendStatus(), item.getAttendStatusStr(), item.getIsFGCMS())) {
                    btn_cancel.setVisibility(View.VISIBLE);
                    holder.setOnClickListener(R.id.wdyy_cancel, new DebouncedClickListener() {

                        @Override
                        public void onSafeClick(View v) {
                            showCancelDialog(item.getAttendId(), item.getRegDate());
                        }

                    });
                } else {
                    btn_cancel.setVisibility(View.INVISIBLE);
                }

                holder.setOnClickListener(R.id.btnVoucher, new DebouncedClickListener() {

                    @Override
                    public void onSafeClick(View v) {
                        // Passes the row's patient id, card number and attend id together with the
                        // selected card's related id.
                        ElectronicVouchersActivity.start2(
                                item.getPatientId(),
                                item.getCardNum(),
                                item.getAttendId(),
                                "1",
                                userInfo.getRelatedId()
                        );
                    }

                });
            }
        };
        rvMyGh.setAdapter(adapter);
        return attachContent(view);
    }

    private void initTabs() {
        // The listener is attached after the three tabs are added, so it reacts only to later
        // selections; positions 0, 1 and 2 match the cases in loadForTab.
        tabLayout.addTab(tabLayout.newTab().setText("一周"));
        tabLayout.addTab(tabLayout.newTab().setText("一个月"));
        tabLayout.addTab(tabLayout.newTab().setText("三个月"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadForTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * A position of -1 (getSelectedTabPosition with no tab selected) or any value above 2 only
     * logs and loads nothing.
     */
    private void loadForTab(int position) {
        switch (position) {
            case 0:
                loadRegisterList(DateUtil.sevenDaysAgo());
                break;
            case 1:
                loadRegisterList(DateUtil.oneMonthAgo());
                break;
            case 2:
                loadRegisterList(DateUtil.threeMonthsAgo());
                break;
            default:
                Logger.error("MyGHFragment", "Current position invalid!!!");
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setGestureEnabled(false);
    }

    public void loadRegisterList(String startTime) {
        Logger.debug("MyGHFragment", "beforeTime===" + startTime);
        showLoading();
        // Requests the selected card's registrations from the tab's start date up to the current
        // date and time.
        repository.getMyRegisters(userInfo.getRelatedId(), startTime, DateUtil.currentDateTime()).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(d -> {
                    // A tab or card change cancels the load still running, so it cannot arrive last.
                    if (registersLoad != null) {
                        subscriptions.remove(registersLoad);
                    }
                    subscriptions.add(registersLoad = rx.subscriptions.Subscriptions.create(d::dispose));
                })
                .subscribe(new ResultObserver<List<EntityMyRegisterInfoFromHis>>() {
                    @Override
                    public void handleResult(List<EntityMyRegisterInfoFromHis> results) {
                        dismissLoading();
                        showRegisterList(results);
                    }

                    @Override
                    public void handleError(String message, int errorCode) {
                        dismissLoading();
                        // On failure the old rows are dropped, so the list never keeps data from a
                        // previous card or range.
                        registers.clear();
                        adapter.notifyDataSetChanged();
                        showEmptyView(rvMyGh);
                    }
                });
    }

    private void showRegisterList(List<EntityMyRegisterInfoFromHis> results) {
        if (results != null && results.size() > 0) {
            // keep only records whose origin is "0"
            int length = results.size();
            // Removes entries from results itself; after each removal, length and j both step back
            // by one, so the element that shifted into slot j is checked next. For example, with
            // origins "0","1","0": j=0 is kept; at j=1 the entry is removed, length becomes 2 and
            // j goes back to 0 and then 1, where the second "0" now sits and is kept.
            for (int j = 0; j < length; j++) {
                if (!"0".equals(results.get(j).getOrigin())) {
                    results.remove(j);
                    length = length - 1;
                    j = j - 1;
                }
            }
            registers.clear();
            registers.addAll(results);
            adapter.notifyDataSetChanged();
            showContent();
        } else {
            // Null or empty results clear the list and show the empty view, the same as the error
            // path.
            registers.clear();
            adapter.notifyDataSetChanged();
            showEmptyView(rvMyGh);
        }
    }

    private void loadRegisterConfig() {
        String token = "";
        // TextUtils.isEmpty also covers null, so token stays "" when no token is stored.
        if (!TextUtils.isEmpty(AppApplication.getInstance().getToken())) {
            token = AppApplication.getInstance().getToken();
        }
        HttpResquest<String> request = new HttpResquest<>();
        String hospCode = AppConstants.HOSPITAL_CODE;
        request.setMethod("GetCannelRegisterConfig");
        request.setParams(new String[]{hospCode});
        Logger.debug("requestjson", new Gson().toJson(request));
        rx.Subscription subscribe = ApiClient.getApi()
                .getRegisterConfig(token, request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<EntityRegisterConfig>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showShort("配置信息加载失败。");
                    }

                    @Override
                    public void onNext(HttpResponse<EntityRegisterConfig> response) {
                        // Only code "0" updates the three config fields and the marquee; any other
                        // code shows the error message and leaves the fields as they were.
                        if ("0".equals(response.getCode())) {
                            registerNotice = response.getResult().getMyRegisterNotice();
                            onlineRefundTime = response.getResult().getIsOnlineRegisterRefundmentTime();
                            cannotOnlineRefund = response.getResult().getCanNotOnlineRegisterRefundment();
                            marqueeTV.setmText(registerNotice);
                        } else {
                            ToastUtil.showShort(response.getError().getMessage());
                        }
                    }
                });
        // Added to the composite so that onDestroy cancels the request if the response is still
        // pending.
        subscriptions.add(subscribe);
    }


    private void cancelRegister(String attendId, String regDate) {
        showLoading();
        // The disposable is wrapped into the composite so that onDestroy also cancels a pending
        // cancellation.
        repository.checkPayable(userInfo.getRelatedId(), attendId, regDate).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(d -> subscriptions.add(rx.subscriptions.Subscriptions.create(d::dispose)))
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void handleResult(Boolean b) {
                        dismissLoading();
                        showMessage("退号成功");
                        // Reloads the range of the currently selected tab.
                        loadForTab(tabLayout.getSelectedTabPosition());
                    }

                    @Override
                    public void handleError(String message, int errorCode) {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }

    /**
     * Checks run in order and the first match decides. If onlineRefundTime is set and regDate
     * differs from today's yyyyMMdd string, the result is false whatever the status; if
     * cannotOnlineRefund is set, it is false; with both empty, attendStatus "2" gives true, and
     * "1" gives true only with attendStatusStr "预挂号" and isFGCMS "1".
     */
    public boolean canCancel(String regDate, String attendStatus, String attendStatusStr, String isFGCMS) {
        if (!TextUtils.isEmpty(onlineRefundTime) && !new DateTime().toString("yyyyMMdd").equals(regDate)) {
            return false;
        }
        if (!TextUtils.isEmpty(cannotOnlineRefund)) {
            return false;
        }
        if ("2".equals(attendStatus) || (("1".equals(attendStatus) && "预挂号".equals(attendStatusStr) && "1".equals(isFGCMS)))) {
            return true;
        }
        return false;
    }

    private void showCancelDialog(String attendId, String regDate) {
        // Any earlier dialog is dismissed first, so messageDialog holds at most one open cancel
        // dialog.
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        messageDialog = MessageDialogFragment.newInstance(null, "确定要退号吗？", getString(R.string.ok), null);
        messageDialog.setListener(new MessageDialogFragment.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                // The attendId and regDate captured from the row go straight to cancelRegister;
                // the cancel and close callbacks do nothing.
                cancelRegister(attendId, regDate);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClose() {

            }
        });
        messageDialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear unsubscribes every pending request, including the config call and any list load or
        // cancellation, so their callbacks do not run after destruction.
        subscriptions.clear();
    }
}
