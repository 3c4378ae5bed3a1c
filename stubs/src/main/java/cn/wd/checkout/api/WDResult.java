// Stand-in for WDPay's WDResult (vendor payment SDK, not served): an answer of the payment service.
package cn.wd.checkout.api;

public interface WDResult {
}
