// Stand-in for WDPay's WDCallBack (vendor payment SDK, not served): where a payment's answer arrives.
package cn.wd.checkout.api;

public interface WDCallBack {

    void done(WDResult result);
}
