/*
 * Carries a patient's list of bound cards together with limits and flags about adding or unbinding
 * them, and moves the whole structure between Android components as a Parcel. The outer object
 * writes its two ints and two byte-encoded booleans, then hands the card list to writeList, which
 * parcels each CardInfoBean through that nested class's own writeToParcel. Reading repeats the
 * same steps in the same order through the protected Parcel constructors, which are reached via
 * the static CREATOR fields. Each write and read pair must stay in lockstep, since Parcel data
 * carries no field names.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VisitPersonCardInfoBean implements Parcelable {

    private int MaxNum;

    /**
     * Stored in the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean IsCanAddCard;
    /**
     * 可删除的就诊人数
     */
    private int maxDeleteNum;
    /**
     * 是否显示解绑
     */
    private boolean showUnbind;
    /**
     * May be null until set. After unparcelling it is always a fresh ArrayList filled by readList.
     */
    private List<CardInfoBean> list;

    public int getMaxNum() {
        return MaxNum;
    }

    public void setMaxNum(int maxNum) {
        MaxNum = maxNum;
    }

    /**
     * The doubled "Is" follows the field name IsCanAddCard, so callers must use the name as
     * spelled.
     */
    public boolean isIsCanAddCard() {
        return IsCanAddCard;
    }

    public void setIsCanAddCard(boolean IsCanAddCard) {
        this.IsCanAddCard = IsCanAddCard;
    }

    public int getMaxDeleteNum() {
        return maxDeleteNum;
    }

    public void setMaxDeleteNum(int maxDeleteNum) {
        this.maxDeleteNum = maxDeleteNum;
    }

    public boolean isShowUnbind() {
        return showUnbind;
    }

    public void setShowUnbind(boolean showUnbind) {
        this.showUnbind = showUnbind;
    }

    public List<CardInfoBean> getList() {
        return list;
    }

    public void setList(List<CardInfoBean> list) {
        this.list = list;
    }


    /**
     * One bound card with its holder's identity data, stored as plain ints and strings so that
     * each field maps to a single Parcel write. There are 27 fields, 10 ints and 17 strings, and
     * writeToParcel and the Parcel constructor list them in the same order.
     */
    public static class CardInfoBean implements Parcelable {
        private int PersonId;
        private int CardBindRecordId;
        private String RelatedId;
        private String CardNum;
        private String CardType;
        private String CardTypeName;
        private String AppUId;
        private String AppId;
        private int Related;
        private int RealStatus;
        private String PatientName;
        private int IDCardType;
        private String IDCardTypeName;
        private String IDCard;
        private int Gender;
        private String Birthday;
        private String Mobile;
        private String Email;
        private String Address;
        private String PatientId;
        private int Origin;
        private int CardCount;
        private String Guardian;
        private String GuardianIdCardNo;
        private int GuardianRealStatus;
        private String CreateTime;
        private int IsApply;

        public int getPersonId() {
            return PersonId;
        }

        public void setPersonId(int PersonId) {
            this.PersonId = PersonId;
        }

        public int getCardBindRecordId() {
            return CardBindRecordId;
        }

        public void setCardBindRecordId(int CardBindRecordId) {
            this.CardBindRecordId = CardBindRecordId;
        }

        public String getRelatedId() {
            return RelatedId;
        }

        public void setRelatedId(String RelatedId) {
            this.RelatedId = RelatedId;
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

        public String getCardTypeName() {
            return CardTypeName;
        }

        public void setCardTypeName(String CardTypeName) {
            this.CardTypeName = CardTypeName;
        }

        public String getAppUId() {
            return AppUId;
        }

        public void setAppUId(String AppUId) {
            this.AppUId = AppUId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public int getRelated() {
            return Related;
        }

        public void setRelated(int Related) {
            this.Related = Related;
        }

        public int getRealStatus() {
            return RealStatus;
        }

        public void setRealStatus(int RealStatus) {
            this.RealStatus = RealStatus;
        }

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String PatientName) {
            this.PatientName = PatientName;
        }

        public int getIDCardType() {
            return IDCardType;
        }

        public void setIDCardType(int IDCardType) {
            this.IDCardType = IDCardType;
        }

        public String getIDCardTypeName() {
            return IDCardTypeName;
        }

        public void setIDCardTypeName(String IDCardTypeName) {
            this.IDCardTypeName = IDCardTypeName;
        }

        public String getIDCard() {
            return IDCard;
        }

        public void setIDCard(String IDCard) {
            this.IDCard = IDCard;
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

        /**
         * Returns Object although the field and setter use String. Callers get the String value
         * typed as Object and must cast it to use String methods.
         */
        public Object getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        /**
         * Same as getEmail: the String field is returned as Object.
         */
        public Object getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getPatientId() {
            return PatientId;
        }

        public void setPatientId(String PatientId) {
            this.PatientId = PatientId;
        }

        public int getOrigin() {
            return Origin;
        }

        public void setOrigin(int Origin) {
            this.Origin = Origin;
        }

        public int getCardCount() {
            return CardCount;
        }

        public void setCardCount(int CardCount) {
            this.CardCount = CardCount;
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

        public int getGuardianRealStatus() {
            return GuardianRealStatus;
        }

        public void setGuardianRealStatus(int GuardianRealStatus) {
            this.GuardianRealStatus = GuardianRealStatus;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        /**
         * Kept as an int, not a boolean, both here and in the parcel, so any integer value
         * survives a round trip unchanged.
         */
        public int getIsApply() {
            return IsApply;
        }

        public void setIsApply(int IsApply) {
            this.IsApply = IsApply;
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only content flag
         * Parcelable defines.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 27 fields in declaration order, using writeInt for each int and writeString,
         * which accepts null, for each String. Inserting, removing or reordering a line here
         * without the matching change in the Parcel constructor shifts every later read onto the
         * wrong bytes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.PersonId);
            dest.writeInt(this.CardBindRecordId);
            dest.writeString(this.RelatedId);
            dest.writeString(this.CardNum);
            dest.writeString(this.CardType);
            dest.writeString(this.CardTypeName);
            dest.writeString(this.AppUId);
            dest.writeString(this.AppId);
            dest.writeInt(this.Related);
            dest.writeInt(this.RealStatus);
            dest.writeString(this.PatientName);
            dest.writeInt(this.IDCardType);
            dest.writeString(this.IDCardTypeName);
            dest.writeString(this.IDCard);
            dest.writeInt(this.Gender);
            dest.writeString(this.Birthday);
            dest.writeString(this.Mobile);
            dest.writeString(this.Email);
            dest.writeString(this.Address);
            dest.writeString(this.PatientId);
            dest.writeInt(this.Origin);
            dest.writeInt(this.CardCount);
            dest.writeString(this.Guardian);
            dest.writeString(this.GuardianIdCardNo);
            dest.writeInt(this.GuardianRealStatus);
            dest.writeString(this.CreateTime);
            dest.writeInt(this.IsApply);
        }

        /**
         * Leaves every field at its Java default, 0 for ints and null for strings, so the object
         * is filled through setters.
         */
        public CardInfoBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them, and a null String written
         * there comes back as null. The constructor is protected, so outside code rebuilds
         * instances through CREATOR.
         */
        protected CardInfoBean(Parcel in) {
            this.PersonId = in.readInt();
            this.CardBindRecordId = in.readInt();
            this.RelatedId = in.readString();
            this.CardNum = in.readString();
            this.CardType = in.readString();
            this.CardTypeName = in.readString();
            this.AppUId = in.readString();
            this.AppId = in.readString();
            this.Related = in.readInt();
            this.RealStatus = in.readInt();
            this.PatientName = in.readString();
            this.IDCardType = in.readInt();
            this.IDCardTypeName = in.readString();
            this.IDCard = in.readString();
            this.Gender = in.readInt();
            this.Birthday = in.readString();
            this.Mobile = in.readString();
            this.Email = in.readString();
            this.Address = in.readString();
            this.PatientId = in.readString();
            this.Origin = in.readInt();
            this.CardCount = in.readInt();
            this.Guardian = in.readString();
            this.GuardianIdCardNo = in.readString();
            this.GuardianRealStatus = in.readInt();
            this.CreateTime = in.readString();
            this.IsApply = in.readInt();
        }

        /**
         * Android finds this static field by the name CREATOR to rebuild instances from a Parcel.
         * newArray supplies typed arrays of the requested size with every slot null.
         */
        public static final Creator<CardInfoBean> CREATOR = new Creator<CardInfoBean>() {
            @Override
            public CardInfoBean createFromParcel(Parcel source) {
                return new CardInfoBean(source);
            }

            @Override
            public CardInfoBean[] newArray(int size) {
                return new CardInfoBean[size];
            }
        };
    }

    /**
     * Returns 0 because neither this object nor its card list carries file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is MaxNum, IsCanAddCard as a byte, maxDeleteNum, showUnbind as a byte, then the list.
     * writeList records each element's class along with its data, so the reader needs a class
     * loader that can find CardInfoBean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.MaxNum);
        dest.writeByte(this.IsCanAddCard ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxDeleteNum);
        dest.writeByte(this.showUnbind ? (byte) 1 : (byte) 0);
        dest.writeList(this.list);
    }

    public VisitPersonCardInfoBean() {
    }

    /**
     * Mirrors writeToParcel step by step, so a written 1 comes back true and 0 comes back false.
     * The list is created here before readList fills it, and CardInfoBean's class loader lets
     * readList locate that class's CREATOR.
     */
    protected VisitPersonCardInfoBean(Parcel in) {
        this.MaxNum = in.readInt();
        this.IsCanAddCard = in.readByte() != 0;
        this.maxDeleteNum = in.readInt();
        this.showUnbind = in.readByte() != 0;
        this.list = new ArrayList<CardInfoBean>();
        in.readList(this.list, CardInfoBean.class.getClassLoader());
    }

    /**
     * Entry point Android uses to unparcel the outer object, which then unparcels each card
     * through CardInfoBean.CREATOR.
     */
    public static final Parcelable.Creator<VisitPersonCardInfoBean> CREATOR = new Parcelable.Creator<VisitPersonCardInfoBean>() {
        @Override
        public VisitPersonCardInfoBean createFromParcel(Parcel source) {
            return new VisitPersonCardInfoBean(source);
        }

        @Override
        public VisitPersonCardInfoBean[] newArray(int size) {
            return new VisitPersonCardInfoBean[size];
        }
    };
}
