/*
 * Lists the current patient's meal orders for a chosen date range. The range block's observeTime
 * stream drives queryOrders, and so does a tap on the empty or error view. queryOrders reads the
 * patient id from the shared FoodViewModel, fetches orders on an io thread, shows a progress
 * dialog, and fills the adapter on the main thread. The range subscription is made in
 * onCreateView, before onViewCreated sets the initial range.
 */
package com.belvalin.android.mobilerenji.ui.food;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.VoMealOrder;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.food.block.MealOrderAdapter;
import com.belvalin.android.mobilerenji.ui.food.block.SearchTimeRangeBlock;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;
import com.belvalin.android.mobilerenji.util.loading.EmptyViewHelper;
import com.belvalin.android.mobilerenji.util.loading.OnItemViewCreatedListener;

import java.util.List;

import org.joda.time.DateTime;

public class MyOrderFragment extends SwipeBackFragment {

    SearchTimeRangeBlock timeRange;
    RecyclerView orderList;

    MealOrderAdapter orderAdapter;
    FoodViewModel viewModel;

    AppRepository repository = AppRepositoryImpl.getInstance();
    /**
     * Ends each order request at ON_DESTROY so no result reaches a destroyed screen.
     */
    com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate so it exists before any range emission reads the patient id.
        viewModel = ViewModels.get(getContext(), FoodViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_food_my_order, container, false);
        View topBar = view.findViewById(R.id.topBar);
        StatusBarUtils.applyPadding(topBar);
        setupTitleBar(topBar, "我的订单");

        timeRange = view.findViewById(R.id.searchTimeRange);
        // Each emitted range starts a new query; the lambda parameter shadows the field.
        timeRange.observeTime().subscribe(timeRange -> queryOrders(timeRange));

        orderList = view.findViewById(R.id.recyclerView);
        orderList.setLayoutManager(new LinearLayoutManager(null));
        orderList.setBackgroundResource(R.color.gray_background);
        orderAdapter = new MealOrderAdapter(getContext());
        orderList.setAdapter(orderAdapter);
        return attachContent(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The default range runs from yesterday to tomorrow: for today D, it is D-1 to D+1 as
        // yyyy-MM-dd.
        DateTime now = new DateTime();
        String startDate = now.minusDays(1).toString("yyyy-MM-dd");
        String endDate = now.plusDays(1).toString("yyyy-MM-dd");
        timeRange.setTimeRange(startDate, endDate);
    }

    @Override
    protected void initLoadingHelper() {
        // Built only once around orderList, so orderList must already be assigned when this runs.
        if (loadingHelper == null) {
            loadingHelper = EmptyViewHelper.create(orderList, new OnItemViewCreatedListener() {
                @Override
                public void onItemViewCreated(View view) {
                    // Clicking the status view repeats the query with the latest time range
                    view.setOnClickListener(v -> queryOrders(timeRange.getLatestTime()));
                }
            });
        }
    }

    /**
     * Queries orders for the range. A non-empty result fills the list; an empty one shows the
     * status view, which re-runs the query when tapped.
     */
    private void queryOrders(SearchTimeRangeBlock.TimeRange timeRange) {
        // The work subscribes on io and results are observed on the main thread. doFinally
        // dismisses the dialog after success, after an error, or after disposal at ON_DESTROY.
        repository.getMealOrders(viewModel.getPatientId().getValue(), timeRange.getStart(), timeRange.getEnd())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doFinally(this::dismissProgressDialog)
                .subscribe(new ResultObserver<List<VoMealOrder>>() {
                    @Override
                    public void onSubscribeHook(io.reactivex.disposables.Disposable disposable) {
                        showDefaultProgressDialog();
                    }

                    @Override
                    public void handleResult(List<VoMealOrder> orders) {
                        if (orders.size() > 0) {
                            // The first order is marked expanded before it reaches the adapter, so
                            // it is shown opened.
                            orders.get(0).setExpand(true);
                            showContent();
                            orderAdapter.setData(orders);
                        } else {
                            showLoadingError();
                        }
                    }

                    @Override
                    public void handleError(String error, int errorCode) {
                        // On failure only a toast appears, and the adapter keeps the previous
                        // query's orders.
                        ToastUtil.showShort(error);
                        showContent();
                    }
                });
    }
}
