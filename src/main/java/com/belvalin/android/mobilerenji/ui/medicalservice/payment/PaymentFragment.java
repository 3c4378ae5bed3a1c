/*
 * Loads the bills of the chosen patient card into unpaid and paid tabs and pays a chosen unpaid
 * entry through Alipay. Bills are grouped by attend id into entries that the two list fragments
 * show, and a footer tap in the unpaid tab reaches onSelectionChanged, which starts payBill.
 * Payment runs OnlineTreatInTime, CheckBillPay, a pay-method dialog, Save and UnifiedOrderNative
 * in turn, and each step starts the next only on a "0" code. The order string then goes to the
 * Alipay SDK on a worker thread, which reports back through uiHandler. All requests share one
 * CompositeSubscription that onPause clears, and they read currentUser, which must be set first.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rx.Observer;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.util.TabPagerAdapter;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.data.remote.ApiService;
import com.belvalin.android.mobilerenji.data.entity.Bill;
import com.belvalin.android.mobilerenji.data.entity.BillByAttendID;
import com.belvalin.android.mobilerenji.data.entity.CheckBillPayResult;
import com.belvalin.android.mobilerenji.data.entity.DtoSoaResult;
import com.belvalin.android.mobilerenji.data.entity.DtoUnifiedOrderRequest;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.EntityHisTreatRecord;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the unpaid and paid bills of the selected patient card and pays an unpaid one through Alipay.
 */

public class PaymentFragment extends BaseFragment2 implements PaidListFragment.SelectionListener {

    /**
     * Shows the picker text of the chosen card, and is emptied when the picker is opened with no
     * cards.
     */
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * A tap anywhere on this row opens the card picker.
     */
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;

    private TabPagerAdapter pagerAdapter;
    /**
     * Set in onCreate with unpaid first, which matches the order in which onCreateView adds the
     * two list fragments.
     */
    private String[] tabTitles;
    private List<Fragment> fragments;

    private ApiService apiRepository;
    /**
     * Every request adds its subscription here. onPause clears it, which unsubscribes pending
     * calls but leaves the composite usable for later ones.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Rebuilt by showCardPicker unless the current one is still showing.
     */
    private com.bigkoo.pickerview.OptionsPickerView<EntityAppUserInfo2> cardPicker;
    /**
     * Cards of the logged-in user, filled from the app-wide cache or from GetUserAllRelatedInfo.
     * Picker rows index straight into this list.
     */
    private ArrayList<EntityAppUserInfo2> userInfoList = new ArrayList<>();
    /**
     * The card whose bills are loaded and paid. It stays null until loadUserInfo finds at least
     * one card, and the bill and payment calls all read it.
     */
    private EntityAppUserInfo2 currentUser;

    /**
     * One entry per attend id, rebuilt by loadBillList. The unpaid tab copies these in the same
     * order, so a row position minus the header maps back to an index here.
     */
    private ArrayList<BillByAttendID> unpaidBills = new ArrayList<>();
    private ArrayList<BillByAttendID> paidBills = new ArrayList<>();
    /**
     * Last entry picked in the unpaid tab. It is kept between selections, so a footer tap with
     * nothing checked reuses it, or finds null the first time.
     */
    private BillByAttendID selectedBill;

    private ToPayListFragment toPayFragment;
    private PaidListFragment paidFragment;
    /**
     * At most one dialog is kept, because showPayMethodDialog dismisses the old one before showing
     * a new one.
     */
    private PayMethodDialogFragment payMethodDialog;

    /**
     * Checks the entry locally, then asks the server through OnlineTreatInTime whether online
     * payment is open. Only when both the outer and inner codes are "0" does it go on to
     * checkBillPay with the entry's attend id, total and joined bill ids.
     */
    private void payBill(final BillByAttendID bill) {
        if (bill == null) {
            showMessage("请先选择需要付款的处方!");
            return;
        }
        // A card of type "1" stops here with a message that this kind of card cannot pay online
        // yet.
        if (currentUser.getCardType().equals("1")) {
            showMessage("目前还没有开通医保卡支付");
            return;
        }
        if (TextUtils.isEmpty(bill.getAttendId()) || TextUtils.isEmpty(bill.getBill_id_append())) {
            showMessage("传入数据有误");
            return;
        }
        // compareTo returns -1, 0 or 1, so "< 1" rejects zero and negative totals. A total of 0.00
        // gives 0 and is refused, while 0.01 gives 1 and passes.
        if (bill.getTotal().compareTo(BigDecimal.ZERO) < 1) {
            showMessage("金额不能小于或等于0元!");
            return;
        }

        // This loading view stays up across the chain. It is hidden by the first step that fails,
        // or by checkBillPay's onCompleted.
        showLoading();
        HttpResquest httpResquest = new HttpResquest();
        Object[] params = new Object[]{AppConstants.APP_ID};
        httpResquest.setMethod("OnlineTreatInTime");
        httpResquest.setParams(params);

        final rx.Subscription subscription = apiRepository.onlineTreatInTime(AppApplication.getInstance().getToken(), httpResquest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<DtoSoaResult>>() {
                    @Override
                    public void onNext(HttpResponse<DtoSoaResult> response) {
                        // Two codes are checked: the envelope code and the inner DtoSoaResult
                        // code. If either is not "0", the matching message shows and the loading
                        // view is dropped.
                        if (response.getCode().equals("0")) {
                            if (response.getResult().getCode().equals("0")) {
                                checkBillPay(bill.getAttendId(), bill.getTotal(),bill.getBill_id_append());
                            } else {
                                showMessage(response.getResult().getMsg());
                                hideLoading();
                            }
                        } else {
                            showMessage(response.getError().getMessage());
                            hideLoading();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        ToastUtil.show(throwable.getMessage());
                    }

                    // Loading is left up here because, on success, checkBillPay has been started
                    // from onNext and is still pending.
                    @Override
                    public void onCompleted() {

                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Sends the entry together with the current card and the logged-in user's info as a
     * CheckBillPay request. A "0" code opens the pay-method dialog; any other code shows the
     * server's error.
     */
    private void checkBillPay(final String attendId, final BigDecimal total, final String bill_id_append) {
        HttpResquest request = new HttpResquest();
        Object[] params = new Object[]{AppConstants.APP_ID, attendId, total, bill_id_append, currentUser, AppApplication.getInstance().getUserInfo()};
        request.setMethod("CheckBillPay");
        request.setParams(params);

        rx.Subscription subscription = apiRepository.checkBillPay(AppApplication.getInstance().getToken(), request).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<CheckBillPayResult>>() {
                    @Override
                    public void onNext(HttpResponse<CheckBillPayResult> response) {
                        if (response.getCode().equals("0")) {
                            showPayMethodDialog(attendId, bill_id_append, total);
                        } else {
                            showMessage(response.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        ToastUtil.show(throwable.getMessage());
                    }

                    // For a call that returns, this runs after onNext, so the loading view goes
                    // away once the dialog is up, whichever way the check went.
                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * The dialog displays selectedBill's total as text. The attendId, billIds and total passed in
     * are what saveTreatRecord sends on.
     */
    private void showPayMethodDialog(final String attendId, final String billIds, final BigDecimal total) {
        if (payMethodDialog != null) {
            payMethodDialog.dismiss();
            payMethodDialog = null;
        }
        payMethodDialog = PayMethodDialogFragment.newInstance(selectedBill.getTotal().toString());
        payMethodDialog.show(getChildFragmentManager(), PayMethodDialogFragment.class.getSimpleName());
        payMethodDialog.setListener(new PayMethodDialogFragment.PayMethodListener() {
            @Override
            public void onPayMethodSelected(PayMethod payMethod) {
                // Only the Alipay choice, matched by its display name, goes on, and it is passed
                // as payment method 2. Any other choice does nothing.
                if (payMethod.getName().equals("支付宝")) {
                    saveTreatRecord(total, attendId, billIds, 2);
                }
            }
        });
    }

    /**
     * Saves a treatment record for the current card with the given total, attend id and bill ids.
     * It then reads from the server's JSON answer the trade fields that requestUnifiedOrder needs.
     */
    private void saveTreatRecord(final BigDecimal total, final String attendId, String billIdList, final int paymentMethod) {
        EntityHisTreatRecord param = new EntityHisTreatRecord();
        param.setAppId(AppConstants.APP_ID);
        param.setAppUId(AppApplication.getInstance().getUserInfo().getAppUId());
        param.setPatientId(currentUser.getPatientId());
        param.setPatientName(currentUser.getPatientName());
        param.setCardNum(currentUser.getCardNum());
        param.setCardType(currentUser.getCardType());
        param.setPayStatus(0);
        param.setStatus(0);
        param.setOrigin(0);
        param.setIsValidity(0);
        param.setTotal(total);
        param.setIsPreAuth(0);
        param.setAttendId(attendId);
        param.setBillIdList(billIdList);
        param.setPaymentMethod(paymentMethod);
        param.setPushToken(AppApplication.getInstance().getUserInfo().getPushToken());

        // A new loading view covers the Save and order calls. It is hidden on failure, or by
        // requestUnifiedOrder's onCompleted.
        showLoading();
        HttpResquest request = new HttpResquest();
        Object[] params = new Object[]{param, ""};
        request.setMethod("Save");
        request.setParams(params);
        String json = new Gson().toJson(request);
        Log.i("okhttp", json);
        rx.Subscription subscription = apiRepository.save(AppApplication.getInstance().getToken(), request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<String>>() {
                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (response.getCode().equals("0")) {
                            String treatRecordInfo = response.getResult();
                            // Gson parses untyped JSON numbers as Double, so total_fee goes
                            // through toString before BigDecimal. For example, 15 in the JSON
                            // becomes 15.0, and BigDecimal("15.0") keeps that value.
                            Map<String, Object> map = new Gson().fromJson(treatRecordInfo, Map.class);
                            String outTradeNo = (String) map.get("out_trade_no");
                            String remark = (String) map.get("Remark");
                            BigDecimal totalFee = new BigDecimal((map.get("total_fee").toString()));
                            String openString = (String) map.get("OpenId");

                            String subject = (String) map.get("Subject");
                            String body = (String) map.get("Body");
                            String description = (String) map.get("Description");

                            // paymentMethod is passed through, so the order carries the same
                            // method code as the saved record.
                            requestUnifiedOrder(openString, totalFee, outTradeNo, remark, subject, body, description, paymentMethod);

                        } else {
                            showMessage(response.getError().getMessage());
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        ToastUtil.show(throwable.getMessage());
                    }

                    // Loading stays up here because requestUnifiedOrder, started from onNext,
                    // hides it when it finishes. Every failure path above has already hidden it.
                    @Override
                    public void onCompleted() {
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Builds a DtoUnifiedOrderRequest from the saved record's trade fields plus fixed values that
     * mark a treat payment made from the Android SDK, and sends it as UnifiedOrderNative. The
     * result string is the order info handed to launchAlipay.
     */
    private void requestUnifiedOrder(final String openid, final BigDecimal fee, final String out_trade_no, final String remark,
                                     String subject, String body, String description, int payMethod) {
        HttpResquest request = new HttpResquest();
        DtoUnifiedOrderRequest orderRequestParam = new DtoUnifiedOrderRequest();
        orderRequestParam.setAppid(AppConstants.APP_ID);
        orderRequestParam.setOpenid(openid);
        orderRequestParam.setTotal_fee(fee);
        orderRequestParam.setOut_trade_no(out_trade_no);
        orderRequestParam.setTanstype("treat");
        orderRequestParam.setPaymethod("" + payMethod);
        orderRequestParam.setOrigin("0");
        orderRequestParam.setIsScan(false);
        orderRequestParam.setUserSystem("ANDROID");
        orderRequestParam.setPaySystem("SDK");
        orderRequestParam.setRemark(remark);

        orderRequestParam.setSubject(subject);
        orderRequestParam.setBody(body);
        orderRequestParam.setDescription(description);

        Object[] params = new Object[]{orderRequestParam};
        request.setMethod("UnifiedOrderNative");
        request.setParams(params);

        String json = new Gson().toJson(request);
        Log.i("okhttp", json);
        rx.Subscription subscription = apiRepository.unifiedOrderNative(AppApplication.getInstance().getToken(), request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<String>>() {
                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (response.getCode().equals("0")) {
                            String alipayInfo = response.getResult();
                            launchAlipay(alipayInfo);
                        } else {
                            showMessage(response.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        ToastUtil.show(throwable.getMessage());

                    }

                    // Hides the loading view once the order call ends. launchAlipay only starts
                    // its thread and returns, so Alipay's own screen takes over from here.
                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }
                });

        subscriptions.add(subscription);
    }

    //支付宝相关
    private static final int ALIPAY_RESULT = 1;
    // Alipay's answer on the main thread: "9000" is paid and the bill list reloads; any other
    // status is not paid, with Alipay's own message.
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ALIPAY_RESULT) {
                // msg.obj is the result map from payV2, posted by launchAlipay's worker thread.
                Map<String, String> answer = (Map<String, String>) msg.obj;
                if ("9000".equals(answer.get("resultStatus"))) {
                    showMessage("支付成功");
                    loadBillList();
                } else {
                    showMessage("支付未完成：" + answer.get("memo"));
                }
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map reaches
     * the main thread through uiHandler instead of touching views from the worker.
     */
    private void launchAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = ALIPAY_RESULT;
                msg.obj = result;
                uiHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // groups the bills by attend id into unpaid and paid entries, summing totals and joining bill ids
    private void loadBillList() {
        // Asks GetBillList for the current card's patient id. A bill status of 0 counts as unpaid,
        // and any other status counts as paid.
        showLoading();
        HttpResquest httpResquest = new HttpResquest();
        Object[] params = new Object[]{AppConstants.APP_ID, currentUser.getPatientId(), 3};
        httpResquest.setMethod("GetBillList");
        httpResquest.setParams(params);
        Log.i("okhttp", new Gson().toJson(httpResquest));
        rx.Subscription subscription = apiRepository.getBillList(AppApplication.getInstance().getToken(), httpResquest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<List<Bill>>>() {
                           @Override
                           public void onNext(HttpResponse<List<Bill>> response) {
                               // The lists are cleared whenever a successful result arrives.
                               // Otherwise the entries already shown stay in place.
                               if (response.getCode().equals("0")) {
                                   unpaidBills.clear();
                                   paidBills.clear();
                                   // HashMap keeps no order, so entries in each tab follow the
                                   // map's iteration order, not the order the server sent.
                                   Map<String, List<Bill>> attendMapUnpaid = new HashMap<>();
                                   Map<String, List<Bill>> attendMapPaid = new HashMap<>();

                                   for (Bill bill : response.getResult()
                                           ) {
                                       if (bill.getBillStatus() == 0) {//unpaid
                                           // Each bill joins the list for its attend id, and a new
                                           // list is made the first time that id is seen.
                                           if (attendMapUnpaid.get(bill.getAttendId()) == null) {
                                               List<Bill> sameAttendBillList = new ArrayList<>();
                                               sameAttendBillList.add(bill);
                                               attendMapUnpaid.put(bill.getAttendId(), sameAttendBillList);
                                           } else {
                                               attendMapUnpaid.get(bill.getAttendId()).add(bill);
                                           }
                                       } else {
                                           if (attendMapPaid.get(bill.getAttendId()) == null) {
                                               List<Bill> sameAttendBillList = new ArrayList<>();
                                               sameAttendBillList.add(bill);
                                               attendMapPaid.put(bill.getAttendId(), sameAttendBillList);
                                           } else {
                                               attendMapPaid.get(bill.getAttendId()).add(bill);
                                           }
                                       }
                                   }

                                   for (Map.Entry<String, List<Bill>> entry : attendMapUnpaid.entrySet()) {
                                       BillByAttendID billByAttendID = new BillByAttendID();
                                       billByAttendID.setAttendId(entry.getKey());
                                       billByAttendID.setBills(entry.getValue());
                                       // Department and doctor come from the group's first bill.
                                       // Every group holds at least one bill, since a list is only
                                       // made with a bill already in it.
                                       billByAttendID.setDepartment(entry.getValue().get(0).getDeptName());
                                       billByAttendID.setDoctor(entry.getValue().get(0).getDoctorWorkName());

                                       BigDecimal total = new BigDecimal(0);
                                       StringBuffer sb = new StringBuffer();
                                       for (Bill bill : entry.getValue()
                                               ) {
                                           total = total.add(bill.getTotal());
                                           sb.append(bill.getBillId() + ",");
                                       }
                                       // For example, bills A1 at 10.50 and A2 at 4.50 under one
                                       // attend id give a total of 15.00 and the ids "A1,A2".
                                       // deleteCharAt drops the trailing comma, and the buffer is
                                       // never empty because each group has a bill.
                                       sb.deleteCharAt(sb.length() - 1);
                                       billByAttendID.setTotal(total);
                                       billByAttendID.setBill_id_append(sb.toString());
                                       unpaidBills.add(billByAttendID);
                                   }

                                   // Paid bills go through the same grouping and summing into
                                   // paidBills.
                                   for (Map.Entry<String, List<Bill>> entry : attendMapPaid.entrySet()) {
                                       BillByAttendID billByAttendID = new BillByAttendID();
                                       billByAttendID.setAttendId(entry.getKey());
                                       billByAttendID.setBills(entry.getValue());
                                       billByAttendID.setDepartment(entry.getValue().get(0).getDeptName());
                                       billByAttendID.setDoctor(entry.getValue().get(0).getDoctorWorkName());

                                       BigDecimal total = new BigDecimal(0);
                                       StringBuffer sb = new StringBuffer();
                                       for (Bill bill : entry.getValue()
                                               ) {
                                           total = total.add(bill.getTotal());
                                           sb.append(bill.getBillId() + ",");
                                       }
                                       sb.deleteCharAt(sb.length() - 1);
                                       billByAttendID.setTotal(total);
                                       billByAttendID.setBill_id_append(sb.toString());
                                       paidBills.add(billByAttendID);
                                   }

                                   // Each tab fragment copies its list and refreshes, and the
                                   // unpaid one also clears its checked rows.
                                   toPayFragment.updateBills(unpaidBills);
                                   paidFragment.updateBills(paidBills);

                               } else {
                                   showMessage(response.getError().getMessage());
                               }
                           }

                           @Override
                           public void onError(Throwable throwable) {
                               hideLoading();
                               throwable.printStackTrace();
                               ToastUtil.show(throwable.getMessage());
                           }

                           @Override
                           public void onCompleted() {
                               // Loading is hidden on completion or on error. An error code in
                               // onNext leaves it up until this runs.
                               hideLoading();
                           }
                       }
                );
        subscriptions.add(subscription);
    }

    /**
     * A new picker is built when none exists or when cardPicker.isShowing() is false. The list, title and
     * listener are applied again on every call.
     */
    private void showCardPicker() {
        if (cardPicker == null || !cardPicker.isShowing())
            cardPicker = new com.bigkoo.pickerview.OptionsPickerView<>(getContext());
        cardPicker.setPicker(userInfoList);
        cardPicker.setTitle("选择就诊卡");
        cardPicker.setCyclic(false);
        cardPicker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // With no cards, the shown card text is emptied and currentUser keeps its old
                // value.
                if (userInfoList == null || userInfoList.size() == 0) {
                    tvInfo.setText("");
                    return;
                }
                // options1 is the picked row, used as an index into userInfoList. Choosing a card
                // reloads that card's bills.
                currentUser = userInfoList.get(options1);
                tvInfo.setText(currentUser.getPickerViewText());
                loadBillList();
            }
        });
        // indexOf gives -1 when currentUser is not in the list, for example when it is still null.
        // max turns that into the first row.
        cardPicker.setSelectOptions(Math.max(0, userInfoList.indexOf(currentUser)));
        cardPicker.show();
    }

    /**
     * Uses the app-wide card list when it holds any cards, and otherwise fetches the list with
     * GetUserAllRelatedInfo. Either way the first card becomes currentUser and its bills load.
     */
    public void loadUserInfo() {
        if (AppApplication.getInstance().getUserInfoList() != null && AppApplication.getInstance().getUserInfoList().size() > 0) {
            // The cache is copied before userInfoList is cleared because it may be userInfoList
            // itself: the network path below passes that same list to setUserInfoList, so clearing
            // first would empty both.
            ArrayList<EntityAppUserInfo2> cached = new ArrayList<>(AppApplication.getInstance().getUserInfoList());
            userInfoList.clear();
            userInfoList.addAll(cached);
            currentUser = userInfoList.get(0);
            tvInfo.setText(currentUser.getPickerViewText());
            loadBillList();
        } else {
            showLoading();
            //拿到病人信息
            HttpResquest<String> httpResquest = new HttpResquest<>();
            String[] params = new String[]{AppConstants.APP_ID, AppApplication.getInstance().getUserInfo().getAppUId()};
            httpResquest.setMethod("GetUserAllRelatedInfo");
            httpResquest.setParams(params);

            rx.Subscription subscription = ApiClient.getService().getUserAllRelatedInfo(AppApplication.getInstance().getToken(), httpResquest)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResponse<List<EntityAppUserInfo2>>>() {
                        @Override
                        public void onNext(HttpResponse<List<EntityAppUserInfo2>> response) {
                            hideLoading();
                            Log.i("entityAppUser", response.getCode().toString() + "");
                            if (response.getCode().equals("0") && response.getResult() != null) {
                                List<EntityAppUserInfo2> result = response.getResult();
                                if (result != null && result.size() > 0) {
                                    userInfoList.clear();
                                    userInfoList.addAll(result);
                                    currentUser = userInfoList.get(0);
                                    tvInfo.setText(currentUser.getPickerViewText());
                                    loadBillList();
                                    // Storing the list lets a later load of this screen take the
                                    // cached branch.
                                    AppApplication.getInstance().setUserInfoList(userInfoList);
                                } else {
                                    showMessage(" 请先绑定就诊卡");
                                }
                            } else {
                                ToastUtil.show(response.getError().getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                            hideLoading();
                            ToastUtil.show(throwable.getMessage());
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });

            subscriptions.add(subscription);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabTitles = new String[]{getString(R.string.unpaid), getString(R.string.paid)};

        // Created once per fragment instance. onPause only clears the composite, so it still
        // accepts requests after a resume.
        apiRepository = ApiClient.getService();

        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        ButterKnife.bind(this, view);

        initTitleBar(view, getString(R.string.jyfw_xsjf));

        fragments = new ArrayList<>();
        // Each list fragment gets the current list as its starting data. Only the unpaid one gets
        // this fragment as its selection callback.
        toPayFragment = ToPayListFragment.newInstance(unpaidBills);
        toPayFragment.setCallback(this);
        paidFragment = PaidListFragment.newInstance(paidBills);
        fragments.add(toPayFragment);
        fragments.add(paidFragment);

        //构造适配器
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        // A limit of 2 covers both pages, so neither list fragment's view is torn down while the
        // other tab shows.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewpager);

        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCardPicker();
            }
        });

        // Runs after the tab fragments exist, because a cached card list starts a bill load at
        // once.
        // The loading view the load shows goes over the wrapped content, so the wrap comes first.
        View content = wrapContentView(view);
        loadUserInfo();

        return content;
    }

    @Override
    public void onPause() {
        // The picker is closed on pause, and the next tap builds a new one because this one is no
        // longer showing.
        if (cardPicker != null && cardPicker.isShowing()) {
            cardPicker.dismiss();
        }

        // Unsubscribes every pending request, so no late callback updates this fragment's views
        // after the pause. clear, unlike unsubscribe, leaves the composite open for new requests.
        subscriptions.clear();
        super.onPause();
    }

    /**
     * Called from the unpaid tab's footer with its map of row positions to checked state.
     */
    @Override
    public void onSelectionChanged(HashMap<Integer, Boolean> bills) {
        // keys are adapter positions, shifted by one for the header view
        for (Map.Entry<Integer, Boolean> entry : bills.entrySet()) {
            // Only checked rows count. For example, position 1, the first row under the header,
            // maps to unpaidBills index 0. With several rows checked, the last one in the map's
            // iteration order wins; with none, the previous selectedBill is used.
            if (entry.getValue()) {
                selectedBill = unpaidBills.get(entry.getKey() - 1);
            }
        }
        payBill(selectedBill);

    }
}
