/*
 * Shows the detail of one report. onCreate reads five arguments and immediately requests
 * GetRisReportDetail, passing the report number through RsaUtil.encrypt2. onViewCreated fills
 * name, age and gender from the shared QueryReportViewModel. The response, delivered on the main
 * thread, fills the remaining text views. A non-empty loadUrl makes the load row open a
 * WebPageFragment with that URL. onDestroy clears the request subscription.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queryreport;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.data.entity.CheckReportDetailBean;
import com.belvalin.android.mobilerenji.data.entity.DtoRisReport;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.viewmodel.QueryReportViewModel;
import com.belvalin.android.mobilerenji.util.DateUtil;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.RsaUtil;
import com.belvalin.android.mobilerenji.util.ToastUtil;


public class JcReportInfoFragment extends SwipeBackFragment {


    /**
     * Filled from the "risReportNum" argument, which the list screen sets to the item's study UID.
     */
    private String reportNum;
    private String patientId;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private QueryReportViewModel.PatientInfo patientInfo;

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.report_doc_tv)
    TextView reportDocTv;
    @BindView(R.id.check_dept_tv)
    TextView checkDeptTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.ward_tv)
    TextView wardTv;
    @BindView(R.id.report_time_tv)
    TextView reportTimeTv;
    @BindView(R.id.bed_num_tv)
    TextView bedNumTv;
    @BindView(R.id.check_body)
    TextView checkBody;
    @BindView(R.id.check_show)
    TextView checkShow;
    @BindView(R.id.check_result)
    TextView checkResult;
    @BindView(R.id.btn_load)
    LinearLayout btn_load;
    @BindView(R.id.iv_clickable)
    ImageView iv_clickable;
    /**
     * Filled from the list item's imageShow; whether it is empty decides if the load row gets a
     * click listener.
     */
    private String loadUrl;
    private String cardNum;
    private String relatedId;


    /**
     * Each key written here is read back in onCreate; the list screen passes values in this
     * parameter order.
     */
    public static JcReportInfoFragment newInstance(String risReportNum,String patientId,String loadUrl,String cardNum,String relatedId) {
        JcReportInfoFragment fragment = new JcReportInfoFragment();
        Bundle args = new Bundle();
        args.putString("risReportNum", risReportNum);
        args.putString("patientId",patientId);
        args.putString("loadUrl",loadUrl);
        args.putString("cardNum",cardNum);
        args.putString("relatedId",relatedId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            reportNum = getArguments().getString("risReportNum");
            patientId = getArguments().getString("patientId");
            loadUrl = getArguments().getString("loadUrl");
            cardNum = getArguments().getString("cardNum");
            relatedId = getArguments().getString("relatedId");
        }
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // The request starts before the view exists. Its onNext writes to text views that are
        // bound only in onCreateView, so those views must be bound before the response arrives.
        initSwipeLayout();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_jc_report_info, container, false);
        ButterKnife.bind(this, rootView);
        setupTitleBar(rootView, "\u68c0\u67e5\u62a5\u544a\u8be6\u60c5"); //设置标题
        // With a null or empty loadUrl, the row gets no listener and iv_clickable keeps its layout
        // visibility.
        if (!TextUtils.isEmpty(loadUrl)) {
            btn_load.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses this class's simple name as the tag for the switch.
                    activityCallback.switchFragmentByTag(JcReportInfoFragment.class.getSimpleName(),
                            WebPageFragment.newInstance(loadUrl, "\u5f71\u50cf\u62a5\u544a"));
                }
            });
            iv_clickable.setVisibility(View.VISIBLE);
        }
        return attachContent(rootView);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosting list activity fills this view model from its intent. Reading it here, after
        // binding, ensures the three text views exist.
        QueryReportViewModel viewModel = ViewModels.get(getContext(), QueryReportViewModel.class);
        patientInfo = viewModel.getPatientInfo();
        nameTv.setText(patientInfo.getName());
        ageTv.setText(patientInfo.getAge());
        sexTv.setText(patientInfo.getGender());
    }

    private void initSwipeLayout() {
        showDefaultProgressDialog();
        // Unlike the list screen, the token is passed on as returned, without an empty-string
        // fallback.
        String token = AppApplication.getInstance().getToken();
        HttpResquest<CheckReportDetailBean> request = new HttpResquest<>();
        request.setMethod("GetRisReportDetail");
        CheckReportDetailBean[] array = new CheckReportDetailBean[1];
        Logger.error("JcReportInfoFragment", "initData(JcReportInfoFragment.java:146)" + cardNum);
        // Parameters: the app id, the encrypted report number, the threeMonthsAgo date, and the
        // relatedId argument rather than the view model's value.
        array[0] = new CheckReportDetailBean(AppConstants.appId, RsaUtil.encrypt2(reportNum), DateUtil.threeMonthsAgo(),relatedId);
        request.setParams(array);
        rx.Subscription subscription = ApiClient.getInstance().getRisReportDetail(token, request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<HttpResponse<DtoRisReport>>() {
                    @Override
                    public void onCompleted() {
                        // Ends the dialog after a successful response or a non-"0" code; onError
                        // ends it itself.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        // The same toast text is shown for a transport error and for a non-"0"
                        // response code.
                        ToastUtil.showShort("\u52a0\u8f7d\u5931\u8d25~");

                    }

                    @Override
                    public void onNext(HttpResponse<DtoRisReport> response) {
                        // Only the code "0" fills the views, each text view taking one field of
                        // the result.
                        if (response.getCode().equals("0")) {
                            DtoRisReport result = response.getResult();
                            reportDocTv.setText(result.getReportPersonName());
                            checkDeptTv.setText(result.getApplyDeptName());
                            wardTv.setText(result.getWard());
                            reportTimeTv.setText(result.getReportDate());
                            bedNumTv.setText(result.getBedNum());
                            checkBody.setText(result.getExamPart());
                            checkShow.setText(result.getImageShow());
                            checkResult.setText(result.getClinicalDiagnosis());
                        } else {
                            ToastUtil.showShort("\u52a0\u8f7d\u5931\u8d25~");
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the detail request so a late response does not reach the views.
        subscriptions.clear();
    }


}
