/*
 * Holds a response envelope made of a code string, a message string and a list of ResultBean
 * records, with plain getters and setters throughout. Nothing here validates or converts values.
 * Each getter returns the field as last set, or the Java default (null, 0 or false) if it was
 * never set. Several record fields are typed Object, so their runtime type is whatever was stored.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

/**
 * Outer envelope. No method in this class compares or checks code or msg, so any success test has
 * to live in the caller.
 */
public class RisList {

    private String code;
    private String msg;
    /**
     * Null until setResult is called or the field is otherwise filled; a caller iterating it
     * should guard against null as well as an empty list.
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

    /**
     * Returns the stored list reference itself, so changes made through it are seen by every
     * holder of this RisList.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the given reference as is; passing null clears the records, and later changes to the
     * caller's list show through getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One record per result entry; being static, it can be created without an enclosing RisList.
     * Field names keep their leading capital letters, and accessors follow them, for example
     * getStudyUid for StudyUid.
     */
    public static class ResultBean {

        private String StudyUid;
        /**
         * int fields such as SystemId, Gender and NegativePositive read 0 when never set, which
         * cannot be told apart from a stored 0.
         */
        private int SystemId;
        private String PatientId;
        /**
         * RegisterId, CardNum, CardType, PatientName, Age, Ciphertext, FileUrl, MessageId and
         * UserId are typed Object, so cast only after an instanceof check.
         */
        private Object RegisterId;
        private Object CardNum;
        private Object CardType;
        private Object PatientName;
        private int Gender;
        private Object Age;
        /**
         * Dates and times are raw strings with no parsing; ReportDate and ReportTime are separate
         * and nothing here joins them.
         */
        private String ExaminationTime;
        private String ExamType;
        private String ApplyDeptName;
        private String ApplyPersonName;
        private String ReportDate;
        private String ReportTime;
        private String ReportPersonName;
        private String AuditedPersonName;
        private String ExamPart;
        private String ExamName;
        private int NegativePositive;
        private String ClinicalDiagnosis;
        private String ImageShow;
        private String DiagnosticTips;
        private String Suggestion;
        /**
         * Defaults to false, so a record whose value was never set reports no image.
         */
        private boolean HasImage;
        /**
         * Declared here, but its getter and setter sit at the end of the class, after UserId.
         */
        private String HospitalName;
        private String Ward;
        private String BedNum;
        private String PrintDate;
        private Object Ciphertext;
        private Object FileUrl;
        private Object MessageId;
        private String AppId;
        private Object UserId;

        public String getStudyUid() {
            return StudyUid;
        }

        public void setStudyUid(String StudyUid) {
            this.StudyUid = StudyUid;
        }

        public int getSystemId() {
            return SystemId;
        }

        public void setSystemId(int SystemId) {
            this.SystemId = SystemId;
        }

        public String getPatientId() {
            return PatientId;
        }

        public void setPatientId(String PatientId) {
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

        /**
         * PatientName is an Object here, unlike the String PatientName in ShouzhenUser and
         * UserDataBean, so turning it into text relies on its own toString.
         */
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

        public String getExaminationTime() {
            return ExaminationTime;
        }

        public void setExaminationTime(String ExaminationTime) {
            this.ExaminationTime = ExaminationTime;
        }

        public String getExamType() {
            return ExamType;
        }

        public void setExamType(String ExamType) {
            this.ExamType = ExamType;
        }

        public String getApplyDeptName() {
            return ApplyDeptName;
        }

        public void setApplyDeptName(String ApplyDeptName) {
            this.ApplyDeptName = ApplyDeptName;
        }

        public String getApplyPersonName() {
            return ApplyPersonName;
        }

        public void setApplyPersonName(String ApplyPersonName) {
            this.ApplyPersonName = ApplyPersonName;
        }

        public String getReportDate() {
            return ReportDate;
        }

        public void setReportDate(String ReportDate) {
            this.ReportDate = ReportDate;
        }

        public String getReportTime() {
            return ReportTime;
        }

        public void setReportTime(String ReportTime) {
            this.ReportTime = ReportTime;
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

        public String getExamPart() {
            return ExamPart;
        }

        public void setExamPart(String ExamPart) {
            this.ExamPart = ExamPart;
        }

        public String getExamName() {
            return ExamName;
        }

        public void setExamName(String ExamName) {
            this.ExamName = ExamName;
        }

        public int getNegativePositive() {
            return NegativePositive;
        }

        public void setNegativePositive(int NegativePositive) {
            this.NegativePositive = NegativePositive;
        }

        public String getClinicalDiagnosis() {
            return ClinicalDiagnosis;
        }

        public void setClinicalDiagnosis(String ClinicalDiagnosis) {
            this.ClinicalDiagnosis = ClinicalDiagnosis;
        }

        public String getImageShow() {
            return ImageShow;
        }

        public void setImageShow(String ImageShow) {
            this.ImageShow = ImageShow;
        }

        public String getDiagnosticTips() {
            return DiagnosticTips;
        }

        public void setDiagnosticTips(String DiagnosticTips) {
            this.DiagnosticTips = DiagnosticTips;
        }

        public String getSuggestion() {
            return Suggestion;
        }

        public void setSuggestion(String Suggestion) {
            this.Suggestion = Suggestion;
        }

        /**
         * The boolean getter takes the is prefix, giving isHasImage rather than getHasImage.
         */
        public boolean isHasImage() {
            return HasImage;
        }

        public void setHasImage(boolean HasImage) {
            this.HasImage = HasImage;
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

        /**
         * Returns the stored Object unchanged; nothing in this class interprets it.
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

        public Object getUserId() {
            return UserId;
        }

        public void setUserId(Object UserId) {
            this.UserId = UserId;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        /**
         * Unlike the other setters, the parameter is lower camel case and the assignment omits
         * this. That works because the field starts with a capital letter and so is not shadowed.
         */
        public void setHospitalName(String hospitalName) {
            HospitalName = hospitalName;
        }
    }
}
