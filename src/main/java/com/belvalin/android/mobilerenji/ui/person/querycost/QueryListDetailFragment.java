/*
 * Loads and lists the cost items of one invoice picked in the invoice list. newInstance packs the
 * type, related id and invoice into the arguments, and onCreate unpacks them and creates the
 * subscription container. onCreateView builds the title bar and item list in code, then
 * onViewCreated starts loadDetails. loadDetails picks the inpatient or outpatient request from the
 * type, shows a progress dialog, and on the main thread fills the details list that DetailAdapter
 * reads. onDestroy clears the subscription, so a response that arrives after that is not handled.
 */
package com.belvalin.android.mobilerenji.ui.person.querycost;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.entity.InbillRequest;
import com.belvalin.android.mobilerenji.data.entity.InvoiceListDetailEntity;
import com.belvalin.android.mobilerenji.data.entity.InvoiceListEntity;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.data.remote.ApiService;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Cost items of one paper invoice from QueryCostFragment. "menzhen" asks the outpatient invoice
 * service (dockquery/OutInvoice), "zhuyuan" the inpatient one (dockquery/inbill); both answer a
 * list of InvoiceListDetailEntity, shown one row per item.
 */
public class QueryListDetailFragment extends SwipeBackFragment {

    /**
     * Only "zhuyuan" selects the inpatient request and title; any other value, null included,
     * takes the outpatient path.
     */
    private String type;
    private String relatedId;
    /**
     * Stays null when no arguments were given, and then loadDetails sends no request and the list
     * stays empty.
     */
    private InvoiceListEntity invoice;

    /**
     * Created in onCreate, so it already exists when onViewCreated adds the request to it.
     */
    private CompositeSubscription subscriptions;
    private RecyclerView recyclerView;
    /**
     * Shared by the response handler and DetailAdapter; it changes only in onNext, on the main
     * thread, right before notifyDataSetChanged.
     */
    private final List<InvoiceListDetailEntity> details = new ArrayList<>();
    private DetailAdapter adapter;

    /**
     * type is "menzhen" (outpatient) or "zhuyuan" (inpatient); relatedId is the selected card's
     * related id; invoice is the row that was tapped.
     */
    public static QueryListDetailFragment newInstance(String type, String relatedId, InvoiceListEntity invoice) {
        QueryListDetailFragment fragment = new QueryListDetailFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("relatedId", relatedId);
        // Stored as a Parcelable so onCreate can read the same invoice back with getParcelable.
        args.putParcelable("invoice", invoice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
            relatedId = getArguments().getString("relatedId");
            invoice = getArguments().getParcelable("invoice");
        }
        // Created here, before any view exists, so every request made by this fragment instance
        // lands in the same container.
        subscriptions = new CompositeSubscription();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built in code like WebPageFragment: the title bar on top, the item list below it.
        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.white_background));
        View titleBar = inflater.inflate(R.layout.include_title_bar_with_back, rootLayout, false);
        rootLayout.addView(titleBar);
        // Uses the same "zhuyuan" test as loadDetails, so the title and the request always match.
        setupTitleBar(rootLayout, "zhuyuan".equals(type) ? "住院费用明细" : "门诊费用明细");

        // The list is also the view that the error and no-data states are shown against.
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DetailAdapter();
        recyclerView.setAdapter(adapter);
        rootLayout.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return attachContent(rootLayout);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadDetails();
    }

    private void loadDetails() {
        if (invoice == null) {
            return;
        }
        // Falls back to an empty string when the application holds no token, so the request never
        // gets null.
        String token = "";
        if (!TextUtils.isEmpty(AppApplication.getInstance().getToken())) {
            token = AppApplication.getInstance().getToken();
        }
        ApiService apiService = ApiClient.getApiService();
        Observable<HttpResponse<List<InvoiceListDetailEntity>>> observable;
        if ("zhuyuan".equals(type)) {
            // Same request shape as GetInHospitalInvoiceList, narrowed to this invoice's document.
            InbillRequest inbillRequest = new InbillRequest();
            inbillRequest.AppId = AppConstants.appId;
            inbillRequest.RelatedId = relatedId;
            // The start date comes from the invoice's admission time, and the document number
            // passed next to it in params narrows the answer to this one invoice.
            inbillRequest.StartDate = invoice.AdmissionTime;
            HttpResquest<Object> request = new HttpResquest<>();
            request.setMethod("GetInHospitalInvoiceDetail");
            request.setParams(new Object[]{inbillRequest, invoice.DocumentNo});
            observable = apiService.fetchInBillDetails(token, request);
        } else {
            // Same request shape as GetOutInvoiceList, with the invoice's settlement number.
            HttpResquest<String> request = new HttpResquest<>();
            request.setMethod("GetOutInvoiceDetail");
            // The params are positional: app id, then patient id, then the settlement number that
            // picks the invoice.
            request.setParams(new String[]{AppConstants.appId, invoice.PatientId, invoice.SettleNo});
            observable = apiService.fetchOutInvoiceDetails(token, request);
        }

        // Dismissed in both onNext and onError; onCompleted does nothing because the single
        // response has already been handled in onNext.
        showDefaultProgressDialog();
        Subscription subscription = observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<List<InvoiceListDetailEntity>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissProgressDialog();
                        Logger.debug("useradd", "detail onError: " + throwable.getMessage());
                        showErrorView2(recyclerView);
                    }

                    @Override
                    public void onNext(HttpResponse<List<InvoiceListDetailEntity>> response) {
                        dismissProgressDialog();
                        // Code "0" is success. Any other code shows the server's error message, or
                        // a fixed text when the error is null, along with the error view.
                        if ("0".equals(response.getCode())) {
                            // Cleared first so a repeated load replaces the rows instead of
                            // appending. A null result then leaves the list empty and shows the
                            // no-data view.
                            details.clear();
                            if (response.getResult() != null) {
                                details.addAll(response.getResult());
                            }
                            adapter.notifyDataSetChanged();
                            if (details.size() > 0) {
                                hideStatusViews();
                            } else {
                                showNoDataView2(recyclerView);
                            }
                        } else {
                            ToastUtil.showShort(response.getError() == null ? "接口请求失败" : response.getError().getMessage());
                            showErrorView2(recyclerView);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes a request still in flight so none of its callbacks run once the fragment is
        // destroyed.
        subscriptions.clear();
    }

    /**
     * One row per cost item: name and date on the left, amount on the right.
     */
    private class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            // A 12dp padding converted to pixels; for example, density 2.0 gives 24 px on each
            // side.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView name = new TextView(parent.getContext());
            // Width 0 with weight 1 lets the name fill whatever width the wrap-content amount
            // leaves.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView money = new TextView(parent.getContext());
            row.addView(money, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(row, name, money);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            InvoiceListDetailEntity item = details.get(position);
            // CostDate is used when it is non-empty; otherwise PayTime, or an empty string when
            // PayTime is null. The date goes on a second line under the type name.
            String date = TextUtils.isEmpty(item.CostDate) ? (item.PayTime == null ? "" : item.PayTime) : item.CostDate;
            holder.name.setText((item.TypeName == null ? "" : item.TypeName) + "\n" + date);
            // PayMoney is used when it is non-empty, otherwise Total; for example, an empty
            // PayMoney and a Total of "12.50" show "12.50元".
            holder.money.setText((TextUtils.isEmpty(item.PayMoney) ? item.Total : item.PayMoney) + "元");
        }

        @Override
        public int getItemCount() {
            return details.size();
        }

        /**
         * Keeps the two text views made in onCreateViewHolder, so binding needs no view lookups.
         */
        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView money;

            Holder(View itemView, TextView name, TextView money) {
                super(itemView);
                this.name = name;
                this.money = money;
            }
        }
    }
}
