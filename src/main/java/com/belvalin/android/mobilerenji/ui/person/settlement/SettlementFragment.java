/*
 * Lets the user pick a medical card and a start date, loads that patient's settlements from the
 * repository, and expands a row to show its detail lines when tapped. Card selection and date
 * changes both post a token to refreshTrigger, whose single observer runs loadSettlements, so
 * every reload goes through one lifecycle-bound path. Row taps arrive from the adapter's throttled
 * stream in toggleExpanded, which fetches details on the first tap and afterwards only flips the
 * expanded flag. Request subscriptions are collected in disposables and cleared when the view is
 * destroyed.
 */
package com.belvalin.android.mobilerenji.ui.person.settlement;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.VoSettlement;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.food.block.SearchTimeRangeBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.util.loading.EmptyViewHelper;
import com.belvalin.android.mobilerenji.util.loading.OnItemViewCreatedListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;

public class SettlementFragment extends SwipeBackFragment {

    // Value posted to refreshTrigger to request a reload
    private static final Object REFRESH_TOKEN = new Object();

    Unbinder binding;

    @BindView(R.id.selectCard)
    SelectMedicalCardBlock selectCard;
    @BindView(R.id.searchTimeRange)
    SearchTimeRangeBlock searchTimeRange;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SettlementAdapter adapter;
    AppRepository repository = AppRepositoryImpl.getInstance();

    /**
     * Becomes true on the first card selection and is never reset. Until then date changes do not
     * post a reload, because loadSettlements reads the selected card.
     */
    private boolean cardSelected = false;

    /**
     * postValue delivers on the main thread, and several values posted before delivery collapse
     * into one, giving a single reload.
     */
    MutableLiveData<Object> refreshTrigger = new MutableLiveData<>();

    CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_settlement_query, container, false);
        binding = ButterKnife.bind(this, rootView);

        View topBar = rootView.findViewById(R.id.topBar);
        StatusBarUtils.setStatusBarPadding(topBar);
        setupTitleBar(topBar, "药品处方查询");

        recyclerView.setLayoutManager(new LinearLayoutManager(null));
        adapter = new SettlementAdapter(getContext());
        recyclerView.setAdapter(adapter);

        adapter.clickEvents()
                .subscribe(settlement -> {
                    toggleExpanded(settlement);
                });

        selectCard.bind(this, repository);
        // Removing the old observers first keeps one reload per token when the view is recreated
        // while the fragment instance survives, because observers owned by the fragment outlive
        // its view.
        refreshTrigger.removeObservers(this);
        refreshTrigger.observe(this, token -> loadSettlements());

        selectCard.setOnMedicalCardSelectedListener(new SelectMedicalCardBlock.OnMedicalCardSelectedListener() {
            @Override
            public void onCardSelected(EntityAppUserInfo2 card) {
                if (!cardSelected) {
                    cardSelected = true;
                }
                refreshTrigger.postValue(REFRESH_TOKEN);
            }
        });

        searchTimeRange.observeTime()
                .subscribe(timeRange -> {
                    if (cardSelected) {
                        refreshTrigger.postValue(REFRESH_TOKEN);
                    }
                });

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both ends of the range are set to today's date in the same yyyyMMdd pattern the block
        // uses. Only the start is later sent to the repository, and the end date cannot be
        // changed.
        String today = new DateTime().toString("yyyyMMdd");
        searchTimeRange.setTimePattern("yyyyMMdd");
        searchTimeRange.setTimeRange(today, today);
        searchTimeRange.disableEndDateSelect();
    }

    @Override
    protected void initLoadingHelper() {
        // The null check keeps a single helper, and tapping the empty or error view it creates
        // retries loadSettlements.
        if (loadingHelper == null)
            loadingHelper = EmptyViewHelper.create(recyclerView,
                    new OnItemViewCreatedListener() {
                        @Override
                        public void onItemViewCreated(View itemView) {
                            itemView.setOnClickListener(v -> loadSettlements());
                        }
                    });
    }

    /**
     * Requires a selected card, since it reads the patient id from it, and sends the range start.
     * The request runs on the io scheduler and its results arrive on the main thread.
     */
    private void loadSettlements() {
        String patientId = selectCard.getSelectedCard().getPatientId();
        String startTime = searchTimeRange.getLatestTime().getStart();
        repository.getSettlements(patientId, startTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showDefaultProgressDialog();
                    disposables.add(disposable);
                })
                .doFinally(this::dismissProgressDialog)
                .subscribe(settlements -> {
                    // An empty result shows the loading-error state without calling setData, so
                    // the adapter still holds the rows from the previous load.
                    if (settlements.size() > 0) {
                        showContent();
                        adapter.setData(settlements);
                    } else {
                        showLoadingError();
                    }
                }, e -> {
                    ToastUtil.showShort(e.getMessage());
                    showContent();
                });
    }

    /**
     * A null list means details were never fetched: the first tap loads them, and
     * loadSettlementDetails calls back here with the list set. Example: first tap, list null,
     * load, callback flips collapsed to expanded; second tap flips expanded to collapsed with no
     * request.
     */
    private void toggleExpanded(VoSettlement settlement) {
        if (settlement.getList() == null) {
            loadSettlementDetails(settlement);
        } else {
            if (settlement.isExpanded()) {
                settlement.setExpanded(false);
            } else {
                settlement.setExpanded(true);
            }
            // indexOf locates the same entity in the adapter data, and notifyItemChanged rebinds
            // only that row so convert applies the new visibility.
            adapter.notifyItemChanged(adapter.getData().indexOf(settlement));
        }
    }

    private void loadSettlementDetails(VoSettlement settlement) {
        repository.getSettlementDetails(settlement.getBillId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showDefaultProgressDialog();
                    disposables.add(disposable);
                })
                .doFinally(this::dismissProgressDialog)
                .subscribe(settlementDetails -> {
                    // Storing the result on the entity caches it, so later taps only toggle and do
                    // not fetch again.
                    settlement.setList(settlementDetails);
                    toggleExpanded(settlement);
                }, e -> ToastUtil.showShort(e.getMessage()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes pending requests but keeps the container usable for the next view, and
        // unbind then nulls the bound view fields.
        disposables.clear();
        binding.unbind();
    }
}
