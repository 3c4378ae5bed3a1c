/*
 * Builds a department schedule screen as a vertical stack: a title bar inflated from a layout, a
 * DeptScheduleHeader, an ExpandableBriefBlock for the department description, and a
 * ScheduleRvWithTimePicker filling the remaining height. The picker gets its data through the
 * anonymous ScheduleDataProvider. fetchDeptSchedules requests the department schedule for a window
 * starting today, createAdapter wraps the returned entities in a NorthScheduleAdapter with mode
 * "normal", and onSchedulesLoaded fills the description. Every request parameter is captured when
 * the page is constructed.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.DoctorWithScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoDeptScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.DtoPlanData;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.repository.SchedulingRepository;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.SchedulingEntity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.DeptScheduleHeader;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.ExpandableBriefBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.NorthScheduleAdapter;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.ScheduleRvWithTimePicker;
import com.belvalin.android.mobilerenji.util.Logger;

import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public class DeptSchedulePage extends LinearLayout {

    // One repository is used both for the schedule query here and for the slot queries of the
    // adapter built in buildAdapter.
    SchedulingRepository scheduleApi = new SchedulingRepository(ApiClient.getInstance());
    private HashMap<String, List<DtoPlanData>> planDataByDept=new HashMap<>();
    private DeptScheduleHeader deptInfoView;
    private ExpandableBriefBlock descriptionView;
    private ScheduleRvWithTimePicker scheduleRv;
    String startDate  = "";
    String endDate  = "";
    String deptName = "";
    String typeIds ="";
    // Captured once at construction, so the date window does not move if the page stays open past
    // midnight.
    DateTime today = new DateTime();

    public DeptSchedulePage(Context context, String typeIds, String deptTitle, String deptCode, String
            regDeptCode, String  hosCode
            , String deptName) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.gray_background);
        LayoutInflater.from(context).inflate(R.layout.include_title_bar_with_back,this);
        this.deptName = deptName;

        // Today plus 0 and plus 29 days gives a window of 30 calendar days counting today,
        // formatted as year-month-day strings for the request.
        startDate = today.plusDays(0).toString("yyyy-MM-dd");
        endDate = today.plusDays(29).toString("yyyy-MM-dd");
        deptInfoView = new DeptScheduleHeader(context);
        addView(deptInfoView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // The header shows typeIds alongside the department title.
        deptInfoView.setHeaderInfo(typeIds, deptTitle);
        descriptionView = new ExpandableBriefBlock(context);
        addView(descriptionView, new FrameLayout.LayoutParams(FrameLayout
                .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        scheduleRv = new ScheduleRvWithTimePicker.Builder(context)
                .setDataProvider(new ScheduleRvWithTimePicker.ScheduleDataProvider<DtoHisdept>() {
                    // This page loads only department schedules, so no doctor observable is
                    // supplied.
                    @Override
                    public rx.Observable<HttpResponse<DoctorWithScheduling>> fetchDoctorSchedules
                            (Context context) {

                        return null;
                    }

                    @Override
                    public rx.Observable<HttpResponse<DtoDeptScheduling>>
                    fetchDeptSchedules(Context context) {
                        // Uses the hospital, registration department, department code and name
                        // passed to the constructor, plus the precomputed date window.
                        return scheduleApi.getDeptScheduling(hosCode, regDeptCode,
                                deptCode, deptName, startDate, endDate);
                    }



                    @Override
                    public RecyclerView.Adapter createAdapter(Context context, List<SchedulingEntity> schedulingEntities) {
                        // Copies the constructor's typeIds into the field before buildAdapter
                        // reads it.
                        DeptSchedulePage.this.typeIds = typeIds;
                        Logger.info("SchedulingEntity adapter 二级具体deptName" +typeIds);
                        Logger.info("SchedulingEntity adapter 二级具体deptName" +schedulingEntities.size());
                        Logger.error("NorthDeptSchedulePage","getAdapter(NorthDeptSchedulePage.java:101)"+schedulingEntities.size());
                        return buildAdapter(schedulingEntities);
                    }

                    @Override
                    public void onSchedulesLoaded(DtoHisdept info) {
                        // Only a non-null department updates the description; otherwise the block
                        // keeps whatever it showed before.
                        if(info!=null){

                            descriptionView.setBriefText(info.getDescription());
                        }
                    }
                })
                .build();

        addView(scheduleRv,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }



    // Wraps the loaded entities in a NorthScheduleAdapter that shares this page's repository,
    // tagged with mode "normal".
    private RecyclerView.Adapter buildAdapter(List<SchedulingEntity> schedules) {
        Logger.error("NorthDeptSchedulePage","getRvAdapter(NorthDeptSchedulePage.java:120)"+schedules.size()) ;
        Logger.error("NorthDeptSchedulePage","getRvAdapter(NorthDeptSchedulePage.java:12)"+"普通排班走了"+deptName) ;
        return new NorthScheduleAdapter(getContext(), schedules, scheduleApi,  deptName,
                typeIds, "normal");
    }

}
