/*
 * Loads the department's doctors that have schedules, splits them into one group per schedule
 * date, shows each date as a tab in a MagicIndicator, and lists the selected date's doctors in a
 * RecyclerView. onCreate reads the AppointmentBusiness and creates the lists, and onCreateView
 * wires the adapter to `doctors` and the tab navigator to `groupedDoctors`. Each onStart sends the
 * request, and its reply is regrouped by groupByDate before the tabs are rebuilt. Selecting a tab
 * refills `doctors` from that date's group, and tapping a doctor stamps type fields on it and
 * opens ExpertScheduleFragment. Business type 1 selects the appointment fields throughout; other
 * types select the register fields.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.recycler.decoration.DividerItemDecoration;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.DoctorGroupedByDate;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import rx.Observer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.joda.time.DateTime;

// 按日期显示所有可预约专家
public class ExpertsByDateFragment extends SwipeBackFragment {
    @BindView(R.id.tv_selectedTime) TextView tv_selectedTime;
    @BindView(R.id.magicindicator) MagicIndicator magicindicator;

    /**
     * Read from the arguments in onCreate; its type decides whether appointment or register fields
     * are sent, copied and set.
     */
    private AppointmentBusiness business;
    /**
     * Holds the doctor-list request; it is cleared in onStop so a reply that arrives after the
     * fragment stops is not delivered.
     */
    private rx.subscriptions.CompositeSubscription disposables;
    private RecyclerView recyclerView;
    /**
     * Built over the `doctors` list, so that list must be changed in place and never reassigned.
     */
    private RecyclerAdapter<DtoHisDoctor> adapter;

    /**
     * One entry per schedule date, sorted by date; it supplies the tab count and the tab titles.
     */
    private List<DoctorGroupedByDate> groupedDoctors;
    /**
     * The adapter's backing list, holding only the doctors of the currently selected date.
     */
    private List<DtoHisDoctor> doctors;
    /**
     * Copied onto a doctor when it is tapped, so the next screen receives the department's type
     * ids.
     */
    String typeId;

    /**
     * Stores the business under the "business" key, which onCreate reads back.
     */
    public static ExpertsByDateFragment newInstance2(AppointmentBusiness bussiness) {
        ExpertsByDateFragment f = new ExpertsByDateFragment();
        Bundle args = new Bundle();
        args.putParcelable("business", bussiness);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(null != args){
            this.business = args.getParcelable("business");
        }
        disposables = new rx.subscriptions.CompositeSubscription();
        groupedDoctors = new ArrayList<>();
        doctors = new ArrayList<>();
        // The business is used here without a null check, so the fragment must be created through
        // newInstance2.
        typeId = business.getDeptInfo().getTypeIds();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_experts_by_date, container, false);
        ButterKnife.bind(this, view);
        setupTitleBar(view, "专家列表");

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_experts_by_date);
        // The adapter starts empty because `doctors` is filled only when a tab is selected.
        adapter = new RecyclerAdapter<DtoHisDoctor>(getContext(), R.layout.item_his_doctor_list, doctors) {
            @Override
            protected void convert(ViewHolder holder, DtoHisDoctor item, int position) {
                String photoUri=item.getImageUrl();
                // When a doctor has no image URL, a bundled resource image is shown instead.
                if(TextUtils.isEmpty(photoUri)){
                    photoUri="res://com.belvalin.android.mobilehospitalrenji/2131231202";
                }
                SimpleDraweeView sdvHeadPhoto = (SimpleDraweeView) holder.getView(R.id.sdv_head_photo);
                sdvHeadPhoto.setImageURI(Uri.parse(photoUri));
                holder
                        .setText(R.id.tv_name, item.getDoctorName())
                        .setText(R.id.tv_department, item.getDeptName())
                        .setText(R.id.tv_doctor_level, AppConstants.levelName(item.getDoctorLevel()))
                ;

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same type list goes to only one of the two fields: with type 1,
                        // appointmentType gets the list and registerType gets "off"; any other
                        // type gets the reverse.
                        item.setAppointmentType(appointmentTypeFor("4,5,6,7,8,9,A,B,C"));
                        item.setRegisterType(registerTypeFor("4,5,6,7,8,9,A,B,C"));
                        item.setTypeId(typeId);
                        business.selectDoctor(item);
                        ExpertScheduleFragment fragment = ExpertScheduleFragment.newInstance(business);
                        // The tag passed is this fragment's simple class name.
                        activityCallback.switchFragmentByTag(ExpertsByDateFragment.class.getSimpleName(), fragment);

                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Must run after ButterKnife.bind because it uses magicindicator; the tab count is 0 until
        // the first reply is grouped.
        setupIndicator();

        return attachContent(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is requested again on every onStart, so returning to this screen reloads it.
        initSwipeLayout();
    }

    private void initSwipeLayout() {
        String token = AppApplication.getInstance().getToken();
        showDefaultProgressDialog();
        HttpResquest<Map<String, Object>> resquest = new HttpResquest();
        String deptCode = business.getDeptInfo().getHisDeptCode();
        String typeIds  = business.getDeptInfo().getTypeIds();
        // Only type 1 sends a date range: a 30-day window from plusDays(0) through plusDays(29),
        // both ends inclusive. For other types both strings stay empty and are never sent.
        String dateStr="",endDateStr="";
        Logger.info("专家列表中的mBussess"+business.toString());
        if (business.getType()==1){
            DateTime dateTime = new DateTime();
            dateStr=dateTime.plusDays(0).toString("yyyy-MM-dd");
            endDateStr=dateTime.plusDays(29).toString("yyyy-MM-dd");
        }

        // The service expects its params as an array, so the single map is wrapped in a
        // one-element array.
        Map<String, Object> params = new HashMap<>();
        Map[] paramsArray = new Map[1];
        params.put("AppId", AppConstants.APP_ID);
        // Type 1 asks for appointment slots of typeIds with registering turned "off". Type 2 does
        // the reverse. Any other type sends neither key.
        if (business.getType()==1) {
            params.put("RegisterType","off");
            params.put("AppointmentType",typeIds);
            params.put("Date",dateStr);
            params.put("EndDate",endDateStr);
        }
        if (business.getType()==2){
            params.put("RegisterType",typeIds);
            params.put("AppointmentType","off");
        }

        // The department code is sent both as DeptCode and as ParentCode.
        params.put("DeptCode", deptCode);
        params.put("ParentCode", deptCode);
        params.put("IsScheduleFilter", false);
        paramsArray[0] = params;
        resquest.setMethod("GetHisSchedulingDoctorListNew");
        resquest.setParams(paramsArray);
        Logger.debug("requestjson", new Gson().toJson(resquest));
        // The request runs on the io scheduler and is observed on the main thread, so the
        // callbacks below can touch views and dialogs.
        rx.Subscription subscription = ApiClient.getService().getHisDoctors(token, resquest)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<List<DtoHisDoctor>>>() {
                    // On failure the progress dialog is closed and the exception message is shown
                    // as a toast.
                    @Override
                    public void onError(final Throwable e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(HttpResponse<List<DtoHisDoctor>> result) {
                        dismissProgressDialog();
                        List<DtoHisDoctor> list = result.getResult();
                        if (result.getCode().equals("0")) {
                            if (list.size() > 0) {
                                // Code "0" with a non-empty list regroups the doctors and rebuilds
                                // the tabs from groupedDoctors. An empty list shows a dialog
                                // instead, and any other code shows the server's error message.
                                groupByDate(list, groupedDoctors);
                                //刷新Tab
                                magicindicator.getNavigator().notifyDataSetChanged();
                            } else {
                                showSimpleMessageDialog("没有可用专家");
                            }
                        } else {
                            showSimpleMessageDialog(result.getError().getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                });
        disposables.add(subscription);
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear unsubscribes the pending request but leaves the composite usable, so the next
        // onStart can add a new subscription.
        disposables.clear();
    }

    /**
     * Rebuilds the groups from scratch, so calling it again replaces the old groups rather than
     * adding to them. A doctor whose register dates are "D1,D2" ends up in both the D1 group and
     * the D2 group, each time as its own copy carrying that single date. Doctors without a
     * schedule are skipped.
     */
    public void groupByDate(List<DtoHisDoctor> doctors, List<DoctorGroupedByDate> groupedDoctors) {
        groupedDoctors.clear();
        Map<String, List<DtoHisDoctor>> map = new HashMap<>();
        for (DtoHisDoctor doctor : doctors) {
            if (!doctor.isHasSchedule()) {
                continue;
            }
            String[] dates;
            if(TextUtils.isEmpty(doctor.getRegisterDate())){
                // The appointment dates are used only when the register date string is empty;
                // either way the string is split on commas.
                dates = doctor.getAppointmentDate().split(",");
            }else{
                dates = doctor.getRegisterDate().split(",");
            }

            for (int i = 0; i < dates.length; i++) {
                // A new copy is made for each date, so setting the single schedule date on one
                // copy leaves the other groups' copies unchanged.
                DtoHisDoctor DtoTem = (DtoHisDoctor) copyFields(doctor, DtoHisDoctor.class);
                DateTime dt = new DateTime(dates[i]);
                // Dates more than 25 days after the current moment are dropped, which trims type
                // 1's 30-day request window further.
                DateTime end = new DateTime().plusDays(25);
                if (dt.isAfter(end)) {
                    continue;
                }
                // The first doctor seen for a date creates that date's list; later doctors for the
                // same date are appended to it.
                if (map.get(dates[i]) == null) {
                    List<DtoHisDoctor> value = new ArrayList<>();
                    setScheduleDate(DtoTem, dates[i]);
                    value.add(DtoTem);
                    map.put(dates[i], value);
                } else {
                    List<DtoHisDoctor> value = map.get(dates[i]);
                    setScheduleDate(DtoTem, dates[i]);
                    value.add(DtoTem);
                }
            }
        }

        // HashMap iteration order is unspecified, so the groups are sorted afterwards.
        Iterator<Map.Entry<String, List<DtoHisDoctor>>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<DtoHisDoctor>> entry = it.next();
            DoctorGroupedByDate group = new DoctorGroupedByDate();
            group.setDate(entry.getKey());
            group.setChildren(entry.getValue());
            groupedDoctors.add(group);
        }

        // The sort compares the raw date strings, which gives calendar order only when all of them
        // share one fixed-width form such as yyyy-MM-dd.
        Collections.sort(groupedDoctors, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                DoctorGroupedByDate p1 = (DoctorGroupedByDate) o1;
                DoctorGroupedByDate p2 = (DoctorGroupedByDate) o2;
                return compareByDate(p1, p2);
            }

            public int compareByDate(DoctorGroupedByDate u1, DoctorGroupedByDate u2) {
                return u1.getDate().compareTo(u2.getDate());
            }
        });
    }

    /**
     * In both colour arrays, index 0 is the unselected tab style and index 1 is the selected tab
     * style.
     */
    private void setupIndicator() {
        final int[] mColors = new int[]{
                ResourcesCompat.getColor(getResources(), R.color.text_grey, null),
                ResourcesCompat.getColor(getResources(), R.color.text_white, null),
        };
        final int[] mBg = new int[]{
                ResourcesCompat.getColor(getResources(), R.color.white_background, null),
                ResourcesCompat.getColor(getResources(), R.color.button_blue, null),
        };
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from groupedDoctors, so tabs appear only after the navigator
                // is notified of a change.
                return groupedDoctors.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; a tab shows it is selected only through the background
                // and text colours set in its listener.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_select_time_day_head, null);
                // Each tab is at least a quarter of the screen width, so about four tabs fit on
                // screen at once.
                view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 4);
                final TextView tvWeek = (TextView) view.findViewById(R.id.tv_week);
                final TextView tvDay = (TextView) view.findViewById(R.id.tv_date);
                final String dateStr = groupedDoctors.get(index).getDate();
                final String week = AppConstants.weekName(new DateTime(dateStr).getDayOfWeek());
                tvWeek.setText(week);
                // Takes characters 8–9 of the date, which is the day of the month in a yyyy-MM-dd
                // string; a string shorter than 10 characters would throw here.
                tvDay.setText(dateStr.substring(8, 10));

                final CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
                pagerTitleView.setContentView(view);
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    // Selecting a tab highlights it and swaps the list below to that date's
                    // doctors. It also shows the full date with its weekday above the list.
                    @Override
                    public void onSelected(int index, int totalCount) {
                        view.setBackgroundColor(mBg[1]);
                        tvWeek.setTextColor(mColors[1]);
                        tvDay.setTextColor(mColors[1]);
                        // The list is cleared and refilled rather than replaced, so it stays the
                        // same instance the adapter holds.
                        doctors.clear();
                        DoctorGroupedByDate date = groupedDoctors.get(index);
                        tv_selectedTime.setText(date.getDate() + " 星期" + week);
                        doctors.addAll(date.getChildren());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        view.setBackgroundColor(mBg[0]);
                        tvWeek.setTextColor(mColors[0]);
                        tvDay.setTextColor(mColors[0]);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This fragment has no pager, so a click on a tab drives the indicator's
                        // selection directly.
                        magicindicator.onPageSelected(index);
                    }
                });

                return pagerTitleView;
            }

        });

        magicindicator.setNavigator(commonNavigator);
    }

    /**
     * Returns the given list for type 1 and "off" for any other type; registerTypeFor below
     * returns the mirror values, so exactly one of the two is ever "off".
     */
    private String appointmentTypeFor(String s) {
        if (business.getType() == 1) {
            return s;
        }
        return "off";
    }

    private String registerTypeFor(String s) {
        if (business.getType() == 1) {
            return "off";
        }
        return s;
    }

    /**
     * Writes the single date into the field that matches the business type: the appointment date
     * for type 1, the register date otherwise.
     */
    private void setScheduleDate(DtoHisDoctor doctor, String date) {
        if (business.getType() == 1) {
            doctor.setAppointmentDate(date);
        } else {
            doctor.setRegisterDate(date);
        }
    }


    /**
     * Creates an instance of t through its public no-argument constructor. It then copies, for
     * each field declared directly on t, the value of the same-named field declared on the source,
     * passing it to t's setter. A field with no matching setter is skipped after its stack trace
     * is printed. Any other exception ends the copying, and whatever was built so far is returned;
     * the result is null if t declares no fields.
     */
    public static Object copyFields(Object source, Class t) {

        Class s = source == null ? null : source.getClass();
        Field[] _Tfilelds = t == null ? null : t.getDeclaredFields();
        Field[] _Sfilelds = t == null ? null : s.getDeclaredFields();
        Object result = null;
        if (_Tfilelds != null && _Tfilelds.length > 0) {
            try {
                Constructor cons = t.getConstructor();
                result = cons.newInstance();
                for (int i = 0; i < _Tfilelds.length; i++) {
                    Field _Tfield = _Tfilelds[i];
                    String _Tname = _Tfield.getName();
                    //遍历
                    for (int k = 0; k < _Sfilelds.length; k++) {
                        if (_Tfilelds[i].getName().equals(_Sfilelds[k].getName())) {
                            try {
                                _Sfilelds[k].setAccessible(true);

                                // The first letter of the field name is upper-cased to build the
                                // setter name, so "doctorName" becomes "setDoctorName".
                                String name2 = _Tname.substring(0, 1).toUpperCase() + _Tname.substring(1); //将属性的首字符大写，方便get和set  方法
                                try {
                                    // 调用set 方法，赋值
                                    Method m = t.getMethod("set" + name2, _Tfield.getType());
                                    // The setter is looked up by the target field's exact type,
                                    // and the source field's value is passed to it.
                                    m.invoke(result, _Sfilelds[k].get(source));
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                }

                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

}
