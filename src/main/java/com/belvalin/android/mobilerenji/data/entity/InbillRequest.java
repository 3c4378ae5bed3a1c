/*
 * Request with app and related identifiers plus a start date as text.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class InbillRequest {
    public String AppId;
    public String RelatedId;
    public String StartDate;
}
