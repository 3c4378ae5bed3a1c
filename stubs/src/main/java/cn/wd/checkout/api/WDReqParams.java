// Stand-in for WDPay's WDReqParams (vendor payment SDK, not served): the payment channel names.
package cn.wd.checkout.api;

public class WDReqParams {

    /** Payment channels a request can name. */
    public enum WDChannelTypes {
        alipay,
        wepay
    }
}
