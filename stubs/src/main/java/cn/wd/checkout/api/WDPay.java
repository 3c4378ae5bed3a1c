// Stand-in for WDPay's WDPay (vendor payment SDK, not served): opens no payment service, so nothing is ever paid.
package cn.wd.checkout.api;

import android.app.Activity;

import java.util.Map;

/**
 * The payment service: the app starts a payment through it (WdPayment) and releases it when its
 * pay screens close. This stand-in opens no payment service, so every payment is answered unpaid,
 * releasing has nothing to free and nothing is paid.
 */
public class WDPay {

    private WDPay() {
    }

    /**
     * Asks the payment channel to pay a bill. There is no channel here: the answer, on the main
     * thread, is always that the bill was not paid.
     */
    public static void reqPayAsync(Activity activity, String appId, String appSecret,
                                   WDReqParams.WDChannelTypes channel, String submerno, String title,
                                   String desc, Long billCost, String billNumber, String billDesc,
                                   Map<String, String> optional, final WDCallBack callBack) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.done(new WDPayResult(WDPayResult.RESULT_FAIL, "未支付"));
            }
        });
    }

    /** Releases the payment service; nothing is open here. */
    public static void ReleasePayserver() {
    }
}
