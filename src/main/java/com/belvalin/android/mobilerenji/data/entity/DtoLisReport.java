/*
 * Holds one lis report record as 38 private fields (36 String, 2 int), with a getter and setter
 * for each, and lets the record travel between Android components as a Parcel. writeToParcel
 * writes the fields in a fixed sequence. The Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence. A Parcel carries no field names, so the write and read lists
 * must stay in step. An object can also start empty through the no-argument constructor and be
 * filled by setters, or be filled in one call by the 38-argument constructor.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * lis报告列表
 */

public class DtoLisReport implements Parcelable {

    /**
     * The fields are declared in the same order that writeToParcel, the Parcel constructor and the
     * full constructor use. A new field should take the same position in all three. Every String
     * starts null and both ints start at 0 until something assigns them.
     */
    private String Age;
    private String AppId;
    private String ApplyDate;
    private String ApplyDeptName;
    private String ApplyPersonName;
    private String AuditedPersonName;
    private String AuditedDate;
    private String BedNum;
    private String CardNum;
    private String CardType;
    private String Ciphertext;
    private String CollectionDate;
    private String CollectionPersonName;
    private String Description;
    private String ExperimentDate;
    private String FileUrl;
    /**
     * Gender is the 17th value in the Parcel sequence and one of only two ints, so it is written
     * with writeInt and read with readInt. Moving it in only one of the two lists shifts every
     * later read onto the wrong value.
     */
    private int Gender;
    private String HospitalName;
    private String InHospitalNum;
    private String LisReportNum;
    private String MessageId;
    private String NoResult;
    private String PatientId;
    private String PatientName;
    private String PrintDate;
    private String RegisterId;
    private String ReportDate;
    private String ReportPersonName;
    private String ReportTypeName;
    private String SpecimenName;
    /**
     * SystemId is the 31st value in the Parcel sequence and the second int, paired writeInt to
     * readInt just like Gender.
     */
    private int SystemId;
    private String UserId;
    private String Ward;
    private String BodySite;
    private String RecivePersonName;
    private String ReciveDate;
    private String SpecimenNamePinYin;
    private String SpecimenNamePinYinAbb;

    /**
     * Rebuilds an object by reading values strictly in the order writeToParcel wrote them. Parcel
     * reads are positional, so a read out of order silently takes a neighbour's value, or misreads
     * the data at an int slot. A null String written by writeString comes back as null here. The
     * constructor is protected, so outside subclasses and the package it is reached through
     * CREATOR.
     */
    protected DtoLisReport(Parcel in) {
        Age = in.readString();
        AppId = in.readString();
        ApplyDate = in.readString();
        ApplyDeptName = in.readString();
        ApplyPersonName = in.readString();
        AuditedPersonName = in.readString();
        AuditedDate = in.readString();
        BedNum = in.readString();
        CardNum = in.readString();
        CardType = in.readString();
        Ciphertext = in.readString();
        CollectionDate = in.readString();
        CollectionPersonName = in.readString();
        Description = in.readString();
        ExperimentDate = in.readString();
        FileUrl = in.readString();
        // readInt, not readString, because writeToParcel writes Gender with writeInt at this same
        // position.
        Gender = in.readInt();
        HospitalName = in.readString();
        InHospitalNum = in.readString();
        LisReportNum = in.readString();
        MessageId = in.readString();
        NoResult = in.readString();
        PatientId = in.readString();
        PatientName = in.readString();
        PrintDate = in.readString();
        RegisterId = in.readString();
        ReportDate = in.readString();
        ReportPersonName = in.readString();
        ReportTypeName = in.readString();
        SpecimenName = in.readString();
        // readInt again, matching the writeInt for SystemId; all later reads are readString.
        SystemId = in.readInt();
        UserId = in.readString();
        Ward = in.readString();
        BodySite = in.readString();
        RecivePersonName = in.readString();
        ReciveDate = in.readString();
        SpecimenNamePinYin = in.readString();
        SpecimenNamePinYinAbb = in.readString();
    }

    /**
     * Android looks up a public static field with exactly this name when it unparcels a
     * Parcelable, and fails without it. createFromParcel hands the Parcel to the protected
     * constructor. newArray only allocates an array of the given size whose slots are all null.
     */
    public static final Creator<DtoLisReport> CREATOR = new Creator<DtoLisReport>() {
        @Override
        public DtoLisReport createFromParcel(Parcel in) {
            return new DtoLisReport(in);
        }

        @Override
        public DtoLisReport[] newArray(int size) {
            return new DtoLisReport[size];
        }
    };

    /**
     * Assigns all 38 values positionally, in field order, with no checks. Because 36 parameters
     * are Strings, swapping two of them at a call site still compiles and stores each value in the
     * wrong field. Gender is the 17th argument and SystemId the 31st.
     */
    public DtoLisReport(String age, String appId, String applyDate, String applyDeptName, String applyPersonName, String auditedPersonName, String auditedDate, String bedNum, String cardNum, String cardType, String ciphertext, String collectionDate, String collectionPersonName, String description, String experimentDate, String fileUrl, int gender, String hospitalName, String inHospitalNum, String lisReportNum, String messageId, String noResult, String patientId, String patientName, String printDate, String registerId, String reportDate, String reportPersonName, String reportTypeName, String specimenName, int systemId, String userId, String ward, String bodySite, String recivePersonName, String reciveDate, String specimenNamePinYin, String specimenNamePinYinAbb) {
        Age = age;
        AppId = appId;
        ApplyDate = applyDate;
        ApplyDeptName = applyDeptName;
        ApplyPersonName = applyPersonName;
        AuditedPersonName = auditedPersonName;
        AuditedDate = auditedDate;
        BedNum = bedNum;
        CardNum = cardNum;
        CardType = cardType;
        Ciphertext = ciphertext;
        CollectionDate = collectionDate;
        CollectionPersonName = collectionPersonName;
        Description = description;
        ExperimentDate = experimentDate;
        FileUrl = fileUrl;
        Gender = gender;
        HospitalName = hospitalName;
        InHospitalNum = inHospitalNum;
        LisReportNum = lisReportNum;
        MessageId = messageId;
        NoResult = noResult;
        PatientId = patientId;
        PatientName = patientName;
        PrintDate = printDate;
        RegisterId = registerId;
        ReportDate = reportDate;
        ReportPersonName = reportPersonName;
        ReportTypeName = reportTypeName;
        SpecimenName = specimenName;
        SystemId = systemId;
        UserId = userId;
        Ward = ward;
        BodySite = bodySite;
        RecivePersonName = recivePersonName;
        ReciveDate = reciveDate;
        SpecimenNamePinYin = specimenNamePinYin;
        SpecimenNamePinYinAbb = specimenNamePinYinAbb;
    }

    /**
     * Leaves every String null and Gender and SystemId at 0. The values then have to come from the
     * setters.
     */
    public DtoLisReport() {

    }

    /**
     * 0 declares that the parceled data holds no file descriptors, which matches writeToParcel
     * writing only Strings and ints.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 38 fields in declaration order and ignores flags. Each write here needs a
     * matching read at the same position in the Parcel constructor, with writeInt paired to
     * readInt and writeString to readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Age);
        dest.writeString(AppId);
        dest.writeString(ApplyDate);
        dest.writeString(ApplyDeptName);
        dest.writeString(ApplyPersonName);
        dest.writeString(AuditedPersonName);
        dest.writeString(AuditedDate);
        dest.writeString(BedNum);
        dest.writeString(CardNum);
        dest.writeString(CardType);
        dest.writeString(Ciphertext);
        dest.writeString(CollectionDate);
        dest.writeString(CollectionPersonName);
        dest.writeString(Description);
        dest.writeString(ExperimentDate);
        dest.writeString(FileUrl);
        // One of only two writeInt calls; it must line up with the readInt for Gender in the
        // Parcel constructor.
        dest.writeInt(Gender);
        dest.writeString(HospitalName);
        dest.writeString(InHospitalNum);
        dest.writeString(LisReportNum);
        dest.writeString(MessageId);
        dest.writeString(NoResult);
        dest.writeString(PatientId);
        dest.writeString(PatientName);
        dest.writeString(PrintDate);
        dest.writeString(RegisterId);
        dest.writeString(ReportDate);
        dest.writeString(ReportPersonName);
        dest.writeString(ReportTypeName);
        dest.writeString(SpecimenName);
        dest.writeInt(SystemId);
        dest.writeString(UserId);
        dest.writeString(Ward);
        dest.writeString(BodySite);
        dest.writeString(RecivePersonName);
        dest.writeString(ReciveDate);
        dest.writeString(SpecimenNamePinYin);
        dest.writeString(SpecimenNamePinYinAbb);
    }

    /**
     * The accessors below each read or write one field with no validation or conversion. A setter
     * may store null, and writeToParcel passes such nulls through to the Parcel.
     */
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

    public String getApplyDate() {
        return ApplyDate;
    }

    public void setApplyDate(String applyDate) {
        ApplyDate = applyDate;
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

    public String getAuditedDate() {
        return AuditedDate;
    }

    public void setAuditedDate(String auditedDate) {
        AuditedDate = auditedDate;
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

    /**
     * The value is stored and returned exactly as given; nothing in this class transforms it.
     */
    public String getCiphertext() {
        return Ciphertext;
    }

    public void setCiphertext(String ciphertext) {
        Ciphertext = ciphertext;
    }

    public String getCollectionDate() {
        return CollectionDate;
    }

    public void setCollectionDate(String collectionDate) {
        CollectionDate = collectionDate;
    }

    public String getCollectionPersonName() {
        return CollectionPersonName;
    }

    public void setCollectionPersonName(String collectionPersonName) {
        CollectionPersonName = collectionPersonName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getExperimentDate() {
        return ExperimentDate;
    }

    public void setExperimentDate(String experimentDate) {
        ExperimentDate = experimentDate;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    /**
     * Returns the raw int. No code here maps it to a label, and an object built by the no-argument
     * constructor reports 0.
     */
    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public String getInHospitalNum() {
        return InHospitalNum;
    }

    public void setInHospitalNum(String inHospitalNum) {
        InHospitalNum = inHospitalNum;
    }

    public String getLisReportNum() {
        return LisReportNum;
    }

    public void setLisReportNum(String lisReportNum) {
        LisReportNum = lisReportNum;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    /**
     * These accessors appear in a different order from their fields. Accessor order has no effect
     * on parceling, which follows writeToParcel alone.
     */
    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getNoResult() {
        return NoResult;
    }

    public void setNoResult(String noResult) {
        NoResult = noResult;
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

    public String getReportTypeName() {
        return ReportTypeName;
    }

    public void setReportTypeName(String reportTypeName) {
        ReportTypeName = reportTypeName;
    }

    public String getSpecimenName() {
        return SpecimenName;
    }

    public void setSpecimenName(String specimenName) {
        SpecimenName = specimenName;
    }

    /**
     * Returns the raw int with no interpretation; it is 0 unless set by a setter, the full
     * constructor or a Parcel.
     */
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

    public String getBodySite() {
        return BodySite;
    }

    public void setBodySite(String bodySite) {
        BodySite = bodySite;
    }

    public String getRecivePersonName() {
        return RecivePersonName;
    }

    public void setRecivePersonName(String recivePersonName) {
        RecivePersonName = recivePersonName;
    }

    public String getReciveDate() {
        return ReciveDate;
    }

    public void setReciveDate(String reciveDate) {
        ReciveDate = reciveDate;
    }

    public String getSpecimenNamePinYin() {
        return SpecimenNamePinYin;
    }

    public void setSpecimenNamePinYin(String specimenNamePinYin) {
        SpecimenNamePinYin = specimenNamePinYin;
    }

    public String getSpecimenNamePinYinAbb() {
        return SpecimenNamePinYinAbb;
    }

    public void setSpecimenNamePinYinAbb(String specimenNamePinYinAbb) {
        SpecimenNamePinYinAbb = specimenNamePinYinAbb;
    }
}
