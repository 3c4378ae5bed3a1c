// Stand-in for WDPay's WDPay (vendor payment SDK, not served): opens no payment service, so nothing is ever paid.
package cn.wd.checkout.api;

/**
 * The payment service the app releases when its pay screens close. The app never starts a
 * payment through it; this stand-in holds no service, so releasing has nothing to free and no
 * order is ever reported paid.
 */
public class WDPay {

    private WDPay() {
    }

    /** Releases the payment service; nothing is open here. */
    public static void ReleasePayserver() {
    }
}
