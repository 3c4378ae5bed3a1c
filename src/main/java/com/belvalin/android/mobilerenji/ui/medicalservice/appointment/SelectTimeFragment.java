/*
 * Shows one department's schedule and lets the user pick a slot to book or register. onStart first
 * fetches the register config through loadRegisterConfig, which goes on to loadScheduling; once a
 * config is held, later starts call loadScheduling directly. The scheduling response takes one of
 * two paths: same-day out-patient scheduling, which buildRecords turns into a morning row and an
 * afternoon row, or appointment scheduling grouped by date, which drives a date strip built in
 * setupIndicator. Row data lives in field lists that are cleared and refilled in place, so
 * adapters created on the first load keep reading current data. A tapped row is stored on
 * appointmentBusiness before startConfirm opens ConfirmActivity with that object.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.belvalin.android.library.adapter.SimpleRecyclerAdapter;
import com.belvalin.android.library.recycler.decoration.DividerItemDecoration;
import com.belvalin.android.library.adapter.holder.ItemViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.util.DebugLog;
import com.belvalin.android.mobilerenji.util.ClickListener;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.data.entity.DtoAppointmentScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoDeptScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.DtoOutScheduling;
import com.belvalin.android.mobilerenji.data.entity.EntityHisRegisterRecord;
import com.belvalin.android.mobilerenji.data.entity.EntityRegisterConfig;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.entity.SchedulingsGroupByDate;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 选择号源
 */
public class SelectTimeFragment extends BaseFragment2 {

    @BindView(R.id.tv_deptName)
    TextView tv_deptName;
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_selectedTime)
    TextView tv_selectedTime;
    @BindView(R.id.sdv_department)
    SimpleDraweeView sdvDepartment;
    /**
     * A ViewStub drops out of its parent once inflated, so bindDept uses getParent() to tell
     * whether the brief has been shown yet.
     */
    @BindView(R.id.vs_brief)
    ViewStub vsBrief;

    private List<Object> unusedList;//未使用列表
    /**
     * Date groups for appointment mode, sorted by their date string; the indicator's count and
     * titles read it by index, and it is cleared at the start of each scheduling result.
     */
    private List<SchedulingsGroupByDate<DtoAppointmentScheduling>> schedulingGroups;
    /**
     * Backing list of appointmentAdapter; onSelected replaces its contents with the schedulings of
     * the chosen date group.
     */
    private List<DtoAppointmentScheduling> appointmentSchedulings;
    /**
     * Backing list of outAdapter, refilled with the two records (morning, afternoon) that
     * buildRecords returns.
     */
    private List<EntityHisRegisterRecord> outRecords;
    /**
     * Each adapter is created only when the RecyclerView has no adapter yet, so the list it wraps
     * must be changed in place rather than replaced.
     */
    private SimpleRecyclerAdapter<DtoAppointmentScheduling> appointmentAdapter;
    private SimpleRecyclerAdapter<EntityHisRegisterRecord> outAdapter;

    /**
     * Created in onCreate; clear() in onStop unsubscribes every pending request but leaves the
     * composite usable for the next onStart.
     */
    private CompositeSubscription subscriptions;
    /**
     * Read from the "business" argument; its hisDept supplies the request fields, and it receives
     * the chosen record or scheduling before ConfirmActivity opens.
     */
    private AppointmentBusiness appointmentBusiness;
    /**
     * Index 0 is the deselected date title colour, index 1 the selected one.
     */
    private int[] titleColors;  //号源展示部分标题文字颜色
    /**
     * Same indexing as titleColors: 0 deselected, 1 selected.
     */
    private int[] titleBgColors;//号源展示部分标题背景颜色
    private int screenWidth;    //屏幕宽度

    /**
     * Stays null until GetRegisterConfig succeeds; while null, isNotInRange returns false and
     * out-patient rows stay enabled.
     */
    private EntityRegisterConfig registerConfig;//挂号配置信息

    /**
     * 计算剩余号源
     */
    private int subtractRest(int can, int register){
        // A positive difference is returned as the rest, anything else gives 0. Example: can 20,
        // register 5 gives 15; can 5, register 8 gives 0.
        if (can-register > 0) {
            return    can == 0 ? 0 : can - register;
        }else{
            return 0;
        }
    }

    /**
     * Stores the business under "business", the key onCreate reads back.
     */
    public static SelectTimeFragment newInstance(AppointmentBusiness appointmentBusiness) {
        SelectTimeFragment fragment = new SelectTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("business", appointmentBusiness);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds exactly two records from one scheduling, both carrying the shared fields, with the
     * department name taken from appointmentBusiness rather than the scheduling. Index 0 becomes
     * morning with timeFlag 0, and index 1 becomes afternoon with timeFlag 1. isNotInRange relies
     * on timeFlag to pick which config times apply.
     */
    private List<EntityHisRegisterRecord> buildRecords(DtoOutScheduling outScheduling) {
        List<EntityHisRegisterRecord> records = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            EntityHisRegisterRecord record = new EntityHisRegisterRecord();
            record.setRegTypeCode(outScheduling.getRegTypeCode());
            record.setPrice(outScheduling.getPrice());
            record.setAppId(AppConstants.APP_ID);
            record.setPlanId(outScheduling.getPlanId());
            record.setRegDate(outScheduling.getWorkDate());
            record.setDeptCode(outScheduling.getDeptCode());
            record.setDoctorWorkNum(outScheduling.getDoctorWorkNum());
            record.setRegTypeName(AppConstants.getRegTypeName(outScheduling.getRegTypeCode()));
            record.setVisitPosition(outScheduling.getVisitPosition());
            record.setDeptName(appointmentBusiness.getHisDept().getHisDeptName());
            records.add(record);
        }
        // Morning rest comes from MCan and MRegister: 20 and 5 give a rest of 15, and 10 and 12
        // give 0, which marks the row full.
        records.get(0).setTimeRange(outScheduling.getMorning());
        records.get(0).setTimeFlag(0);
        records.get(0).setCan(outScheduling.getMCan());
        records.get(0).setRestToRegister(subtractRest(outScheduling.getMCan(),outScheduling.getMRegister()));
        records.get(1).setTimeRange(outScheduling.getAfternoon());
        records.get(1).setTimeFlag(1);
        records.get(1).setCan(outScheduling.getACan());
        records.get(1).setRestToRegister(subtractRest(outScheduling.getACan(),outScheduling.getARegister()));
        return records;
    }

    /**
     * Passes the same business object that the row's click handler has just updated, so the setter
     * call must come before this.
     */
    private void startConfirm() {
        Intent intent = new Intent(getContext(), ConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("business", appointmentBusiness);
        intent.putExtras(bundle);
        openActivity(intent);
    }

    /**
     * The expanded state is kept only in the label text. A label reading the expand string lifts
     * the line limit and switches the label to collapse; any other text restores the given line
     * count.
     */
    private void toggleExpand(TextView tvBrief, TextView tvExpand, int lines) {
        if (tvExpand.getText().equals(getString(R.string.expand))) {
            tvBrief.setMaxLines(Integer.MAX_VALUE);
            tvExpand.setText(getString(R.string.collapse));
        } else {
            tvBrief.setMaxLines(lines);
            tvExpand.setText(getString(R.string.expand));
        }
    }

    /**
     * A null dept does nothing. The image is set only for a non-empty URL. The brief is inflated
     * at most once per view, from the response's description, or else from the description on
     * appointmentBusiness.
     */
    private void bindDept(DtoHisdept dept) {
        if (dept != null) {
            if (!TextUtils.isEmpty(dept.getImageUrl())) {
                sdvDepartment.setImageURI(Uri.parse(dept.getImageUrl()));
            }
            // Calling inflate() on a stub that has no parent throws, so this branch skips
            // re-inflating on later loads.
            if (vsBrief.getParent() == null) {
                // The brief was already inflated for this view by an earlier load.
            } else if (!TextUtils.isEmpty(dept.getDescription())) {
                View view = vsBrief.inflate();
                final TextView tvBrief = (TextView) view.findViewById(R.id.tv_brief);
                tvBrief.setText(dept.getDescription());
                final TextView tv_expand = (TextView) view.findViewById(R.id.tv_expand);
                tv_expand.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        toggleExpand(tvBrief, tv_expand, 2);
                    }
                });
            } else if (vsBrief.getParent() != null && !TextUtils.isEmpty(appointmentBusiness.getHisDept().getDescription())) {
                View view = vsBrief.inflate();
                final TextView tvBrief = (TextView) view.findViewById(R.id.tv_brief);
                tvBrief.setText(appointmentBusiness.getHisDept().getDescription());
                final TextView tvExpand = (TextView) view.findViewById(R.id.tv_expand);
                tvExpand.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        toggleExpand(tvBrief, tvExpand, 2);
                    }
                });
            }
        }
    }

    /**
     * True disables the row's button. openTime goes to inTimeRange unchanged, so it must itself be
     * an "HH:mm-HH:mm" range, while closeTime is a single "HH:mm" that gets an "00:00-" prefix. A
     * timeFlag other than 0 or 1 leaves both strings empty; inTimeRange("") is false, so the
     * result is true.
     */
    private boolean isNotInRange(EntityHisRegisterRecord record) {
        boolean result = true;
        if (registerConfig == null) {
            result = false;
        } else {
            String openTime = "";
            String closeTime = "";
            if (record.getTimeFlag() == 0) {
                openTime = registerConfig.getMorningOpenTime();
                closeTime = registerConfig.getMorningCloseTime();
            } else if (record.getTimeFlag() == 1) {
                // Empty afternoon times fall back to the morning ones. The getters must return
                // non-null strings, because length() is called on them.
                openTime = registerConfig.getAfternoonOpenTime().length() > 0 ?
                        registerConfig.getAfternoonOpenTime() :
                        registerConfig.getMorningOpenTime();
                closeTime = registerConfig.getAfternoonCloseTime().length() > 0 ?
                        registerConfig.getAfternoonCloseTime() :
                        registerConfig.getMorningCloseTime();
            }
            // Example: open "08:00-17:00", close "11:30", now 12:00. The first range holds, but
            // "00:00-11:30" does not, so the result is true and the row is disabled.
            result = !inTimeRange(openTime) || !inTimeRange("00:00-" + closeTime);
        }
        return result;
    }

    /**
     * 就诊日前一天14点之后视为过期
     */
    private boolean isExpired(String startDate) {
        // The visit date string must match the "yy-MM-dd" part of this pattern, since " 14" is
        // appended to fill the hour field.
        DateTimeFormatter f = DateTimeFormat.forPattern("yy-MM-dd HH");
        // Subtracting one day from 14:00 on the visit day gives the cutoff; a cutoff already past
        // the current time means expired.
        DateTime endDate1 = DateTime.parse(startDate + " 14", f).minusDays(1);
        boolean isbefore = endDate1.isBeforeNow();
        return isbefore;
    }

    private void loadRegisterConfig() {
        showLoading();
        // The body names the server method and carries one parameter, the app id.
        HttpResquest<String> registConfigRequestParam = new HttpResquest<>();
        String[] params = new String[]{AppConstants.APP_ID};
        registConfigRequestParam.setMethod("GetRegisterConfig");
        registConfigRequestParam.setParams(params);
        Log.i("requestjson",new Gson().toJson(registConfigRequestParam));
        // Runs only when the fragment has no register config yet. Success goes straight on to
        // loadScheduling, so schedules are never bound before isNotInRange has a config to check
        // against. On an error code or a failure the loading indicator is hidden and a toast is
        // shown, and scheduling is not loaded.
        Subscription subscription = ApiClient.getInstance()
                .getRegisterConfig(AppApplication.getInstance().getToken(), registConfigRequestParam)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<EntityRegisterConfig>>() {

                    @Override
                    public void onNext(HttpResponse<EntityRegisterConfig> result) {
                        // "0" is the success code. On success the loading indicator stays up,
                        // because loadScheduling shows it again and hides it when its own result
                        // arrives.
                        if (result.getCode().equals("0")) {
                            registerConfig = result.getResult();
                            loadScheduling();
                        } else {
                            hideLoading();
                            // On any other code the error object's message is shown, so a failing
                            // response must carry getError().
                            ToastUtil.show(result.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        ToastUtil.show("配置信息加载失败。");
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        // Registered with subscriptions, which onStop calls clear() on.
        subscriptions.add(subscription);
    }

    /**
     * Builds the GetHisDeptScheduling request from the department's register type, appointment
     * type and code. The response decides the mode: out-patient scheduling wins whenever it is
     * non-empty, appointment scheduling is used next, and otherwise the empty view is shown.
     */
    private void loadScheduling() {
        showLoading();
        String registerType = appointmentBusiness.getHisDept().getRegisterType();
        String appointmentType = appointmentBusiness.getHisDept().getAppointmentType();
        String hisDeptCode = appointmentBusiness.getHisDept().getHisDeptCode();

        HttpResquest<Map<String, String>> deptSchedulingRequestParam = new HttpResquest<>();
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.APP_ID);
        map.put("RegisterType", registerType);
        map.put("AppointmentType", appointmentType);
        map.put("DeptCode", hisDeptCode);
        deptSchedulingRequestParam.setMethod("GetHisDeptScheduling");
        // The server expects params as an array, here holding the single map.
        deptSchedulingRequestParam.setParams(new Map[]{map});
        Log.i("requestjson",new Gson().toJson(deptSchedulingRequestParam));
        Subscription deptScheduling = ApiClient.getInstance()
                .getHisDeptScheduling(AppApplication.getInstance().getToken(), deptSchedulingRequestParam)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<DtoDeptScheduling>>() {

                    @Override
                    public void onNext(HttpResponse<DtoDeptScheduling> result) {
                        // Hidden first so that every branch below, including the empty views, ends
                        // with loading gone.
                        hideLoading();
                        if (result.getCode().equals("0")) {

                            DtoHisdept dept = result.getResult().getDepartment();
                            bindDept(dept);
                            DtoDeptScheduling scheduling = result.getResult();
                            // Cleared before either branch, so groups from an earlier load cannot
                            // stay in the indicator.
                            schedulingGroups.clear();
                            if (scheduling.getOutScheduling()!=null && scheduling.getOutScheduling().size() > 0) {
                                // Creates the adapter and hides the date strip only on the first
                                // result for this view; later results just refill outRecords.
                                if (recyclerview.getAdapter() == null) {
                                    //初始化Adapter
                                    outAdapter = new SimpleRecyclerAdapter<EntityHisRegisterRecord>(getContext(), R.layout.item_select_time,
                                            outRecords) {
                                        @Override
                                        protected void bindItem(ItemViewHolder holder, final EntityHisRegisterRecord record, int position) {
                                            holder.setText(R.id.tv_rest, record.getRestToRegister() + "")
                                                    .setText(R.id.tv_price, "￥" + record.getPrice())
                                                    .setText(R.id.tv_timeRange, record.getTimeRange())
                                                    .setText(R.id.tv_regType, AppConstants.getRegTypeName(record.getRegTypeCode()))
                                                    .setOnClickListener(R.id.btn_appoint, new ClickListener() {
                                                        @Override
                                                        public void onViewClick(View v) {
                                                            appointmentBusiness.setRegisterRecord(record);
                                                            startConfirm();
                                                        }
                                                    });
                                            // Resets the label and state on every bind, because the
                                            // holder may still show "已满" from an earlier record.
                                            holder.setText(R.id.btn_appoint, "挂号");
                                            holder.setEnabled(R.id.btn_appoint, true)
                                                    .setBackgroundRes(R.id.btn_appoint, R.drawable.btn_appoint_blue_bg)
                                                    .setTextColorRes(R.id.btn_appoint, R.color.text_blue);
                                            // A can of -1 skips the full check, so such a row is
                                            // never marked "已满" here.
                                            if (record.getCan() != -1) {
                                                if (record.getRestToRegister() <= 0) {
                                                    holder.setText(R.id.btn_appoint, "已满");
                                                    holder.setEnabled(R.id.btn_appoint, false)
                                                            .setBackgroundRes(R.id.btn_appoint, R.drawable.btn_appoint_gray_bg)
                                                            .setTextColorRes(R.id.btn_appoint, R.color.text_gray);
                                                }
                                            }
                                            //超出时间范围不能点击
                                            if (isNotInRange(record)) {
                                                holder.setEnabled(R.id.btn_appoint, false)
                                                        .setBackgroundRes(R.id.btn_appoint, R.drawable.btn_appoint_gray_bg)
                                                        .setTextColorRes(R.id.btn_appoint, R.color.text_gray);
                                            }
                                        }
                                    };
                                    //绑定Adapter
                                    recyclerview.setAdapter(outAdapter);
                                    // Out-patient mode shows a single day, so the date strip is
                                    // hidden.
                                    magicindicator.setVisibility(View.GONE);
                                }
                                outRecords.clear();

                                List<SchedulingsGroupByDate<DtoOutScheduling>> outSchedulings = result.getResult().getOutScheduling();
                                // Only the first scheduling of the first group is used, so that
                                // group must hold at least one scheduling.
                                DtoOutScheduling outScheduling = outSchedulings.get(0).getSchedulings().get(0);
                                List<EntityHisRegisterRecord> records = buildRecords(outScheduling);
                                outRecords.addAll(records);
                                outAdapter.notifyDataSetChanged();
                                String date = outSchedulings.get(0).getGroups();
                                // Joda's getDayOfWeek gives 1 for Monday through 7 for Sunday;
                                // that number is what getWeekName receives.
                                String week = new DateTime(date).getDayOfWeek() + "";
                                week = "  星期" + AppConstants.getWeekName(Integer.valueOf(week));
                                tv_selectedTime.setText(date + week);
                            } else if (result.getResult().getAppointmentScheduling()!=null && result.getResult().getAppointmentScheduling().size() > 0) {
                                if (recyclerview.getAdapter() == null) {
                                    //初始化Adapter
                                    appointmentAdapter = new SimpleRecyclerAdapter<DtoAppointmentScheduling>(getContext(), R.layout.item_select_time,
                                            appointmentSchedulings) {

                                        @Override
                                        protected void bindItem(ItemViewHolder holder, final DtoAppointmentScheduling item, int position) {
                                            // Example: canAppointment 10, canExcess 2, appointment
                                            // 5 gives a rest of 7. A canAppointment of 0 displays
                                            // 0 whatever the sum.
                                            int rest = item.getCanAppointment() + item.getCanExcess() - item.getAppointment();
                                            holder.setText(R.id.tv_rest, (item.getCanAppointment() == 0 ? 0 : rest) + "")
                                                    .setText(R.id.tv_price, "￥" + item.getPrice())
                                                    .setText(R.id.tv_timeRange, item.getStartTime() + "-" + item.getEndTime())
                                                    .setText(R.id.tv_regType, AppConstants.getRegTypeName(item.getRegTypeCode()))
                                                    .setOnClickListener(R.id.btn_appoint, new ClickListener() {
                                                        @Override
                                                        public void onViewClick(View v) {
                                                            Log.i("requestjson",new Gson().toJson(item));
                                                            appointmentBusiness.setAppointmentScheduling(item);
                                                            startConfirm();
                                                        }
                                                    });
                                            // As in the out-patient adapter, -1 bypasses the full
                                            // check.
                                            if (-1 != item.getCanAppointment()) {
                                                if (rest <= 0) {
                                                    holder.setText(R.id.btn_appoint, "已满");
                                                    holder.setEnabled(R.id.btn_appoint, false)
                                                            .setBackgroundRes(R.id.btn_appoint, R.drawable.btn_appoint_gray_bg)
                                                            .setTextColorRes(R.id.btn_appoint, R.color.text_gray);
                                                }
                                            }
                                            // A row past its cutoff is disabled and greyed without
                                            // changing its label.
                                            if (isExpired(item.getDate())) {
                                                holder.setEnabled(R.id.btn_appoint, false)
                                                        .setBackgroundRes(R.id.btn_appoint, R.drawable.btn_appoint_gray_bg)
                                                        .setTextColorRes(R.id.btn_appoint, R.color.text_gray);
                                            }
                                        }

                                        // bindItem here only ever disables, so a holder is reset
                                        // to "预约" and enabled when it is recycled; otherwise a
                                        // reused holder would keep an earlier row's disabled
                                        // state.
                                        @Override
                                        public void onViewRecycled(ItemViewHolder holder) {
                                            super.onViewRecycled(holder);
                                            holder.setText(R.id.btn_appoint, "预约");
                                            holder.setEnabled(R.id.btn_appoint, true)
                                                    .setBackgroundRes(R.id.btn_appoint, R.drawable.btn_appoint_blue_bg)
                                                    .setTextColorRes(R.id.btn_appoint, R.color.text_blue);
                                        }
                                    };
                                    //绑定Adapter
                                    recyclerview.setAdapter(appointmentAdapter);
                                    //初始化日期指示器
                                    setupIndicator();
                                }

                                List<SchedulingsGroupByDate<DtoAppointmentScheduling>> appointmentSchedulings = scheduling.getAppointmentScheduling();
                                // Groups are ordered by comparing their date strings, which is
                                // chronological only while every string has the same fixed-width
                                // form.
                                Collections.sort(appointmentSchedulings, new Comparator<SchedulingsGroupByDate<DtoAppointmentScheduling>>() {
                                    @Override
                                    public int compare(SchedulingsGroupByDate<DtoAppointmentScheduling> lhs, SchedulingsGroupByDate<DtoAppointmentScheduling> rhs) {
                                        return lhs.getGroups().compareTo(rhs.getGroups());
                                    }
                                });
                                schedulingGroups.addAll(appointmentSchedulings);
                                // The navigator rebuilds its titles from schedulingGroups, so the
                                // list must be filled before this call.
                                magicindicator.getNavigator().notifyDataSetChanged();
                            } else {
                                // Neither list has entries: the empty view reports no scheduling.
                                showEmptyView("没有排班");
                            }
                        } else {
                            // A non-zero code shows the server's error message in the empty view
                            // instead of a toast.
                            showEmptyView(result.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        // Transport or parsing failures end here; the throwable's message is shown
                        // as a toast.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        // Hiding again after onNext has no further effect; it covers a stream that
                        // completes without emitting.
                        hideLoading();
                    }
                });

        // Registered with subscriptions, which onStop calls clear() on.
        subscriptions.add(deptScheduling);
    }

    /**
     * 判断当前时间是否在 "HH:mm-HH:mm" 格式的时间段内
     */
    private boolean inTimeRange(String timeRange) {
        // Times are compared as minutes since midnight, with open inclusive and close exclusive.
        // Example "08:00-11:30": open 480, close 690; 11:29 is 689 and in range, 11:30 is 690 and
        // not. Null or empty input gives false, and a range whose close is before its open never
        // matches.
        boolean result = false;
        Calendar now = Calendar.getInstance();
        int curHour = now.get(Calendar.HOUR_OF_DAY);
        int curMinute = now.get(Calendar.MINUTE);
        if (timeRange != null && timeRange.length() > 0) {
            // Splits on the first '-'. The text must contain one, and each side must contain ':'
            // with integers around it, or substring or parseInt throws.
            String openTime = timeRange.substring(0, timeRange.indexOf("-"));
            String closeTime = timeRange.substring(timeRange.indexOf("-") + 1, timeRange.length());

            int openHour = Integer.parseInt(openTime.substring(0, openTime.indexOf(":")));
            int openMinute = Integer.parseInt(openTime.substring(openTime.indexOf(":") + 1, openTime.length()));

            int closeHour = Integer.parseInt(closeTime.substring(0, closeTime.indexOf(":")));
            int closeMinute = Integer.parseInt(closeTime.substring(closeTime.indexOf(":") + 1, closeTime.length()));

            DebugLog.log("checkTimeRange", openTime + "==" + closeTime + "==" + openHour + "==" + openMinute + "==" + closeHour + "==" + closeMinute + "==" + curHour + "==" + curMinute);
            int openTotalMinute = openHour * 60 + openMinute;
            int curTotalMinute = curHour * 60 + curMinute;
            int closeTotalMinute = closeHour * 60 + closeMinute;
            Log.i("===time===", openTotalMinute + "=" + curTotalMinute + "=" + closeTotalMinute);
            if (curTotalMinute >= openTotalMinute && curTotalMinute < closeTotalMinute) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Business type 1 gives the appointment-time title and 2 the registration-time title; any
     * other type gives an empty title.
     */
    private String getTitle() {
        String title = "";
        switch (appointmentBusiness.getBusinessType()) {
            case 1:
                title = "预约时间";
                break;
            case 2:
                title = "挂号时间";
                break;
            default:
                ;
        }
        return title;
    }

    /**
     * Builds the date strip with one title per group in schedulingGroups and no indicator line,
     * since getIndicator returns null. Selection is driven by title clicks rather than a pager.
     * Title colours come from the two-entry arrays set in onCreate.
     */
    private void setupIndicator() {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getContext());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return schedulingGroups.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final View view = LayoutInflater.from(context).inflate(R.layout.item_select_time_day_head, null);
                // A quarter of the screen width per title, so about four dates fit before the
                // strip scrolls.
                view.setMinimumWidth(screenWidth/4);
                final TextView week = (TextView) view.findViewById(R.id.tv_week);
                final TextView date = (TextView) view.findViewById(R.id.tv_date);
                // Titles read schedulingGroups by index, so the list must not change between
                // notifyDataSetChanged and title creation.
                String groupDate = schedulingGroups.get(index).getGroups();
                String week1 = new DateTime(groupDate).getDayOfWeek() + "";
                week1 = AppConstants.getWeekName(Integer.valueOf(week1));
                final String weekStr = week1;
                week.setText(weekStr);
                // Takes characters 8 and 9, which is the day of the month in a "yyyy-MM-dd"
                // string.
                date.setText(groupDate.substring(8, 10));
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView pagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView(context);
                pagerTitleView.setContentView(view);
                pagerTitleView.setOnPagerTitleChangeListener(new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        view.setBackgroundColor(titleBgColors[1]);
                        week.setTextColor(titleColors[1]);
                        date.setTextColor(titleColors[1]);
                        appointmentSchedulings.clear();
                        SchedulingsGroupByDate<DtoAppointmentScheduling> scheduling = schedulingGroups.get(index);
                        tv_selectedTime.setText(scheduling.getGroups() + " 星期" + weekStr);
                        appointmentSchedulings.addAll(scheduling.getSchedulings());
                        // appointmentAdapter is the adapter created in loadScheduling's
                        // appointment branch, which is the only caller of setupIndicator.
                        appointmentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Restores the unselected colours at index 0 of each array.
                        view.setBackgroundColor(titleBgColors[0]);
                        week.setTextColor(titleColors[0]);
                        date.setTextColor(titleColors[0]);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                // With no ViewPager attached, a click feeds the index straight into the indicator,
                // which then calls onSelected and onDeselected on the titles.
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        magicindicator.onPageSelected(index);
                    }
                });
                return pagerTitleView;
            }
        });
        // Setting the navigator attaches the adapter above; its titles are built from
        // schedulingGroups as it stands at that point.
        magicindicator.setNavigator(commonNavigator);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lists, colours and the subscription holder are created here, once per fragment instance,
        // so they outlive view recreation and the adapters built over them.
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments appointmentBusiness stays null, and onCreateView would fail when
            // it reads the department.
            appointmentBusiness = arguments.getParcelable("business");
        }
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        subscriptions = new CompositeSubscription();
        titleColors = new int[]{
                ResourcesCompat.getColor(getResources(), R.color.text_grey, null), ResourcesCompat.getColor(getResources(), R.color.text_white, null)};
        titleBgColors = new int[]{
                ResourcesCompat.getColor(getResources(), R.color.white_background, null), ResourcesCompat.getColor(getResources(), R.color.button_blue, null)};
        unusedList = new ArrayList<>();
        schedulingGroups = new ArrayList<>();
        appointmentSchedulings = new ArrayList<>();
        outRecords = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_select_time, container, false);
        // Binds the annotated fields to this view; bindings refer to the newest view after each
        // recreation.
        ButterKnife.bind(this, view);
        initTitleBar(view, getTitle());
        // Requires a business carrying a hisDept; its name is appended to the fixed prefix.
        tv_deptName.setText("  示例诊所——" + appointmentBusiness.getHisDept().getHisDeptName());

        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        // Vertical list with a divider between rows; the adapter is attached later, on the first
        // scheduling result.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        return wrapContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The config is fetched until one succeeds; after that each start only reloads scheduling,
        // which also refreshes the row counts.
        if (registerConfig == null) {
            loadRegisterConfig();
        } else {
            loadScheduling();
        }
    }

    @Override
    public void onStop() {
        // Unsubscribing before super means no callback can touch views after the fragment stops.
        subscriptions.clear();
        super.onStop();
    }
}
