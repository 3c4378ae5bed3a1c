// Stand-in for WDPay's WDPayResult (vendor payment SDK, not served): the answer to a payment request.
package cn.wd.checkout.api;

public class WDPayResult implements WDResult {

    public static final String RESULT_SUCCESS = "SUCCESS";
    public static final String RESULT_CANCEL = "CANCEL";
    public static final String RESULT_FAIL = "FAIL";

    private final String result;
    private final String errMsg;

    public WDPayResult(String result, String errMsg) {
        this.result = result;
        this.errMsg = errMsg;
    }

    public String getResult() {
        return result;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
