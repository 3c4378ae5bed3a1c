/*
 * Detail screen for one lab report. Patient name, age and gender come from the shared
 * QueryReportViewModel, the other header fields come from the DtoLisReport passed in the
 * arguments, and the result rows are fetched from AppRepository. The rows sit in a RecyclerView
 * whose adapter is wrapped in a HeaderFooterAdapter, so the header view scrolls with them.
 * ButterKnife binds to that header view rather than to the root, because the bound TextViews live
 * in the header layout. The detail request lives until ON_DESTROY, shows the progress dialog when
 * it subscribes, and hides it in doFinally.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queryreport;

import android.arch.lifecycle.Lifecycle;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.library.adapter.wrapper.HeaderFooterAdapter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoLisReport;
import com.belvalin.android.mobilerenji.data.entity.VoJyReportDetail;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.viewmodel.QueryReportViewModel;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class JyReportInfoFragment extends SwipeBackFragment {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.age_tv)
    TextView ageTv;

    @BindView(R.id.department_tv)
    TextView departmentTv;
    @BindView(R.id.bed_num_tv)
    TextView bedNumTv;

    @BindView(R.id.sample_men_tv)
    TextView sampleMenTv;
    @BindView(R.id.test_men_tv)
    TextView testMenTv;
    @BindView(R.id.auditor_tv)
    TextView auditorTv;
    @BindView(R.id.reporter_tv)
    TextView reporterTv;

    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.report_type__tv)
    TextView reportTypeTv;
    @BindView(R.id.lesion_tv)
    TextView lesionTv;
    @BindView(R.id.specimen_type_tv)
    TextView specimenTypeTv;
    @BindView(R.id.sample_date_tv)
    TextView sampleDateTv;
    @BindView(R.id.test_date_tv)
    TextView testDateTv;
    @BindView(R.id.verify_date_tv)
    TextView verifyDateTv;
    @BindView(R.id.report_date_tv)
    TextView reportDateTv;

    /**
     * Backing list of the inner adapter; results are copied into it in place.
     */
    public List<VoJyReportDetail> details;
    public RecyclerView infoList;
    private RecyclerAdapter<VoJyReportDetail> detailAdapter;
    /**
     * Wraps detailAdapter so the header occupies position 0 and the detail rows follow it.
     */
    private HeaderFooterAdapter<VoJyReportDetail> headerAdapter;

    private DtoLisReport report;
    private QueryReportViewModel.PatientInfo patientInfo;

    AppRepository repository = AppRepositoryImpl.getInstance();

    /**
     * Created with the fragment; bindUntilEvent uses it to dispose the detail request when
     * ON_DESTROY fires.
     */
    com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    public static JyReportInfoFragment newInstance(DtoLisReport report) {
        JyReportInfoFragment fragment = new JyReportInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("dtoLisReport", report);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one written in newInstance.
            report = getArguments().getParcelable("dtoLisReport");
        }

        // Read once at creation; the name, age and gender fields and the relatedId in the request
        // all come from it.
        patientInfo = ViewModels.get(getContext(), QueryReportViewModel.class).getPatientInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jy_report_info, container, false);
        setupTitleBar(view, "检验报告详情");
        infoList = view.findViewById(R.id.jy_info_list);
        infoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        details = new ArrayList<>();
        detailAdapter = new RecyclerAdapter<VoJyReportDetail>(getContext(), R.layout.jy_info_item2, details) {
            @Override
            protected void convert(ViewHolder holder, VoJyReportDetail detail, int position) {
                holder.setText(R.id.report_name, detail.getName())
                        .setText(R.id.report_result, detail.getResult())
                        .setText(R.id.tvFlag, detail.getFlag())
                        .setText(R.id.report_dw, detail.getUnit())
                        .setText(R.id.report_ck, detail.getReference());
                // A flag containing "↓" is shown green, any other non-null flag is shown red, even
                // an empty one, and a null flag leaves the text color untouched.
                String flag = detail.getFlag();
                if (flag != null) {
                    if (flag.contains("↓")) {
                        holder.setTextColor(R.id.tvFlag, 0xFF18AD1A);
                    } else {
                        holder.setTextColor(R.id.tvFlag, Color.RED);
                    }
                }
            }
        };

        headerAdapter = new HeaderFooterAdapter<>(detailAdapter);

        infoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The header is inflated against infoList with attach set to false, so it gets the list's
        // layout params while the adapter decides where it goes.
        View header = inflater.inflate(R.layout.header_jy_detail, infoList, false);
        headerAdapter.addHeaderView(header);

        infoList.setAdapter(headerAdapter);
        // The binding must run after the header is inflated and before fillReportFields, because
        // every bound TextView lives in the header.
        ButterKnife.bind(this, header);

        // The header fields are filled from local data first, and only then is the row request
        // started.
        fillReportFields();
        initSwipeLayout();

        return attachContent(view);
    }

    private void fillReportFields() {
        nameTv.setText(patientInfo.getName());
        ageTv.setText(patientInfo.getAge());
        sexTv.setText(patientInfo.getGender());
        departmentTv.setText(report.getApplyDeptName());
        bedNumTv.setText(report.getBedNum());
        sampleMenTv.setText(report.getCollectionPersonName());
        testMenTv.setText(report.getRecivePersonName());
        auditorTv.setText(report.getAuditedPersonName());
        reporterTv.setText(report.getReportPersonName());
        reportTypeTv.setText(report.getReportTypeName());
        lesionTv.setText(report.getWard());
        specimenTypeTv.setText(report.getSpecimenName());
        sampleDateTv.setText(report.getCollectionDate());
        testDateTv.setText(report.getReciveDate());
        verifyDateTv.setText(report.getAuditedDate());
        reportDateTv.setText(report.getReportDate());
    }

    public void initSwipeLayout() {
        report.getCardNum();
        // The report number and card number come from the passed report, and the related id comes
        // from the view model's patient info.
        repository.getReportDetails(report.getLisReportNum(), report.getCardNum(), patientInfo.getRelatedId())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doFinally(() -> super.dismissProgressDialog())
                .subscribe(new ResultObserver<List<VoJyReportDetail>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // The dialog opens as soon as the subscription starts, before any data
                        // arrives.
                        showDefaultProgressDialog();
                    }

                    @Override
                    public void handleResult(List<VoJyReportDetail> voJyReportDetails) {
                        details.clear();
                        details.addAll(voJyReportDetails);
                        // Notifies the wrapper rather than detailAdapter, so row positions stay
                        // offset by the header.
                        headerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void handleError(String msg, int code) {
                        // Shows the error message as a short toast; the existing rows are left
                        // unchanged.
                        ToastUtil.showShort(msg);
                    }
                });

    }
}
