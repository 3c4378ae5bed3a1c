/*
 * Carries a patient list plus limits and flags about adding or unbinding patients, and moves it
 * between Android components as a Parcel. The outer writeToParcel emits two ints and two
 * byte-encoded booleans, then passes the list to writeList, which delegates to each
 * VisitPersonInfoBean's own writeToParcel. The protected Parcel constructors, reached through the
 * CREATOR fields, read the same values back in the same order. toString on the outer object
 * includes the list, which in turn calls each element's toString.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VisitPersonsInfoBean implements Parcelable {

    private int MaxNum;
    /**
     * Parcelled as one byte, 1 for true and 0 for false.
     */
    private boolean IsCanAddPatient;
    /**
     * 可删除的就诊人数
     */
    private int maxDeleteNum;
    /**
     * 是否显示解绑
     */
    private boolean showUnbind;
    /**
     * May be null until set. After unparcelling it is always a new ArrayList filled by readList.
     */
    private List<VisitPersonInfoBean> list;

    public VisitPersonsInfoBean() {
    }

    public int getMaxNum() {
        return MaxNum;
    }

    public void setMaxNum(int MaxNum) {
        this.MaxNum = MaxNum;
    }

    /**
     * The doubled "Is" follows the field name IsCanAddPatient, so callers must use the name as
     * spelled.
     */
    public boolean isIsCanAddPatient() {
        return IsCanAddPatient;
    }

    public void setIsCanAddPatient(boolean IsCanAddPatient) {
        this.IsCanAddPatient = IsCanAddPatient;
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

    public List<VisitPersonInfoBean> getList() {
        return list;
    }

    public void setList(List<VisitPersonInfoBean> list) {
        this.list = list;
    }

    /**
     * One patient's identity, contact and guardian data in 15 fields, 7 ints and 8 strings, each
     * mapping to one Parcel write. Unlike VisitPersonInfoDetailBean, Email and Address are Strings
     * here.
     */
    public static class VisitPersonInfoBean implements Parcelable {

        private int Id;
        private String Name;
        private String IDCard;
        private int IDCardType;
        private int Gender;
        private String Birthday;
        /**
         * 实名认证状态
         */
        private int RealStatus;
        /**
         * 联系手机
         */
        private String Mobile;
        private int Related;
        private String Guardian;
        private String GuardianIdCardNo;
        private int GuardianRealStatus;
        /**
         * 就诊人来源
         */
        private int Origin;
        private String Email;
        private String Address;

        /**
         * Leaves ints at 0 and strings at null until setters fill them.
         */
        public VisitPersonInfoBean() {
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIDCard() {
            return IDCard;
        }

        public void setIDCard(String IDCard) {
            this.IDCard = IDCard;
        }

        public int getIDCardType() {
            return IDCardType;
        }

        public void setIDCardType(int IDCardType) {
            this.IDCardType = IDCardType;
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

        public int getRealStatus() {
            return RealStatus;
        }

        public void setRealStatus(int RealStatus) {
            this.RealStatus = RealStatus;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public int getRelated() {
            return Related;
        }

        public void setRelated(int Related) {
            this.Related = Related;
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

        public int getOrigin() {
            return Origin;
        }

        public void setOrigin(int Origin) {
            this.Origin = Origin;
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

        /**
         * Wraps every String field in single quotes and prints ints bare, so a null String shows
         * as 'null'. The output includes IDCard and Mobile as stored.
         */
        @Override
        public String toString() {
            return "VisitPersonInfoBean{" +
                    "Id=" + Id +
                    ", Name='" + Name + '\'' +
                    ", IDCard='" + IDCard + '\'' +
                    ", IDCardType=" + IDCardType +
                    ", Gender=" + Gender +
                    ", Birthday='" + Birthday + '\'' +
                    ", RealStatus=" + RealStatus +
                    ", Mobile='" + Mobile + '\'' +
                    ", Related=" + Related +
                    ", Guardian='" + Guardian + '\'' +
                    ", GuardianIdCardNo='" + GuardianIdCardNo + '\'' +
                    ", GuardianRealStatus=" + GuardianRealStatus +
                    ", Origin=" + Origin +
                    ", Email='" + Email + '\'' +
                    ", Address='" + Address + '\'' +
                    '}';
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 15 fields in declaration order with writeInt or writeString, and writeString
         * accepts null. Any change here needs the same change at the same position in the Parcel
         * constructor, or every later read lands on the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Id);
            dest.writeString(this.Name);
            dest.writeString(this.IDCard);
            dest.writeInt(this.IDCardType);
            dest.writeInt(this.Gender);
            dest.writeString(this.Birthday);
            dest.writeInt(this.RealStatus);
            dest.writeString(this.Mobile);
            dest.writeInt(this.Related);
            dest.writeString(this.Guardian);
            dest.writeString(this.GuardianIdCardNo);
            dest.writeInt(this.GuardianRealStatus);
            dest.writeInt(this.Origin);
            dest.writeString(this.Email);
            dest.writeString(this.Address);
        }

        /**
         * Reads back in writeToParcel's exact order, and a null String written there comes back as
         * null. The constructor is protected, so other code rebuilds instances through CREATOR.
         */
        protected VisitPersonInfoBean(Parcel in) {
            this.Id = in.readInt();
            this.Name = in.readString();
            this.IDCard = in.readString();
            this.IDCardType = in.readInt();
            this.Gender = in.readInt();
            this.Birthday = in.readString();
            this.RealStatus = in.readInt();
            this.Mobile = in.readString();
            this.Related = in.readInt();
            this.Guardian = in.readString();
            this.GuardianIdCardNo = in.readString();
            this.GuardianRealStatus = in.readInt();
            this.Origin = in.readInt();
            this.Email = in.readString();
            this.Address = in.readString();
        }

        /**
         * Android locates this static field by the name CREATOR when unparcelling. newArray
         * returns a typed array of the requested size with every slot null.
         */
        public static final Creator<VisitPersonInfoBean> CREATOR = new Creator<VisitPersonInfoBean>() {
            @Override
            public VisitPersonInfoBean createFromParcel(Parcel source) {
                return new VisitPersonInfoBean(source);
            }

            @Override
            public VisitPersonInfoBean[] newArray(int size) {
                return new VisitPersonInfoBean[size];
            }
        };
    }

    /**
     * Prints the four scalar fields, then the list through its own toString, which wraps the
     * patients in brackets. A null list prints as null.
     */
    @Override
    public String toString() {
        return "VisitPersonsInfoBean{" +
                "MaxNum=" + MaxNum +
                ", IsCanAddPatient=" + IsCanAddPatient +
                ", maxDeleteNum=" + maxDeleteNum +
                ", showUnbind=" + showUnbind +
                ", list=" + list +
                '}';
    }

    /**
     * Returns 0 because neither this object nor its elements carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is MaxNum, IsCanAddPatient as a byte, maxDeleteNum, showUnbind as a byte, then the
     * list. writeList stores each element's class with its data, which is why the reader must pass
     * a class loader able to find VisitPersonInfoBean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.MaxNum);
        dest.writeByte(this.IsCanAddPatient ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxDeleteNum);
        dest.writeByte(this.showUnbind ? (byte) 1 : (byte) 0);
        dest.writeList(this.list);
    }

    /**
     * Mirrors writeToParcel step by step, and any nonzero byte reads as true. The list is created
     * before readList fills it, so the result is never null, and VisitPersonInfoBean's class
     * loader lets readList find that class's CREATOR.
     */
    protected VisitPersonsInfoBean(Parcel in) {
        this.MaxNum = in.readInt();
        this.IsCanAddPatient = in.readByte() != 0;
        this.maxDeleteNum = in.readInt();
        this.showUnbind = in.readByte() != 0;
        this.list = new ArrayList<VisitPersonInfoBean>();
        in.readList(this.list, VisitPersonInfoBean.class.getClassLoader());
    }

    /**
     * Android's entry point for unparcelling the outer object, which then rebuilds each element
     * through VisitPersonInfoBean.CREATOR.
     */
    public static final Parcelable.Creator<VisitPersonsInfoBean> CREATOR = new Parcelable.Creator<VisitPersonsInfoBean>() {
        @Override
        public VisitPersonsInfoBean createFromParcel(Parcel source) {
            return new VisitPersonsInfoBean(source);
        }

        @Override
        public VisitPersonsInfoBean[] newArray(int size) {
            return new VisitPersonsInfoBean[size];
        }
    };
}
