/*
 * Holds the result of a user query: an int code, a maxDeleteNum string, a showUnbind flag and one
 * UserBean with personal, card and guardian fields. All members are plain getters and setters that
 * store values as given, with no checks or conversions. UserBean repeats most fields of
 * EntityUserData.UserDataBean but is not Parcelable. It also lacks Id, MemberID, AccountID and
 * CardTypeName, and types UpdateTime as Object rather than String.
 */
package com.belvalin.android.mobilerenji.data.entity;

/**
 * 用户信息查询结果
 */

public class HealthCardDetailInfo {

    /**
     * Defaults to 0 when never set.
     */
    private int      code;
    /**
     * A String, not a number, so callers comparing it with a count must parse it and handle null.
     */
    private String   maxDeleteNum;
    /**
     * Null until set; getUser does not create a default UserBean.
     */
    private UserBean user;
    /**
     * Defaults to false when never set.
     */
    private boolean showUnbind;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMaxDeleteNum() {
        return maxDeleteNum;
    }

    public void setMaxDeleteNum(String maxDeleteNum) {
        this.maxDeleteNum = maxDeleteNum;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isShowUnbind() {
        return showUnbind;
    }

    public void setShowUnbind(boolean showUnbind) {
        this.showUnbind = showUnbind;
    }

    /**
     * Not Parcelable, so unlike UserDataBean it cannot be written into a Parcel as it is. It has
     * only the implicit no-argument constructor.
     */
    public static class UserBean {

        private String AppId;
        private String AppUId;
        private int    Related;
        private String RelatedId;
        private String PatientId;
        private String CardNum;
        private String CardType;
        private String PatientName;
        /**
         * Gender, Related, IsMain, IsApply and IDCardType are ints and read as 0 when never set,
         * which cannot be told apart from an explicit 0.
         */
        private int    Gender;
        private String Birthday;
        private String Mobile;
        private String IDCard;
        private int    IDCardType;
        private String Email;
        private String CreateTime;
        /**
         * Typed as Object here, while UserDataBean uses String for the same name, so copying
         * between the two needs a cast or conversion.
         */
        private Object UpdateTime;
        private String Address;
        private String Guardian;
        private String GuardianIdCardNo;
        private int    IsMain;
        private int    IsApply;
        /**
         * Account is an untyped Object, so callers must check its runtime type before using it.
         */
        private Object Account;

        /**
         * The RelatedId setter assigns through the bare field name because its parameter is named
         * relatedId, unlike the other setters, which use this.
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

        public Object getAccount() {
            return Account;
        }

        public void setAccount(Object Account) {
            this.Account = Account;
        }
    }
}
