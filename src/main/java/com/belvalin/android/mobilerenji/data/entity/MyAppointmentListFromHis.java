/*
 * Carries the result of a request for an appointment list: a code and message string pair, and a
 * list of ResultBean rows, each describing one booking by serial number, date, time window,
 * payment flags, price, doctor, department and patient values. Getters return the stored value
 * unchanged and setters overwrite it with no validation. Int fields read 0 until set, and the many
 * Object-typed fields read null and must be cast by whoever reads them.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class MyAppointmentListFromHis {

    /**
     * Kept as a String, so a caller checking the result must compare text; this class gives the
     * code no meaning.
     */
    private String code;
    private String msg;
    /**
     * Null until setResult runs. getResult hands out this same list, so adding or removing rows
     * through it changes this object too.
     */
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so a row can exist without an outer object. Its fields mix String, int and
     * Object, and only the String and int ones fix what type they hold.
     */
    public static class ResultBean {

        private String AppId;
        private String SerialNumber;
        private String RegisterId;
        /**
         * Status is a primitive int like PayStatus, TimeFlag, Price, NeedPay and Gender below, so
         * an unset value reads 0 and can't be told from a real 0. No range is enforced on any of
         * them.
         */
        private int Status;
        private String Date;
        private String StartTime;
        private String EndTime;
        private int PayStatus;
        /**
         * Typed Object, as are several fields after it, so it can hold any reference and starts
         * null. A reader has to check the runtime type before casting, or a wrong guess fails with
         * ClassCastException.
         */
        private Object out_trade_no;
        private Object DeptCode;
        private Object DoctorWorkNum;
        private String RegTypeCode;
        private int TimeFlag;
        /**
         * Price and NeedPay hold whole numbers only. Nothing here converts them or relates one to
         * the other, so a negative value or a NeedPay above Price is kept as given.
         */
        private int Price;
        private int NeedPay;
        private Object PatientId;
        private Object PatientName;
        /**
         * Gender is a bare int with no mapping to a meaning in this class.
         */
        private int Gender;
        private Object Mobile;
        private Object IDCard;
        private String DoctorName;
        private String DeptName;
        private String RegTypeName;
        private Object numSourceId;
        private String SchedulingId;
        private Object mediCardId;
        private Object HosCode;
        private Object HosName;
        private Object CardNum;
        private Object CardType;

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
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

        /**
         * Returns the raw int. Particular values are interpreted by the caller, not here.
         */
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

        /**
         * Returns the stored reference as is, with no copy or conversion, so a String, a number or
         * null may come back, depending on what was set.
         */
        public Object getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(Object out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public Object getDeptCode() {
            return DeptCode;
        }

        public void setDeptCode(Object DeptCode) {
            this.DeptCode = DeptCode;
        }

        public Object getDoctorWorkNum() {
            return DoctorWorkNum;
        }

        public void setDoctorWorkNum(Object DoctorWorkNum) {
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

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public int getNeedPay() {
            return NeedPay;
        }

        public void setNeedPay(int NeedPay) {
            this.NeedPay = NeedPay;
        }

        /**
         * PatientId and PatientName come back as Object. Showing them needs a null check first,
         * since both start null, and then a cast or toString.
         */
        public Object getPatientId() {
            return PatientId;
        }

        public void setPatientId(Object PatientId) {
            this.PatientId = PatientId;
        }

        public Object getPatientName() {
            return PatientName;
        }

        public void setPatientName(Object PatientName) {
            this.PatientName = PatientName;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public Object getMobile() {
            return Mobile;
        }

        public void setMobile(Object Mobile) {
            this.Mobile = Mobile;
        }

        public Object getIDCard() {
            return IDCard;
        }

        public void setIDCard(Object IDCard) {
            this.IDCard = IDCard;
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

        /**
         * The field is spelled in lower camel case, unlike most fields in this row, but its
         * accessors follow the same get and set pattern as the rest.
         */
        public Object getNumSourceId() {
            return numSourceId;
        }

        public void setNumSourceId(Object numSourceId) {
            this.numSourceId = numSourceId;
        }

        public String getSchedulingId() {
            return SchedulingId;
        }

        public void setSchedulingId(String SchedulingId) {
            this.SchedulingId = SchedulingId;
        }

        public Object getMediCardId() {
            return mediCardId;
        }

        public void setMediCardId(Object mediCardId) {
            this.mediCardId = mediCardId;
        }

        public Object getHosCode() {
            return HosCode;
        }

        public void setHosCode(Object HosCode) {
            this.HosCode = HosCode;
        }

        public Object getHosName() {
            return HosName;
        }

        public void setHosName(Object HosName) {
            this.HosName = HosName;
        }

        public Object getCardNum() {
            return CardNum;
        }

        public void setCardNum(Object CardNum) {
            this.CardNum = CardNum;
        }

        public Object getCardType() {
            return CardType;
        }

        /**
         * Replaces the stored reference with no null or type check, so the matching getter later
         * returns exactly what was passed in.
         */
        public void setCardType(Object CardType) {
            this.CardType = CardType;
        }
    }
}
