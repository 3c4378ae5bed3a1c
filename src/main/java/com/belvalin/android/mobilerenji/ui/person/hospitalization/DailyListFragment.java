/*
 * Lets the user pick a medical card and a date range, then loads hospitalization data for the
 * selected tab: advance payments, fee categories or fee details. Card selection, tab changes and
 * time range changes all post the same token to refreshTrigger, whose observer calls loadData. Tab
 * and range changes do nothing until a card has been chosen. loadData reads the card, range and
 * tab at call time, cancels any request still running, and puts the adapter for that tab on the
 * shared RecyclerView, creating each adapter on first use and reusing it afterwards.
 */
package com.belvalin.android.mobilerenji.ui.person.hospitalization;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.VoAdvancePayment;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.food.block.SearchTimeRangeBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;
import com.belvalin.android.mobilerenji.util.loading.EmptyViewHelper;
import com.belvalin.android.mobilerenji.util.loading.OnItemViewCreatedListener;

import org.joda.time.DateTime;

public class DailyListFragment extends SwipeBackFragment {
    /**
     * Constant value posted to refreshTrigger; only the notification matters, never the value
     * itself.
     */
    private static final Object refreshToken = new Object();

    Unbinder binding;
    @BindView(R.id.selectCard)
    SelectMedicalCardBlock selectCard;
    @BindView(R.id.searchTimeRange)
    SearchTimeRangeBlock searchTimeRange;
    @BindView(R.id.tvHospitalizedDate)
    TextView tvHospitalizedDate;
    @BindView(R.id.tvHospitalizedId)
    TextView tvHospitalizedId;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    // Tab and time range changes only reload once a card has been chosen
    private boolean cardSelected = false;
    /**
     * Single path for every reload request. postValue may be called from any thread, and several
     * posts made before the main thread runs collapse into one dispatch, so quick successive
     * changes produce a single loadData call.
     */
    MutableLiveData<Object> refreshTrigger = new MutableLiveData<>();

    AppRepository repository = AppRepositoryImpl.getInstance();
    /**
     * Holds the subscription of the request in flight so a new load or the view's destruction can
     * cancel it.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    AdvancePaymentAdapter advancePaymentAdapter;
    HospitalizationBigItemAdapter bigItemAdapter;
    PaymentDetailAdapter paymentDetailAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_daily_list, container, false);

        // Fills the @BindView fields; the returned Unbinder is released in onDestroyView.
        binding = ButterKnife.bind(this, view);

        View topBar = view.findViewById(R.id.topBar);
        StatusBarUtils.applyTo(topBar);
        setupTitleBar(topBar, "每日清单");

        selectCard.bind(this, repository);

        // Tab order matters: loadData maps position 0 to advance payments, 1 to fee categories and
        // any other position to fee details.
        tabLayout.addTab(tabLayout.newTab().setText("预交金"));
        tabLayout.addTab(tabLayout.newTab().setText("费用大项"));
        tabLayout.addTab(tabLayout.newTab().setText("费用明细"));

        recyclerView.setLayoutManager(new LinearLayoutManager(null));
        // Removing earlier observers first keeps a recreated view from registering a second
        // observer and loading twice per trigger.
        refreshTrigger.removeObservers(this);
        refreshTrigger.observe(this, o -> loadData());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (cardSelected) {
                    refreshTrigger.postValue(refreshToken);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first chosen card turns on reloading for tab and range changes; every card choice,
        // including choosing the same card again, triggers a reload.
        selectCard.setOnMedicalCardSelectedListener(card -> {
            if (!cardSelected) cardSelected = true;
            refreshTrigger.postValue(refreshToken);
        });
        searchTimeRange.observeTime().subscribe(timeRange -> {
            if (cardSelected) {
                refreshTrigger.postValue(refreshToken);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Starts with a one-day range from today to today, formatted as yyyyMMdd to match the
        // pattern set just below; these strings are what loadData passes to the repository.
        String curDate = new DateTime().toString("yyyyMMdd");
        searchTimeRange.setTimePattern("yyyyMMdd");
        searchTimeRange.setTimeRange(curDate, curDate);
    }

    @Override
    protected void initLoadingHelper() {
        // Created only once; clicking the item view the helper creates calls loadData again, so it
        // acts as a retry.
        if (loadingHelper == null) {
            loadingHelper = EmptyViewHelper.create(recyclerView, new OnItemViewCreatedListener() {
                @Override
                public void onItemViewCreated(View itemView) {
                    itemView.setOnClickListener(v -> loadData());
                }
            });
        }
    }

    private void loadData() {
        // Disposes the previous request so a slow response for an old tab, card or range cannot
        // overwrite the new one; its doFinally also closes its progress dialog before the new
        // request opens another.
        disposables.clear();
        // All three inputs are read at this moment, so each request uses the latest card, range
        // and tab.
        String cardNumber = selectCard.getSelectedCard().getPatientId();
        String startDate = searchTimeRange.getLatestTime().getStart();
        String endDate = searchTimeRange.getLatestTime().getEnd();
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                repository.getAdvancePayments(cardNumber, startDate, endDate)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            showDefaultProgressDialog();
                            // Registering here lets the next loadData or onDestroyView cancel this
                            // request; doFinally then dismisses the dialog whether the request
                            // succeeds, fails or is cancelled.
                            disposables.add(disposable);
                        })
                        .doFinally(this::dismissProgressDialog)
                        .subscribe(voAdvancePayments -> {
                            // Header fields come from the first record. On an empty list get(0)
                            // throws, the exception is only printed, the header keeps its old
                            // text, and the size check below then shows the error view.
                            try {
                                VoAdvancePayment advance = voAdvancePayments.get(0);
                                tvHospitalizedDate.setText(advance.get入院日期());
                                tvHospitalizedId.setText(advance.get住院ID());
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            if (voAdvancePayments.size() > 0) {
                                if (advancePaymentAdapter == null) {
                                    advancePaymentAdapter = new AdvancePaymentAdapter(getContext());
                                }
                                showContent();
                                // The adapter is set on every load because the same RecyclerView
                                // is shared by all three tabs and may still hold another tab's
                                // adapter.
                                recyclerView.setAdapter(advancePaymentAdapter);
                                advancePaymentAdapter.setData(voAdvancePayments);
                            } else {
                                // An empty result shows the loading error view, whose click
                                // handler from initLoadingHelper retries the load.
                                showLoadingError();
                            }
                        }, throwable -> {
                            // A NullPointerException is shown as the error view; any other failure
                            // shows its message as a short toast and keeps the current content
                            // visible.
                            if (throwable instanceof NullPointerException) {
                                showLoadingError();
                            } else {
                                ToastUtil.showShort(throwable.getMessage());
                                showContent();
                            }
                        });
                break;
            case 1:
                repository.getHospitalizationItems(cardNumber, startDate, endDate)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            showDefaultProgressDialog();
                            disposables.add(disposable);
                        })
                        .doFinally(this::dismissProgressDialog)
                        .subscribe(voHospitalizationBigItems -> {
                            // Same flow as the advance payment branch but without the header
                            // fields; the category adapter is created once and reused.
                            if (voHospitalizationBigItems.size() > 0) {
                                if (bigItemAdapter == null) {
                                    bigItemAdapter = new HospitalizationBigItemAdapter(getContext());
                                }
                                showContent();
                                recyclerView.setAdapter(bigItemAdapter);
                                bigItemAdapter.setData(voHospitalizationBigItems);
                            } else {
                                showLoadingError();
                            }
                        }, throwable -> {
                            if (throwable instanceof NullPointerException) {
                                showLoadingError();
                            } else {
                                ToastUtil.showShort(throwable.getMessage());
                                showContent();
                            }
                        });
                break;
            default:
                repository.getHospitalizationPayments(cardNumber, startDate, endDate)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            showDefaultProgressDialog();
                            disposables.add(disposable);
                        })
                        .doFinally(this::dismissProgressDialog)
                        .subscribe(voHospitalizationPaymentDetails -> {
                            // Same flow again for fee details, with its own lazily created
                            // adapter.
                            if (voHospitalizationPaymentDetails.size() > 0) {
                                if (paymentDetailAdapter == null) {
                                    paymentDetailAdapter = new PaymentDetailAdapter(getContext());
                                }
                                showContent();
                                recyclerView.setAdapter(paymentDetailAdapter);
                                paymentDetailAdapter.setData(voHospitalizationPaymentDetails);
                            } else {
                                showLoadingError();
                            }
                        }, throwable -> {
                            if (throwable instanceof NullPointerException) {
                                showLoadingError();
                            } else {
                                ToastUtil.showShort(throwable.getMessage());
                                showContent();
                            }
                        });
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any request still running after the views are gone, so its callbacks cannot
        // reach unbound views; the unbind after it sets the bound view fields to null.
        disposables.clear();
        binding.unbind();
    }
}
