/*
 * Loads a department's or a doctor's schedules through the data provider, turns them into display
 * rows grouped by date, and passes them to the schedule view. loadSchedules subscribes to
 * whichever provider stream is non-null. Each result goes through buildSchedulingGroups, which
 * merges appointment rows from fillAppointmentItems and morning/afternoon registration rows from
 * buildOutSchedulingGroup in the shared groupedSchedules map, then sorts the groups by key. Each
 * registration row is enabled or disabled by comparing the register config's open and close times
 * with the device clock. Subscriptions are collected and cleared when the owning lifecycle is
 * destroyed.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.controller;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.remote.ApiException;
import com.belvalin.android.mobilerenji.data.remote.ResponseTransformer;
import com.belvalin.android.mobilerenji.data.entity.DoctorWithScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoAppointmentScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoDeptScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoOutScheduling;
import com.belvalin.android.mobilerenji.data.entity.EntityHisRegisterRecord;
import com.belvalin.android.mobilerenji.data.entity.EntityRegisterConfig;
import com.belvalin.android.mobilerenji.data.entity.SchedulingsGroupByDate;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.ScheduleRvWithTimePicker;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.SchedulingEntity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.viewmodel.MyViewModel;
import com.belvalin.android.mobilerenji.util.Logger;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleController implements LifecycleObserver {

    private Context context;
    private ScheduleRvWithTimePicker view;
    private ScheduleRvWithTimePicker.ScheduleDataProvider callback;
    /**
     * Holds every schedule request so that onDestroy can cancel them together.
     */
    private CompositeSubscription disposables = new CompositeSubscription();
    /**
     * Maps a date-group key to its rows; rebuilt on every buildSchedulingGroups call and written
     * by fillAppointmentItems.
     */
    private HashMap<String, List<SchedulingEntity>> groupedSchedules = new HashMap<>();
    private MyViewModel viewModel;
    private AppointmentBusiness hisSession;
    /**
     * Refreshed from the view model at the start of each build; read by the open-hours and
     * morning-close checks.
     */
    private EntityRegisterConfig registerConfig;
    /**
     * Set only by the doctor path and never reset, so it keeps being applied to appointment rows
     * on later loads.
     */
    String doctorName="";//专家预约时的医生姓名

    /**
     * The context must implement LifecycleOwner or the cast throws ClassCastException; registering
     * as an observer is what lets onDestroy run. hisSession is read once here and used later for
     * department names.
     */
    public ScheduleController(Context context, ScheduleRvWithTimePicker view, ScheduleRvWithTimePicker.ScheduleDataProvider callback) {
        this.context = context;
        this.view = view;
        this.callback = callback;
        ((LifecycleOwner) this.context).getLifecycle().addObserver(this);
        viewModel = ViewModels.get(context, MyViewModel.class);
        hisSession = viewModel.getUserInfo();
    }

    /**
     * Department schedules take precedence: the doctor provider is queried only when the
     * department provider returns null. If both return null, no request is made and this method
     * does not hide the loading indicator it showed.
     */
    public void loadSchedules() {
        view.showLoading();
//        如果是科室预约
        if (callback.fetchDeptSchedules(context) != null) {
            Subscription didLoadSchedules = callback.fetchDeptSchedules(context)
                    .compose(ResponseTransformer.<DtoDeptScheduling>responseTransformer())
                    .subscribe(new Observer<DtoDeptScheduling>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every error hides the loading indicator, but only ApiException
                            // messages are shown to the user; other failures show nothing.
                            view.hideLoading();
                            if (e instanceof ApiException) {
                                view.showError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(DtoDeptScheduling scheduling) {
                            // The department is handed back to the provider before any rows are
                            // built.
                            callback.onSchedulesLoaded(scheduling.getDepartment());
                            Logger.info("解析情景。r.getOutScheduling()。。" + scheduling.getOutScheduling());
                            Logger.info("解析情景。r.getAppointmentScheduling()。。" + scheduling.getAppointmentScheduling());
                            List<SchedulingsGroupByDate<SchedulingEntity>> groups = buildSchedulingGroups(scheduling.getOutScheduling(), scheduling.getAppointmentScheduling());
                            Logger.info("专家解析情景。。。对接口数据的解析  " + groups);
                            view.updateSchedules(groups);
                        }
                    });
            disposables.add(didLoadSchedules);
        } else if (callback.fetchDoctorSchedules(context) != null) {  //如果是专家 进行 scheduling 的解析
            // The department name comes from the user's session, not from the response, and is
            // skipped when there is no session.
            if (hisSession.getHisSession() != null) {
                view.setDeptName(hisSession.getHisSession().getHisDeptName());
            }
            Subscription didLoadSchedules = callback.fetchDoctorSchedules(context)
                    .compose(ResponseTransformer.<DoctorWithScheduling>responseTransformer())
                    .subscribe(new Observer<DoctorWithScheduling>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            if (e instanceof ApiException) {
                                view.showError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(DoctorWithScheduling scheduling) {
                            callback.onSchedulesLoaded(scheduling.getDoctor());
                            Logger.info("专家解析情景。。。getAppointmentScheduling list的长度" + scheduling.getAppointmentScheduling());
                            Logger.info("专家解析情景。。。getOutScheduling list的长度 " + scheduling.getOutScheduling());
                            // The name is saved before rows are built so that fillAppointmentItems
                            // can stamp it on each appointment. A null or empty name keeps the
                            // previous value. getDoctor() must be non-null.
                            if (!(scheduling.getDoctor().getDoctorName() == null) && !scheduling.getDoctor().getDoctorName().equals("")) {
//                                保存专家的姓名
                                doctorName = scheduling.getDoctor().getDoctorName();
                            }
                            List<SchedulingsGroupByDate<SchedulingEntity>> groups = buildSchedulingGroups(scheduling.getOutScheduling(), scheduling.getAppointmentScheduling());
                            Logger.info("专家解析情景。。。对接口数据的解析  " + groups);
                            view.updateSchedules(groups);

                        }
                    });
            disposables.add(didLoadSchedules);
        }
    }

    private List<SchedulingsGroupByDate<SchedulingEntity>> buildSchedulingGroups(
            List<SchedulingsGroupByDate<DtoOutScheduling>> outSchedulings,
            List<SchedulingsGroupByDate<DtoAppointmentScheduling>> appointmentSchedulings) {
        // Clearing first keeps rows from a previous load out of the result.
        groupedSchedules.clear();
        // Fetched before building because isOutsideOpenHours and isMorningRange read it.
        registerConfig = viewModel.getRegisterConfig();
        List<SchedulingsGroupByDate<SchedulingEntity>> result = new ArrayList<>();
        //预约时间表的解析
        if (appointmentSchedulings != null && appointmentSchedulings.size() > 0) {
            // Appointment groups go in first, one map entry per group key; a later group with the
            // same key replaces the earlier list.
            fillAppointmentItems(appointmentSchedulings);
        }
        //门诊时间表的解析
        if (outSchedulings != null && outSchedulings.size() > 0) {
            SchedulingsGroupByDate<SchedulingEntity> group = buildOutSchedulingGroup(outSchedulings);
            // The registration rows are appended after an appointment list with the same date key;
            // if there is no such list, they are stored as a new entry.
            List<SchedulingEntity> existGroup = groupedSchedules.get(group.getGroups());
            if (existGroup == null) {
                groupedSchedules.put(group.getGroups(), group.getSchedulings());
            } else {
                existGroup.addAll(group.getSchedulings());
            }
        }
        // HashMap iteration order is unspecified, so the list is sorted afterwards.
        for (Map.Entry<String, List<SchedulingEntity>> entry : groupedSchedules.entrySet()) {
            SchedulingsGroupByDate<SchedulingEntity> group = new SchedulingsGroupByDate<>();
            group.setGroups(entry.getKey());
            group.setSchedulings(entry.getValue());
            result.add(group);
        }
        Collections.sort(result, new Comparator<SchedulingsGroupByDate<SchedulingEntity>>() {
            @Override
            public int compare(SchedulingsGroupByDate<SchedulingEntity> o1, SchedulingsGroupByDate<SchedulingEntity> o2) {
                // Keys are compared as plain strings, character by character, so date keys sort by
                // date only when they are written in a fixed-width form.
                return o1.getGroups().compareTo(o2.getGroups());

            }
        });
        return result;
    }

    private void fillAppointmentItems(List<SchedulingsGroupByDate<DtoAppointmentScheduling>> schedulings) {
        for (SchedulingsGroupByDate<DtoAppointmentScheduling> schedulingsGroupByDate : schedulings) {
            List<SchedulingEntity> schedulingEntities = new ArrayList<>();
            for (DtoAppointmentScheduling scheduling : schedulingsGroupByDate.getSchedulings()) {
                // This changes the DTO itself: its type name becomes the hospital name in brackets
                // plus the registration type label, and its doctor name is overwritten when one
                // was saved.
                scheduling.setRegTypeName("【" + AppConstants.getHospitalName(scheduling.getHosCode()) + "】" + AppConstants.getRegTypeLabel(scheduling.getRegTypeCode()));
                if (!"".equals(doctorName)) {
                    scheduling.setDoctorName(doctorName);
                }
                SchedulingEntity entity = new SchedulingEntity();
                entity.setType(scheduling.getRegTypeName());
                entity.setTime(scheduling.getStartTime() + "-" + scheduling.getEndTime());
                entity.setPrice("￥" + scheduling.getPrice());
                // Stock shows the raw count, which can be negative.
                entity.setStock(getAvailableCount(scheduling) + "");
                entity.setAccessible(true);
                entity.setBtnText("预约");
                entity.setRegDeptCode(scheduling.getRegTypeCode());
                entity.setDeptType(scheduling.getDeptType());
                entity.setDeptName(scheduling.getHosCode());
                // A row whose canAppointment is -1 stays bookable whatever its count. Otherwise a
                // count of zero or less marks it full. E.g. canAppointment 3, canExcess 0 and
                // appointment 3 give 0, so the row shows 已满 and is disabled.
                if (scheduling.getCanAppointment() != -1 && getAvailableCount(scheduling) <= 0) {
                    entity.setAccessible(false);
                    entity.setBtnText("已满");
                }
                entity.setInvisible(scheduling);
                entity.setPlanId(scheduling.getPlanId());
                schedulingEntities.add(entity);
            }
            groupedSchedules.put(schedulingsGroupByDate.getGroups(), schedulingEntities);
        }
    }

    /**
     * Builds rows only from the first scheduling of the first group, and uses that group's key as
     * the result key. If the first group's list is empty, get(0) throws IndexOutOfBoundsException.
     * Null or empty input returns a group with no key or rows set.
     */
    private SchedulingsGroupByDate<SchedulingEntity> buildOutSchedulingGroup(List<SchedulingsGroupByDate<DtoOutScheduling>> outSchedulings) throws NullPointerException {
        SchedulingsGroupByDate<SchedulingEntity> outSchedulingGroup = new SchedulingsGroupByDate<>();
        List<SchedulingEntity> schedulingEntities = new ArrayList<>();
        if (outSchedulings != null && outSchedulings.size() > 0) {
            DtoOutScheduling outScheduling = outSchedulings.get(0).getSchedulings().get(0);
            List<EntityHisRegisterRecord> timeRangeRegisters = separateOneDayToTimeRanges(outScheduling);
            // Index 0 is the morning record and index 1 the afternoon record, as built by
            // separateOneDayToTimeRanges.
            for (int i = 0; i < timeRangeRegisters.size(); i++) {
                EntityHisRegisterRecord registerRecord = timeRangeRegisters.get(i);
                SchedulingEntity entity = new SchedulingEntity();
                registerRecord.setHosCode(outScheduling.getHosCode());
                registerRecord.setRegTypeName("【" + AppConstants.getHospitalName(outScheduling.getHosCode()) + "】" + AppConstants.getRegTypeLabel(outScheduling.getRegTypeCode()));
                entity.setType(registerRecord.getRegTypeName());
                entity.setTime(registerRecord.getTimeRange());
                entity.setPrice("￥" + registerRecord.getPrice());
                entity.setStock(registerRecord.getRestToRegister() + "");
                entity.setDeptType(registerRecord.getDeptType());
                entity.setRegDeptCode(registerRecord.getRegDeptCode());
                entity.setDeptName(registerRecord.getHosCode());
                entity.setAccessible(true);
                entity.setBtnText("挂号");
                // Accessibility is settled by a chain in which later checks win: the open-hours
                // check, then the morning-close rule, then schedulingFlag "1" re-enables the row,
                // then isRegister "0" and a non-positive rest disable it again.
                if (isOutsideOpenHours(registerRecord)) {
//                    不处于挂号的开放时间段
                    entity.setAccessible(false);
                }
                // For the two general-clinic labels, the afternoon row (i == 1) is disabled while
                // the system time is still before the morning close time. registerConfig must be
                // non-null here or the call throws NullPointerException.
                if (AppConstants.getRegTypeLabel(outScheduling.getRegTypeCode()).equals("普通门诊") || AppConstants.getRegTypeLabel(outScheduling.getRegTypeCode()).equals("普通专病")) {
//                  普通门诊
                    if (isMorningRange(registerConfig.getMorningCloseTime(), registerConfig.getSystemTime())) {//registerConfig.getSystemTime 小于 registerConfig.getMorningCloseTime()
                        if (1 == i) {
                            entity.setAccessible(false);
                        }
                    }
                }
                // This re-enables the row even if an earlier check disabled it.
                if ("1".equals(registerRecord.getSchedulingFlag())) {//排班标志为1时可挂号
                    entity.setAccessible(true);
                }
                if ("0".equals(registerRecord.getIsRegister())) {//isRegister 为0 时禁用
                    entity.setAccessible(false);
                }
                // The full check runs after the re-enable step, so no earlier flag can leave a
                // full row bookable.
                if (registerRecord.getRestToRegister() <= 0) {
                    entity.setAccessible(false);
                    entity.setBtnText("已满");
                }
                entity.setInvisible(registerRecord);
                entity.setPlanId(registerRecord.getPlanId());
                //can 为 -1 时不显示
                if (-1 != registerRecord.getCan()) {
                    // Rows whose can is -1 are dropped entirely, so the group holds zero, one or
                    // two rows.
                    schedulingEntities.add(entity);
                }

            }
            outSchedulingGroup.setGroups(outSchedulings.get(0).getGroups());
            outSchedulingGroup.setSchedulings(schedulingEntities);
        }
        return outSchedulingGroup;
    }

    /**
     * Capacity plus allowed excess minus booked, e.g. 10 + 2 - 7 = 5. A capacity of 0 forces 0
     * regardless of the excess; other inputs can give negative values.
     */
    private int getAvailableCount(DtoAppointmentScheduling scheduling) {
//        针对没有预约限额的专家 不能预约
        int avail = scheduling.getCanAppointment() + scheduling.getCanExcess() - scheduling.getAppointment();
        if (scheduling.getCanAppointment() == 0) {
            avail = 0;
        }
        return avail;
    }

    /**
     * 将一天的排班拆分为两个 EntityHisRegisterRecord，每个EntityHisRegisterRecord对象表示上午或下午
     */
    private List<EntityHisRegisterRecord> separateOneDayToTimeRanges(DtoOutScheduling scheduling) {
        // Both records get the same copied fields; only the time range, time flag, can and
        // remaining count differ.
        List<EntityHisRegisterRecord> records = new ArrayList<>();
        records.add(new EntityHisRegisterRecord());
        records.add(new EntityHisRegisterRecord());
        for (EntityHisRegisterRecord record : records) {
            record.setRegTypeCode(scheduling.getRegTypeCode());
            record.setPrice(scheduling.getPrice());
            record.setAppId(AppConstants.appId);
            record.setPlanId(scheduling.getPlanId());
            record.setRegDate(scheduling.getWorkDate());
            record.setDeptCode(scheduling.getDeptCode());
            record.setDoctorWorkNum(scheduling.getDoctorWorkNum());
            record.setDeptName(scheduling.getDeptName());
            Logger.error("ScheduleController", "separateOneDayToTimeRange(ScheduleController.java:293)" + scheduling.getSchedulingFlag());
            record.setSchedulingFlag(scheduling.getSchedulingFlag());
            record.setRegTypeName(AppConstants.getRegTypeLabel(scheduling.getRegTypeCode()));
            record.setVisitPosition(scheduling.getVisitPosition());
            record.setIsRegister(scheduling.getIsRegister());
            record.setDeptType(scheduling.getDeptType());
            record.setRegDeptCode(scheduling.getRegDeptCode());
            record.setHosCode(scheduling.getHosCode());
            // The session's department name overrides the scheduling's deptName. When the session
            // or its department is missing, the NullPointerException is caught and the
            // scheduling's value stays.
            try {
                record.setDeptName(hisSession.getHisSession().getHisDeptName());
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        records.get(0).setTimeRange(scheduling.getMorning());
        // timeFlag 0 marks morning and 1 afternoon; isOutsideOpenHours picks the config times by
        // this flag.
        records.get(0).setTimeFlag(0);
        // Remaining morning places are the limit minus the registered count, floored at 0 by
        // subtractOrZero; e.g. a limit of 20 with 15 registered leaves 5.
        records.get(0).setCan(scheduling.getMCan());
        //上午限号-已号
        records.get(0).setRestToRegister(subtractOrZero(scheduling.getMCan(), scheduling.getMRegister()));

        records.get(1).setTimeRange(scheduling.getAfternoon());
        records.get(1).setTimeFlag(1);
        records.get(1).setCan(scheduling.getACan());
        records.get(1).setRestToRegister(subtractOrZero(scheduling.getACan(), scheduling.getARegister()));
        return records;
    }

    /**
     * Returns false (open) when there is no config. Empty afternoon times fall back to the morning
     * ones, and the afternoon strings must be non-null. A timeFlag other than 0 or 1 leaves both
     * times empty, which counts as outside.
     */
    private boolean isOutsideOpenHours(EntityHisRegisterRecord record) {
        if (registerConfig == null) {
            return false;
        }
        String OpenTime = "";
        String CloseTime = "";
//        timeFlag 为0  为上午 为1 为下午
        if (record.getTimeFlag() == 0) {
            Logger.info("scheduling.getTimeFlag() 为0 MorningOpenTime = " + registerConfig.getMorningOpenTime() + "  MorningCloseTime" + registerConfig.getMorningCloseTime());
            OpenTime = registerConfig.getMorningOpenTime();
            CloseTime = registerConfig.getMorningCloseTime();

        } else if (record.getTimeFlag() == 1) {
            OpenTime = registerConfig.getAfternoonOpenTime().length() > 0 ? registerConfig.getAfternoonOpenTime() : registerConfig.getMorningOpenTime();
            CloseTime = registerConfig.getAfternoonCloseTime().length() > 0 ? registerConfig.getAfternoonCloseTime() : registerConfig.getMorningCloseTime();
        }

        // Outside when the current time is not within OpenTime, which is parsed as a start-end
        // range, or is not before CloseTime, which is checked as the range 00:00 to CloseTime.
        // E.g. with CloseTime 11:30, at 12:00 the value 720 is not below 690, so the row is
        // outside.
        return (!isNowInTimeRange(OpenTime) || !isNowInTimeRange("00:00-" + CloseTime));  //挂号的开放时间段,取反 即不处于时间段
    }

    /*
    判断当前时间是否在安排排班的openTime 和 endTime之内
     */
    private boolean isNowInTimeRange(String timeRange) {
        // Uses the device clock in the default time zone.
        Calendar ca = Calendar.getInstance();
        int hour = ca.get(Calendar.HOUR_OF_DAY);// 小时
        int minute = ca.get(Calendar.MINUTE);// 分
        if (timeRange != null && timeRange.length() > 0) {
            String startTime = timeRange.substring(0, timeRange.indexOf("-"));
            String endTime = timeRange.substring(timeRange.indexOf("-") + 1, timeRange.length());
            //        19:30  假如为这种格式
            int startHour = Integer.parseInt(startTime.substring(0, startTime.indexOf(":")));
            int startMin = Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1, startTime.length()));
            int endHour = Integer.parseInt(endTime.substring(0, endTime.indexOf(":")));
            int endMin = Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1, endTime.length()));
            Logger.debug("checkTimeRange", startTime + "==" + endTime + "==" + startHour + "==" + startMin + "==" + endHour + "==" + endMin + "==" + hour + "==" + minute);
            int time = hour * 60 + minute;
            // The start is inclusive and the end exclusive: for 08:00-11:30, 08:00 (480) is inside
            // and 11:30 (690) is not. A range without '-' or ':' makes substring or parseInt
            // throw.
            if (time >= startHour * 60 + startMin && time < endHour * 60 + endMin)
                return true;
        } else
            return false;
        return false;
    }

    /*
    判断系统时间是否早于上午结束时间
     */
    private boolean isMorningRange(String morningCloseTime, String systemTime) {
        // Both strings must be H:MM or HH:MM. E.g. close 11:30 (690) with system time 10:05 (605)
        // returns true; equal times return false.
        int endIntegerValue;
        int integerValue;
//        19:30  假如为这种格式
        int startHour = Integer.parseInt(morningCloseTime.substring(0, morningCloseTime.indexOf(":")));
        int startMin = Integer.parseInt(morningCloseTime.substring(morningCloseTime.indexOf(":") + 1, morningCloseTime.length()));
        int endHour = Integer.parseInt(systemTime.substring(0, systemTime.indexOf(":")));
        int endMin = Integer.parseInt(systemTime.substring(systemTime.indexOf(":") + 1, systemTime.length()));
        Logger.error("ScheduleController", "isMorning(ScheduleController.java:420)" + "startHour" + startHour + "startMin" + startMin + "  endHour" + endHour + "  endMin" + endMin);
        //如果止时间值小于 开始时间
        endIntegerValue = endHour * 60 + endMin;
        integerValue = startHour * 60 + startMin;
        return endIntegerValue < integerValue;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Unsubscribes pending requests so their callbacks no longer reach the destroyed view;
        // clear() leaves the composite usable afterwards.
        disposables.clear();
    }


    /**
     * Returns a - b floored at 0, and 0 whenever a is 0; e.g. (10, 4) gives 6 and (3, 5) gives 0.
     */
    private int subtractOrZero(int a, int b) {
        int result = a - b;
        if (result <= 0 || a == 0) {
            return 0;
        }
        return result;
    }

}
