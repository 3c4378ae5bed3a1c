/*
 * Holds one report result as three plain parts: a wrapper with a code, a message and a nested
 * report record; a patient profile; and a summary record that repeats most of the nested record's
 * fields. No method does more than read or write one field, so there is no shared state, call
 * order or validation. Whatever fills an instance decides which parts are present: unset
 * references stay null, unset ints stay 0 and unset booleans stay false. The two report records
 * share field names but type several of them differently, so code that copies between them must
 * convert values.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * Each getter returns the stored reference as is, so a part that was never set reads as null.
 * Check it before descending into it, as in getList().getResult().
 */
public class RisDetail {

    /**
     * Inside RisDetail, the simple name List in an expression means this field. A call written as
     * List.of(...) here would therefore resolve against ListBean, not java.util.List, unless the
     * name is fully qualified.
     */
    private ListBean List;
    /**
     * The patient profile types PatientName and CardType as String, unlike the Object-typed fields
     * of the same names in both report records.
     */
    private PatientBean Patient;
    /**
     * This second report record shares most field names with ListBean.ResultBean but not all of
     * their types.
     */
    private SummaryBean Summary;

    public ListBean getList() {
        return List;
    }

    /**
     * The parameter is lower-case list, so the plain assignment reaches the field List without
     * needing this.
     */
    public void setList(ListBean list) {
        List = list;
    }

    public PatientBean getPatient() {
        return Patient;
    }

    public void setPatient(PatientBean patient) {
        Patient = patient;
    }

    public SummaryBean getSummary() {
        return Summary;
    }

    public void setSummary(SummaryBean summary) {
        Summary = summary;
    }

    /**
     * Wraps a status code, a message and one result record. The code is a String, so it must be
     * compared with equals and not as a number.
     */
    public static class ListBean {

        private String code;
        private String msg;
        /**
         * A single record, not a collection, despite the name of the enclosing field; it is null
         * when not set.
         */
        private ResultBean result;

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

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * The report record nested under ListBean. Compared with SummaryBean, it types CardNum as
         * String and InHospitalNum as Object, the reverse of SummaryBean.
         */
        public static class ResultBean {

            /**
             * An int, so it reads 0 when never set, which cannot be told apart from a real 0.
             */
            private int SystemId;
            private String StudyUid;
            private String PatientId;
            /**
             * Typed Object, like CardType, PatientName, Age, Ciphertext, FileUrl, UserId,
             * MessageId and InHospitalNum below. The field accepts any value, so readers must test
             * its runtime type before casting.
             */
            private Object RegisterId;
            private String CardNum;
            private Object CardType;
            private Object PatientName;
            /**
             * A raw int code; this class gives its values no meaning.
             */
            private int Gender;
            private Object Age;
            /**
             * ExaminationTime, ReportDate, ReportTime and PrintDate are all plain strings; nothing
             * here parses them or checks their format.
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
            /**
             * A raw int code that reads 0 when unset; no mapping from values to meanings exists in
             * this class.
             */
            private int NegativePositive;
            private String ClinicalDiagnosis;
            /**
             * A primitive boolean, so an unset value reads as false rather than null.
             */
            private boolean HasImage;
            private String DiagnosticTips;
            private String Suggestion;
            private String Ward;
            private String BedNum;
            private String PrintDate;
            private Object Ciphertext;
            private Object FileUrl;
            private Object UserId;
            private Object MessageId;
            /**
             * Kept as a String alongside the boolean HasImage; nothing in the class keeps the two
             * consistent.
             */
            private String ImageShow;
            private String AppId;
            private String HospitalName;
            private Object InHospitalNum;

            /**
             * Returns the primitive value, so there is no null to check.
             */
            public int getSystemId() {
                return SystemId;
            }

            public void setSystemId(int SystemId) {
                this.SystemId = SystemId;
            }

            public String getStudyUid() {
                return StudyUid;
            }

            public void setStudyUid(String StudyUid) {
                this.StudyUid = StudyUid;
            }

            public String getPatientId() {
                return PatientId;
            }

            public void setPatientId(String PatientId) {
                this.PatientId = PatientId;
            }

            /**
             * Returns Object. A caller that wants text must check instanceof String or use
             * String.valueOf, which turns null into the four-letter text null.
             */
            public Object getRegisterId() {
                return RegisterId;
            }

            public void setRegisterId(Object RegisterId) {
                this.RegisterId = RegisterId;
            }

            public String getCardNum() {
                return CardNum;
            }

            public void setCardNum(String CardNum) {
                this.CardNum = CardNum;
            }

            public Object getCardType() {
                return CardType;
            }

            public void setCardType(Object CardType) {
                this.CardType = CardType;
            }

            /**
             * Unlike PatientBean.getPatientName, this returns Object, so the value cannot be
             * assigned to a String without a cast.
             */
            public Object getPatientName() {
                return PatientName;
            }

            public void setPatientName(Object PatientName) {
                this.PatientName = PatientName;
            }

            /**
             * Gender is an int in all three beans, so values can be compared across them directly.
             */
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

            /**
             * Uses the is prefix because the field is boolean, which gives isHasImage rather than
             * getHasImage.
             */
            public boolean isHasImage() {
                return HasImage;
            }

            public void setHasImage(boolean HasImage) {
                this.HasImage = HasImage;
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
             * Returns whatever object was stored. Nothing in this class decodes or interprets it.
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

            public Object getUserId() {
                return UserId;
            }

            public void setUserId(Object UserId) {
                this.UserId = UserId;
            }

            public Object getMessageId() {
                return MessageId;
            }

            public void setMessageId(Object MessageId) {
                this.MessageId = MessageId;
            }

            public String getImageShow() {
                return ImageShow;
            }

            public void setImageShow(String ImageShow) {
                this.ImageShow = ImageShow;
            }

            /**
             * AppId is repeated in ResultBean, PatientBean and SummaryBean as a String. Nothing
             * here checks that the copies agree.
             */
            public String getAppId() {
                return AppId;
            }

            public void setAppId(String AppId) {
                this.AppId = AppId;
            }

            public String getHospitalName() {
                return HospitalName;
            }

            public void setHospitalName(String HospitalName) {
                this.HospitalName = HospitalName;
            }

            /**
             * Object here but String in SummaryBean.getInHospitalNum, so copying between the two
             * records needs an explicit conversion.
             */
            public Object getInHospitalNum() {
                return InHospitalNum;
            }

            public void setInHospitalNum(Object InHospitalNum) {
                this.InHospitalNum = InHospitalNum;
            }
        }
    }

    /**
     * A patient profile in which every member is a plain field with a getter and setter. The int
     * fields Related, IsMain, IsApply and IDCardType read 0 when unset.
     */
    public static class PatientBean {

        private String AppId;
        private String AppUId;
        /**
         * A raw int with no meaning attached in this class; RelatedId below is a separate String.
         */
        private int Related;
        private String RelatedId;
        /**
         * PatientId appears as a String in all three beans, and nothing links or compares them.
         */
        private String PatientId;
        private String CardNum;
        private String CardType;
        private String PatientName;
        private int Gender;
        private String Birthday;
        private String Mobile;
        /**
         * IDCard holds the number as a String, while IDCardType below is an int code.
         */
        private String IDCard;
        private String Email;
        private String CreateTime;
        /**
         * The only time field typed Object in this bean; CreateTime is a String.
         */
        private Object UpdateTime;
        private String Address;
        private String Guardian;
        private String GuardianIdCardNo;
        /**
         * IsMain and IsApply are ints, not booleans, so callers must compare them against int
         * values.
         */
        private int IsMain;
        private int IsApply;
        private int IDCardType;
        private Object Account;

        /**
         * The setter's parameter differs from the field only in case, so the plain assignment
         * reaches the field without this.
         */
        public String getRelatedId() {
            return RelatedId;
        }

        public void setRelatedId(String relatedId) {
            RelatedId = relatedId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getAppUId() {
            return AppUId;
        }

        public void setAppUId(String AppUId) {
            this.AppUId = AppUId;
        }

        public int getRelated() {
            return Related;
        }

        public void setRelated(int Related) {
            this.Related = Related;
        }

        public String getPatientId() {
            return PatientId;
        }

        public void setPatientId(String PatientId) {
            this.PatientId = PatientId;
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

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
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

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getGuardian() {
            return Guardian;
        }

        public void setGuardian(String Guardian) {
            this.Guardian = Guardian;
        }

        public String getGuardianIdCardNo() {
            return GuardianIdCardNo;
        }

        public void setGuardianIdCardNo(String GuardianIdCardNo) {
            this.GuardianIdCardNo = GuardianIdCardNo;
        }

        /**
         * Returns the stored int unchanged; no value is mapped to true or false here.
         */
        public int getIsMain() {
            return IsMain;
        }

        public void setIsMain(int IsMain) {
            this.IsMain = IsMain;
        }

        public int getIsApply() {
            return IsApply;
        }

        public void setIsApply(int IsApply) {
            this.IsApply = IsApply;
        }

        public int getIDCardType() {
            return IDCardType;
        }

        public void setIDCardType(int IDCardType) {
            this.IDCardType = IDCardType;
        }

        /**
         * Typed Object; readers must check its runtime type before using it.
         */
        public Object getAccount() {
            return Account;
        }

        public void setAccount(Object Account) {
            this.Account = Account;
        }
    }

    /**
     * A summary report record with nearly the same fields as ListBean.ResultBean, declared in a
     * different order. The order has no effect on the getters.
     */
    public static class SummaryBean {

        private String StudyUid;
        private int SystemId;
        private String PatientId;
        private Object RegisterId;
        /**
         * CardNum is Object here but String in ResultBean, while PatientBean also types it as
         * String.
         */
        private Object CardNum;
        private Object CardType;
        private Object PatientName;
        private int Gender;
        private Object Age;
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
         * A boolean, so it is false when unset.
         */
        private boolean HasImage;
        private String Ward;
        private String BedNum;
        private String PrintDate;
        private Object Ciphertext;
        private Object FileUrl;
        private Object MessageId;
        private String AppId;
        private Object UserId;
        private String HospitalName;
        /**
         * A String here, whereas ResultBean declares InHospitalNum as Object.
         */
        private String InHospitalNum;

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

        /**
         * Returns Object, so cast or convert it before treating it as text.
         */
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
         * Object, as in ResultBean, but unlike PatientBean's String PatientName.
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

        /**
         * Returns 0 both when the value was never set and when it really is 0.
         */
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
         * Uses the is prefix because the field is boolean.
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

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }

        /**
         * Returns a String, so its callers need no cast, unlike those of
         * ResultBean.getInHospitalNum.
         */
        public String getInHospitalNum() {
            return InHospitalNum;
        }

        /**
         * The parameter is lower-case inHospitalNum, so the plain assignment reaches the field
         * without this.
         */
        public void setInHospitalNum(String inHospitalNum) {
            InHospitalNum = inHospitalNum;
        }
    }
}
