/*
 * Shows one doctor's profile and the time slots open for booking, and hands the chosen slot to a
 * confirmation screen. On each start it fetches the register configuration if it is still missing,
 * then requests the doctor's schedules. A response with out-schedules fills a flat list with one
 * morning and one afternoon record built from its first entry. Otherwise appointment schedules
 * grouped by date feed a strip of day tabs, and selecting a tab refills the list with that day's
 * slots. The adapters share their backing lists with the fragment, which refills them in place,
 * and requests are cancelled in onStop.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rx.Observer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.belvalin.android.library.adapter.RecyclerListAdapter;
import com.belvalin.android.library.recycler.decoration.DividerItemDecoration;
import com.belvalin.android.library.adapter.holder.ItemViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.data.entity.DoctorWithScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoAppointmentScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;
import com.belvalin.android.mobilerenji.data.entity.DtoOutScheduling;
import com.belvalin.android.mobilerenji.data.entity.EntityHisRegisterRecord;
import com.belvalin.android.mobilerenji.data.entity.EntityRegisterConfig;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.entity.SchedulingsGroupByDate;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment2;
import com.belvalin.android.mobilerenji.util.ClickListener;
import com.belvalin.android.mobilerenji.util.DebugLog;
import com.belvalin.android.mobilerenji.util.ToastUtil;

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
 * 预约专家排班时间选择
 */
public class ExpertSchedulingsFragment extends BaseFragment2 {

    /**
     * Header views are filled by bindDoctor from each successful schedule response. ButterKnife
     * binds them in onCreateView, so they are null before that.
     */
    @BindView(R.id.sdv_head_photo)
    SimpleDraweeView sdvHeadPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_doctor_level)
    TextView tvDoctorLevel;
    /**
     * Inflated at most once by bindDoctor; after inflation the stub leaves its parent, and
     * bindDoctor uses the null parent as its "already inflated" check.
     */
    @BindView(R.id.vs_brief)
    ViewStub vsBrief;

    /**
     * Shows the date and weekday of the slots in view, taken either from the out-schedule work
     * date or from the selected day tab.
     */
    @BindView(R.id.tv_selected_time)
    TextView tvSelectedTime;

    /**
     * Day strip used only in appointment mode: hidden in out-schedule mode and given a navigator
     * by setupIndicator otherwise.
     */
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;

    /**
     * A null adapter here means no list mode has been chosen yet; the first successful response
     * attaches one adapter, and later reloads only refresh its data.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Each adapter is built over a fragment list (registerRecords or appointmentSchedulings) and
     * shows changes after notifyDataSetChanged.
     */
    private RecyclerListAdapter<EntityHisRegisterRecord> recordAdapter;
    private RecyclerListAdapter<DtoAppointmentScheduling> appointmentAdapter;
    /**
     * Pixel width read once in onCreate; each day tab gets at least a quarter of it, so about four
     * tabs fit on screen.
     */
    private int screenWidth;

    /**
     * All date groups from the last appointment response, sorted by group string; the navigator
     * reads it live for its count and titles.
     */
    private List<SchedulingsGroupByDate<DtoAppointmentScheduling>> schedulingDays;
    /**
     * Slots of the selected day only. This instance is the appointment adapter's data, so it is
     * cleared and refilled, never reassigned.
     */
    private List<DtoAppointmentScheduling> appointmentSchedulings;
    /**
     * Always holds the two records from buildRecords once loaded, morning first; it is also the
     * record adapter's data.
     */
    private List<EntityHisRegisterRecord> registerRecords;
    /**
     * Collects running requests so onStop can cancel them; clear leaves it usable for the requests
     * made on the next onStart.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Read from arguments in onCreate; supplies doctor and department data, receives the chosen
     * record or slot, and is passed on to the confirmation screen.
     */
    private AppointmentBusiness business;
    /**
     * Null until the config request succeeds. onStart uses null to decide whether to fetch it
     * first, and isNotBookable treats null as always bookable.
     */
    private EntityRegisterConfig registerConfig;

    /**
     * Index 0 is the unselected tab text color and index 1 the selected one.
     */
    private int[] textColors;

    /**
     * Same indexing as textColors: 0 for unselected tab backgrounds, 1 for the selected one.
     */
    private int[] backgroundColors;

    /**
     * Stores business under the "business" key that onCreate reads back.
     */
    public static ExpertSchedulingsFragment newInstance(AppointmentBusiness business) {
        ExpertSchedulingsFragment fragment = new ExpertSchedulingsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("business", business);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments business stays null, and loadScheduling and bindDoctor dereference it,
        // so the fragment has to be created through newInstance.
        if (arguments != null) {
            business = arguments.getParcelable("business");
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // Colors are resolved once with no theme, ready for the tab listeners to swap between.
        textColors = new int[]{ResourcesCompat.getColor(getResources(), R.color.text_grey, null),
                ResourcesCompat.getColor(getResources(), R.color.text_white, null)};
        backgroundColors = new int[]{ResourcesCompat.getColor(getResources(), R.color.white_background, null),
                ResourcesCompat.getColor(getResources(), R.color.button_blue, null)};
        // The lists are created once per fragment instance and handed to adapters by reference, so
        // a rebuilt view reuses the same lists.
        schedulingDays = new ArrayList<>();
        appointmentSchedulings = new ArrayList<>();
        registerRecords = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_scheduling, container, false);

        ButterKnife.bind(this, view);
        setupTitle(view, "专家排班");
        // Vertical list with dividers; the adapter is attached later, once the response shows
        // which mode applies.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        return wrapContentView(view);
    }

    /**
     * Expands one out-schedule into two records: the loop copies the shared fields into both, then
     * index 0 gets the morning range and index 1 the afternoon range. Department, doctor name and
     * level come from business rather than from the schedule. Example: mCan 10 and mRegister 7
     * give the morning 3 left, while aCan 5 and aRegister 6 give the afternoon 0.
     */
    private List<EntityHisRegisterRecord> buildRecords(DtoOutScheduling outScheduling) {
        List<EntityHisRegisterRecord> registerRecords = new ArrayList<>();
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
            record.setDeptName(business.getAppointmentInfo().getDeptName());
            record.setDoctorName(business.getAppointmentInfo().getDoctorName());
            record.setDoctorLevel(business.getAppointmentInfo().getDoctorLevel());
            registerRecords.add(record);
        }
        registerRecords.get(0).setTimeRange(outScheduling.getMorning());
        // Time flag 0 marks the morning half; isNotBookable uses it to pick morning opening times.
        registerRecords.get(0).setTimeFlag(0);
        registerRecords.get(0).setRestToRegister(minusClamped(outScheduling.getMCan(), outScheduling.getMRegister()));

        registerRecords.get(1).setTimeRange(outScheduling.getAfternoon());
        // Time flag 1 marks the afternoon half, which isNotBookable matches to afternoon times.
        registerRecords.get(1).setTimeFlag(1);
        registerRecords.get(1).setRestToRegister(minusClamped(outScheduling.getACan(), outScheduling.getARegister()));
        return registerRecords;
    }

    /**
     * Returns the difference when it is positive and the minuend is not zero, else 0. Examples:
     * (10, 7) gives 3, (5, 8) gives 0, and (0, -2) gives 0 even though the difference is 2.
     */
    private int minusClamped(int minuend, int second) {
        if (minuend - second > 0 && minuend != 0) {
            return minuend - second;
        }
        return 0;
    }

    /**
     * Runs on every start, reloading schedules. While registerConfig is null the config request
     * goes first and chains into loadScheduling; if that request fails, no schedule request is
     * made until the next start.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (registerConfig == null) {
            loadRegisterConfig();
        } else {
            loadScheduling();
        }
    }

    /**
     * Sends "GetRegisterConfig" with the app id as its only parameter; the call runs on the io
     * scheduler and results arrive on the main thread.
     */
    private void loadRegisterConfig() {
        showLoading();
        HttpResquest<String> requestData = new HttpResquest<>();
        String[] params = new String[]{AppConstants.APP_ID};
        requestData.setMethod("GetRegisterConfig");
        requestData.setParams(params);
        Log.i("requestjson", new Gson().toJson(requestData));
        rx.Subscription subscription = ApiClient.getInstance().getRegisterConfig(AppApplication.getInstance().getToken(), requestData)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<EntityRegisterConfig>>() {
                    @Override
                    public void onNext(HttpResponse<EntityRegisterConfig> httpResponse) {
                        // A code of "0" means success. The loading indicator stays up because
                        // loadScheduling takes it over and hides it when the schedule response
                        // arrives.
                        if (httpResponse.getCode().equals("0")) {
                            registerConfig = httpResponse.getResult();
                            loadScheduling();
                        } else {
                            // A server-side failure stops the chain here: loading is hidden and
                            // the server message shown, with no schedule request.
                            hideLoading();
                            ToastUtil.show(httpResponse.getError().getMessage());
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
        // Registered so onStop can cancel the request if the fragment stops first.
        subscriptions.add(subscription);
    }

    /**
     * Uses the toggle's current label as its state: when it reads the expand string the brief
     * shows all lines and the label becomes collapse; otherwise the brief goes back to maxLines.
     * With maxLines 2, taps alternate between the full text and two lines.
     */
    private void toggleExpand(TextView tvBrief, TextView tvExpand, int maxLines) {
        if (tvExpand.getText().equals(getString(R.string.expand))) {
            tvBrief.setMaxLines(Integer.MAX_VALUE);
            tvExpand.setText(getString(R.string.collapse));
        } else {
            tvBrief.setMaxLines(maxLines);
            tvExpand.setText(getString(R.string.expand));
        }
    }

    private void bindDoctor(DtoHisDoctor doctor) {
        if (doctor != null) {
            String photoUrl = doctor.getImageUrl();
            photoUrl = TextUtils.isEmpty(photoUrl) ?
                    "res://mobile-app.example/2130837662" : photoUrl;
            sdvHeadPhoto.setImageURI(Uri.parse(photoUrl));
            tvName.setText(doctor.getDoctorName());
            tvDepartment.setText(business.getAppointmentInfo().getDeptName());
            tvDoctorLevel.setText(AppConstants.getDoctorLevelName(doctor.getDoctorLevel()));
            // ViewStub 只能 inflate 一次，重新加载时跳过
            if (!TextUtils.isEmpty(doctor.getProfession()) && vsBrief.getParent() != null) {
                // Inflation replaces the stub with the brief layout, which holds the tv_brief text
                // and the tv_expand toggle found next.
                View briefView = vsBrief.inflate();
                final TextView tvBrief = (TextView) briefView.findViewById(R.id.tv_brief);
                tvBrief.setText(doctor.getProfession());
                final TextView tvExpand = (TextView) briefView.findViewById(R.id.tv_expand);
                // The brief toggles between full length and two lines on each tap of the expand
                // label.
                tvExpand.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        toggleExpand(tvBrief, tvExpand, 2);
                    }
                });
            }
        }
    }

    /**
     * 判断是否在可挂号时间之外
     */
    private boolean isNotBookable(EntityHisRegisterRecord newRecord) {
        // Chooses opening and closing times by the record's time flag, falling back to morning
        // times when an afternoon string is empty. The open value is passed straight to
        // isInTimeRange, so it must be an HH:mm-HH:mm range, while the close value is a bare HH:mm
        // prefixed with "00:00-". Example: open "08:00-11:30" and close "17:00": at 09:15 both
        // checks pass and the slot is bookable, while at 12:00 the first check fails and it is
        // not. Any other time flag leaves both strings empty, which makes it not bookable.
        if (registerConfig == null) {
            return false;
        }
        String startTime = "";
        String endTime = "";
        if (newRecord.getTimeFlag() == 0) {
            startTime = registerConfig.getMorningOpenTime();
            endTime = registerConfig.getMorningCloseTime();
        } else if (newRecord.getTimeFlag() == 1) {
            startTime = registerConfig.getAfternoonOpenTime().length() > 0 ?
                    registerConfig.getAfternoonOpenTime() : registerConfig.getMorningOpenTime();
            endTime = registerConfig.getAfternoonCloseTime().length() > 0 ?
                    registerConfig.getAfternoonCloseTime() : registerConfig.getMorningCloseTime();
        }
        return !isInTimeRange(startTime) || !isInTimeRange("00:00-" + endTime);
    }

    /**
     * 就诊日前一天14点之后不可预约
     */
    private boolean isPastDate(String date) {
        // Cutoff is 14:00 on the day before the visit in the default time zone; for a Friday visit
        // it is Thursday 14:00, and the result turns true once now passes it.
        DateTimeFormatter format = DateTimeFormat.forPattern("yy-MM-dd HH");
        DateTime planTime = DateTime.parse(date + " 14", format).minusDays(1);
        return planTime.isBeforeNow();
    }

    /**
     * The choice must already be stored on business, because the business parcel in the intent is
     * all the confirmation screen receives.
     */
    private void openConfirm() {
        Intent intent = new Intent(getContext(), ConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("business", business);
        intent.putExtras(bundle);
        launchActivity(intent);
    }

    /**
     * Requests "GetScheduling" with one parameter map of app id, doctor, department, register
     * type, appointment type and an empty EndDate. Out-schedules win when non-empty; appointment
     * schedules are used otherwise, and if neither is present the empty view is shown.
     */
    private void loadScheduling() {
        showLoading();
        String token = AppApplication.getInstance().getToken();
        String doctorWorkNum = business.getAppointmentInfo().getDoctorWorkNum();
        String deptCode = business.getAppointmentInfo().getDeptCode();
        String registerType = business.getAppointmentInfo().getRegisterType();
        String appointmentType = business.getAppointmentInfo().getAppointmentType();
        HttpResquest<Map<String, String>> requestData = new HttpResquest<>();
        Map<String, String> paramsMap = new HashMap<>();
        // The request's parameter list is a raw array holding the single map.
        Map[] params = new Map[1];
        paramsMap.put("AppId", AppConstants.APP_ID);
        paramsMap.put("DoctorWorkNum", doctorWorkNum);
        paramsMap.put("DeptCode", deptCode);
        paramsMap.put("RegisterType", registerType);
        paramsMap.put("EndDate", "");
        paramsMap.put("AppointmentType", appointmentType);
        params[0] = paramsMap;
        requestData.setMethod("GetScheduling");
        requestData.setParams(params);
        Log.i("okhttp", new Gson().toJson(requestData));
        rx.Subscription subscription = ApiClient.getInstance().getScheduling(token, requestData)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<DoctorWithScheduling>>() {
                    @Override
                    public void onNext(HttpResponse<DoctorWithScheduling> httpResponse) {
                        // Hidden before branching, so every result path clears the loading state.
                        hideLoading();
                        if ("0".equals(httpResponse.getCode())) {
                            // The header is rebound on each successful load; the brief stub is
                            // only inflated the first time.
                            bindDoctor(httpResponse.getResult().getDoctor());
                            List<SchedulingsGroupByDate<DtoOutScheduling>> outSchedulings = httpResponse.getResult().getOutScheduling();
                            // This local shadows the field of the same name, so the adapter below
                            // names the field through ExpertSchedulingsFragment.this, while the
                            // sort and copy work on the response list.
                            List<SchedulingsGroupByDate<DtoAppointmentScheduling>> appointmentSchedulings = httpResponse.getResult().getAppointmentScheduling();
                            if (outSchedulings != null && outSchedulings.size() > 0) {
                                // The adapter, and with it the list mode, is chosen only on the
                                // first successful load; later loads reuse it and just swap data.
                                if (recyclerview.getAdapter() == null) {
                                    recordAdapter = new RecyclerListAdapter<EntityHisRegisterRecord>(getContext(), R.layout.item_select_time, registerRecords) {
                                        @Override
                                        protected void convert(ItemViewHolder helper, final EntityHisRegisterRecord item, int position) {
                                            // Shows remaining count, price with a yuan sign, time
                                            // range and register type. Tapping stores this record
                                            // on business and opens the confirmation screen.
                                            helper.setText(R.id.tv_rest, "" + item.getRestToRegister())
                                                    .setText(R.id.tv_price, "￥" + item.getPrice())
                                                    .setText(R.id.tv_timeRange, item.getTimeRange())
                                                    .setText(R.id.tv_regType, AppConstants.getRegTypeName(item.getRegTypeCode()))
                                                    .setOnClickListener(R.id.btn_appoint, new ClickListener() {
                                                        @Override
                                                        public void onClicked(View v) {
                                                            business.setRegisterRecord(item);
                                                            openConfirm();
                                                        }
                                                    });

                                            // The label is reset on every bind because holders are
                                            // reused and the full branch below may have changed
                                            // it.
                                            helper.setText(R.id.btn_appoint, "挂号");
                                            // A record counts as full when its can value is not -1
                                            // and nothing remains; a can value of -1 skips the
                                            // full check.
                                            if (item.getCan() != -1 && item.getRestToRegister() <= 0) {
                                                helper.setText(R.id.btn_appoint, "已满");
                                                helper.setEnabled(R.id.btn_appoint, false)
                                                        .setBackgroundRes(R.id.btn_appoint, R.drawable.btn_appoint_gray_bg)
                                                        .setTextColorRes(R.id.btn_appoint, R.color.text_gray);
                                            }
                                            // Outside the configured time window the button is
                                            // disabled but keeps its label.
                                            boolean b = isNotBookable(item);
                                            if (b) {
                                                helper.setEnabled(R.id.btn_appoint, false)
                                                        .setBackgroundRes(R.id.btn_appoint, R.drawable.btn_appoint_gray_bg)
                                                        .setTextColorRes(R.id.btn_appoint, R.color.text_gray);
                                            }
                                            // Only when neither check applies is the button set
                                            // back to enabled blue, undoing any greying a reused
                                            // holder carried over.
                                            if (!b && !(item.getCan() != -1 && item.getRestToRegister() <= 0)) {
                                                helper.setEnabled(R.id.btn_appoint, true)
                                                        .setBackgroundRes(R.id.btn_appoint, R.drawable.btn_appoint_blue_bg)
                                                        .setTextColorRes(R.id.btn_appoint, R.color.text_blue);
                                            }
                                        }
                                    };
                                    recyclerview.setAdapter(recordAdapter);
                                    // The day strip is hidden because out-schedule mode shows a
                                    // single date.
                                    magicindicator.setVisibility(View.GONE);
                                }
                                // Refilled in place because recordAdapter holds this same list
                                // instance.
                                registerRecords.clear();
                                // Only the first schedule of the first date group is used; any
                                // other entries in the response are not shown.
                                DtoOutScheduling outScheduling = outSchedulings.get(0).getSchedulings().get(0);
                                List<EntityHisRegisterRecord> records = buildRecords(outScheduling);
                                registerRecords.addAll(records);
                                recordAdapter.notifyDataSetChanged();
                                String date = outScheduling.getWorkDate();
                                // The weekday comes from Joda's day number for the parsed work
                                // date, turned into a name by AppConstants.
                                DateTime dateTime = new DateTime(date);
                                String dayOfWeek = AppConstants.getDayOfWeekName(dateTime.getDayOfWeek());
                                String dateStr = date + "  星期" + dayOfWeek;
                                tvSelectedTime.setText(dateStr);
                            } else if (appointmentSchedulings != null && appointmentSchedulings.size() > 0) {
                                if (recyclerview.getAdapter() == null) {
                                    appointmentAdapter = new RecyclerListAdapter<DtoAppointmentScheduling>(getContext(), R.layout.item_select_time,
                                            ExpertSchedulingsFragment.this.appointmentSchedulings) {
                                        @Override
                                        public void onViewRecycled(ItemViewHolder holder) {
                                            super.onViewRecycled(holder);
                                            holder.setText(R.id.btn_appoint, "预约").setEnabled(R.id.btn_appoint, true)
                                                    .setBackgroundRes(R.id.btn_appoint, R.drawable.btn_appoint_blue_bg)
                                                    .setTextColorRes(R.id.btn_appoint, R.color.text_blue);
                                        }

                                        @Override
                                        protected void convert(ItemViewHolder helper, final DtoAppointmentScheduling item, int position) {
                                            // Remaining slots are capacity plus excess minus
                                            // booked: 10 + 2 - 11 leaves 1, while 10 + 0 - 10
                                            // leaves 0 and marks the slot full. The count shows 0
                                            // whenever canAppointment is 0.
                                            int restCan = item.getCanAppointment() + item.getCanExcess() - item.getAppointment();
                                            helper.setText(R.id.tv_rest, "" + (item.getCanAppointment() == 0 ? 0 : restCan))
                                                    .setText(R.id.tv_price, "￥" + item.getPrice())
                                                    .setText(R.id.tv_timeRange, item.getStartTime() + "-" + item.getEndTime())
                                                    .setText(R.id.tv_regType, AppConstants.getRegTypeName(item.getRegTypeCode()))
                                                    .setOnClickListener(R.id.btn_appoint, new ClickListener() {
                                                        @Override
                                                        public void onClicked(View v) {
                                                            Log.i("requestjson",
                                                                    new Gson().toJson(item));
                                                            // The chosen slot goes onto business before the
                                                            // confirmation screen opens.
                                                            business.setAppointmentScheduling(item);
                                                            openConfirm();
                                                        }
                                                    });
                                            // Full when no slots remain, unless canAppointment is
                                            // -1, which skips the check.
                                            if (-1 != item.getCanAppointment() && restCan <= 0) {
                                                helper.setText(R.id.btn_appoint, "已满");
                                                helper.setEnabled(R.id.btn_appoint, false)
                                                        .setBackgroundRes(R.id.btn_appoint, R.drawable.btn_appoint_gray_bg)
                                                        .setTextColorRes(R.id.btn_appoint, R.color.text_gray);
                                            }
                                            // Past the cutoff from isPastDate the button is
                                            // disabled but keeps its current label.
                                            boolean b = isPastDate(item.getDate());
                                            if (b) {
                                                helper.setEnabled(R.id.btn_appoint, false)
                                                        .setBackgroundRes(R.id.btn_appoint, R.drawable.btn_appoint_gray_bg)
                                                        .setTextColorRes(R.id.btn_appoint, R.color.text_gray);
                                            }
                                        }
                                    };
                                    recyclerview.setAdapter(appointmentAdapter);
                                    // The navigator is built after the adapter exists, because tab
                                    // selection calls notifyDataSetChanged on appointmentAdapter.
                                    setupIndicator();
                                }
                                // Groups are ordered by comparing their strings, which is
                                // chronological only while all dates share one zero-padded format.
                                Collections.sort(appointmentSchedulings, new Comparator<SchedulingsGroupByDate<DtoAppointmentScheduling>>() {
                                    @Override
                                    public int compare(SchedulingsGroupByDate<DtoAppointmentScheduling> o1,
                                                       SchedulingsGroupByDate<DtoAppointmentScheduling> o2) {
                                        return o1.getGroups().compareTo(o2.getGroups());
                                    }
                                });
                                // The tab source is refilled in place and the navigator told to
                                // rebuild its titles; the slot list itself is filled only when a
                                // tab is selected.
                                schedulingDays.clear();
                                schedulingDays.addAll(appointmentSchedulings);
                                magicindicator.getNavigator().notifyDataSetChanged();
                            } else {
                                // Neither list has entries, so the user sees a "no schedules"
                                // empty view.
                                showEmptyView("没有排班");
                            }
                        } else {
                            // The server's error message becomes the empty-view text.
                            showEmptyView(httpResponse.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        ToastUtil.show("加载失败。");
                        showEmptyView("加载失败。");
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        // Registered so onStop cancels the request and no callback runs after the fragment stops.
        subscriptions.add(subscription);
    }

    /**
     * 判断当前时间是否在 HH:mm-HH:mm 范围内
     */
    private boolean isInTimeRange(String timeRange) {
        boolean isValid = false;
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        if (null != timeRange && timeRange.length() > 0) {
            final String startTime = timeRange.substring(0, timeRange.indexOf("-"));
            final String endTime = timeRange.substring(timeRange.indexOf("-") + 1, timeRange.length());
            int startHour = Integer.parseInt(startTime.substring(0, startTime.indexOf(":")));
            int startMinute = Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1, startTime.length()));
            int endHour = Integer.parseInt(endTime.substring(0, endTime.indexOf(":")));
            int endMinute = Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1, endTime.length()));
            DebugLog.log("checkTimeRange", startTime + "==" + endTime + "==" + startHour + "==" + startMinute + "==" + endHour + "==" + endMinute + "==" + currentHour + "==" + currentMinute);
            int start = startHour * 60 + startMinute;
            int current = currentHour * 60 + currentMinute;
            int end = endHour * 60 + endMinute;
            Log.i("===time===", start + "=" + current + "=" + end);
            if (current >= start && current < end) {
                isValid = true;
            }
        }
        return isValid;
    }

    private void setupIndicator() {
        // Skim-over mode lets the tabs take their own widths and scroll instead of stretching to
        // fill the strip.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getContext());
        commonNavigator.setSkimOver(true);
        // The adapter reads schedulingDays live, so a refill followed by the navigator's
        // notifyDataSetChanged updates the tabs.
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return schedulingDays.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the strip without an indicator line; tab colors alone show
                // the selection.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // Each tab is an inflated day header at least a quarter of the screen wide.
                final View head = LayoutInflater.from(context).inflate(R.layout.item_select_time_day_head, null);
                head.setMinimumWidth(screenWidth / 4);
                final TextView tvWeek = (TextView) head.findViewById(R.id.tv_week);
                final TextView tvDate = (TextView) head.findViewById(R.id.tv_date);
                // The group string is the date. Characters 8 and 9 hold the day of month for a
                // yyyy-MM-dd string, so it must be at least ten characters long.
                String date = schedulingDays.get(i).getGroups();
                final String dayOfWeek = AppConstants.getDayOfWeekName(new DateTime(date).getDayOfWeek());
                tvWeek.setText(dayOfWeek);
                tvDate.setText(date.substring(8, 10));
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView(context);
                titleView.setContentView(head);
                titleView.setOnPagerTitleChangeListener(new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        head.setBackgroundColor(backgroundColors[1]);
                        tvWeek.setTextColor(textColors[1]);
                        tvDate.setTextColor(textColors[1]);
                        appointmentSchedulings.clear();
                        SchedulingsGroupByDate<DtoAppointmentScheduling> schedulingsGroupByDate = schedulingDays.get(index);
                        tvSelectedTime.setText(schedulingsGroupByDate.getGroups() + " 星期" + dayOfWeek);
                        appointmentSchedulings.addAll(schedulingsGroupByDate.getSchedulings());
                        appointmentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        head.setBackgroundColor(backgroundColors[0]);
                        tvWeek.setTextColor(textColors[0]);
                        tvDate.setTextColor(textColors[0]);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Taps are forwarded to the indicator as a page selection, which drives the
                // navigator's onSelected and onDeselected callbacks; no pager is involved.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        magicindicator.onPageSelected(i);
                    }
                });
                return titleView;
            }
        });
        // Installing the navigator builds the tabs from the current contents of schedulingDays.
        magicindicator.setNavigator(commonNavigator);
    }

    /**
     * Stopping cancels pending requests so their callbacks never touch views after the fragment
     * stops; onStart requests fresh data.
     */
    @Override
    public void onStop() {
        super.onStop();
        subscriptions.clear();
    }
}
