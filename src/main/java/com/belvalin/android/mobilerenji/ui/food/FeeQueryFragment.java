/*
 * Shows the current patient's meal fees for a chosen date range, with a total. The range block's
 * observeTime stream drives queryFees, and so does a tap on the empty or error view. queryFees
 * reads the patient id from the shared FoodViewModel and fetches fees on an io thread. It shows a
 * progress dialog while the request runs, then fills the adapter and the total text on the main
 * thread. onCreateView subscribes to the range before onViewCreated sets the initial range, so any
 * emission from setTimeRange reaches queryFees.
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
import android.widget.TextView;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.VoMealFee;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.food.block.MealFeeAdapter;
import com.belvalin.android.mobilerenji.ui.food.block.SearchTimeRangeBlock;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;
import com.belvalin.android.mobilerenji.util.loading.EmptyViewHelper;
import com.belvalin.android.mobilerenji.util.loading.OnItemViewCreatedListener;

import java.math.BigDecimal;
import java.util.List;

import org.joda.time.DateTime;

public class FeeQueryFragment extends SwipeBackFragment {

    SearchTimeRangeBlock timeRange;
    RecyclerView feeList;

    MealFeeAdapter feeAdapter;
    FoodViewModel viewModel;
    TextView totalView;

    AppRepository repository = AppRepositoryImpl.getInstance();
    /**
     * Lets queryFees end its request when this fragment reaches ON_DESTROY, so no result lands on
     * a destroyed screen.
     */
    com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate so the view model exists before any range emission makes queryFees
        // read the patient id.
        viewModel = ViewModels.get(getContext(), FoodViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_meal_fee_header, container, false);
        View topBar = view.findViewById(R.id.topBar);
        StatusBarUtils.applyPadding(topBar);
        setupTitleBar(topBar, "费用查询");

        timeRange = view.findViewById(R.id.searchTimeRange);
        // Every emitted range starts a new query. The lambda parameter shadows the timeRange
        // field.
        timeRange.observeTime().subscribe(timeRange -> queryFees(timeRange));

        feeList = view.findViewById(R.id.recyclerView);
        feeList.setLayoutManager(new LinearLayoutManager(null));
        feeAdapter = new MealFeeAdapter(getContext());
        feeList.setAdapter(feeAdapter);
        totalView = view.findViewById(R.id.valueTotal);
        // Returns the view wrapped by attachContent instead of the raw inflated layout.
        return attachContent(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The default range is the three days up to yesterday: for today D, the start is D-3 and
        // the end is D-1, both as yyyy-MM-dd.
        DateTime now = new DateTime();
        String startDate = now.minusDays(3).toString("yyyy-MM-dd");
        String endDate = now.minusDays(1).toString("yyyy-MM-dd");
        timeRange.setTimeRange(startDate, endDate);
    }

    @Override
    protected void initLoadingHelper() {
        // The helper is built only once and wraps feeList, so feeList must already be assigned
        // when this runs.
        if (loadingHelper == null) {
            loadingHelper = EmptyViewHelper.create(feeList, new OnItemViewCreatedListener() {
                @Override
                public void onItemViewCreated(View view) {
                    // Clicking the status view repeats the query with the latest time range
                    view.setOnClickListener(v -> queryFees(timeRange.getLatestTime()));
                }
            });
        }
    }

    /**
     * Queries fees for the given range and shows them. A non-empty list fills the adapter and the
     * total. An empty list shows the error view and clears the total.
     */
    private void queryFees(SearchTimeRangeBlock.TimeRange timeRange) {
        // The work subscribes on io and results are observed on the main thread. doFinally
        // dismisses the dialog on success, on error, and when disposal at ON_DESTROY cuts the
        // request short.
        repository.getMealFees(viewModel.getPatientId().getValue(), timeRange.getStart(), timeRange.getEnd())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doFinally(this::dismissProgressDialog)
                .subscribe(new ResultObserver<List<VoMealFee>>() {
                    @Override
                    public void onSubscribeHook(io.reactivex.disposables.Disposable disposable) {
                        // Called when the subscription starts, so the dialog covers the whole
                        // request.
                        showDefaultProgressDialog();
                    }

                    @Override
                    public void handleResult(List<VoMealFee> fees) {
                        if (fees.size() > 0) {
                            showContent();
                            feeAdapter.setData(fees);
                            // Sums in BigDecimal to avoid binary rounding. For example, fees 12.50
                            // and 8.00 give 20.50, shown as "￥20.50".
                            BigDecimal totalValue = new BigDecimal(0);
                            for (VoMealFee fee : fees) {
                                totalValue = totalValue.add(fee.getTotalFee());
                            }
                            totalView.setText("￥" + totalValue.toString());
                        } else {
                            // An empty result uses the same status view as a failed load, and
                            // tapping it re-runs the query.
                            showLoadingError();
                            totalView.setText("");
                        }
                    }

                    @Override
                    public void handleError(String error, int errorCode) {
                        // On failure only a toast appears, and the adapter keeps whatever the
                        // previous query put in it.
                        ToastUtil.showShort(error);
                        showContent();
                    }
                });
    }
}
