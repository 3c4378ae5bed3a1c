/*
 * Holds one scheduling entry: an int id, and strings for work date, time, time flag, register type
 * code, department code, doctor work number, visit position, plan id and register type label, plus
 * the int values Can, Registered and Price. Each field is read or overwritten only through its own
 * accessor pair, with no checks and no derived values. The three ints beside the id read 0 until
 * set.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class OutScheduling {

        /**
         * OutSchedulingId is an int, so an entry never set has id 0, which can't be told apart
         * from a real entry with id 0.
         */
        private int OutSchedulingId;
        private String AppId;
        /**
         * WorkDate and Time are plain strings. No parsing or format check happens, so comparing or
         * sorting them works on the text, not on dates.
         */
        private String WorkDate;
        private String RegTypeCode;
        private String DeptCode;
        private String DoctorWorkNum;
        private String Time;
        /**
         * Can and Registered are independent ints. Nothing here compares them or keeps one within
         * the other, and a negative value is stored as given.
         */
        private int Can;
        private int Registered;
        private String VisitPosition;
        /**
         * Price is an int, so only whole numbers can be held, and nothing checks its sign.
         */
        private int Price;
        /**
         * TimeFlag is a String here, not an int as in the appointment row, so values passed
         * between the two need converting.
         */
        private String TimeFlag;
        private String PlanId;
        private String RegisterTypeShow;

        public int getOutSchedulingId() {
            return OutSchedulingId;
        }

        public void setOutSchedulingId(int OutSchedulingId) {
            this.OutSchedulingId = OutSchedulingId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getWorkDate() {
            return WorkDate;
        }

        public void setWorkDate(String WorkDate) {
            this.WorkDate = WorkDate;
        }

        public String getRegTypeCode() {
            return RegTypeCode;
        }

        public void setRegTypeCode(String RegTypeCode) {
            this.RegTypeCode = RegTypeCode;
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

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public int getCan() {
            return Can;
        }

        public void setCan(int Can) {
            this.Can = Can;
        }

        public int getRegistered() {
            return Registered;
        }

        public void setRegistered(int Registered) {
            this.Registered = Registered;
        }

        public String getVisitPosition() {
            return VisitPosition;
        }

        public void setVisitPosition(String VisitPosition) {
            this.VisitPosition = VisitPosition;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public String getTimeFlag() {
            return TimeFlag;
        }

        public void setTimeFlag(String TimeFlag) {
            this.TimeFlag = TimeFlag;
        }

        public String getPlanId() {
            return PlanId;
        }

        public void setPlanId(String PlanId) {
            this.PlanId = PlanId;
        }

        public String getRegisterTypeShow() {
            return RegisterTypeShow;
        }

        public void setRegisterTypeShow(String RegisterTypeShow) {
            this.RegisterTypeShow = RegisterTypeShow;
    }
}
