/*
 * Shows a patient's outpatient or inpatient invoices for a chosen period, and lets the user open
 * an electronic invoice, have a paper one issued, or open a row's details. A selected medical card
 * and two pickers (invoice type and time span) call reloadInvoices, which turns the span into a
 * start date and calls loadInvoices. Its response refills the shared invoices list that the
 * adapter reads. When binding a row, the adapter reads invoiceTypeIndex to pick the row's text and
 * click actions, which lead to applyInvoice, fetchElectronicInvoice or QueryListDetailFragment.
 * Requests run on the io scheduler, report on the main thread and are held in subscriptions.
 */
package com.belvalin.android.mobilerenji.ui.person.querycost;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.entity.InbillRequest;
import com.belvalin.android.mobilerenji.data.entity.InvoiceForBillRequest;
import com.belvalin.android.mobilerenji.data.entity.InvoiceForBillResponse;
import com.belvalin.android.mobilerenji.data.entity.InvoiceListEntity;
import com.belvalin.android.mobilerenji.data.entity.SaveLifeRequest;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.queryreport.WebPageFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.block.SelectPersonInfoItemBlock;
import com.belvalin.android.mobilerenji.util.DateUtil;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.RsaUtil;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import rx.Observable;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用查询主页
 */
public class QueryCostFragment extends SwipeBackFragment {

    /**
     * Every request subscription made below is added here, and onDestroy calls clear() on it.
     */
    private CompositeSubscription subscriptions;
    /**
     * Holds the latest invoice-list request. loadInvoices removes it from subscriptions before
     * starting another, and in RxJava 1 that also unsubscribes it, so a slower earlier response
     * can't overwrite the list for a newer selection.
     */
    private rx.Subscription invoicesSubscription;
    @BindView(R.id.query_cost_elv) RecyclerView mExpandablelistview;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.select_invoice_type) SelectPersonInfoItemBlock select_invoice_type;
    @BindView(R.id.select_time) SelectPersonInfoItemBlock select_time;

    private RecyclerAdapter<InvoiceListEntity> adapter;
    /**
     * The adapter is given this same list instance, so loadInvoices changes its contents with
     * clear and addAll rather than assigning a new list.
     */
    private List<InvoiceListEntity> invoices = new ArrayList<>();
    /**
     * Created in onCreateView; every request reads its patient ids from this block's
     * getSelectedCard().
     */
    private SelectMedicalCardBlock medicalCardBlock;

    private com.bigkoo.pickerview.view.OptionsPickerView<String> invoiceTypePicker;//发票类型
    /**
     * Filled in initSwipeLayout; a position in this list is the value stored in invoiceTypeIndex.
     */
    private List<String> invoiceTypes = new ArrayList<>();

    private com.bigkoo.pickerview.view.OptionsPickerView<String> timePicker;
    /**
     * Filled in initSwipeLayout; a position in this list is the value stored in timeIndex.
     */
    private List<String> timeOptions = new ArrayList<>();

    /**
     * 0 is outpatient (门诊票据) and 1 is inpatient (住院票据). It chooses the request in loadInvoices,
     * the TypeNo and IsFormal fields in fetchElectronicInvoice, and the row form in the adapter.
     */
    private int invoiceTypeIndex = 0;
    /**
     * Positions 0 to 3 map to one month, three months, six months and one year in reloadInvoices.
     */
    private int timeIndex = 0;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Created here, before any view or request exists, so the request methods and onDestroy
        // can always use it.
        subscriptions = new CompositeSubscription();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_cost, container, false);
        Logger.info("QueryCostFragment");
        // The block is built in code and inserted as the root layout's second child, just below
        // the first one.
        medicalCardBlock = new SelectMedicalCardBlock(getContext(), this, AppRepositoryImpl.getInstance());

        medicalCardBlock.setOnMedicalCardSelectedListener(new SelectMedicalCardBlock.OnMedicalCardSelectedListener() {
            @Override
            public void onCardSelected(EntityAppUserInfo2 selected) {
                // Selecting a card reloads the list for that card with the current type and
                // period. In this file, a load starts only from this listener or from a picker
                // choice.
                reloadInvoices();
            }
        });

        ((ViewGroup) view).addView(medicalCardBlock, 1);

        // Binding follows the insertion of the card block and comes before initSwipeLayout, which
        // uses the bound select_* views.
        ButterKnife.bind(this, view);
        setupTitleBar(view, getString(R.string.query_cost));

        initSwipeLayout();
        mExpandablelistview.setLayoutManager(new LinearLayoutManager(getContext(),
            LinearLayoutManager.VERTICAL, false));
        // Each time a row is bound, convert fills the item_query_list_group row and sets its click
        // handlers again.
        adapter = new RecyclerAdapter<InvoiceListEntity>(getContext(), R.layout.item_query_list_group, invoices) {
            @Override
            protected void convert(ViewHolder h, final InvoiceListEntity item, final int position) {
                // Branches on the fragment-wide invoiceTypeIndex, not on the item, so every row is
                // bound in the form chosen in the picker.
                if (invoiceTypeIndex == 0) {
                    h.setText(R.id.tv_invoice_hos, "门诊发票(" + item.HosAreaName + ")")
                            .setText(R.id.tv_has_pay, item.InvoiceStatus)
                            .setText(R.id.tv_treat_type, "门诊号")
                            .setText(R.id.tv_treat_num, item.PatientId)
                            .setText(R.id.tv_document, "票据编号")
                            .setText(R.id.tv_document_num, item.InvoiceNum + "(" + item.ChargeType + ")")
                            .setText(R.id.tv_invoice_type, "0".equals(item.InvoiceType) ? "电子" : "纸质")
                            .setText(R.id.tv_total_money, item.Total + "元")
                            .setText(R.id.tv_charge_time, item.PayTime);
                    // 发票添加点击事件
                    h.setVisible(R.id.tv_invoice, true);
                    // The invoice button: InvoiceType "1" (paper) first asks the server to issue
                    // the invoice, and "0" (electronic) opens it directly. Any other value does
                    // nothing.
                    h.setOnClickListener(R.id.tv_invoice, v -> {
                        if ("1".equals(item.InvoiceType)) {//纸质发票
                            applyInvoice(item);
                        } else if ("0".equals(item.InvoiceType)) {//电子发票
                            fetchElectronicInvoice(item);
                        }
                    });

                    // A refunded (已退款) electronic invoice and any registration (挂号) charge only
                    // show a toast; a refunded paper invoice passes the first check. Otherwise
                    // electronic invoices open as the button does, and paper ones switch to
                    // QueryListDetailFragment with "menzhen" and the card's RelatedId.
                    h.setOnClickListener(R.id.rl_bill_content, v -> {
                        if ("已退款".equals(item.InvoiceStatus)) {
                            if ("0".equals(item.InvoiceType)) {
                                ToastUtil.showShort("已退款不支持查看费用详情！");
                                return;
                            }
                        }
                        if ("挂号".equals(item.ChargeType)) {
                            ToastUtil.showShort("挂号不支持查看费用详情！");
                            return;
                        }
                        if ("0".equals(item.InvoiceType)) {//电子发票
                            fetchElectronicInvoice(item);
                        } else {//纸质发票
                            activityCallback.switchFragment(QueryCostFragment.this, QueryListDetailFragment.newInstance(
                                "menzhen", medicalCardBlock.getSelectedCard().getRelatedId(),  item));
                        }
                    });
                } else if (1 == invoiceTypeIndex) {
                    // The button is hidden explicitly because a recycled holder may come from an
                    // outpatient row where it was made visible.
                    h.setVisible(R.id.tv_invoice, false);
                    h.setText(R.id.tv_invoice_hos, "住院发票(" + item.HosAreaName + ")")
                            .setText(R.id.tv_has_pay, item.Status)
                            .setText(R.id.tv_treat_type, "住院号")
                            .setText(R.id.tv_treat_num, item.InHospitalId)
                            .setText(R.id.tv_document, "业务流水号")
                            .setText(R.id.tv_document_num, item.DocumentNo + "")
                            .setText(R.id.tv_invoice_type, "0".equals(item.InvoiceType) ? "电子" : "纸质")
                            .setText(R.id.tv_total_money, item.Total + "元")
                            .setText(R.id.tv_charge_time, item.PayTime);
                    // A voided (已作废) paper invoice ignores the tap, while a voided electronic one
                    // still opens. Other invoices open as electronic or switch to details with
                    // "zhuyuan".
                    h.setOnClickListener(R.id.rl_bill_content, v -> {
                        if ("已作废".equals(item.Status) && "1".equals(item.InvoiceType)) {//纸质发票
                            return;
                        }
                        if ("0".equals(item.InvoiceType)) {//电子发票
                            fetchElectronicInvoice(item);
                        } else {//纸质发票
                            activityCallback.switchFragment(QueryCostFragment.this, QueryListDetailFragment.newInstance(
                                "zhuyuan", medicalCardBlock.getSelectedCard().getRelatedId(), item));
                        }
                    });
                }
            }
        };
        mExpandablelistview.setAdapter(adapter);
        return attachContent(view);
    }

    /**
     * Asks the server (ChargeFPBilling) to issue a paper invoice for the item while a progress
     * dialog shows. When the call succeeds, it goes straight on to fetchElectronicInvoice for the
     * same item to display it; otherwise it shows the error message or a fixed fallback text.
     */
    private void applyInvoice(final InvoiceListEntity item) {//item:需要开纸质发票的item
        // The token stays empty when none is stored; the request is sent either way.
        String token = "";
        if (!TextUtils.isEmpty(AppApplication.getInstance().getToken())) {
            token = AppApplication.getInstance().getToken();
        }

        showDefaultProgressDialog();
        HttpResquest<Object> requests = new HttpResquest<>();
        requests.setMethod("ChargeFPBilling");

        Object[] params = new Object[1];
        InvoiceForBillRequest invoiceForBillRequest = new InvoiceForBillRequest();
        invoiceForBillRequest.AppId = AppConstants.appId;
        invoiceForBillRequest.RelatedId = medicalCardBlock.getSelectedCard().getRelatedId();
        invoiceForBillRequest.SettleNo = item.SettleNo;
        // VisitId carries the item's InvoiceNum.
        invoiceForBillRequest.VisitId = item.InvoiceNum;
        // Type comes from ChargeType: 挂号 gives "0", 收费 gives "1", and any other value gives an
        // empty string.
        invoiceForBillRequest.Type = "挂号".equals(item.ChargeType) ? "0" : "收费".equals(item.ChargeType) ? "1": "";
        params[0] = invoiceForBillRequest;
        requests.setParams(params);
        Logger.debug("useradd", "开票====requests: " + new Gson().toJson(params));

        rx.Subscription subscription = ApiClient.getApiService()
                .invoiceForBill(token, requests)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<InvoiceForBillResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Both the error path and the response path dismiss the dialog opened
                        // above, so it never stays up after the call ends.
                        dismissProgressDialog();
                        ToastUtil.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onNext(HttpResponse<InvoiceForBillResponse> response) {
                        dismissProgressDialog();
                        Logger.debug("useradd", "开票====response: " + new Gson().toJson(response));
                        // Success needs the envelope code and the inner result code both to be
                        // "0". Failing either check shows the envelope's error message, or 接口请求失败
                        // when it has none.
                        if (response.getCode().equals("0")) {
                            if ("0".equals(response.getResult().code)) {//成功
                                fetchElectronicInvoice(item);
                            } else {
                                ToastUtil.showShort(response.getError() == null ? "接口请求失败" : response.getError().getMessage());
                            }
                        } else {
                            ToastUtil.showShort(response.getError() == null ? "接口请求失败" : response.getError().getMessage());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Fills the option lists in the order that gives the indexes their meaning, shows the first
     * entry of each as the default, and opens the pickers on tap. It runs once, from onCreateView,
     * after binding.
     */
    private void initSwipeLayout() {
        invoiceTypes.add("门诊票据");
        invoiceTypes.add("住院票据");

        timeOptions.add("一个月");
        timeOptions.add("三个月");
        timeOptions.add("六个月");
        timeOptions.add("一年");

        select_invoice_type.setValue(invoiceTypes.get(0));
        select_time.setValue(timeOptions.get(0));
        select_invoice_type.setOnClickListener(v -> showInvoiceTypePicker());
        select_time.setOnClickListener(v -> showTimePicker());
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setGestureEnabled(false);
    }

    /*
    电子发票链接
     */
    public void fetchElectronicInvoice(final InvoiceListEntity item) {
        // Fetches the item's electronic invoice (GetElectronicInvoiceInfo) and opens the returned
        // string in WebPageFragment titled 电子票据. It shows no progress dialog, and an error only
        // shows a toast with its message.
        String token = "";
        if (!TextUtils.isEmpty(AppApplication.getInstance().getToken())) {
            token = AppApplication.getInstance().getToken();
        }

        HttpResquest requests = new HttpResquest<>();
        requests.setMethod("GetElectronicInvoiceInfo");
        Object[] params = new Object[1];
        SaveLifeRequest saveLifeRequest = new SaveLifeRequest();
        saveLifeRequest.AppId = AppConstants.appId;
        // RelatedId, DocumentNo, TypeNo and TotalPrice go through RsaUtil.encrypt2, while AppId,
        // Type and PayTime are sent as they are.
        saveLifeRequest.RelatedId = RsaUtil.encrypt2(medicalCardBlock.getSelectedCard().getRelatedId());
        saveLifeRequest.DocumentNo = RsaUtil.encrypt2(item.DocumentNo);
        saveLifeRequest.Type = "1";
        // TypeNo is the PatientId for outpatient and the InHospitalId for inpatient, following
        // invoiceTypeIndex at call time.
        saveLifeRequest.TypeNo = RsaUtil.encrypt2(invoiceTypeIndex == 0 ? item.PatientId : item.InHospitalId);
        // TotalPrice uses PayMoney, not the Total shown on the row.
        saveLifeRequest.TotalPrice = RsaUtil.encrypt2(item.PayMoney);
        saveLifeRequest.PayTime = item.PayTime;
        // IsFormal is set to an empty string only for outpatient; for inpatient the field keeps
        // its default.
        if (invoiceTypeIndex == 0) {
            saveLifeRequest.IsFormal = "";
        }

        params[0] = saveLifeRequest;
        requests.setParams(params);
        Logger.debug("useradd", "电子发票====requests: " + new Gson().toJson(requests));

        rx.Subscription subscription = ApiClient.getApiService()
                .getElectronicInvoice(token, requests)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtil.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        Logger.debug("useradd", "电子发票====response: " + new Gson().toJson(response));
                        // The result string is the only payload used. A null response or an empty
                        // result leaves the screen unchanged.
                        if (response != null && !TextUtils.isEmpty(response.getResult())) {
                            activityCallback.switchFragment(QueryCostFragment.this, WebPageFragment.newInstance(response.getResult(), "电子票据"));
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /*
        获取发票列表
         */
    public void loadInvoices(String date) {
        // Loads the invoice list starting from the given date for the selected card, with a
        // progress dialog. Outpatient sends GetOutInvoiceList with a positional String array of
        // appId, PatientId and date. Inpatient sends GetInHospitalInvoiceList with an
        // InbillRequest holding RelatedId and the date as StartDate. There are two request objects
        // because the calls take different parameter types; only the one for the current type is
        // filled.
        String token = "";
        if (!TextUtils.isEmpty(AppApplication.getInstance().getToken())) {
            token = AppApplication.getInstance().getToken();
        }

        showDefaultProgressDialog();
        HttpResquest<String> requests = new HttpResquest<>();
        HttpResquest<Object> requests2 = new HttpResquest<>();
        if (invoiceTypeIndex == 0) {
            requests.setMethod("GetOutInvoiceList");
            requests.setParams(new String[]{AppConstants.appId,
                    medicalCardBlock.getSelectedCard().getPatientId(),
                    date});
            Logger.debug("useradd", new Gson().toJson(requests));
        } else if (1 == invoiceTypeIndex){
            requests2.setMethod("GetInHospitalInvoiceList");

            Object[] params = new Object[1];
            InbillRequest inbillRequest = new InbillRequest();
            inbillRequest.AppId = AppConstants.appId;
            inbillRequest.RelatedId = medicalCardBlock.getSelectedCard().getRelatedId();
            inbillRequest.StartDate = date;
            params[0] = inbillRequest;
            requests2.setParams(params);
            Logger.debug("useradd", new Gson().toJson(inbillRequest));
            Logger.debug("useradd", new Gson().toJson(requests2));
        }

        // Chooses the call that matches the request filled above. Both calls return the same list
        // response type, so one observer handles either.
        Observable<HttpResponse<List<InvoiceListEntity>>> observable = null;
        if (invoiceTypeIndex == 0) {
            observable = ApiClient.getApiService()
                    .getOutInvoiceList(token, requests);
        } else if (1 == invoiceTypeIndex) {
            observable = ApiClient.getApiService()
                    .getInHospitalInvoiceList(token, requests2);
        }
        // Cancels a list request still in flight before the new one is added; the first call has
        // nothing to remove.
        if (invoicesSubscription != null) {
            subscriptions.remove(invoicesSubscription);
        }
        rx.Subscription subscription = observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<List<InvoiceListEntity>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed call shows the error view over the list and leaves the current
                        // rows in place.
                        showErrorView2(mExpandablelistview);
                        dismissProgressDialog();
                        Logger.debug("useradd", "onError: " + throwable.getMessage());
                    }

                    @Override
                    public void onNext(HttpResponse<List<InvoiceListEntity>> response) {
                        dismissProgressDialog();
                        Logger.debug("useradd", "response: " + new Gson().toJson(response));
                        // When the code is "0", a non-empty result replaces the list contents and
                        // hides any status view left from an earlier load.
                        if (response.getCode().equals("0")) {
                            if (response.getResult() != null && response.getResult().size() > 0) {
                                invoices.clear();
                                invoices.addAll(response.getResult());
                                adapter.notifyDataSetChanged();
                                hideStatusViews();
                            } else {
                                // A null or empty result also clears the old rows before the
                                // no-data view is shown, so rows from the previous query don't
                                // remain behind it.
                                invoices.clear();
                                adapter.notifyDataSetChanged();
                                showNoDataView2(mExpandablelistview);//显示没有数据
                            }
                        } else {
                            // Any code other than "0" keeps the current rows and shows the error
                            // view.
                            showErrorView2(mExpandablelistview);//显示错误提示
                        }
                    }
                });

        subscriptions.add(subscription);
        // Remembered so the next call can cancel this request.
        invoicesSubscription = subscription;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Calls clear() on every subscription gathered by the three request methods.
        subscriptions.clear();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Built on the first tap, taking invoiceTypes and the current index at that moment. Later taps
     * call dismiss() when isShowing() is true and show() otherwise.
     */
    private void showInvoiceTypePicker() {
        if (invoiceTypePicker == null) {
            invoiceTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getContext(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The chosen position becomes the type index and the shown label, then the
                        // list reloads; after that, rows are bound in the new form.
                        invoiceTypeIndex = options1;
                        select_invoice_type.setValue(invoiceTypes.get(invoiceTypeIndex));
                        reloadInvoices();
                    }
                }).setTitleText("请选择费用类型")
                    .build();
            invoiceTypePicker.setPicker(invoiceTypes);
            // The preset selection is applied only here, when the picker is first built.
            invoiceTypePicker.setSelectOptions(invoiceTypeIndex);
            invoiceTypePicker.show();
        } else if (invoiceTypePicker.isShowing()) {
            invoiceTypePicker.dismiss();
        } else {
            invoiceTypePicker.show();
        }
    }

    private void showTimePicker() {
        if (timePicker == null) {
            timePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getContext(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Same build-once and show-or-dismiss pattern as the invoice-type picker;
                        // choosing a span stores it and reloads from the new start date.
                        timeIndex = options1;
                        select_time.setValue(timeOptions.get(timeIndex));
                        reloadInvoices();
                    }
                }).setTitleText("请选择查询时间")
                    .build();
            timePicker.setPicker(timeOptions);
            timePicker.setSelectOptions(timeIndex);
            timePicker.show();
        } else if (timePicker.isShowing()) {
            timePicker.dismiss();
        } else {
            timePicker.show();
        }
    }

    /**
     * Turns timeIndex into a start date by calling the matching DateUtil helper and removing every
     * hyphen, so a value shaped like yyyy-MM-dd is sent as yyyyMMdd. For example, timeIndex 2 uses
     * sixMonthsAgo. An index outside 0 to 3 starts no request.
     */
    private void reloadInvoices() {
        switch (timeIndex) {
            case 0:
                loadInvoices(DateUtil.oneMonthAgo().replaceAll("-", ""));
                break;
            case 1:
                loadInvoices(DateUtil.threeMonthsAgo().replaceAll("-", ""));
                break;
            case 2:
                loadInvoices(DateUtil.sixMonthsAgo().replaceAll("-", ""));
                break;
            case 3:
                loadInvoices(DateUtil.oneYearAgo().replaceAll("-", ""));
                break;
        }
    }
}
