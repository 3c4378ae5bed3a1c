/*
 * Carries one invoice or settlement record in public fields and implements Parcelable, so Android
 * can flatten it into a Parcel and rebuild it. writeToParcel writes all twenty-six fields in
 * declaration order, and the protected constructor, reached through CREATOR, reads them back in
 * the same order with matching types. A Parcel keeps values by position only, so adding, removing
 * or reordering a field means changing both lists in the same way.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceListEntity implements Parcelable {

    /**
     * Account is an int while the other amounts are doubles, so it holds no fraction and is sent
     * with writeInt and readInt.
     */
    public int    Account;//支付账户余额
    public String CardNo;//身份证号
    public String CardType;//证件类型
    public String ChargeDate;//收费日期
    public String ChargeId;//收费流水号
    public String ChargeTime;//收费时间
    public String ChargeType;//缴费类型
    public String DocumentNo;//票据号
    public String HosAreaName;//院区名字
    public String InvoiceNum;//发票号
    public String InvoiceStatus;//是否已被使用
    public String InvoiceType;//发票类型
    public double Paid;//自费费用
    public String PatientId;//就诊卡号
    public String PatientName;//患者姓名
    public String PayMoney;//支付金额
    public String PayTime;//操作时间
    public String PrintedNumber;//发票号
    public double Record;//受控费用
    public double Round;//舍入费用
    public double Total;//总费用
    public String WorkNum;//医保卡/院内就诊卡
    public String SettleNo;
    public String AdmissionTime;
    public String InHospitalId;
    public String Status;//结算状态

    /**
     * Reads must mirror writeToParcel: the thirteenth value is Paid via readDouble, and reading it
     * any other way would shift every later field. Java adds no no-argument constructor because
     * this one exists.
     */
    protected InvoiceListEntity(Parcel in) {
        Account = in.readInt();
        CardNo = in.readString();
        CardType = in.readString();
        ChargeDate = in.readString();
        ChargeId = in.readString();
        ChargeTime = in.readString();
        ChargeType = in.readString();
        DocumentNo = in.readString();
        HosAreaName = in.readString();
        InvoiceNum = in.readString();
        InvoiceStatus = in.readString();
        InvoiceType = in.readString();
        Paid = in.readDouble();
        PatientId = in.readString();
        PatientName = in.readString();
        PayMoney = in.readString();
        PayTime = in.readString();
        PrintedNumber = in.readString();
        Record = in.readDouble();
        Round = in.readDouble();
        Total = in.readDouble();
        WorkNum = in.readString();
        SettleNo = in.readString();
        AdmissionTime = in.readString();
        InHospitalId = in.readString();
        Status = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR to rebuild instances;
     * newArray returns an array of nulls for the caller to fill.
     */
    public static final Creator<InvoiceListEntity> CREATOR = new Creator<InvoiceListEntity>() {
        @Override
        public InvoiceListEntity createFromParcel(Parcel in) {
            return new InvoiceListEntity(in);
        }

        @Override
        public InvoiceListEntity[] newArray(int size) {
            return new InvoiceListEntity[size];
        }
    };

    /**
     * Returning 0 means no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Account);
        dest.writeString(CardNo);
        dest.writeString(CardType);
        dest.writeString(ChargeDate);
        dest.writeString(ChargeId);
        dest.writeString(ChargeTime);
        dest.writeString(ChargeType);
        dest.writeString(DocumentNo);
        dest.writeString(HosAreaName);
        dest.writeString(InvoiceNum);
        dest.writeString(InvoiceStatus);
        dest.writeString(InvoiceType);
        dest.writeDouble(Paid);
        dest.writeString(PatientId);
        dest.writeString(PatientName);
        dest.writeString(PayMoney);
        dest.writeString(PayTime);
        dest.writeString(PrintedNumber);
        dest.writeDouble(Record);
        dest.writeDouble(Round);
        dest.writeDouble(Total);
        dest.writeString(WorkNum);
        dest.writeString(SettleNo);
        dest.writeString(AdmissionTime);
        dest.writeString(InHospitalId);
        dest.writeString(Status);
    }
}
