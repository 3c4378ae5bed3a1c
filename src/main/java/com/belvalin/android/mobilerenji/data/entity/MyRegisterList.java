/*
 * Carries the result of a request for a registration list: a code and message string pair, and a
 * list of ResultBean rows, each holding one visit's patient, card, department, doctor, order
 * number, status and diagnosis values. Every row field is a String or an Object, so each reads
 * null until its setter runs, and the Object ones must be cast by the reader. Getters return
 * values unchanged and setters overwrite them with no validation.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class MyRegisterList {

    /**
     * A String status code. Callers compare it as text, and nothing here interprets it.
     */
    private String code;
    private String msg;
    /**
     * Null until setResult is called. getResult returns this same list, so changes made through it
     * show up here.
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
     * Static nested row with no primitive fields, so unlike the appointment row nothing defaults
     * to 0; an absent value is null.
     */
    public static class ResultBean {

        private String PatientId;
        private String CardType;
        private String CardNum;
        private String AttendId;
        private String RegDate;
        private String RegType;
        private String DeptCode;
        private String DeptName;
        private String VisitPosition;
        private String OrderNum;
        /**
         * Price is Object in this row, not int as in the appointment row. A reader can get a
         * number, a string or null and must check before doing arithmetic.
         */
        private Object Price;
        private Object out_trade_no;
        /**
         * TimeFlag is a String here, while the appointment row keeps an int under the same name,
         * so moving values between the two needs a conversion.
         */
        private String TimeFlag;
        private Object NowOrderNum;
        private Object HisDeptName;
        private Object RegTypeCode;

        private Object DoctorWorkNum;
        private Object DoctorName;
        private Object SerialNumber;
        private Object IsPreAuth;

        private Object AttendDoctorWorkNum;
        private Object AttendDoctorName;
        private Object Diagnosis;
        private Object RegTypeName;
        private String PatientName;
        /**
         * AttendStatus and AttendStatusStr are separate strings, each with its own setter. Nothing
         * keeps the text form in step with the status value.
         */
        private String AttendStatus;
        private String AttendStatusStr;
        private Object Gender;
        private Object IsFGCMS;

        public String getPatientId() {
            return PatientId;
        }

        public void setPatientId(String PatientId) {
            this.PatientId = PatientId;
        }

        public String getCardType() {
            return CardType;
        }

        public void setCardType(String CardType) {
            this.CardType = CardType;
        }

        public String getCardNum() {
            return CardNum;
        }

        public void setCardNum(String CardNum) {
            this.CardNum = CardNum;
        }

        public String getAttendId() {
            return AttendId;
        }

        public void setAttendId(String AttendId) {
            this.AttendId = AttendId;
        }

        public String getRegDate() {
            return RegDate;
        }

        public void setRegDate(String RegDate) {
            this.RegDate = RegDate;
        }

        public Object getRegTypeCode() {
            return RegTypeCode;
        }

        /**
         * The parameter differs from the field only in its first letter, and that is what lets the
         * bare assignment reach the field. Renaming the parameter to RegTypeCode would make it
         * assign to itself and leave the field unchanged.
         */
        public void setRegTypeCode(Object regTypeCode) {
            RegTypeCode = regTypeCode;
        }

        public String getRegType() {
            return RegType;
        }

        public void setRegType(String RegType) {
            this.RegType = RegType;
        }

        public String getDeptCode() {
            return DeptCode;
        }

        public void setDeptCode(String DeptCode) {
            this.DeptCode = DeptCode;
        }

        public String getDeptName() {
            return DeptName;
        }

        public void setDeptName(String DeptName) {
            this.DeptName = DeptName;
        }

        public Object getDoctorWorkNum() {
            return DoctorWorkNum;
        }

        public void setDoctorWorkNum(Object doctorWorkNum) {
            DoctorWorkNum = doctorWorkNum;
        }

        public Object getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(Object doctorName) {
            DoctorName = doctorName;
        }

        public Object getSerialNumber() {
            return SerialNumber;
        }

        public void setSerialNumber(Object serialNumber) {
            SerialNumber = serialNumber;
        }

        public Object getIsPreAuth() {
            return IsPreAuth;
        }

        public void setIsPreAuth(Object isPreAuth) {
            IsPreAuth = isPreAuth;
        }

        public Object getAttendDoctorWorkNum() {
            return AttendDoctorWorkNum;
        }

        public void setAttendDoctorWorkNum(Object attendDoctorWorkNum) {
            AttendDoctorWorkNum = attendDoctorWorkNum;
        }

        public Object getAttendDoctorName() {
            return AttendDoctorName;
        }

        public void setAttendDoctorName(Object attendDoctorName) {
            AttendDoctorName = attendDoctorName;
        }

        public String getAttendStatusStr() {
            return AttendStatusStr;
        }

        public void setAttendStatusStr(String attendStatusStr) {
            AttendStatusStr = attendStatusStr;
        }

        public String getAttendStatus() {
            return AttendStatus;
        }

        /**
         * Writes only AttendStatus. AttendStatusStr keeps its old value unless setAttendStatusStr
         * is called as well.
         */
        public void setAttendStatus(String attendStatus) {
            AttendStatus = attendStatus;
        }

        public Object getDiagnosis() {
            return Diagnosis;
        }

        public void setDiagnosis(Object diagnosis) {
            Diagnosis = diagnosis;
        }

        public String getVisitPosition() {
            return VisitPosition;
        }

        public void setVisitPosition(String VisitPosition) {
            this.VisitPosition = VisitPosition;
        }

        public Object getHisDeptName() {
            return HisDeptName;
        }

        public void setHisDeptName(Object hisDeptName) {
            HisDeptName = hisDeptName;
        }

        public String getOrderNum() {
            return OrderNum;
        }

        public void setOrderNum(String OrderNum) {
            this.OrderNum = OrderNum;
        }

        /**
         * Returns the stored Object unchanged. For example, after setPrice("10") a caller gets a
         * String, not a number.
         */
        public Object getPrice() {
            return Price;
        }

        public void setPrice(Object Price) {
            this.Price = Price;
        }

        public Object getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(Object out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getTimeFlag() {
            return TimeFlag;
        }

        public void setTimeFlag(String TimeFlag) {
            this.TimeFlag = TimeFlag;
        }

        public Object getNowOrderNum() {
            return NowOrderNum;
        }

        public void setNowOrderNum(Object NowOrderNum) {
            this.NowOrderNum = NowOrderNum;
        }

        public Object getRegTypeName() {
            return RegTypeName;
        }

        public void setRegTypeName(Object regTypeName) {
            RegTypeName = regTypeName;
        }

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String patientName) {
            PatientName = patientName;
        }

        /**
         * Gender is Object here, while the appointment row holds an int, so the two rows can't
         * share code that reads it without a type check.
         */
        public Object getGender() {
            return Gender;
        }

        public void setGender(Object gender) {
            Gender = gender;
        }

        public Object getIsFGCMS() {
            return IsFGCMS;
        }

        /**
         * Like the other setters here that assign without this., it depends on the parameter's
         * lower-case first letter to reach the field.
         */
        public void setIsFGCMS(Object isFGCMS) {
            IsFGCMS = isFGCMS;
        }
    }
}
