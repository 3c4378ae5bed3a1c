/*
 * Carries the bills of one attend id with department, doctor, a total and the bill ids joined into
 * one string. None of these are computed here, so whoever fills the object must keep total and
 * bill_id_append in step with bills. For parceling, writeToParcel writes six fields in a fixed
 * order. The protected Parcel constructor, reached through CREATOR, reads them back in that same
 * order, and Bill.CREATOR rebuilds the nested bills.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The bills of one visit (attend id) grouped for payment: their total and their bill ids joined
 * with commas. Parcelable so a list of them can go into fragment arguments.
 */
public class BillByAttendID implements Parcelable {

    private String attendId;
    private List<Bill> bills;
    private String department;
    private String doctor;
    private BigDecimal total;
    private String bill_id_append;

    /**
     * The no-argument constructor is needed alongside the Parcel one, so the object can also be
     * built empty and filled through setters.
     */
    public BillByAttendID() {
    }

    public String getAttendId() {
        return attendId;
    }

    public void setAttendId(String attendId) {
        this.attendId = attendId;
    }

    public List<Bill> getBills() {
        return bills;
    }

    public void setBills(List<Bill> bills) {
        this.bills = bills;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public String getBill_id_append() {
        return bill_id_append;
    }

    public void setBill_id_append(String bill_id_append) {
        this.bill_id_append = bill_id_append;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeString(this.attendId);
        // A null list is written as a marker, and createTypedArrayList gives null back for it, so
        // a missing list survives the round trip.
        dest.writeTypedList(this.bills);
        dest.writeString(this.department);
        dest.writeString(this.doctor);
        // BigDecimal has no direct Parcel method, so it goes through Java serialization; a null
        // total reads back as null.
        dest.writeSerializable(this.total);
        dest.writeString(this.bill_id_append);
    }

    protected BillByAttendID(Parcel in) {
        this.attendId = in.readString();
        // Each Bill is rebuilt by its own CREATOR, so Bill's write and read orders must also
        // match.
        this.bills = in.createTypedArrayList(Bill.CREATOR);
        this.department = in.readString();
        this.doctor = in.readString();
        // readSerializable returns a Serializable, so the total is cast back to BigDecimal.
        this.total = (BigDecimal) in.readSerializable();
        this.bill_id_append = in.readString();
    }

    public static final Creator<BillByAttendID> CREATOR = new Creator<BillByAttendID>() {
        @Override
        public BillByAttendID createFromParcel(Parcel source) {
            return new BillByAttendID(source);
        }

        @Override
        public BillByAttendID[] newArray(int size) {
            // Used when an array of these objects is read from a parcel.
            return new BillByAttendID[size];
        }
    };
}
