/*
 * Holds a response envelope: a status code and message, two untyped extra values, and a list of
 * entries with department, patient, position and number fields. Every member only stores and
 * returns a field; nothing here checks or derives a value.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class CallInfoEntity {

    private String code;
    /**
     * more and page are typed Object, so their shape depends on whatever was assigned, and callers
     * must check the runtime type before casting.
     */
    private Object more;
    private String msg;
    private Object page;
    /**
     * result stays null until setResult is called, so code that iterates it must handle null as
     * well as an empty list.
     */
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public Object getMore() {
        return more;
    }

    public String getMsg() {
        return msg;
    }

    public Object getPage() {
        return page;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMore(Object more) {
        this.more = more;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so entries can be created without an enclosing CallInfoEntity.
     */
    public static class ResultBean {

        /**
         * AppId, DoctorName, IDCard and WorkNum are typed Object. Whatever value is stored comes
         * back unchanged and needs a cast before it can be used as text.
         */
        private Object AppId;
        private String CurrentNum;
        private String DeptCode;
        private String DeptName;
        private Object DoctorName;
        private Object IDCard;
        private String PatientId;
        private String PatientNum;
        private String Position;
        /**
         * QueueNum is an int while CurrentNum and WaitNum are strings, so comparing the queue
         * number with either of them requires parsing the strings first. An unset QueueNum reads
         * as 0.
         */
        private int QueueNum;
        private String RegType;
        private String WaitNum;
        private Object WorkNum;

        public Object getAppId() {
            return AppId;
        }

        public String getCurrentNum() {
            return CurrentNum;
        }

        public String getDeptCode() {
            return DeptCode;
        }

        public String getDeptName() {
            return DeptName;
        }

        public Object getDoctorName() {
            return DoctorName;
        }

        public Object getIDCard() {
            return IDCard;
        }

        public String getPatientId() {
            return PatientId;
        }

        public String getPatientNum() {
            return PatientNum;
        }

        public String getPosition() {
            return Position;
        }

        public int getQueueNum() {
            return QueueNum;
        }

        public String getRegType() {
            return RegType;
        }

        public String getWaitNum() {
            return WaitNum;
        }

        public Object getWorkNum() {
            return WorkNum;
        }

        public void setAppId(Object AppId) {
            this.AppId = AppId;
        }

        public void setCurrentNum(String CurrentNum) {
            this.CurrentNum = CurrentNum;
        }

        public void setDeptCode(String DeptCode) {
            this.DeptCode = DeptCode;
        }

        public void setDeptName(String DeptName) {
            this.DeptName = DeptName;
        }

        public void setDoctorName(Object DoctorName) {
            this.DoctorName = DoctorName;
        }

        public void setIDCard(Object IDCard) {
            this.IDCard = IDCard;
        }

        public void setPatientId(String PatientId) {
            this.PatientId = PatientId;
        }

        public void setPatientNum(String PatientNum) {
            this.PatientNum = PatientNum;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public void setQueueNum(int QueueNum) {
            this.QueueNum = QueueNum;
        }

        public void setRegType(String RegType) {
            this.RegType = RegType;
        }

        public void setWaitNum(String WaitNum) {
            this.WaitNum = WaitNum;
        }

        public void setWorkNum(Object WorkNum) {
            this.WorkNum = WorkNum;
        }
    }
}
