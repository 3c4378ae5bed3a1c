/*
 * Builds an expert (single doctor) schedule screen as a vertical stack: a title bar, an
 * ExpertScheduleHeader, an ExpandableBriefBlock and a ScheduleRvWithTimePicker filling the
 * remaining height. The picker's anonymous ScheduleDataProvider fetches the doctor's schedule for
 * a window starting today. It turns the returned entities into a NorthScheduleAdapter with mode
 * "expert", then fills the header and description from the loaded doctor. Every request parameter
 * comes from the constructor arguments.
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
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.repository.SchedulingRepository;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.SchedulingEntity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.ExpandableBriefBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.ExpertScheduleHeader;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.NorthScheduleAdapter;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.ScheduleRvWithTimePicker;
import com.belvalin.android.mobilerenji.util.Logger;

import java.util.List;

import org.joda.time.DateTime;

/**
 * 专家接口的页面
 * 用于专家排班
 */
public class ExpertSchedulePage extends LinearLayout{

    /**
     * The same repository serves the doctor schedule query and the adapter's later slot queries.
     */
    SchedulingRepository scheduleApi = new SchedulingRepository(ApiClient.getInstance());

    private ExpertScheduleHeader doctorInfoView;
    private ExpandableBriefBlock descriptionView;
    private ScheduleRvWithTimePicker scheduleRv;
    String startDate  = "";
    String endDate  = "";
    DateTime today = new DateTime();


    public ExpertSchedulePage(Context context,  String hosCode, String doctorCode, String
            regDeptCode, String deptCode, String  typeIds, String deptName) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.gray_background);
        LayoutInflater.from(context).inflate(R.layout.include_title_bar_with_back,this);
        Logger.info("专家排班页走的page页  ExpertSchedulePage");
                // Today plus 0 and plus 29 days covers 30 calendar days counting today; the window
                // is fixed at construction.
                startDate = today.plusDays(0).toString("yyyy-MM-dd");
                endDate = today.plusDays(29).toString("yyyy-MM-dd");
        // One params object is reused for the header and description, both full width and wrapping
        // their content height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        doctorInfoView = new ExpertScheduleHeader(context);
        addView(doctorInfoView,params);
        descriptionView = new ExpandableBriefBlock(context);
        addView(descriptionView, params);
        scheduleRv = new ScheduleRvWithTimePicker.Builder(context)
                .setDataProvider(new ScheduleRvWithTimePicker.ScheduleDataProvider<DtoHisDoctor>(){
                    @Override
                    public RecyclerView.Adapter createAdapter(Context context, List<SchedulingEntity> schedulingEntities) {
                        Logger.error("ExpertSchedulePage","getAdapter(ExpertSchedulePage.java:83)"+typeIds) ;
                        // Passes typeIds and deptName in the adapter's constructor order, so
                        // bookings carry this page's type ids and department name.
                        return new NorthScheduleAdapter(context, schedulingEntities, scheduleApi, typeIds, deptName,
                                "expert");
                    }

                    @Override
                    public rx.Observable<HttpResponse<DoctorWithScheduling>> fetchDoctorSchedules(Context context) {
                        // Queries by hospital, doctor, registration department, department and
                        // type ids over the precomputed date window.
                        return scheduleApi.getDoctorScheduling( hosCode, doctorCode, regDeptCode, deptCode,
                                typeIds, startDate, endDate);
                    }

                    @Override
                    public rx.Observable<HttpResponse<DtoDeptScheduling>>
                    fetchDeptSchedules(Context context) {

                        // This page loads only doctor schedules, so no department observable is
                        // supplied.
                        return null;
                    }

                    @Override
                    public void onSchedulesLoaded(DtoHisDoctor info) {
                        // A null doctor leaves both views untouched; otherwise the header is bound
                        // and the description shows the doctor's profession text.
                        if(info!=null){
                            doctorInfoView.bindDoctor(info);
                            descriptionView.setBriefText(info.getProfession());
                        }
                    }
                })
                .build();

        addView(scheduleRv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

}
