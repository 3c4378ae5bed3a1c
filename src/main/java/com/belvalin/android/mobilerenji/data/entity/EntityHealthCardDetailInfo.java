/*
 * Carries a card-detail reply in one object. It holds a result string, a message, a showUnbind
 * flag and a maxDeleteNum string. It also holds one nested UserBean with the patient, card,
 * contact and guardian values. Neither class has logic beyond field access, so every value is
 * exactly what was last set, or the Java default if never set.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * 就诊卡详情实体
 *
 * @ClassName: EntityHealthCardDetailInfo
 */
public class EntityHealthCardDetailInfo {

    /**
     * Null until setUser is called, so callers reading getUser() must allow for a missing UserBean
     * before reaching into its fields.
     */
    private UserBean user;
    private String result;
    private String message;
    /**
     * A primitive boolean, so it reads false whenever it was never set rather than being absent.
     */
    private boolean showUnbind;
    /**
     * Held as a String even though it is read as a count, so any numeric use needs parsing by the
     * caller. That parse must handle null and non-numeric text.
     */
    private String maxDeleteNum;

    public String getMaxDeleteNum() {
        return maxDeleteNum;
    }

    public void setMaxDeleteNum(String maxDeleteNum) {
        this.maxDeleteNum = maxDeleteNum;
    }

    public boolean isShowUnbind() {
        return showUnbind;
    }

    public void setShowUnbind(boolean showUnbind) {
        this.showUnbind = showUnbind;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so a UserBean can be created and filled on its own without an enclosing
     * EntityHealthCardDetailInfo instance.
     */
    public static class UserBean {

        /**
         * Int fields such as Id, Related, Gender, IsMain, IsApply and IDCardType default to 0 when
         * unset. A stored 0 cannot be told apart from a missing value.
         */
        private int Id;
        private String CreateTime;
        private String UpdateTime;
        private String RelatedId;
        private String AppId;
        private String AppUId;
        private int Related;
        private String PatientId;
        /**
         * CardNum and CardType are both Strings, while IDCardType below is an int. The two
         * card-type fields are therefore not interchangeable without conversion.
         */
        private String CardNum;
        private String CardType;
        private String PatientName;
        /**
         * Gender is a bare int. No mapping from its numbers to meanings exists in this class, so
         * interpreting it is left to the caller.
         */
        private int Gender;
        private String Birthday;
        private String Mobile;
        private String Email;
        private String Address;
        private String Guardian;
        private String GuardianIdCardNo;
        /**
         * IsMain and IsApply are ints rather than booleans, so callers compare against specific
         * numbers instead of testing truth.
         */
        private int IsMain;
        private int IsApply;
        private int IDCardType;
        private String IDCard;
        /**
         * MemberID, AccountID and Account are typed Object. Whatever value is assigned is stored
         * as is, and readers must check its runtime type before casting.
         */
        private Object MemberID;
        private Object AccountID;
        private Object Account;
        /**
         * CardTypeName sits beside CardType as a separate String. Setting one does not update the
         * other.
         */
        private String CardTypeName;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getRelatedId() {
            return RelatedId;
        }

        public void setRelatedId(String RelatedId) {
            this.RelatedId = RelatedId;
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

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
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

        public String getIDCard() {
            return IDCard;
        }

        public void setIDCard(String IDCard) {
            this.IDCard = IDCard;
        }

        /**
         * Returns the stored Object unchanged, so the caller decides how to cast it and must
         * handle null.
         */
        public Object getMemberID() {
            return MemberID;
        }

        public void setMemberID(Object MemberID) {
            this.MemberID = MemberID;
        }

        public Object getAccountID() {
            return AccountID;
        }

        public void setAccountID(Object AccountID) {
            this.AccountID = AccountID;
        }

        public Object getAccount() {
            return Account;
        }

        public void setAccount(Object Account) {
            this.Account = Account;
        }

        public String getCardTypeName() {
            return CardTypeName;
        }

        public void setCardTypeName(String CardTypeName) {
            this.CardTypeName = CardTypeName;
        }
    }
}
