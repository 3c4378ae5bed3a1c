/*
 * Shows a list of schedule rows, each with a title, time, price and action button. A row whose
 * getInvisible() payload is a DtoAppointmentScheduling also has a nested list of numbered time
 * slots, fetched on demand. onBindViewHolder picks behaviour by that payload's type: a
 * register-record row goes straight to ConfirmActivity, while a scheduling row loads its slots
 * through loadPlanData on the first tap and afterwards toggles the nested list. Slot lists and
 * expanded flags live in scheduleCaches, keyed by plan id, so they outlive view recycling. The
 * adapter observes the host lifecycle and clears pending requests on destroy.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.library.adapter.wrapper.HeaderFooterAdapter;
import com.belvalin.android.library.dialog.LoadingDialog;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.entity.DtoAppointmentScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.DtoPlanData;
import com.belvalin.android.mobilerenji.data.entity.EntityHisRegisterRecord;
import com.belvalin.android.mobilerenji.data.remote.ApiException;
import com.belvalin.android.mobilerenji.data.remote.ResponseTransformer;
import com.belvalin.android.mobilerenji.repository.SchedulingRepository;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.ConfirmActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.SchedulingEntity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.viewmodel.MyViewModel;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NorthScheduleAdapter extends RecyclerView.Adapter<RecyclerView
        .ViewHolder> implements LifecycleObserver {
    private Context context;
    private List<SchedulingEntity> items;
    private AppointmentBusiness appointmentNavigator;
    private List<DtoPlanData> planData = new ArrayList<>();
    private SchedulingRepository scheduleApi;
    /**
     * Holds at most one plan-data request at a time, because loadPlanData clears it before adding
     * a new subscription.
     */
    private rx.subscriptions.CompositeSubscription disposables;
    private LoadingDialog loadingDialog;
    private MyViewModel viewModel;
    /**
     * Maps plan id to its loaded slots and expanded flag; entries are created in onBindViewHolder
     * and read back in loadPlanData's onNext.
     */
    private HashMap<String, ScheduleCache> scheduleCaches = new HashMap<>();
    private String mode;
    private String typeIds;
    private  String deptName;
    /**
     * The context must implement LifecycleOwner and be usable by ViewModels.get, because the
     * constructor casts it to register this adapter as a lifecycle observer; any other context
     * throws ClassCastException.
     */
    public NorthScheduleAdapter(Context context, List<SchedulingEntity> items, SchedulingRepository
            scheduleApi,
                                String typeIds, String deptName, String mode) {
        this.context = context;
        this.items = items;
        this.deptName = deptName;
        this.mode = mode;

        Logger.error("NorthScheduleAdapter", "NorthScheduleAdapter(NorthScheduleAdapter.java:74)" + items.size());

        this.typeIds = typeIds;
        viewModel = ViewModels.get(context, MyViewModel.class);
        // This shared user-info object is mutated by every click handler below and then handed
        // whole to ConfirmActivity.launch.
        this.appointmentNavigator = viewModel.getUserInfo();
        this.scheduleApi = scheduleApi;
        disposables = new rx.subscriptions.CompositeSubscription();

        ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }

    /**
     * All rows inflate the same layout whatever getItemViewType returns, and each holder gets its
     * own vertical layout manager for the nested slot list.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout
                .item_rv_north_schedule, parent, false);
        ScheduleViewHolder viewHolder = new ScheduleViewHolder(itemView);
        viewHolder.detailList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager
                .VERTICAL, false));
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ScheduleViewHolder scheduleHolder = (ScheduleViewHolder) viewHolder;
        final SchedulingEntity data = items.get(position);
        Logger.info("SchedulingEntity  "+data.toString());
        final String planId = data.getPlanId();
        final ScheduleCache cache;
        // The first bind of a plan id creates its cache, and later binds reuse it, so a recycled
        // row shows the same slots and expansion as before; rows sharing a plan id share one
        // cache.
        if (scheduleCaches.get(planId) == null) {
            cache =new ScheduleCache();
            scheduleCaches.put(planId,cache);
        } else {
            cache =scheduleCaches.get(planId);
        }


        // Register-record rows need no slot request, so the button books directly.
        if (data.getInvisible() instanceof EntityHisRegisterRecord) {
            final EntityHisRegisterRecord registerRecord = (EntityHisRegisterRecord) data
                    .getInvisible();
            //在这里 不需要调用接口
            Logger.info("register   "+registerRecord);
            scheduleHolder.bind(data, cache);
            // setOnClickListener replaces the previous listener, so a recycled holder never keeps
            // the former row's handler.
            scheduleHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only typeIds is set on the department; the record gets the page's department
                    // name, and appointment type 2 marks this booking path.
                    DtoHisdept hisdept = new DtoHisdept();
                    hisdept.setTypeIds(typeIds);
                    appointmentNavigator.setDept(hisdept);
                    Logger.error("NorthScheduleAdapter","onClick(NorthScheduleAdapter.java:126)"+typeIds);
                     registerRecord.setDeptName(deptName);
                    Logger.error("NorthScheduleAdapter","onClick(NorthScheduleAdapter.java:135)"+deptName);
                    appointmentNavigator.setRegisterRecord(registerRecord);
                    appointmentNavigator.setAppointmentType(2);
                    ConfirmActivity.launch(appointmentNavigator);
                }
            });

        } else if (data.getInvisible() instanceof DtoAppointmentScheduling) {
            // The label is set on the entity before bind so the button text reflects it.
            data.setBtnText("查询");
            scheduleHolder.bind(data, cache);
            final DtoAppointmentScheduling scheduling = (DtoAppointmentScheduling) data
                    .getInvisible();
            scheduling.setHosCode();
            // The nested adapter is given the cache's own list object, so loadPlanData's in-place
            // clear and addAll become visible after notifyDataSetChanged, without building a new
            // adapter.
            final List<DtoPlanData> planData = cache.planData;
            final RecyclerAdapter orderAdapter = new RecyclerAdapter<DtoPlanData>(context, R.layout
                    .item_schedule_with_order_number, planData) {
                @Override
                protected void convert(ViewHolder viewHolder1, DtoPlanData data, final int index) {
                    // the position includes the header row
                    final int orderIndex = index - 1;
                    viewHolder1.setText(R.id.tv_order, data.getOrderXh())
                            .setText(R.id.tv_timeRange, data.getBeginTime());
                    viewHolder1.setOnClickListener(R.id.btn_appoint, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads from the captured cache list; for example, tapping the first
                            // slot row (adapter index 1) gives orderIndex 0, planData.get(0).
                            String dataId = planData.get(orderIndex).getDataId();
                            String orderXh = planData.get(orderIndex).getOrderXh();
                            String appointmentTime = planData.get(orderIndex).getBeginTime();
                            scheduling.setDataId(dataId);
                            scheduling.setOrderXh(orderXh);
                            scheduling.setAppointmentTime(appointmentTime);
                            // The doctor is cleared so the confirm screen relies on the
                            // scheduling's data id, order number and time; appointment type 1
                            // marks this slot-booking path.
                            appointmentNavigator.setDoctor((DtoHisDoctor) null);
                            DtoHisdept hisdept = new DtoHisdept();
                            hisdept.setTypeIds(typeIds);
                            appointmentNavigator.setDept(hisdept);
                            appointmentNavigator.setScheduling(scheduling);
                            appointmentNavigator.setAppointmentType(1);
                            ConfirmActivity.launch(appointmentNavigator);
                        }
                    });
                }
            };
            // Every bind builds a fresh nested adapter and header wrapper over the same cached
            // list.
            View header = LayoutInflater.from(context).inflate(R.layout
                    .header_schedule_with_order_number, null);
            HeaderFooterAdapter headerAdapter = new HeaderFooterAdapter<>(orderAdapter);
            headerAdapter.addHeaderView(header);
            scheduleHolder.detailList.setAdapter(headerAdapter);
            scheduleHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First tap with an empty cache fetches slots, which also expands on success;
                    // next tap collapses, the one after expands again. If the fetch returned
                    // nothing the cache stays empty, so the next tap fetches again.
                    if (cache.planData.size() == 0) {
                        loadPlanData(planId, scheduling.getHosCode(), scheduleHolder.detailList);
                    } else if (cache.expanded) {
                        scheduleHolder.detailList.setVisibility(View.GONE);
                        cache.expanded = false;
                    } else {
                        scheduleHolder.detailList.setVisibility(View.VISIBLE);
                        cache.expanded = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Cancels any in-flight slot request when the host is destroyed so its callbacks no longer
     * run.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        disposables.clear();
    }

    class ScheduleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, timeView, priceView;
        Button actionButton;
        RecyclerView detailList;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_regType);
            timeView = itemView.findViewById(R.id.tv_timeRange);
            priceView = itemView.findViewById(R.id.tv_price);
            actionButton = itemView.findViewById(R.id.btn_do);
            detailList = itemView.findViewById(R.id.rv_plan_detail);
        }

        /**
         * Applies text, enabled state and colours from the entity, then restores the nested list's
         * visibility from the cache so recycled views don't inherit another row's state.
         */
        public void bind(SchedulingEntity data, ScheduleCache cache) {
            titleView.setText(data.getType());
            timeView.setText(data.getTime());
            priceView.setText(data.getPrice());
            actionButton.setText(data.getBtnText());

            if (data.isAccessible()) {
                actionButton.setEnabled(true);
                actionButton.setBackgroundResource(R.drawable.btn_appoint_blue_bg);
                actionButton.setTextColor(context.getResources().getColor(R.color.text_blue));
            } else {
                actionButton.setEnabled(false);
                actionButton.setBackgroundResource(R.drawable.btn_appoint_gray_bg);
                actionButton.setTextColor(context.getResources().getColor(R.color.text_gray));
            }

            // A missing cache and a collapsed cache both hide the slot list.
            if (cache == null) {
                detailList.setVisibility(View.GONE);
            } else if (cache.expanded) {
                detailList.setVisibility(View.VISIBLE);
            } else {
                detailList.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Returns 2 for scheduling payloads and 1 for everything else, including register records.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getInvisible() instanceof DtoAppointmentScheduling) {
            return 2;
        }
        return 1;

    }

    /**
     * Clearing disposables first unsubscribes any earlier request, so only the latest tap's
     * response can update a cache; the loading dialog is created once and reused.
     */
    private void loadPlanData(String planId, String hosCode, RecyclerView recyclerView) {
        disposables.clear();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();

        rx.Subscription subscription = scheduleApi.getPlanData(planId, hosCode).compose(
                ResponseTransformer.responseTransformer()).subscribe(new rx.Observer<List<DtoPlanData>>() {
            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            // Both onCompleted() and onError(Throwable) dismiss the dialog. Only ApiException messages are
            // toasted; other throwables pass silently.
            @Override
            public void onError(Throwable t) {
                loadingDialog.dismiss();
                // Only ApiException messages are shown to the user.
                if (t instanceof ApiException) {
                    ToastUtil.showShort(t.getMessage());
                }
            }

            @Override
            public void onNext(List<DtoPlanData> data) {
                // An empty result leaves the cache untouched and only shows a toast.
                if (data.size() > 0) {
                    // Relies on the entry created in onBindViewHolder for this plan id.
                    ScheduleCache scheduleCache = scheduleCaches.get(planId);
                    scheduleCache.planData.clear();
                    scheduleCache.planData.addAll(data);
                    // The RecyclerView's adapter is the header wrapper built in onBindViewHolder,
                    // which in turn reads the list filled here.
                    recyclerView.getAdapter().notifyDataSetChanged();
                    scheduleCache.expanded = true;
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showShort("暂无数据");
                }
            }
        });

        disposables.add(subscription);
    }

    /**
     * Per-plan state kept outside the view holders; expanded starts false, so the nested list is
     * hidden until slots load.
     */
    class ScheduleCache {
        List<DtoPlanData> planData = new ArrayList<>();
        boolean expanded;
    }

}
