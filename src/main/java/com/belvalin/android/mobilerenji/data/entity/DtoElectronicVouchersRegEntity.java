/*
 * Wraps a response made of an int code, an error of any type and a list of ResultBean records.
 * Each ResultBean is a flat set of String fields covering a document number, amounts, patient and
 * card data, payment method and time, and registration details. No field is parsed or checked
 * here. Amounts and dates stay as text, so arithmetic, comparison and formatting fall to the code
 * that reads them.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class DtoElectronicVouchersRegEntity {

    /**
     * Defaults to 0 when never set, which reads the same as a received 0.
     */
    private int code;
    /**
     * Typed Object, so it holds whatever was stored, null included; check the runtime type before
     * casting.
     */
    private Object error;
    /**
     * Can be null as well as empty, so check for null before iterating.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so records can be built and passed around without the outer wrapper.
     */
    public static class ResultBean {

        private String DocumentNo;
        /**
         * MedicalPrice, PayMoney, Total, PayPrice, AccountsPrice and RoundingAmount are Strings,
         * so summing them requires parsing first; for example, new BigDecimal("12.50") gives
         * 12.50, and non-numeric text throws NumberFormatException.
         */
        private String MedicalPrice;
        private String PayMoney;
        private String HosAreaName;
        private String PatientName;
        /**
         * CardNum, PatientId and PatientType are kept as text, so leading zeros such as "0012"
         * survive, which parsing to a number would drop.
         */
        private String CardNum;
        private String PatientId;
        private String PatientType;
        private String Total;
        private String PayPrice;
        private String AccountsPrice;
        private String RoundingAmount;
        private String PayMethod;
        /**
         * PayTime and RegDate are plain text with no enforced format, so ordering them as Strings
         * only matches time order if every value shares one fixed-width layout.
         */
        private String PayTime;
        private String RegisterType;
        private String RegDeptName;
        private String RegDoctorName;
        private String RegSerialNumber;
        private String Location;
        private String RegDate;
        /**
         * TimeFlag here is a String, whereas DtoAppointmentScheduling keeps a field of the same
         * name as an int, so moving a value between them needs a conversion such as
         * Integer.parseInt, which throws on non-numeric text.
         */
        private String TimeFlag;
        private String AppointmentIdentification;

        public String getDocumentNo() {
            return DocumentNo;
        }

        public void setDocumentNo(String DocumentNo) {
            this.DocumentNo = DocumentNo;
        }

        public String getMedicalPrice() {
            return MedicalPrice;
        }

        public void setMedicalPrice(String MedicalPrice) {
            this.MedicalPrice = MedicalPrice;
        }

        public String getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(String PayMoney) {
            this.PayMoney = PayMoney;
        }

        public String getHosAreaName() {
            return HosAreaName;
        }

        public void setHosAreaName(String HosAreaName) {
            this.HosAreaName = HosAreaName;
        }

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String PatientName) {
            this.PatientName = PatientName;
        }

        public String getCardNum() {
            return CardNum;
        }

        public void setCardNum(String CardNum) {
            this.CardNum = CardNum;
        }

        public String getPatientId() {
            return PatientId;
        }

        public void setPatientId(String PatientId) {
            this.PatientId = PatientId;
        }

        public String getPatientType() {
            return PatientType;
        }

        public void setPatientType(String PatientType) {
            this.PatientType = PatientType;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String Total) {
            this.Total = Total;
        }

        public String getPayPrice() {
            return PayPrice;
        }

        public void setPayPrice(String PayPrice) {
            this.PayPrice = PayPrice;
        }

        public String getAccountsPrice() {
            return AccountsPrice;
        }

        public void setAccountsPrice(String AccountsPrice) {
            this.AccountsPrice = AccountsPrice;
        }

        public String getRoundingAmount() {
            return RoundingAmount;
        }

        public void setRoundingAmount(String RoundingAmount) {
            this.RoundingAmount = RoundingAmount;
        }

        public String getPayMethod() {
            return PayMethod;
        }

        public void setPayMethod(String PayMethod) {
            this.PayMethod = PayMethod;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public String getRegisterType() {
            return RegisterType;
        }

        public void setRegisterType(String RegisterType) {
            this.RegisterType = RegisterType;
        }

        public String getRegDeptName() {
            return RegDeptName;
        }

        public void setRegDeptName(String RegDeptName) {
            this.RegDeptName = RegDeptName;
        }

        public String getRegDoctorName() {
            return RegDoctorName;
        }

        public void setRegDoctorName(String RegDoctorName) {
            this.RegDoctorName = RegDoctorName;
        }

        public String getRegSerialNumber() {
            return RegSerialNumber;
        }

        public void setRegSerialNumber(String RegSerialNumber) {
            this.RegSerialNumber = RegSerialNumber;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String Location) {
            this.Location = Location;
        }

        public String getRegDate() {
            return RegDate;
        }

        public void setRegDate(String RegDate) {
            this.RegDate = RegDate;
        }

        public String getTimeFlag() {
            return TimeFlag;
        }

        public void setTimeFlag(String TimeFlag) {
            this.TimeFlag = TimeFlag;
        }

        public String getAppointmentIdentification() {
            return AppointmentIdentification;
        }

        /**
         * Stores the value as given; like every field in ResultBean it stays null until set.
         */
        public void setAppointmentIdentification(String AppointmentIdentification) {
            this.AppointmentIdentification = AppointmentIdentification;
        }
    }
}
