/*
 * Request of five public strings; all start null and none are checked.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class InvoiceForBillRequest {
    public String AppId;
    public String RelatedId;
    public String Type;
    public String SettleNo;
    public String VisitId;
}
