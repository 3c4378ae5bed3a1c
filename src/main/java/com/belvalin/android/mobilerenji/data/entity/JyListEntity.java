/*
 * Holds a list response: a code, a msg and a list of ResultBean rows, each the header data of one
 * report. The envelope has the same shape as JyDetailEntity.ListBean, but its rows carry report
 * summaries rather than result items. All members are plain getter and setter pairs, except
 * getSpecimenName, which also writes a debug log line on every call.
 */
package com.belvalin.android.mobilerenji.data.entity;

import com.belvalin.android.mobilerenji.util.Logger;

import java.util.List;

public class JyListEntity {

    private String code;
    private String msg;
    /**
     * result stays null until setResult is called; nothing substitutes an empty list, so callers
     * must null-check before iterating.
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

    /**
     * Stores the caller's list reference, so later edits to that list show through getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Has the same thirty fields and types as JyDetailEntity.SummaryBean without sharing a parent,
     * so a change to the field set has to be made in both classes, and data moves between them
     * only by copying each field.
     */
    public static class ResultBean {

        /**
         * LisReportNum and ReportDate are Strings here, while JyDetailEntity's row class holds
         * them as Object, so matching a summary to its rows needs a conversion.
         */
        private String LisReportNum;
        private String ReportDate;
        /**
         * SystemId and Gender are ints and read 0 when unset; the other fields are references and
         * read null.
         */
        private int SystemId;
        /**
         * The identity fields from PatientId to PatientName, plus Age, are untyped Objects; check
         * for null and type before casting.
         */
        private Object PatientId;
        private Object RegisterId;
        private Object UserId;
        private Object CardNum;
        private Object CardType;
        private Object PatientName;
        private int Gender;
        private Object Age;
        private String ApplyPersonName;
        private String ReportPersonName;
        private String AuditedPersonName;
        private String SpecimenName;
        private String ReportTypeName;
        private String ApplyDeptName;
        private String Ward;
        private String BedNum;
        private String PrintDate;
        private String ApplyDate;
        private String CollectionDate;
        private String ExperimentDate;
        private String Description;
        private Object Ciphertext;
        private Object FileUrl;
        private Object MessageId;
        private String AppId;
        private Object NoResult;
        private Object HospitalName;

        public String getLisReportNum() {
            return LisReportNum;
        }

        /**
         * Setters here name the parameter after the field, so this. is what makes each assignment
         * reach the field.
         */
        public void setLisReportNum(String LisReportNum) {
            this.LisReportNum = LisReportNum;
        }

        public String getReportDate() {
            return ReportDate;
        }

        public void setReportDate(String ReportDate) {
            this.ReportDate = ReportDate;
        }

        public int getSystemId() {
            return SystemId;
        }

        public void setSystemId(int SystemId) {
            this.SystemId = SystemId;
        }

        public Object getPatientId() {
            return PatientId;
        }

        public void setPatientId(Object PatientId) {
            this.PatientId = PatientId;
        }

        public Object getRegisterId() {
            return RegisterId;
        }

        public void setRegisterId(Object RegisterId) {
            this.RegisterId = RegisterId;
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

        public void setCardType(Object CardType) {
            this.CardType = CardType;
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

        public Object getAge() {
            return Age;
        }

        public void setAge(Object Age) {
            this.Age = Age;
        }

        public String getApplyPersonName() {
            return ApplyPersonName;
        }

        public void setApplyPersonName(String ApplyPersonName) {
            this.ApplyPersonName = ApplyPersonName;
        }

        public String getReportPersonName() {
            return ReportPersonName;
        }

        public void setReportPersonName(String ReportPersonName) {
            this.ReportPersonName = ReportPersonName;
        }

        public String getAuditedPersonName() {
            return AuditedPersonName;
        }

        public void setAuditedPersonName(String AuditedPersonName) {
            this.AuditedPersonName = AuditedPersonName;
        }

        /**
         * Logs on every read, not on write; string concatenation turns a null SpecimenName into
         * the text null in the log message, and the value is still returned unchanged.
         */
        public String getSpecimenName() {
            Logger.debug("getSpecimenName", "getSpecimenName+ " + SpecimenName);

            return SpecimenName;
        }

        /**
         * The setter does not log, so the debug output shows reads only.
         */
        public void setSpecimenName(String SpecimenName) {
            this.SpecimenName = SpecimenName;
        }

        public String getReportTypeName() {
            return ReportTypeName;
        }

        public void setReportTypeName(String ReportTypeName) {
            this.ReportTypeName = ReportTypeName;
        }

        public String getApplyDeptName() {
            return ApplyDeptName;
        }

        public void setApplyDeptName(String ApplyDeptName) {
            this.ApplyDeptName = ApplyDeptName;
        }

        public String getWard() {
            return Ward;
        }

        public void setWard(String Ward) {
            this.Ward = Ward;
        }

        public String getBedNum() {
            return BedNum;
        }

        public void setBedNum(String BedNum) {
            this.BedNum = BedNum;
        }

        public String getPrintDate() {
            return PrintDate;
        }

        public void setPrintDate(String PrintDate) {
            this.PrintDate = PrintDate;
        }

        public String getApplyDate() {
            return ApplyDate;
        }

        public void setApplyDate(String ApplyDate) {
            this.ApplyDate = ApplyDate;
        }

        public String getCollectionDate() {
            return CollectionDate;
        }

        public void setCollectionDate(String CollectionDate) {
            this.CollectionDate = CollectionDate;
        }

        public String getExperimentDate() {
            return ExperimentDate;
        }

        public void setExperimentDate(String ExperimentDate) {
            this.ExperimentDate = ExperimentDate;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        /**
         * Returns the stored Ciphertext object as is; nothing here decodes or validates it.
         */
        public Object getCiphertext() {
            return Ciphertext;
        }

        public void setCiphertext(Object Ciphertext) {
            this.Ciphertext = Ciphertext;
        }

        public Object getFileUrl() {
            return FileUrl;
        }

        public void setFileUrl(Object FileUrl) {
            this.FileUrl = FileUrl;
        }

        public Object getMessageId() {
            return MessageId;
        }

        public void setMessageId(Object MessageId) {
            this.MessageId = MessageId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        /**
         * The UserId, HospitalName and NoResult accessors sit after AppId, out of field order, but
         * act like the rest: the stored Object comes back unchanged.
         */
        public Object getUserId() {
            return UserId;
        }

        public void setUserId(Object UserId) {
            this.UserId = UserId;
        }

        public Object getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(Object HospitalName) {
            this.HospitalName = HospitalName;
        }

        /**
         * An unset NoResult and one set to null both return null, so a null check cannot tell them
         * apart.
         */
        public Object getNoResult() {
            return NoResult;
        }

        /**
         * Any object is accepted and stored without conversion.
         */
        public void setNoResult(Object NoResult) {
            this.NoResult = NoResult;
        }
    }
}
