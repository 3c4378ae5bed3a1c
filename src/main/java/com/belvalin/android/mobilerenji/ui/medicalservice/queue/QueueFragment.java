/*
 * Shows the call-queue status of one selected patient card and lets the user switch cards.
 * onCreateView builds the list with a footer that holds a refresh button and an empty-queue tip,
 * then calls loadPatients. loadPatients fills patients from the application-wide cache or from a
 * GetUserAllRelatedInfo request, selects the first entry and calls loadQueueInfo. loadQueueInfo
 * sends a GetCallInfo request for patientId and refills queueEntities. Picking another card in the
 * picker sets patientId again and reloads the queue. Each request's subscription goes into
 * subscriptions, which onDestroy clears after dismissing the picker.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.google.gson.Gson;
import com.belvalin.android.library.adapter.CommonAdapter;
import com.belvalin.android.library.adapter.holder.CommonViewHolder;
import com.belvalin.android.library.adapter.wrapper.HeaderFooterAdapter;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.entity.QueueEntity;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment2;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class QueueFragment extends BaseFragment2 {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;

    /**
     * Created in onCreate and handed to queueAdapter, then only cleared and refilled afterwards,
     * never reassigned, so the adapter keeps showing the same list object.
     */
    private List<QueueEntity> queueEntities;
    private CommonAdapter<QueueEntity> queueAdapter;
    private TextView refreshView;
    private TextView noQueueTip;
    private HeaderFooterAdapter headerFooterAdapter;
    /**
     * Kept as a field so showPatientPicker can reuse a picker that is showing and onDestroy can
     * dismiss it.
     */
    private com.bigkoo.pickerview.OptionsPickerView<EntityAppUserInfo2> patientPicker;
    private EntityAppUserInfo2 selectedPatient;
    private ArrayList<EntityAppUserInfo2> patients;
    /**
     * Set from the selected patient in both load paths and in the picker listener, and sent by
     * loadQueueInfo as its second request parameter.
     */
    private String patientId; // 选择的就诊卡

    /**
     * Every request subscription from this fragment is added here, and onDestroy calls clear() on it.
     */
    private CompositeSubscription subscriptions;

    /**
     * The arguments bundle is empty, and onCreate reads nothing from it.
     */
    public static QueueFragment newInstance() {

        Bundle args = new Bundle();

        QueueFragment fragment = new QueueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){

        }
        // Both lists are created here, before onCreateView runs, because the adapter and
        // loadPatients fill and read them there.
        queueEntities = new ArrayList<>();
        patients = new ArrayList<>();

        // 创建订阅对象
        subscriptions = new CompositeSubscription();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutToSetContentView = inflater.inflate(R.layout.fragment_queue, container, false);
        initTitleBar(layoutToSetContentView, getString(R.string.jyfw_pdhz));
        ButterKnife.bind(this, layoutToSetContentView);

        // bindItem appends unit suffixes to the raw numbers: a queueNum of 5 shows as "5人" and a
        // currentNum of 12 as "12号", while the patient number is shown unchanged.
        queueAdapter = new CommonAdapter<QueueEntity>(getContext(), R.layout.item_queue, queueEntities) {
            @Override
            protected void bindItem(CommonViewHolder holder, QueueEntity queueEntity, int position) {
                holder.setText(R.id.item_dept_name, queueEntity.getDeptName())
                        .setText(R.id.pdjh_left_number, queueEntity.getQueueNum() + "人")
                        .setText(R.id.pdjh_current_num, queueEntity.getCurrentNum() + "号")
                        .setText(R.id.my_number, queueEntity.getPatientNum());
            }
        };

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The footer is inflated with recyclerview as its parent but is not attached to it, since
        // HeaderFooterAdapter adds it as a footer item.
        View footerView = inflater.inflate(R.layout.footer_queue, recyclerview, false);
        refreshView = (TextView) footerView.findViewById(R.id.queue_refresh);
        noQueueTip = (TextView) footerView.findViewById(R.id.no_queue_data);
        // Refresh reloads the queue for the current patientId and does not reload the patient
        // list.
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQueueInfo();
            }
        });

        headerFooterAdapter = new HeaderFooterAdapter(queueAdapter);
        headerFooterAdapter.addFooterView(footerView);

        // The RecyclerView gets the wrapper, so list changes are reported through
        // headerFooterAdapter, not queueAdapter.
        recyclerview.setAdapter(headerFooterAdapter);

        // 加载就诊人信息
        loadPatients();

        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPatientPicker();
            }
        });

        return wrapContentView(layoutToSetContentView);
    }

    private void showPatientPicker() {
        // A new picker is built only when none exists or isShowing() returns false; the list, title and
        // listener are set again on every call.
        if (patientPicker == null || !patientPicker.isShowing()) {
            patientPicker = new com.bigkoo.pickerview.OptionsPickerView<>(getContext());
        }
        patientPicker.setPicker(patients);
        patientPicker.setTitle("选择就诊卡");
        patientPicker.setCyclic(false);

        // 选项选择事件监听
        patientPicker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is an index into patients, the list passed to setPicker; when patients
                // is empty, the card text is cleared and no queue request is made.
                if (patients != null && patients.size() != 0) {
                    selectedPatient = patients.get(options1);
                    tvInfo.setText(selectedPatient.getPickerViewText());
                    patientId = selectedPatient.getPatientId();
                    // 刷新队列列表
                    loadQueueInfo();
                }else {
                    tvInfo.setText("");
                }
            }
        });
        // indexOf returns -1 when selectedPatient is null or not in the list, and Math.max turns
        // that into 0, the first option.
        patientPicker.setSelectOptions(Math.max(0, patients.indexOf(selectedPatient)));
        patientPicker.show();
    }

    /**
     * The cache path calls loadQueueInfo at once, with no loading indicator for the patient step.
     * The remote path shows loading and calls loadQueueInfo only after a successful non-empty
     * response.
     */
    public void loadPatients(){
        // 加载就诊人信息
        if (AppApplication.getInstance().getPatients() != null && AppApplication.getInstance().getPatients().size() > 0){
            // The cache is copied before patients is cleared. The remote path stores this same
            // patients list through setPatients, so the cached list may be the very object being
            // cleared, and copying first keeps its contents for addAll.
            ArrayList<EntityAppUserInfo2> cached = new ArrayList<>(AppApplication.getInstance().getPatients());
            patients.clear();
            patients.addAll(cached);
            selectedPatient = patients.get(0);
            tvInfo.setText(selectedPatient.getPickerViewText());
            patientId = selectedPatient.getPatientId();
            // 刷新队列列表
            loadQueueInfo();
        }else {
            // Every showLoading here is matched by hideLoading in onNext or onError.
            showLoading();
            // 请求参数
            HttpResquest<String> resquest = new HttpResquest<>();
            // The request parameters are the channel constant followed by the user's AppUId, in
            // that order.
            String params[] = new String[]{
                    AppConstants.CHANNEL,
                    AppApplication.getInstance().getUserInfo().getAppUId()
            };

            resquest.setMethod("GetUserAllRelatedInfo");
            resquest.setParams(params);

            Log.i("requestjson", AppApplication.getInstance().getUserInfo().getAppUId());
            Log.i("requestjson", new Gson().toJson(resquest));

            Subscription subscription = ApiClient.getApi().getUserAllRelatedInfo(AppApplication.getInstance().getAccessToken(), resquest)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResponse<List<EntityAppUserInfo2>>>() {
                        @Override
                        public void onNext(HttpResponse<List<EntityAppUserInfo2>> httpResponse) {
                            hideLoading();
                            Log.i("entityAppUser",""+httpResponse.getCode().toString());
                            // Only code "0" with a non-null result counts as success; any other
                            // response shows the error message from the response as a toast.
                            if (httpResponse.getCode().equals("0") && httpResponse.getResult() != null) {
                                List<EntityAppUserInfo2> result = httpResponse.getResult();
                                // An empty result prompts the user to bind a card and leaves
                                // patients, patientId and the queue list unchanged.
                                if (result != null && result.size() > 0) {
                                    patients.clear();
                                    patients.addAll(result);
                                    selectedPatient = patients.get(0);
                                    tvInfo.setText(selectedPatient.getPickerViewText());
                                    patientId = selectedPatient.getPatientId();
                                    // 刷新队列列表
                                    loadQueueInfo();
                                    // 缓存就诊人信息
                                    AppApplication.getInstance().setPatients(patients);
                                }else{
                                    showMessage(" 请先绑定就诊卡");
                                }
                            } else {
                                ToastUtil.show(httpResponse.getError().getMessage());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            hideLoading();
                            ToastUtil.show(e.getMessage());
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
            // Added so that onDestroy can unsubscribe it, which stops the callbacks from touching
            // views after the fragment is gone.
            subscriptions.add(subscription);
        }
    }

    /**
     * Each call sends a new request with the current patientId and replaces the whole queue list
     * with the result. It does not cancel an earlier request that is still running, so results are
     * applied in the order they arrive.
     */
    private void loadQueueInfo() {
        showLoading();

        // A null access token is sent as an empty string.
        String accessToken = (AppApplication.getInstance().getAccessToken() != null) ? AppApplication.getInstance().getAccessToken() : "";
        HttpResquest<String> resquest = new HttpResquest<>();
        // The parameters are the channel constant, patientId and then two empty strings, in that
        // order.
        String params[] = new String[]{
                AppConstants.CHANNEL,
                patientId,
                "",
                ""
        };
        resquest.setMethod("GetCallInfo");
        resquest.setParams(params);

        Log.i("requestjson", new Gson().toJson(resquest));

        Subscription subscription = ApiClient.getApi().getCallInfo(accessToken, resquest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<List<QueueEntity>>>() {
                    @Override
                    public void onNext(HttpResponse<List<QueueEntity>> listHttpResponse) {
                        hideLoading();
                        // With code "0", a non-empty result replaces the list and hides the tip,
                        // and an empty result clears the list and shows the tip. Any other code
                        // only shows the error message and keeps the old entries on screen.
                        if (listHttpResponse.getCode().equals("0")) {
                            if (listHttpResponse.getResult() != null && listHttpResponse.getResult().size() > 0) {
                                queueEntities.clear();
                                queueEntities.addAll(listHttpResponse.getResult());
                                headerFooterAdapter.notifyDataSetChanged();
                                noQueueTip.setVisibility(View.GONE);
                            } else {
                                queueEntities.clear();
                                headerFooterAdapter.notifyDataSetChanged();
                                noQueueTip.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showMessage(listHttpResponse.getError().getMessage());
                        }
                    }

                    // On failure the previous queue entries and tip visibility are left as they
                    // were.
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showMessage("加载错误。");
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * CompositeSubscription.clear() unsubscribes every subscription it holds, so any pending
     * response is dropped. Dismissing the picker first keeps its dialog from outliving the
     * fragment.
     */
    @Override
    public void onDestroy() {
        if (patientPicker != null) {
            patientPicker.dismiss();
        }
        subscriptions.clear();
        super.onDestroy();
    }
}
