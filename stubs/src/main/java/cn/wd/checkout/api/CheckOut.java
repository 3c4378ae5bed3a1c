// Stand-in for WDPay's CheckOut (vendor payment SDK, not served): where the payment service is.
package cn.wd.checkout.api;

public class CheckOut {

    private CheckOut() {
    }

    /** Points payment requests at host + path; this stand-in sends no request, so it has none to point. */
    public static void setCustomURL(String host, String path) {
    }
}
