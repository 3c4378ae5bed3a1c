/*
 * Holds one appointment record as a mutable set of string, int and double fields, and lets it
 * cross Android component boundaries through Parcelable. writeToParcel emits every field in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Those two lists must stay in lockstep whenever a field is added, removed or retyped.
 * Most accessors pass values through unchanged; getCreateTime trims and reformats its stored text,
 * and cancellableSource tests numSourceId against a fixed set.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class EntityMyAppointmentListFronHis implements Parcelable {
    private String AppId;
    private String OriginAppId;
    private String SerialNumber;
    private String RegisterId;
    /**
     * An int, so it reads 0 until set or unparcelled, and can never be null the way the string
     * fields can.
     */
    private int Status;
    private String Date;
    private String StartTime;
    private String EndTime;
    private int PayStatus;
    private String out_trade_no;
    private String DeptCode;
    private String DoctorWorkNum;
    private String RegTypeCode;
    private int TimeFlag;
    /**
     * The only double in the parcel layout, written with writeDouble and read with readDouble;
     * every other numeric field is an int.
     */
    private double Price;
    private int NeedPay;
    private String QueueNum;
    private String PatientId;
    private String PatientName;
    private int Gender;
    private String Mobile;
    private String IDCard;
    private String HosName;
    private String HosCode;
    private String DoctorName;
    private String DeptName;
    private String RegTypeName;
    /**
     * Compared as exact text by cancellableSource, so a value with extra spaces or leading zeros
     * will not match.
     */
    private String numSourceId;
    private String SchedulingId;
    private String CardNum;
    private String CardType;
    private String HisStatusMsg;
    private int AppointmentType;
    private String ReservationNumber;
    /**
     * Stored as received; only its getter reformats it, while toString and writeToParcel use the
     * raw text.
     */
    private String CreateTime;
    private String MsgGuid;
    /**
     * Last field in both the parcel read order and the write order; a new field must be placed at
     * the same position in both lists and added to toString.
     */
    private String StartSendTime;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, so a null string prints as
        // 'null', which looks the same as the literal text null.
        return "EntityMyAppointmentListFronHis{" +
                "AppId='" + AppId + '\'' +
                ", OriginAppId='" + OriginAppId + '\'' +
                ", SerialNumber='" + SerialNumber + '\'' +
                ", RegisterId='" + RegisterId + '\'' +
                ", Status=" + Status +
                ", Date='" + Date + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", PayStatus=" + PayStatus +
                ", out_trade_no='" + out_trade_no + '\'' +
                ", DeptCode='" + DeptCode + '\'' +
                ", DoctorWorkNum='" + DoctorWorkNum + '\'' +
                ", RegTypeCode='" + RegTypeCode + '\'' +
                ", TimeFlag=" + TimeFlag +
                ", Price=" + Price +
                ", NeedPay=" + NeedPay +
                ", QueueNum='" + QueueNum + '\'' +
                ", PatientId='" + PatientId + '\'' +
                ", PatientName='" + PatientName + '\'' +
                ", Gender=" + Gender +
                ", Mobile='" + Mobile + '\'' +
                ", IDCard='" + IDCard + '\'' +
                ", HosName='" + HosName + '\'' +
                ", HosCode='" + HosCode + '\'' +
                ", DoctorName='" + DoctorName + '\'' +
                ", DeptName='" + DeptName + '\'' +
                ", RegTypeName='" + RegTypeName + '\'' +
                ", numSourceId='" + numSourceId + '\'' +
                ", SchedulingId='" + SchedulingId + '\'' +
                ", CardNum='" + CardNum + '\'' +
                ", CardType='" + CardType + '\'' +
                ", HisStatusMsg='" + HisStatusMsg + '\'' +
                ", AppointmentType=" + AppointmentType +
                ", ReservationNumber='" + ReservationNumber + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", MsgGuid='" + MsgGuid + '\'' +
                ", StartSendTime='" + StartSendTime + '\'' +
                '}';
    }

    /**
     * Returns true only when numSourceId exactly equals one of three fixed strings. equals is
     * called on the literal, so a null numSourceId yields false instead of throwing. For example
     * "121" gives true, while "12" or null gives false.
     */
    public boolean cancellableSource(){
        return "84".equals(numSourceId) || "121".equals(numSourceId) || "141".equals(numSourceId);
    }

    /**
     * The only constructor declared takes a Parcel, so Java supplies no no-arg constructor. It
     * reads fields in exactly the order writeToParcel wrote them, because a Parcel carries no
     * field names and one mismatch shifts every later value.
     */
    protected EntityMyAppointmentListFronHis(Parcel in) {
        AppId = in.readString();
        OriginAppId = in.readString();
        SerialNumber = in.readString();
        RegisterId = in.readString();
        Status = in.readInt();
        Date = in.readString();
        StartTime = in.readString();
        EndTime = in.readString();
        PayStatus = in.readInt();
        out_trade_no = in.readString();
        DeptCode = in.readString();
        DoctorWorkNum = in.readString();
        RegTypeCode = in.readString();
        TimeFlag = in.readInt();
        // readDouble must line up with writeDouble in writeToParcel; reading an int here would
        // misalign every field after Price.
        Price = in.readDouble();
        NeedPay = in.readInt();
        QueueNum = in.readString();
        PatientId = in.readString();
        PatientName = in.readString();
        Gender = in.readInt();
        Mobile = in.readString();
        IDCard = in.readString();
        HosName = in.readString();
        HosCode = in.readString();
        DoctorName = in.readString();
        DeptName = in.readString();
        RegTypeName = in.readString();
        numSourceId = in.readString();
        SchedulingId = in.readString();
        CardNum = in.readString();
        CardType = in.readString();
        HisStatusMsg = in.readString();
        AppointmentType = in.readInt();
        ReservationNumber = in.readString();
        CreateTime = in.readString();
        MsgGuid = in.readString();
        StartSendTime = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that no field holds a file descriptor, which holds for these
        // plain strings and numbers.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor reads. flags is ignored because
        // every field is written the same way in every case.
        dest.writeString(AppId);
        dest.writeString(OriginAppId);
        dest.writeString(SerialNumber);
        dest.writeString(RegisterId);
        dest.writeInt(Status);
        dest.writeString(Date);
        dest.writeString(StartTime);
        dest.writeString(EndTime);
        dest.writeInt(PayStatus);
        dest.writeString(out_trade_no);
        dest.writeString(DeptCode);
        dest.writeString(DoctorWorkNum);
        dest.writeString(RegTypeCode);
        dest.writeInt(TimeFlag);
        dest.writeDouble(Price);
        dest.writeInt(NeedPay);
        dest.writeString(QueueNum);
        dest.writeString(PatientId);
        dest.writeString(PatientName);
        dest.writeInt(Gender);
        dest.writeString(Mobile);
        dest.writeString(IDCard);
        dest.writeString(HosName);
        dest.writeString(HosCode);
        dest.writeString(DoctorName);
        dest.writeString(DeptName);
        dest.writeString(RegTypeName);
        dest.writeString(numSourceId);
        dest.writeString(SchedulingId);
        dest.writeString(CardNum);
        dest.writeString(CardType);
        dest.writeString(HisStatusMsg);
        dest.writeInt(AppointmentType);
        dest.writeString(ReservationNumber);
        dest.writeString(CreateTime);
        dest.writeString(MsgGuid);
        dest.writeString(StartSendTime);
    }

    /**
     * Android's Parcelable machinery finds this public static final field by the name CREATOR to
     * rebuild instances, so both the name and the modifiers must stay.
     */
    public static final Creator<EntityMyAppointmentListFronHis> CREATOR = new Creator<EntityMyAppointmentListFronHis>() {
        @Override
        public EntityMyAppointmentListFronHis createFromParcel(Parcel in) {
            return new EntityMyAppointmentListFronHis(in);
        }

        @Override
        public EntityMyAppointmentListFronHis[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills when
            // unparcelling arrays.
            return new EntityMyAppointmentListFronHis[size];
        }
    };

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getOriginAppId() {
        return OriginAppId;
    }

    public void setOriginAppId(String OriginAppId) {
        this.OriginAppId = OriginAppId;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String SerialNumber) {
        this.SerialNumber = SerialNumber;
    }

    public String getRegisterId() {
        return RegisterId;
    }

    public void setRegisterId(String RegisterId) {
        this.RegisterId = RegisterId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String DeptCode) {
        this.DeptCode = DeptCode;
    }

    public String getDoctorWorkNum() {
        return DoctorWorkNum;
    }

    public void setDoctorWorkNum(String DoctorWorkNum) {
        this.DoctorWorkNum = DoctorWorkNum;
    }

    public String getRegTypeCode() {
        return RegTypeCode;
    }

    public void setRegTypeCode(String RegTypeCode) {
        this.RegTypeCode = RegTypeCode;
    }

    public int getTimeFlag() {
        return TimeFlag;
    }

    public void setTimeFlag(int TimeFlag) {
        this.TimeFlag = TimeFlag;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public int getNeedPay() {
        return NeedPay;
    }

    public void setNeedPay(int NeedPay) {
        this.NeedPay = NeedPay;
    }

    public String getQueueNum() {
        return QueueNum;
    }

    public void setQueueNum(String QueueNum) {
        this.QueueNum = QueueNum;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String PatientId) {
        this.PatientId = PatientId;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String PatientName) {
        this.PatientName = PatientName;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getHosName() {
        return HosName;
    }

    public void setHosName(String HosName) {
        this.HosName = HosName;
    }

    public String getHosCode() {
        return HosCode;
    }

    public void setHosCode(String HosCode) {
        this.HosCode = HosCode;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String DoctorName) {
        this.DoctorName = DoctorName;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public String getRegTypeName() {
        return RegTypeName;
    }

    public void setRegTypeName(String RegTypeName) {
        this.RegTypeName = RegTypeName;
    }

    public String getNumSourceId() {
        return numSourceId;
    }

    /**
     * Changing this value changes what cancellableSource returns.
     */
    public void setNumSourceId(String numSourceId) {
        this.numSourceId = numSourceId;
    }

    public String getSchedulingId() {
        return SchedulingId;
    }

    public void setSchedulingId(String SchedulingId) {
        this.SchedulingId = SchedulingId;
    }

    public String getCardNum() {
        return CardNum;
    }

    public void setCardNum(String CardNum) {
        this.CardNum = CardNum;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String CardType) {
        this.CardType = CardType;
    }

    public String getHisStatusMsg() {
        return HisStatusMsg;
    }

    public void setHisStatusMsg(String HisStatusMsg) {
        this.HisStatusMsg = HisStatusMsg;
    }

    public int getAppointmentType() {
        return AppointmentType;
    }

    public void setAppointmentType(int AppointmentType) {
        this.AppointmentType = AppointmentType;
    }

    public String getReservationNumber() {
        return ReservationNumber;
    }

    public void setReservationNumber(String ReservationNumber) {
        this.ReservationNumber = ReservationNumber;
    }

    public String getCreateTime() {
        // Takes the first 19 characters and turns each T in them into a space. Text shaped like
        // yyyy-MM-ddTHH:mm:ss followed by fractional seconds or a zone therefore becomes
        // yyyy-MM-dd HH:mm:ss.
        try{
            return CreateTime.substring(0,19).replace("T"," ");
        }catch (Exception e){
            // The stack trace is printed through the desugar runtime helper, and then the
            // unmodified value is returned.
            ThrowableExtension.printStackTrace(e);
            return CreateTime;
        }
    }

    /**
     * Stores the text unchanged; the trimming and T replacement happen on every read, not here.
     */
    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getMsgGuid() {
        return MsgGuid;
    }

    public void setMsgGuid(String MsgGuid) {
        this.MsgGuid = MsgGuid;
    }

    public String getStartSendTime() {
        return StartSendTime;
    }

    public void setStartSendTime(String StartSendTime) {
        this.StartSendTime = StartSendTime;
    }
}
