/*
 * Holds seven String values, such as ResultCode, Message, QRCode, Img and PatientId, and lets
 * Android pass them between components as a Parcel. writeToParcel writes the seven Strings in one
 * fixed order, and the protected constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ElectronicCardQRCodeInfoBeanNew implements Parcelable {

    private String ResultCode;
    private String Message;
    private String VirtualCardNum;
    private String QRCode;
    private String EhealthCardId;
    private String Img;
    private String PatientId;

    /**
     * The read order must match writeToParcel field for field. A new field must go in at the same
     * position in both, or every later value lands in the wrong field.
     */
    protected ElectronicCardQRCodeInfoBeanNew(Parcel in) {
        ResultCode = in.readString();
        Message = in.readString();
        VirtualCardNum = in.readString();
        QRCode = in.readString();
        EhealthCardId = in.readString();
        Img = in.readString();
        PatientId = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<ElectronicCardQRCodeInfoBeanNew> CREATOR = new Creator<ElectronicCardQRCodeInfoBeanNew>() {
        @Override
        public ElectronicCardQRCodeInfoBeanNew createFromParcel(Parcel in) {
            return new ElectronicCardQRCodeInfoBeanNew(in);
        }

        @Override
        public ElectronicCardQRCodeInfoBeanNew[] newArray(int size) {
            return new ElectronicCardQRCodeInfoBeanNew[size];
        }
    };

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getEhealthCardId() {
        return EhealthCardId;
    }

    public void setEhealthCardId(String EhealthCardId) {
        this.EhealthCardId = EhealthCardId;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String PatientId) {
        this.PatientId = PatientId;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getVirtualCardNum() {
        return VirtualCardNum;
    }

    public void setVirtualCardNum(String VirtualCardNum) {
        this.VirtualCardNum = VirtualCardNum;
    }

    /**
     * 0 means the parcel holds no file descriptors, which holds here because only Strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int flags argument is ignored; writeString accepts null, so unset fields round-trip as
     * null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ResultCode);
        parcel.writeString(Message);
        parcel.writeString(VirtualCardNum);
        parcel.writeString(QRCode);
        parcel.writeString(EhealthCardId);
        parcel.writeString(Img);
        parcel.writeString(PatientId);
    }
}
