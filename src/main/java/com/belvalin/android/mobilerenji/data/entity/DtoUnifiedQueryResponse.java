/*
 * Holds the payment status answer for one out_trade_no, with a status code, a message and two
 * timestamps kept as Strings.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoUnifiedQueryResponse {

    private String AppId;
    private String out_trade_no;
    private String Status;
    private String StatusMsg;
    private String TradingDate;
    private String CreateTime;

    /**
     * Success only when Status is exactly "0". A null Status gives false instead of throwing, and
     * any other text, such as "00" or " 0", also counts as failure.
     */
    public boolean isSuccess(){
        return "0".equals(Status);
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getStatusMsg() {
        return StatusMsg;
    }

    public void setStatusMsg(String StatusMsg) {
        this.StatusMsg = StatusMsg;
    }

    public String getTradingDate() {
        return TradingDate;
    }

    public void setTradingDate(String TradingDate) {
        this.TradingDate = TradingDate;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
