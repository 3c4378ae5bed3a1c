/*
 * Shows a searchable list of lab reports for one card. Each time the fragment starts, it asks the
 * remote API for the report list, stores a non-empty result through LisReportRepository, and then
 * fills the list by querying that repository. Text edits, the keyboard search action and the
 * search button all go through search(), which drops the previous query and copies the new result
 * into the adapter's backing list. The current searchKey is shared with the row binder, which
 * colors the first match in each specimen name red. Every Rx subscription is collected in one
 * CompositeSubscription, which is cleared in onDestroy.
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

import com.google.gson.Gson;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.recycler.decoration.DividerItemDecoration;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.CheckReportBean;
import com.belvalin.android.mobilerenji.data.entity.DtoLisReport;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.source.local.LisReportRepository;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.DateUtil;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.Logger;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class JyListFragment extends SwipeBackFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    /**
     * Backing list handed to the adapter at construction; search results are copied into this same
     * list so the adapter keeps its reference.
     */
    private List<DtoLisReport> reports;
    private RecyclerAdapter<DtoLisReport> adapter;

    private LisReportRepository reportRepository;
    private CompositeSubscription subscriptions;
    /**
     * Copied onto each report as its row is bound, so the detail screen gets the card number
     * together with the report.
     */
    private String cardNum;
    /**
     * Sent as the third field of the list request parameters.
     */
    private String relatedId;
    /**
     * Latest search subscription, kept so the next search can remove it from the composite before
     * starting.
     */
    private Subscription searchSubscription;
    /**
     * Last query, read by highlightKeyword while rows are bound; it becomes null after saveReports
     * calls search(null).
     */
    private String searchKey = "";

    /**
     * The argument keys written here must match the ones read back in onCreate.
     */
    public static JyListFragment newInstance(String cardNum, String relatedId) {
        JyListFragment fragment = new JyListFragment();
        Bundle args = new Bundle();
        args.putString("cardNum", cardNum);
        args.putString("relatedId", relatedId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the remote request and its progress dialog repeat each time
        // the fragment is started again, not only on first creation.
        initSwipeLayout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The composite must exist before onStart, because initSwipeLayout and search add to it;
        // getArguments() is only non-null when the fragment was built through newInstance.
        subscriptions = new CompositeSubscription();
        reportRepository = new LisReportRepository(AppApplication.getInstance().getDaoSession().getDtoLisReportDao());
        cardNum = getArguments().getString("cardNum");
        relatedId = getArguments().getString("relatedId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jy_list, container, false);
        ButterKnife.bind(this, view);
        setupTitleBar(view, "检验报告列表");

        reports = new ArrayList<>();
        adapter = new RecyclerAdapter<DtoLisReport>(getContext(), R.layout.jc_report_item, reports) {
            @Override
            protected void convert(ViewHolder holder, final DtoLisReport report, int position) {
                // The card number is set at bind time so that it is already on the report when the
                // click passes it to the detail fragment.
                report.setCardNum(cardNum);
                // The name is highlighted with whatever searchKey holds at bind time, so rows
                // redrawn after notifyDataSetChanged reflect the newest query.
                holder.setText(R.id.report_name, highlightKeyword(report.getSpecimenName())).setText(R.id.report_time, report.getReportDate())
                        .setOnClickListener(R.id.ll_item, new DebouncedClickListener() {
                            @Override
                            public void onSafeClick(View view) {
                                activityCallback.switchFragment(JyListFragment.this, JyReportInfoFragment.newInstance(report));
                            }
                        });
            }
        };

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        recyclerview.setAdapter(adapter);

        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new search over the whole field text; the previous search is
                // dropped inside search().
                search(etSearchKey.getText().toString());
            }
        });

        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action runs a query, but returning true consumes every editor
                // action, including the ones ignored here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(etSearchKey, getContext());
                    search(etSearchKey.getText().toString());
                }
                return true;
            }
        });

        return attachContent(view);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns off the swipe-back gesture for this screen.
        setGestureEnabled(false);
    }

    public  void initSwipeLayout() {
        // A missing token is sent as an empty string, so the request still goes out.
        String token = AppApplication.getInstance().getToken() != null ? AppApplication.getInstance().getToken() : "";
        showDefaultProgressDialog();
        HttpResquest<CheckReportBean> request = new HttpResquest<>();
        // A single parameter object carries the app code, a start date three months back from
        // DateUtil, and relatedId.
        CheckReportBean[] params = {new CheckReportBean(AppConstants.appCode, DateUtil.threeMonthsAgo(), relatedId)};
        request.setMethod("GetLisReportList");
        request.setParams(params);
        Logger.debug("jiyan", new Gson().toJson(request));
        Subscription subscription =
                ApiClient.getInstance().getLisReportList(token, request)
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.Observer<HttpResponse<List<DtoLisReport>>>() {
                            @Override
                            public void onError(Throwable e) {
                                // On a network or parsing failure the dialog is closed and the
                                // error view replaces the list.
                                dismissProgressDialog();
                                e.printStackTrace();
                                showErrorView2(recyclerview);
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(HttpResponse<List<DtoLisReport>> jcReportResponse) {
                                dismissProgressDialog();
                                // Data counts only when the code is "0" and the list is non-empty.
                                // Any other code, or an empty or missing list, shows the no-data
                                // view.
                                // Because of &&, getResult() is not read when the code differs.
                                if (jcReportResponse.getCode().equals("0") && jcReportResponse.getResult() != null && jcReportResponse.getResult().size() > 0) {
                                    List<DtoLisReport> jcList = jcReportResponse.getResult();
                                    // A good list is not shown directly: it is first saved
                                    // locally, and the screen is filled only when the save reports
                                    // true.
                                    saveReports(jcList);
                                    hideStatusViews();
                                } else {
                                    showNoDataView2(recyclerview);
                                }
                            }
                        });

        subscriptions.add(subscription);
    }

    /**
     * Saves the downloaded reports; on true it reloads the screen through search(null), while on
     * false or on error it only closes the dialog and leaves the list as it was.
     */
    private void saveReports(List<DtoLisReport> reports) {
        Subscription subscription =
                reportRepository.save(reports)
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.Observer<Boolean>() {
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                dismissProgressDialog();
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // A null key clears searchKey, which highlightKeyword treats
                                    // as no highlight because TextUtils.isEmpty(null) is true.
                                    search(null);
                                } else {
                                    dismissProgressDialog();
                                }

                            }
                        });

        subscriptions.add(subscription);
    }

    // Replaces any pending search with a new query against the saved reports
    private void search(String searchKey) {
        this.searchKey = searchKey;
        // CompositeSubscription.remove also unsubscribes, so a late result from an older query
        // cannot overwrite a newer one.
        if (searchSubscription != null) {
            subscriptions.remove(searchSubscription);
        }

        searchSubscription = reportRepository.search(searchKey)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<List<DtoLisReport>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<DtoLisReport> dtoLisReports) {
                        dismissProgressDialog();
                        // Clears and refills in place, then notifies a full refresh, because the
                        // adapter holds this exact list.
                        reports.clear();
                        reports.addAll(dtoLisReports);
                        adapter.notifyDataSetChanged();
                    }
                });

        subscriptions.add(searchSubscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() unsubscribes the network, save and search work, so no callback touches views
        // after destruction.
        subscriptions.clear();
    }

    /**
     * Called through the debounced listener set up by the generated binding.
     */
    @OnClick({R.id.ib_search})
    public void onClick() {
        search(etSearchKey.getText().toString());
    }

    /**
     * For example, the name "Serum" with searchKey "rum" gives index 2 and a red span over [2,5).
     * An empty name returns an empty string. An empty or null key, or no match, returns plain
     * text. The match is case-sensitive and only the first hit is colored.
     */
    private SpannableString highlightKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return new SpannableString("");
        }

        if (TextUtils.isEmpty(searchKey)) {
            return new SpannableString(keyword);
        }

        int index = keyword.indexOf(searchKey);
        if (index == -1) {
            return new SpannableString(keyword);
        }

        SpannableString spannableString = new SpannableString(keyword);
        ForegroundColorSpan redColorSpan = new ForegroundColorSpan(Color.RED);
        // With EXCLUSIVE_INCLUSIVE, text added at the span's end would take the color too; this
        // string is never edited afterwards.
        spannableString.setSpan(redColorSpan, index, index + searchKey.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
