/*
 * Response wrapper whose message and result are untyped Objects needing casts.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class InvoiceForBillResponse {
    public String code;
    public Object message;
    public String msg;
    public Object result;
}
