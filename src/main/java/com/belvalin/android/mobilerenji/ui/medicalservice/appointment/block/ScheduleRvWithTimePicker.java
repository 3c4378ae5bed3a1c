/*
 * Shows one department's appointment schedule as a row of date tabs over a list of slots for the
 * chosen date. A ScheduleController loads the data when the hosting lifecycle starts. It pushes
 * results back through updateSchedules, showLoading, hideLoading and showError. Picking a tab
 * copies that date's schedulings into the list the adapter renders and refreshes it. Empty and
 * error states come from an EmptyViewHelper wrapped around the content view, and its retry view
 * reloads on tap.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalin.android.library.dialog.LoadingDialog;
import com.belvalin.android.library.recycler.decoration.DividerItemDecoration;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.DoctorWithScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoDeptScheduling;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.SchedulingsGroupByDate;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.SchedulingEntity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.controller.ScheduleController;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.loading.EmptyViewHelper;
import com.belvalin.android.mobilerenji.util.loading.OnItemViewCreatedListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ScheduleRvWithTimePicker extends FrameLayout implements LifecycleObserver {

    MagicIndicator magicIndicator;

    TextView selectedTimeView;

    TextView deptNameView;

    RecyclerView recyclerView;

    /**
     * Date groups backing the tab navigator. updateSchedules replaces the contents of this list in
     * place, and the navigator adapter reads it by index.
     */
    private List<SchedulingsGroupByDate<SchedulingEntity>> dateGroups = new ArrayList<>();
    /**
     * This exact list instance is handed to the provider's adapter. It is only cleared and
     * refilled, never reassigned, so the adapter keeps seeing the current day's slots.
     */
    private List<SchedulingEntity> schedulings = new ArrayList<>();

    private ScheduleDataProvider dataProvider;
    private ScheduleController controller;
    private RecyclerView.Adapter adapter;
    private EmptyViewHelper statusHelper;
    private View contentView;
    private LoadingDialog loadingDialog;

    /**
     * Reached only through Builder. The context is cast to LifecycleOwner, so passing any other
     * context throws ClassCastException. The controller is created before initViews, and initViews
     * runs before initStatusHelper, because the helper wraps contentView, which initViews creates.
     */
    private ScheduleRvWithTimePicker(Context context, ScheduleDataProvider dataProvider) {
        super(context);

        this.dataProvider = dataProvider;
        controller = new ScheduleController(context, this, dataProvider);
        initViews();
        initStatusHelper();

        ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }

    private void initViews() {
        Logger.info("ScheduleRvWithTimePicker");
        // The layout is inflated unattached and then added, so contentView refers to the layout's
        // own root. EmptyViewHelper wraps that root rather than this frame.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.schedule_rv_with_time_picker, this, false);
        addView(contentView);
        magicIndicator = (MagicIndicator) findViewById(R.id.magicindicator);
        selectedTimeView = (TextView) findViewById(R.id.tv_selectedTime);
        deptNameView = (TextView) findViewById(R.id.tv_deptName);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        // The provider must be non-null here, so Builder.setDataProvider has to be called before
        // build.
        adapter = dataProvider.createAdapter(getContext(), schedulings);

        recyclerView.setAdapter(adapter);

        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dateGroups.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The group key doubles as the date label shown in the header and in
                // selectedTimeView.
                String groups = dateGroups.get(index).getGroups();
                WeekdayHeaderView header = new WeekdayHeaderView(getContext());
                header.bindDate(groups);
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(header);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        header.select();
                        schedulings.clear();
                        SchedulingsGroupByDate date = dateGroups.get(index);
                        selectedTimeView.setText(date.getGroups() + " 星期" + header.getWeekday());
                        schedulings.addAll(date.getSchedulings());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        header.deselect();
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });

                titleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap is forwarded to the indicator as a page selection, which drives
                        // onSelected and onDeselected for the titles.
                        magicIndicator.onPageSelected(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No underline indicator is drawn; selection is shown only by the header's select
                // and deselect calls.
                return null;
            }
        });


        magicIndicator.setNavigator(commonNavigator);
    }

    private void initStatusHelper() {
        OnItemViewCreatedListener listener = new OnItemViewCreatedListener() {
            @Override
            public void onViewCreated(View view) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.loadSchedules();
                    }
                });
            }
        };

        // Every state view the helper creates gets a click listener that reloads through the
        // controller. This is how the retry and empty views re-trigger loading.
        statusHelper = EmptyViewHelper.create(contentView, listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs on every ON_START, so the schedule is fetched again each time the host returns to
        // the foreground.
        controller.loadSchedules();
    }

    /**
     * The list must not be null. An empty list shows the empty state and leaves the previous
     * dateGroups in place. A non-empty list replaces them and rebuilds the date tabs.
     */
    public void updateSchedules(List<SchedulingsGroupByDate<SchedulingEntity>> list) {
        if (list.size() > 0) {
            statusHelper.showContent();
            dateGroups.clear();
            dateGroups.addAll(list);
            magicIndicator.getNavigator().notifyDataSetChanged();
        } else {
            statusHelper.showEmpty();
        }
    }

    public void setDeptName(String deptName) {
        deptNameView.setText(deptName);

    }

    /**
     * The dialog is created once on first use and reused for later calls.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if loading was never shown or the dialog is already dismissed.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showError(String msg) {
        // The message is written into the retry view's tip text before that view is switched in,
        // so the retry state shows the latest error.
        TextView tipView = (TextView) statusHelper.stateLayout.getRetryView().findViewById(R.id.text_notice_tip);
        tipView.setText(msg);
        statusHelper.showRetry();
    }

    /**
     * Collects the context and provider for the private constructor. The context must also be a
     * LifecycleOwner.
     */
    public static class Builder {
        private ScheduleDataProvider dataProvider;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDataProvider(ScheduleDataProvider dataProvider) {
            this.dataProvider = dataProvider;
            return this;
        }

        public ScheduleRvWithTimePicker build() {
            return new ScheduleRvWithTimePicker(context, dataProvider);
        }
    }

    /**
     * Supplies the list adapter for the shared schedulings list, two rx sources for doctor and
     * department schedules, and a typed callback for loaded data.
     */
    public interface ScheduleDataProvider<T> {

        RecyclerView.Adapter createAdapter(Context context, List<SchedulingEntity> list);

        rx.Observable<HttpResponse<DoctorWithScheduling>> fetchDoctorSchedules(Context context);

        rx.Observable<HttpResponse<DtoDeptScheduling>> fetchDeptSchedules(Context context);

        void onSchedulesLoaded(T data);
    }
}
