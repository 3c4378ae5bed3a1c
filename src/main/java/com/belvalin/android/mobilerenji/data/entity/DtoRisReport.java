/*
 * Holds one examination report record, such as patient, requesting department, exam, reporting
 * staff and file details, as plain values with no checks or derived fields. A record is made
 * either by the all-argument constructor, which assigns its 37 parameters in declaration order, or
 * by the empty constructor followed by setters. Every getter returns exactly the value last
 * stored, so nulls, empty strings and unparsed text pass straight through to callers. HasImage is
 * exposed twice, through isHasImage and getHasImage, which read the same field.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * Field names start with a capital letter and are kept as they stand; any code that maps this
 * object by field name through reflection sees these exact names, so renaming a field changes that
 * mapping.
 */
public class DtoRisReport {
    /**
     * Age is text, not a number, so callers must parse it before doing arithmetic or numeric
     * comparisons; no format is enforced here.
     */
    private String Age;
    private String AppId;
    private String ApplyDeptName;
    private String ApplyPersonName;
    private String AuditedPersonName;
    private String BedNum;
    private String CardNum;
    private String CardType;
    /**
     * Stored and returned unchanged; nothing in this class decodes, checks or clears it.
     */
    private String Ciphertext;
    private String ClinicalDiagnosis;
    private String DiagnosticTips;
    /**
     * ExaminationTime and the other date and time fields are Strings that are never parsed here,
     * so sorting them compares characters, which only matches time order when every value uses the
     * same fixed-width format.
     */
    private String ExaminationTime;
    private String ExamName;
    private String ExamPart;
    private String ExamType;
    private String FileUrl;
    /**
     * Gender, NegativePositive and SystemId are primitive ints: an absent value reads as 0, which
     * cannot be told apart from an explicit 0.
     */
    private int Gender;
    /**
     * Primitive boolean, false by default; setting it does not consult FileUrl or ImageShow, so
     * the three can disagree.
     */
    private boolean HasImage;
    private String HospitalName;
    private String ImageShow;
    private String InHospitalNum;
    private String MessageId;
    private int NegativePositive;
    private String PatientId;
    private String PatientName;
    private String PrintDate;
    private String RegisterId;
    private String ReportDate;
    private String ReportPersonName;
    private String ReportTime;
    private String StudyUid;
    private String Suggestion;
    private int SystemId;
    private String UserId;
    private String Ward;
    //报告名称的拼音 全拼
    private String ExamNamePinYin;
    //报告名称的拼音 首字母
    private String ExamNamePinYinAbb;

    /**
     * Positional constructor whose parameters follow field declaration order, with the two pinyin
     * fields last. Most neighbouring parameters are Strings, so swapping two arguments compiles
     * without error and silently puts values in the wrong fields; add or reorder parameters
     * together with every call site.
     */
    public DtoRisReport(String age, String appId, String applyDeptName, String applyPersonName, String auditedPersonName, String bedNum, String cardNum, String cardType, String ciphertext, String clinicalDiagnosis, String diagnosticTips, String examinationTime, String examName, String examPart, String examType, String fileUrl, int gender, boolean hasImage, String hospitalName, String imageShow, String inHospitalNum, String messageId, int negativePositive, String patientId, String patientName, String printDate, String registerId, String reportDate, String reportPersonName, String reportTime, String studyUid, String suggestion, int systemId, String userId, String ward, String examNamePinYin, String examNamePinYinAbb) {
        Age = age;
        AppId = appId;
        ApplyDeptName = applyDeptName;
        ApplyPersonName = applyPersonName;
        AuditedPersonName = auditedPersonName;
        BedNum = bedNum;
        CardNum = cardNum;
        CardType = cardType;
        Ciphertext = ciphertext;
        ClinicalDiagnosis = clinicalDiagnosis;
        DiagnosticTips = diagnosticTips;
        ExaminationTime = examinationTime;
        ExamName = examName;
        ExamPart = examPart;
        ExamType = examType;
        FileUrl = fileUrl;
        Gender = gender;
        HasImage = hasImage;
        HospitalName = hospitalName;
        ImageShow = imageShow;
        InHospitalNum = inHospitalNum;
        MessageId = messageId;
        NegativePositive = negativePositive;
        PatientId = patientId;
        PatientName = patientName;
        PrintDate = printDate;
        RegisterId = registerId;
        ReportDate = reportDate;
        ReportPersonName = reportPersonName;
        ReportTime = reportTime;
        StudyUid = studyUid;
        Suggestion = suggestion;
        SystemId = systemId;
        UserId = userId;
        Ward = ward;
        ExamNamePinYin = examNamePinYin;
        ExamNamePinYinAbb = examNamePinYinAbb;
    }

    /**
     * Leaves every String null, every int 0 and HasImage false; populate the record with the
     * setters before reading it.
     */
    public DtoRisReport() {
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getApplyDeptName() {
        return ApplyDeptName;
    }

    public void setApplyDeptName(String applyDeptName) {
        ApplyDeptName = applyDeptName;
    }

    public String getApplyPersonName() {
        return ApplyPersonName;
    }

    public void setApplyPersonName(String applyPersonName) {
        ApplyPersonName = applyPersonName;
    }

    public String getAuditedPersonName() {
        return AuditedPersonName;
    }

    public void setAuditedPersonName(String auditedPersonName) {
        AuditedPersonName = auditedPersonName;
    }

    public String getBedNum() {
        return BedNum;
    }

    public void setBedNum(String bedNum) {
        BedNum = bedNum;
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

    public String getCiphertext() {
        return Ciphertext;
    }

    public void setCiphertext(String ciphertext) {
        Ciphertext = ciphertext;
    }

    public String getClinicalDiagnosis() {
        return ClinicalDiagnosis;
    }

    public void setClinicalDiagnosis(String clinicalDiagnosis) {
        ClinicalDiagnosis = clinicalDiagnosis;
    }

    public String getDiagnosticTips() {
        return DiagnosticTips;
    }

    public void setDiagnosticTips(String diagnosticTips) {
        DiagnosticTips = diagnosticTips;
    }

    public String getExaminationTime() {
        return ExaminationTime;
    }

    public void setExaminationTime(String examinationTime) {
        ExaminationTime = examinationTime;
    }

    public String getExamName() {
        return ExamName;
    }

    /**
     * Changing the name here does not refresh ExamNamePinYin or ExamNamePinYinAbb; set those as
     * well to keep them matching the new name.
     */
    public void setExamName(String examName) {
        ExamName = examName;
    }

    public String getExamPart() {
        return ExamPart;
    }

    public void setExamPart(String examPart) {
        ExamPart = examPart;
    }

    public String getExamType() {
        return ExamType;
    }

    public void setExamType(String examType) {
        ExamType = examType;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    /**
     * Bean-style accessor for HasImage; getHasImage below returns the same field, so either may be
     * used, and both must stay in step if the field changes.
     */
    public boolean isHasImage() {
        return HasImage;
    }

    public void setHasImage(boolean hasImage) {
        HasImage = hasImage;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public String getImageShow() {
        return ImageShow;
    }

    public void setImageShow(String imageShow) {
        ImageShow = imageShow;
    }

    public String getInHospitalNum() {
        return InHospitalNum;
    }

    public void setInHospitalNum(String inHospitalNum) {
        InHospitalNum = inHospitalNum;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public int getNegativePositive() {
        return NegativePositive;
    }

    public void setNegativePositive(int negativePositive) {
        NegativePositive = negativePositive;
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

    public String getPrintDate() {
        return PrintDate;
    }

    public void setPrintDate(String printDate) {
        PrintDate = printDate;
    }

    public String getRegisterId() {
        return RegisterId;
    }

    public void setRegisterId(String registerId) {
        RegisterId = registerId;
    }

    public String getReportDate() {
        return ReportDate;
    }

    public void setReportDate(String reportDate) {
        ReportDate = reportDate;
    }

    public String getReportPersonName() {
        return ReportPersonName;
    }

    public void setReportPersonName(String reportPersonName) {
        ReportPersonName = reportPersonName;
    }

    public String getReportTime() {
        return ReportTime;
    }

    public void setReportTime(String reportTime) {
        ReportTime = reportTime;
    }

    public String getStudyUid() {
        return StudyUid;
    }

    public void setStudyUid(String studyUid) {
        StudyUid = studyUid;
    }

    public String getSuggestion() {
        return Suggestion;
    }

    public void setSuggestion(String suggestion) {
        Suggestion = suggestion;
    }

    public int getSystemId() {
        return SystemId;
    }

    public void setSystemId(int systemId) {
        SystemId = systemId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getWard() {
        return Ward;
    }

    public void setWard(String ward) {
        Ward = ward;
    }

    /**
     * Second accessor for HasImage, identical to isHasImage; it has no setter of its own, and
     * setHasImage serves both.
     */
    public boolean getHasImage() {
        return HasImage;
    }

    /**
     * The full pinyin is never computed from ExamName here; it is null unless passed to the
     * constructor or set, so code that matches on it gets nothing for a record built with the
     * empty constructor until it is filled.
     */
    public String getExamNamePinYin() {
        return ExamNamePinYin;
    }

    public void setExamNamePinYin(String examNamePinYin) {
        ExamNamePinYin = examNamePinYin;
    }

    /**
     * The initials counterpart; like the full pinyin, it is only as current as the last setter
     * call and is not updated when setExamName changes the name.
     */
    public String getExamNamePinYinAbb() {
        return ExamNamePinYinAbb;
    }

    public void setExamNamePinYinAbb(String examNamePinYinAbb) {
        ExamNamePinYinAbb = examNamePinYinAbb;
    }
}
