package com.belvalin.android.mobilerenji.ui.medicalservice.payment.dialog;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import cn.wd.checkout.api.CheckOut;
import cn.wd.checkout.api.WDCallBack;
import cn.wd.checkout.api.WDPay;
import cn.wd.checkout.api.WDPayResult;
import cn.wd.checkout.api.WDResult;

import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.entity.CreateRegisterResult;
import com.belvalin.android.mobilerenji.data.entity.DtoUnifiedOrderRequest;
import com.belvalin.android.mobilerenji.data.entity.DtoUnifiedQueryResponse;
import com.belvalin.android.mobilerenji.data.entity.UnifiedOrderNativeResult;
import com.belvalin.android.mobilerenji.data.entity.WdpayRequest;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PayMethod;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PaymentType;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The payment steps both pay dialogs share once the hospital has created the order: the unified
 * order (UnifiedOrderNative), the WDPay payment with the channel parameters it returns, and, when
 * WDPay reports the payment done, the order query (UnfiedQuery) that confirms it.
 * <p>
 * Results: type 0 paid, type 1 not paid (failed or refused), type 2 cancelled by the user.
 */
final class WdPayment {

    private WdPayment() {
    }

    /**
     * Pays order with method. tanstype is DtoUnifiedOrderRequest.REGISTER or TREAT. The result
     * arrives on the main thread.
     */
    static Observable<PaymentType> pay(Activity activity, AppRepository repository, CreateRegisterResult order,
                                       String tanstype, PayMethod method) {
        Gson gson = new Gson();
        return repository.unifiedOrder(DtoUnifiedOrderRequest.build(order, tanstype, method.code))
                .subscribeOn(Schedulers.io())
                .map(json -> WdpayRequest.from(gson.fromJson(json, UnifiedOrderNativeResult.class), order, method))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(request -> payWithWdPay(activity, request))
                .flatMap(result -> {
                    String code = result.getResult();
                    if (WDPayResult.RESULT_SUCCESS.equals(code)) {
                        // WDPay says paid; the hospital's order state decides.
                        return repository.queryUnifiedOrder(order.getOutTradeNumber())
                                .subscribeOn(Schedulers.io())
                                .map(WdPayment::fromOrderState);
                    } else if (WDPayResult.RESULT_CANCEL.equals(code)) {
                        return Observable.just(PaymentType.ofTwo("支付已取消"));
                    } else {
                        String reason = TextUtils.isEmpty(result.getErrMsg()) ? "" : "：" + result.getErrMsg();
                        return Observable.just(PaymentType.ofOne("支付失败" + reason));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static PaymentType fromOrderState(DtoUnifiedQueryResponse response) {
        if (response.isSuccess()) {
            return PaymentType.ofZero("支付成功");
        }
        return PaymentType.ofOne(TextUtils.isEmpty(response.getStatusMsg()) ? "支付未完成" : response.getStatusMsg());
    }

    /**
     * Starts the WDPay payment and emits its result once.
     */
    private static Observable<WDPayResult> payWithWdPay(Activity activity, WdpayRequest request) {
        return Observable.create(new ObservableOnSubscribe<WDPayResult>() {
            @Override
            public void subscribe(ObservableEmitter<WDPayResult> emitter) throws Exception {
                if (request.getPayMethod() == null) {
                    throw new IllegalArgumentException("不支持的支付方式");
                }
                setServiceUrl(request.getCustomUrl());
                WDPay.reqPayAsync(activity, request.getAppId(), request.getAppSecret(), request.getPayMethod(),
                        request.getSubmerno(), request.getGoodsTitle(), request.getGoodsDesc(), request.getBillCost(),
                        request.getBillNumber(), request.getBillDesc(), null, new WDCallBack() {
                            @Override
                            public void done(WDResult result) {
                                if (!emitter.isDisposed()) {
                                    emitter.onNext((WDPayResult) result);
                                    emitter.onComplete();
                                }
                            }
                        });
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Points WDPay at the payment service the unified order named, e.g.
     * "https://pay.example:8080/directpay/payService.do?" gives host "https://pay.example:8080" and
     * path "directpay/payService.do?".
     */
    private static void setServiceUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getEncodedAuthority() == null) {
            return;
        }
        String host = uri.getScheme() + "://" + uri.getEncodedAuthority();
        String path = url.substring(host.length());
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        CheckOut.setCustomURL(host, path);
    }
}
