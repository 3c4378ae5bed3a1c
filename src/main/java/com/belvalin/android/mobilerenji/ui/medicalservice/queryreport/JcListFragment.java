/*
 * Shows a patient's report list with a keyword filter. onCreate requests the list of the last
 * three months from the remote API and saves the response through RisReportRepository. A
 * successful save then runs a local repository search with a null key, which fills the adapter.
 * Typing, the keyboard search action and the search button each re-run that local search. The
 * keyword field is shared by search and highlightKeyword, so matches in each exam name are drawn
 * in red. All Rx subscriptions go into one CompositeSubscription that onDestroy clears. Tapping a
 * row opens JcReportInfoFragment for that report.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queryreport;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.data.entity.CheckReportBean;
import com.belvalin.android.mobilerenji.data.entity.DtoRisReport;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.local.repository.RisReportRepository;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.viewmodel.QueryReportViewModel;
import com.belvalin.android.mobilerenji.util.DateUtil;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.Logger;


import java.util.ArrayList;
import java.util.List;

public class JcListFragment extends SwipeBackFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    /**
     * Holds the network, save and search subscriptions together so onDestroy can unsubscribe them
     * all in one call.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    private RisReportRepository repository;
    /**
     * Latest local search. It is removed from subscriptions, which also unsubscribes it, before a
     * new one starts, so a slower older query cannot overwrite newer results.
     */
    private rx.Subscription searchSubscription;
    /**
     * Last key passed to search, read by highlightKeyword on every bind; search(null) after a save
     * sets it to null, which means no highlighting.
     */
    private String keyword = "";

    private RecyclerAdapter<DtoRisReport> reportAdapter;
    /**
     * The list instance handed to the adapter. search replaces its contents in place, so the
     * adapter keeps seeing the same object.
     */
    private List<DtoRisReport> reports;
    /**
     * Taken from the "cardNum" argument, which the activity fills from its idCard extra. It is
     * stamped onto every bound item.
     */
    String cardNum;
    String relatedId;

    /**
     * The two argument keys written here are the ones onCreate reads back.
     */
    public static JcListFragment newInstance(String cardNum, String relatedId) {
        JcListFragment fragment = new JcListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cardNum", cardNum);
        bundle.putString("relatedId", relatedId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // Must exist before initSwipeLayout runs below, because a successful response goes
        // straight to saveReports and then to repository.search.
        repository = new RisReportRepository(AppApplication.getInstance().getDaoSession().getDtoRisReportDao());
        cardNum = getArguments().getString("cardNum");
        relatedId = getArguments().getString("relatedId");
        // The request starts before onCreateView. Its results reach the screen only through the
        // asynchronous save-and-search chain, which writes to reports and reportAdapter, both
        // created in onCreateView.
        initSwipeLayout();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("JcListFragment onCreateView", "JcListFragment onCreateView -->");
        View rootView = inflater.inflate(R.layout.fragment_jc_list, container, false);
        ButterKnife.bind(this, rootView);
        setupTitleBar(rootView, "\u68c0\u67e5\u62a5\u544a\u5217\u8868");//设置标题
        // A new list each time the view is created, so the adapter built next starts empty until a
        // search fills it.
        reports = new ArrayList<>();
        reportAdapter = new RecyclerAdapter<DtoRisReport>(getContext(), R.layout.jc_report_item, reports) {
            @Override
            protected void convert(ViewHolder holder, final DtoRisReport item, int position) {
                // Stamps the argument card number on each item as it is bound, so the click below
                // can pass it on through getCardNum.
                item.setCardNum(cardNum);
                // The name goes through highlightKeyword, so each notifyDataSetChanged after a new
                // search re-colours the matches.
                holder.setText(R.id.report_name, highlightKeyword(item.getExamName()))
                        .setText(R.id.report_time, item.getReportDate())
                        .setOnClickListener(R.id.ll_item, new DebouncedClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                // Argument mapping: the study UID becomes the detail screen's
                                // report number, and imageShow becomes its loadUrl. patientId,
                                // cardNum and relatedId are passed through unchanged.
                                activityCallback.switchFragment(JcListFragment.this,
                                        JcReportInfoFragment.newInstance(item.getStudyUid(), item.getPatientId(),item.getImageShow(),item.getCardNum(),relatedId));
                            }
                        });
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(reportAdapter);

        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Runs a search on every edit; each call replaces the previous search
                // subscription, so only the latest text drives the list.
                search(etSearchKey.getText().toString());
            }
        });
        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard and searches, but true is returned for
                // every action, so no editor action is passed on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //判断是否是“搜索”键
                    KeyboardUtils.hideKeyboard(etSearchKey, getContext());
                    search(etSearchKey.getText().toString());
                }
                return true;
            }
        });

        return attachContent(rootView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setGestureEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The clear happens in onDestroy rather than onDestroyView, so a search can still finish
        // while the view is detached.
        subscriptions.clear();
    }

    /**
     * Uses an empty token when none is stored. It sends GetRisReportList with one CheckReportBean:
     * the app id, the date from threeMonthsAgo, and the relatedId from the view model's patient,
     * not the relatedId argument. The progress dialog shown here is dismissed on error, on a
     * non-"0" code, or at the end of the search chain.
     */
    public void initSwipeLayout() {
        String token = AppApplication.getInstance().getToken() != null ? AppApplication.getInstance().getToken() : "";
        showDefaultProgressDialog();
        HttpResquest<CheckReportBean> resquest = new HttpResquest<>();
        QueryReportViewModel viewModel2 = ViewModels.get(getContext(), QueryReportViewModel.class);
        QueryReportViewModel.PatientInfo patientInfo1 = viewModel2.getPatientInfo();
        CheckReportBean[] carray = {new CheckReportBean(AppConstants.appId,DateUtil.threeMonthsAgo(),patientInfo1.getRelatedId())};
        resquest.setMethod("GetRisReportList");
        resquest.setParams(carray);
        rx.Subscription subscription = ApiClient.getInstance().getRisReportList(token,resquest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<HttpResponse<List<DtoRisReport>>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showErrorView2(recyclerview);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(HttpResponse<List<DtoRisReport>> listHttpResponse) {
                        // Only the code "0" counts as success. Any other code shows the no-data
                        // view over the list.
                        if (listHttpResponse.getCode().equals("0")) {
                            List<DtoRisReport> result = listHttpResponse.getResult();
                            // The response is not shown directly: it is saved locally, and the
                            // list is then refilled from a repository search, so the screen shows
                            // what the store holds.
                            saveReports(result);
                            hideStatusViews();
                        } else {
                            showNoDataView2(recyclerview);
                            dismissProgressDialog();
                        }
                    }
                });

        subscriptions.add(subscription);

    }

    /**
     * Stores the reports off the main thread. A true result triggers search(null) to load the
     * list. A false result or an error only dismisses the dialog and leaves the list as it was.
     */
    private void saveReports(List<DtoRisReport> risReports) {
        rx.Subscription subscription = repository.saveAll(risReports)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            search(null);
                        } else {
                            dismissProgressDialog();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The keyword is set before the query so that rows bound from its results are highlighted with
     * this key. A search error is ignored and the current list stays on screen.
     */
    private void search(String key) {
        keyword = key;
        if (searchSubscription != null) {
            subscriptions.remove(searchSubscription);
        }
        searchSubscription = repository.search(key)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<List<DtoRisReport>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<DtoRisReport> risReports) {
                        // Clears and refills the same list, then notifies the adapter.
                        // dismissProgressDialog here is what ends the dialog from initSwipeLayout
                        // on the success path.
                        reports.clear();
                        reports.addAll(risReports);
                        reportAdapter.notifyDataSetChanged();
                        dismissProgressDialog();
                    }
                });
        subscriptions.add(searchSubscription);
    }

    /**
     * Colours only the first case-sensitive match. Example: for "Chest CT" with keyword "CT",
     * indexOf gives 6, so characters 6 to 8 turn red. An empty name yields an empty string; an
     * empty or absent keyword, or no match, yields the plain name.
     */
    private SpannableString highlightKeyword(String report) {
        if (TextUtils.isEmpty(report)) {
            return new SpannableString("");
        }
        if (TextUtils.isEmpty(keyword)) {
            return new SpannableString(report);
        }
        int index = report.indexOf(keyword);
        if (index == -1) {
            return new SpannableString(report);
        }

        SpannableString spannableString = new SpannableString(report);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Wired to the search button through JcListFragment_ViewBinding; it searches the current field
     * text like the other two triggers.
     */
    @OnClick(R.id.ib_search)
    public void onClick() {
        search(etSearchKey.getText().toString());
    }
}
