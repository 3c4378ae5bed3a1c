/*
 * Models one electronic payment voucher response: an integer code, an untyped error and a
 * ResultBean that holds payment amounts, method, time and a list of DetailDataBean charge rows.
 * The nested classes use the same capitalised key names as the sample JSON in the comments, so the
 * field names line up with that shape one to one. Every amount and the pay time are kept as text,
 * so any sum, comparison or date logic must parse them first. Every accessor reads or writes one
 * field directly, with no checks or conversion.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class DtoElectronicVouchersTreatEntity {
    /**
     * code : 1
     * result : {"DocumentNo":"DocOO00000050713","MedicalPrice":"51.00","PayMoney":"51.00","BillNumber":"31310111","HosAreaName":"林安分院","PatientType":"门诊缴费","Total":"51.00","PayPrice":"51.00","AccountsPrice":"51.00","RoundingAmount":"0","PayMethod":"缴费宝-中国银联","PayTime":"2018-12-17 14:31:56","DetailData":[{"BillId":"CHK","BillType":"检验费用","GuidancePosition":"","TypeMoney":"51.00"}]}
     * error : null
     */

    private int code;
    /**
     * Typed as Object, so whatever shape the error takes is stored unchanged; the sample shows it
     * as null, and callers must check its runtime type before using it.
     */
    private Object error;
    private ResultBean result;

    /**
     * Returns the raw status code; the class gives no meaning to particular values, and the int
     * field reads 0 if never set.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored ResultBean reference itself, null until set, so changes made through it
     * are seen by every holder of this entity.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    /**
     * Carries the payment details; PatientName, CardNum and PatientId go beyond the keys in the
     * sample comment and stay null until their setters are called.
     */
    public static class ResultBean {
        /**
         * DocumentNo : DocOO00000050713
         * MedicalPrice : 51.00
         * PayMoney : 51.00
         * BillNumber : 31310111
         * HosAreaName : 林安分院
         * PatientType : 门诊缴费
         * Total : 51.00
         * PayPrice : 51.00
         * AccountsPrice : 51.00
         * RoundingAmount : 0
         * PayMethod : 缴费宝-中国银联
         * PayTime : 2018-12-17 14:31:56
         * DetailData : [{"BillId":"CHK","BillType":"检验费用","GuidancePosition":"","TypeMoney":"51.00"}]
         */

        private String DocumentNo;
        /**
         * MedicalPrice, PayMoney, Total, PayPrice and AccountsPrice are decimal text such as
         * "51.00"; compare them as numbers, since as Strings "51.00" and "51.0" are not equal.
         */
        private String MedicalPrice;
        private String PayMoney;
        private String BillNumber;
        private String HosAreaName;
        private String PatientName;
        private String CardNum;
        private String PatientId;
        private String PatientType;
        private String Total;
        private String PayPrice;
        private String AccountsPrice;
        /**
         * RoundingAmount appears as "0" in the sample, with no decimals, so formatting code cannot
         * assume two decimal places across amount fields.
         */
        private String RoundingAmount;
        private String PayMethod;
        /**
         * PayTime is plain text, not a date type; ordering by time or computing intervals needs it
         * parsed first.
         */
        private String PayTime;
        /**
         * Per-category charges; the sample has one entry whose TypeMoney equals Total, but nothing
         * here makes the entries add up to the total.
         */
        private List<DetailDataBean> DetailData;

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

        public String getBillNumber() {
            return BillNumber;
        }

        public void setBillNumber(String BillNumber) {
            this.BillNumber = BillNumber;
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

        public List<DetailDataBean> getDetailData() {
            return DetailData;
        }

        /**
         * Stores the caller's list reference, not a copy, so later changes to that list show
         * through getDetailData.
         */
        public void setDetailData(List<DetailDataBean> DetailData) {
            this.DetailData = DetailData;
        }

        /**
         * One charge line within DetailData: a bill id, a bill type, a guidance position and the
         * amount, all as text.
         */
        public static class DetailDataBean {
            /**
             * BillId : CHK
             * BillType : 检验费用
             * GuidancePosition :
             * TypeMoney : 51.00
             */

            private String BillId;
            private String BillType;
            /**
             * GuidancePosition is an empty string in the sample, so a check for "no position" must
             * treat both empty and null as absent.
             */
            private String GuidancePosition;
            /**
             * TypeMoney uses the same decimal-text format as the parent's price fields and needs
             * the same numeric parsing.
             */
            private String TypeMoney;

            public String getBillId() {
                return BillId;
            }

            public void setBillId(String BillId) {
                this.BillId = BillId;
            }

            public String getBillType() {
                return BillType;
            }

            public void setBillType(String BillType) {
                this.BillType = BillType;
            }

            public String getGuidancePosition() {
                return GuidancePosition;
            }

            public void setGuidancePosition(String GuidancePosition) {
                this.GuidancePosition = GuidancePosition;
            }

            public String getTypeMoney() {
                return TypeMoney;
            }

            public void setTypeMoney(String TypeMoney) {
                this.TypeMoney = TypeMoney;
            }
        }
    }
}
