/*
 * Models a bill listing nested four levels deep. The root holds a hospital ID and Data1 entries.
 * Each Data1 holds Data2 entries under a BillDate and Status. Each Data2 holds Data3 entries under
 * a department and doctor. Each Data3 holds Data4 records under a BillNumber and TotalPrice.
 * Readers walk the tree top-down through the list getters, which hand back the stored reference,
 * so a level never filled reads as null, not as an empty list. Only Data4 has setters.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * There are no constructor arguments or setters at this level, so its fields stay null unless
 * something writes them directly, such as reflective field access.
 */
public class DtoNewBillList {
    private String HospitalId;
    /**
     * The field shares its name with the nested class Data1; Java keeps field names and type names
     * in separate namespaces, so both compile side by side.
     */
    private List<Data1> Data1;

    public String getHospitalId() {
        return HospitalId;
    }

    public List<DtoNewBillList.Data1> getData1() {
        return Data1;
    }

    /**
     * A bucket keyed by BillDate and Status whose only children are the Data2 groups; like the
     * root, it is read-only from outside.
     */
    public static class Data1 {
        private String BillDate;
        private String Status;
        private List<Data2> Data2;

        public String getBillDate() {
            return BillDate;
        }

        public String getStatus() {
            return Status;
        }

        public List<DtoNewBillList.Data2> getData2() {
            return Data2;
        }
    }

    /**
     * Groups Data3 entries by department name and doctor number and name; it carries no amounts of
     * its own.
     */
    public static class Data2 {
        private String DeptName;
        private String DoctorWorkNum;
        private String DoctorWorkName;
        private List<Data3> Data3;

        public String getDeptName() {
            return DeptName;
        }

        public String getDoctorWorkName() {
            return DoctorWorkName;
        }

        public String getDoctorWorkNum() {
            return DoctorWorkNum;
        }

        public List<DtoNewBillList.Data3> getData3() {
            return Data3;
        }
    }

    public static class Data3 {
        private String BillNumber;
        /**
         * BigDecimal keeps the amount exact in decimal, unlike a double, but it is null when
         * absent, so callers must check before doing arithmetic.
         */
        private BigDecimal TotalPrice;
        private String InvoiceStatus;
        /**
         * A primitive field, so a missing value reads as false rather than null.
         */
        private boolean IfHasSpecialFlag;
        private String PrintedNumber;
        private List<Data4> Data4;

        public BigDecimal getTotalPrice() {
            return TotalPrice;
        }

        public boolean isIfHasSpecialFlag() {
            return IfHasSpecialFlag;
        }

        public String getBillNumber() {
            return BillNumber;
        }

        public String getInvoiceStatus() {
            return InvoiceStatus;
        }

        public String getPrintedNumber() {
            return PrintedNumber;
        }

        public List<DtoNewBillList.Data4> getData4() {
            return Data4;
        }
    }

    /**
     * The only level with setters, so its records can be built or edited in code as well as filled
     * from outside.
     */
    public static class Data4 {
        private String BillId;
        /**
         * A primitive int, so an unset status reads as 0 and cannot be told apart from a real 0.
         */
        private int BillStatus;
        private String BillType;
        private String AttendId;
        private String PatientId;
        private String PatientName;
        private String CardNum;
        private String CardType;
        private String BillTime;
        /**
         * This record's own exact amount, stored apart from the parent's TotalPrice; nothing here
         * ties the two together or sums them.
         */
        private BigDecimal Total;
        private String Diagnosis;
        private String RegTypeName;
        /**
         * Typed as Object, so its shape is whatever was stored; callers must check the runtime
         * type before casting.
         */
        private Object Position;
        private String RegCode;
        private String CFFlag;
        private String TreatPosition;
        /**
         * Repeats the root's HospitalId at record level; the two are stored independently, and
         * nothing keeps them equal.
         */
        private String HospitalId;

        public String getBillId() {
            return BillId;
        }

        public void setBillId(String billId) {
            BillId = billId;
        }

        public int getBillStatus() {
            return BillStatus;
        }

        public void setBillStatus(int billStatus) {
            BillStatus = billStatus;
        }

        public String getBillType() {
            return BillType;
        }

        public void setBillType(String billType) {
            BillType = billType;
        }

        public String getAttendId() {
            return AttendId;
        }

        public void setAttendId(String attendId) {
            AttendId = attendId;
        }

        public String getPatientId() {
            return PatientId;
        }

        public void setPatientId(String patientId) {
            PatientId = patientId;
        }

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String patientName) {
            PatientName = patientName;
        }

        public String getCardNum() {
            return CardNum;
        }

        public void setCardNum(String cardNum) {
            CardNum = cardNum;
        }

        public String getCardType() {
            return CardType;
        }

        public void setCardType(String cardType) {
            CardType = cardType;
        }

        public String getBillTime() {
            return BillTime;
        }

        public void setBillTime(String billTime) {
            BillTime = billTime;
        }

        public BigDecimal getTotal() {
            return Total;
        }

        public void setTotal(BigDecimal total) {
            Total = total;
        }

        public String getDiagnosis() {
            return Diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            Diagnosis = diagnosis;
        }

        public String getRegTypeName() {
            return RegTypeName;
        }

        public void setRegTypeName(String regTypeName) {
            RegTypeName = regTypeName;
        }

        public Object getPosition() {
            return Position;
        }

        public void setPosition(Object position) {
            Position = position;
        }

        public String getRegCode() {
            return RegCode;
        }

        public void setRegCode(String regCode) {
            RegCode = regCode;
        }

        public String getCFFlag() {
            return CFFlag;
        }

        public void setCFFlag(String CFFlag) {
            this.CFFlag = CFFlag;
        }

        public String getTreatPosition() {
            return TreatPosition;
        }

        public void setTreatPosition(String treatPosition) {
            TreatPosition = treatPosition;
        }

        public String getHospitalId() {
            return HospitalId;
        }

        public void setHospitalId(String hospitalId) {
            HospitalId = hospitalId;
        }
    }
}
