/*
 * Bundles three nested results into one object: a ListBean envelope with a code, a msg and a list
 * of ResultBean rows, a PatientBean with identity, contact and guardian details, and a SummaryBean
 * with a report's header data. Every class here is a holder of private fields behind getter and
 * setter pairs. Nothing computes, validates or links the three parts, so keeping, for instance,
 * the summary's SystemId in line with each row's SystemId is left to whoever fills them. Fields
 * typed Object accept any value, so readers must check the runtime type before casting.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class JyDetailEntity {

    /**
     * The field is named List while java.util.List is imported; Java keeps type names and variable
     * names apart, so ListBean's List<ResultBean> still means the collection type.
     */
    private ListBean List;
    private PatientBean Patient;
    private SummaryBean Summary;

    /**
     * Getters hand back the stored nested object, not a copy, so changes made through it show up
     * in this entity; each part stays null until its setter runs.
     */
    public ListBean getList() {
        return List;
    }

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
     * Holds a code, a msg and the result rows; code is kept as text, so any success test compares
     * strings rather than numbers.
     */
    public static class ListBean {

        private String code;
        private String msg;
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
         * Returns null, not an empty list, until setResult has been called, so check for null
         * before iterating.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Keeps the caller's list itself, so later edits to that list are visible through
         * getResult.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One row of the result list. Result, Unit, Reference and Description are all text, so a
         * value is shown as received and no range comparison happens here.
         */
        public static class ResultBean {

            private int SystemId;
            private String ItemName;
            private String Result;
            private String Unit;
            private String Reference;
            private String Description;
            /**
             * Sort is an int that reads 0 when unset; nothing in this class orders rows by it, so
             * any sorting is done by the caller.
             */
            private int Sort;
            /**
             * These three are Object here although SummaryBean declares LisReportNum and
             * ReportDate as String, so matching a row to its summary needs a cast or toString,
             * with a null check first.
             */
            private Object LisDetailId;
            private Object LisReportNum;
            private Object ReportDate;

            public int getSystemId() {
                return SystemId;
            }

            public void setSystemId(int systemId) {
                SystemId = systemId;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String itemName) {
                ItemName = itemName;
            }

            /**
             * getResult here returns one row's value as a String, unlike ListBean.getResult, which
             * returns the whole row list.
             */
            public String getResult() {
                return Result;
            }

            public void setResult(String result) {
                Result = result;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

            public String getReference() {
                return Reference;
            }

            public void setReference(String reference) {
                Reference = reference;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int sort) {
                Sort = sort;
            }

            public Object getLisDetailId() {
                return LisDetailId;
            }

            /**
             * The parameter has the field's exact name, so this. is required; a bare assignment
             * would write the parameter to itself and leave the field unchanged.
             */
            public void setLisDetailId(Object LisDetailId) {
                this.LisDetailId = LisDetailId;
            }

            public Object getLisReportNum() {
                return LisReportNum;
            }

            public void setLisReportNum(Object LisReportNum) {
                this.LisReportNum = LisReportNum;
            }

            public Object getReportDate() {
                return ReportDate;
            }

            public void setReportDate(Object ReportDate) {
                this.ReportDate = ReportDate;
            }
        }
    }

    /**
     * Holds the patient's identity, contact and guardian details. IsMain, Related, IsApply and
     * IDCardType are ints that read 0 until set, and this class gives no meaning to their values.
     */
    public static class PatientBean {

        private String PatientId;
        private String AppUId;
        private String AppId;
        private String RelatedId;
        private String CardNum;
        private String CardType;
        private String PatientName;
        private int Gender;
        private String Birthday;
        private String Mobile;
        private String IDCard;
        private String Email;
        private String CreateTime;
        /**
         * UpdateTime is an Object while CreateTime is a String, so the two timestamps need
         * different handling when read.
         */
        private Object UpdateTime;
        private String Address;
        private String Guardian;
        private String GuardianIdCardNo;
        private int IsMain;
        private int Related;
        private int IsApply;
        private int IDCardType;
        /**
         * Account is untyped; callers must check what it holds before use.
         */
        private Object Account;


        public String getRelatedId() {
            return RelatedId;
        }

        public void setRelatedId(String relatedId) {
            RelatedId = relatedId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getAppUId() {
            return AppUId;
        }

        public void setAppUId(String appUId) {
            AppUId = appUId;
        }

        /**
         * Related is an int and RelatedId a String; they are stored independently, and setting one
         * never updates the other.
         */
        public int getRelated() {
            return Related;
        }

        public void setRelated(int related) {
            Related = related;
        }

        public String getPatientId() {
            return PatientId;
        }

        public void setPatientId(String patientId) {
            PatientId = patientId;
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

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String patientName) {
            PatientName = patientName;
        }


        public int getGender() {
            return Gender;
        }

        public void setGender(int gender) {
            Gender = gender;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String birthday) {
            Birthday = birthday;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        /**
         * Under JavaBeans naming the two leading capitals keep this property named IDCard, not
         * iDCard.
         */
        public String getIDCard() {
            return IDCard;
        }

        /**
         * The parameter shares the field's name, so this. is what makes the assignment reach the
         * field.
         */
        public void setIDCard(String IDCard) {
            this.IDCard = IDCard;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Object updateTime) {
            UpdateTime = updateTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getGuardian() {
            return Guardian;
        }

        public void setGuardian(String guardian) {
            Guardian = guardian;
        }

        public String getGuardianIdCardNo() {
            return GuardianIdCardNo;
        }

        public void setGuardianIdCardNo(String guardianIdCardNo) {
            GuardianIdCardNo = guardianIdCardNo;
        }

        public int getIsMain() {
            return IsMain;
        }

        public void setIsMain(int isMain) {
            IsMain = isMain;
        }

        public int getIsApply() {
            return IsApply;
        }

        public void setIsApply(int isApply) {
            IsApply = isApply;
        }

        /**
         * IDCardType is an int kept apart from the CardType string; nothing here keeps the two
         * consistent.
         */
        public int getIDCardType() {
            return IDCardType;
        }

        public void setIDCardType(int IDCardType) {
            this.IDCardType = IDCardType;
        }

        public Object getAccount() {
            return Account;
        }

        public void setAccount(Object account) {
            Account = account;
        }
    }

    /**
     * Has the same thirty fields with the same types as JyListEntity.ResultBean, but the two
     * classes share no parent, so moving data between them means copying field by field, and a
     * field added to one is not added to the other.
     */
    public static class SummaryBean {

        private String LisReportNum;
        private String ReportDate;
        private int SystemId;
        /**
         * PatientId, CardNum, CardType and PatientName are untyped here while PatientBean keeps
         * them as Strings; nothing reconciles the summary's copy with the patient's.
         */
        private Object PatientId;
        private Object RegisterId;
        private Object UserId;
        private Object CardNum;
        private Object CardType;
        private Object PatientName;
        /**
         * Gender reads 0 until set, the same as an explicit 0.
         */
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
        /**
         * Ciphertext, FileUrl, MessageId, NoResult and HospitalName are untyped Objects that start
         * as null, so read them with a null and type check.
         */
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
         * Most setters in this class name the parameter after the field and so rely on this.; the
         * few with lower-case parameters assign the field directly.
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

        /**
         * The lower-case parameter differs from the field, so the bare assignment already targets
         * the field.
         */
        public void setPatientId(Object patientId) {
            PatientId = patientId;
        }

        public Object getRegisterId() {
            return RegisterId;
        }

        public void setRegisterId(Object registerId) {
            RegisterId = registerId;
        }

        public Object getUserId() {
            return UserId;
        }

        public void setUserId(Object UserId) {
            this.UserId = UserId;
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

        /**
         * Age is an Object here but a String in InPatientInfo, so code moving ages between them
         * must convert.
         */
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

        public String  getAuditedPersonName() {
            return AuditedPersonName;
        }

        public void setAuditedPersonName(String auditedPersonName) {
            AuditedPersonName = auditedPersonName;
        }

        public String getSpecimenName() {
            return SpecimenName;
        }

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
         * Returns the stored value as is; this class does not read, decode or check it.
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
         * An unset NoResult and one explicitly set to null both return null, so a null check
         * cannot tell them apart.
         */
        public Object getNoResult() {
            return NoResult;
        }

        public void setNoResult(Object NoResult) {
            this.NoResult = NoResult;
        }

        public Object getHospitalName() {
            return HospitalName;
        }

        /**
         * Stores whatever object is passed, including null, without conversion.
         */
        public void setHospitalName(Object HospitalName) {
            this.HospitalName = HospitalName;
        }
    }
}
