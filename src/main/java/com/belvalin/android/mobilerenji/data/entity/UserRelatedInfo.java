/*
 * Models a response made of a message string, a result string and a list of ContentBean entries,
 * with getters and setters that store and return references unchanged. Each ContentBean holds
 * string and int fields for one person-and-card record. It implements Parcelable so it can travel
 * inside an Android Parcel or Bundle, and IPickerViewData so the pickerview library can show it as
 * a text row. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, and CREATOR is the entry point Android uses to rebuild entries.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * No constructor sets anything, so every field stays null until its setter is called.
 */
public class UserRelatedInfo
{
    private String message;
    private String result;
    /**
     * getContent hands back this same list reference, so changes made through it show in this
     * object; it is null until setContent runs.
     */
    private List<ContentBean> content;

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getResult()
    {
        return result;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public List<ContentBean> getContent()
    {
        return content;
    }

    public void setContent(List<ContentBean> content)
    {
        this.content = content;
    }

    /**
     * Int fields default to 0 and reference fields to null when never set, and those defaults are
     * what get written to a Parcel.
     */
    public static class ContentBean implements Parcelable, IPickerViewData
    {
        private String AppUId;
        private int Related;
        private String PatientName;
        private int Gender;
        private String Birthday;
        private String Mobile;
        private String IDCard;
        private String Email;
        private int HisStatus;
        private int SystemId;
        private String SystemUId;
        private int Origin;
        private String AppUName;
        private int CardCount;
        /**
         * The four Object-typed fields (Account, WeixinUnionId, HISStatusMsg and SearchPwd) are
         * left out of both writeToParcel and the Parcel constructor, so a copy rebuilt from a
         * Parcel holds null in each of them.
         */
        private Object Account;
        private String Address;
        private Object WeixinUnionId;
        private String Guardian;
        private String GuardianIdCardNo;
        private int IsMainUser;
        private int IsApply;
        private Object HISStatusMsg;
        private int IDCardType;
        private Object SearchPwd;
        private String CardId;
        private String PatientId;
        private String RelatedId;
        private String CardNum;
        private int IsMain;
        private String CreateTime;
        private String AppId;
        private String CardType;
        private String CardTypeName;

        public String getAppUId()
        {
            return AppUId;
        }

        public void setAppUId(String AppUId)
        {
            this.AppUId = AppUId;
        }

        public int getRelated()
        {
            return Related;
        }

        public void setRelated(int Related)
        {
            this.Related = Related;
        }

        public String getPatientName()
        {
            return PatientName;
        }

        public void setPatientName(String PatientName)
        {
            this.PatientName = PatientName;
        }

        public int getGender()
        {
            return Gender;
        }

        public void setGender(int Gender)
        {
            this.Gender = Gender;
        }

        public String getBirthday()
        {
            return Birthday;
        }

        public void setBirthday(String Birthday)
        {
            this.Birthday = Birthday;
        }

        public String getMobile()
        {
            return Mobile;
        }

        public void setMobile(String Mobile)
        {
            this.Mobile = Mobile;
        }

        public String getIDCard()
        {
            return IDCard;
        }

        public void setIDCard(String IDCard)
        {
            this.IDCard = IDCard;
        }

        public String getEmail()
        {
            return Email;
        }

        public void setEmail(String Email)
        {
            this.Email = Email;
        }

        public int getHisStatus()
        {
            return HisStatus;
        }

        public void setHisStatus(int HisStatus)
        {
            this.HisStatus = HisStatus;
        }

        public int getSystemId()
        {
            return SystemId;
        }

        public void setSystemId(int SystemId)
        {
            this.SystemId = SystemId;
        }

        public String getSystemUId()
        {
            return SystemUId;
        }

        public void setSystemUId(String SystemUId)
        {
            this.SystemUId = SystemUId;
        }

        public int getOrigin()
        {
            return Origin;
        }

        public void setOrigin(int Origin)
        {
            this.Origin = Origin;
        }

        public String getAppUName()
        {
            return AppUName;
        }

        public void setAppUName(String AppUName)
        {
            this.AppUName = AppUName;
        }

        public int getCardCount()
        {
            return CardCount;
        }

        public void setCardCount(int CardCount)
        {
            this.CardCount = CardCount;
        }

        public Object getAccount()
        {
            return Account;
        }

        public void setAccount(Object Account)
        {
            this.Account = Account;
        }

        public String getAddress()
        {
            return Address;
        }

        public void setAddress(String Address)
        {
            this.Address = Address;
        }

        public Object getWeixinUnionId()
        {
            return WeixinUnionId;
        }

        public void setWeixinUnionId(Object WeixinUnionId)
        {
            this.WeixinUnionId = WeixinUnionId;
        }

        public String getGuardian()
        {
            return Guardian;
        }

        public void setGuardian(String Guardian)
        {
            this.Guardian = Guardian;
        }

        public String getGuardianIdCardNo()
        {
            return GuardianIdCardNo;
        }

        public void setGuardianIdCardNo(String GuardianIdCardNo)
        {
            this.GuardianIdCardNo = GuardianIdCardNo;
        }

        public int getIsMainUser()
        {
            return IsMainUser;
        }

        public void setIsMainUser(int IsMainUser)
        {
            this.IsMainUser = IsMainUser;
        }

        public int getIsApply()
        {
            return IsApply;
        }

        public void setIsApply(int IsApply)
        {
            this.IsApply = IsApply;
        }

        public Object getHISStatusMsg()
        {
            return HISStatusMsg;
        }

        public void setHISStatusMsg(Object HISStatusMsg)
        {
            this.HISStatusMsg = HISStatusMsg;
        }

        public int getIDCardType()
        {
            return IDCardType;
        }

        public void setIDCardType(int IDCardType)
        {
            this.IDCardType = IDCardType;
        }

        public Object getSearchPwd()
        {
            return SearchPwd;
        }

        public void setSearchPwd(Object SearchPwd)
        {
            this.SearchPwd = SearchPwd;
        }

        public String getCardId()
        {
            return CardId;
        }

        public void setCardId(String CardId)
        {
            this.CardId = CardId;
        }

        public String getPatientId()
        {
            return PatientId;
        }

        public void setPatientId(String PatientId)
        {
            this.PatientId = PatientId;
        }

        public String getRelatedId()
        {
            return RelatedId;
        }

        public void setRelatedId(String RelatedId)
        {
            this.RelatedId = RelatedId;
        }

        public String getCardNum()
        {
            return CardNum;
        }

        public void setCardNum(String CardNum)
        {
            this.CardNum = CardNum;
        }

        public int getIsMain()
        {
            return IsMain;
        }

        public void setIsMain(int IsMain)
        {
            this.IsMain = IsMain;
        }

        public String getCreateTime()
        {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime)
        {
            this.CreateTime = CreateTime;
        }

        public String getAppId()
        {
            return AppId;
        }

        public void setAppId(String AppId)
        {
            this.AppId = AppId;
        }

        public String getCardType()
        {
            return CardType;
        }

        public void setCardType(String CardType)
        {
            this.CardType = CardType;
        }

        public String getCardTypeName()
        {
            return CardTypeName;
        }

        public void setCardTypeName(String CardTypeName)
        {
            this.CardTypeName = CardTypeName;
        }

        @Override
        public int describeContents()
        {
            // Returning 0 declares that the flattened form contains no file descriptors needing
            // special handling.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // Writes 29 values, strings and ints interleaved, and never consults flags. The Parcel
            // constructor must read the very same types in this exact order, because a Parcel
            // carries no field names and one mismatch shifts every later value.
            dest.writeString(AppUId);
            dest.writeInt(Related);
            dest.writeString(PatientName);
            dest.writeInt(Gender);
            dest.writeString(Birthday);
            dest.writeString(Mobile);
            dest.writeString(IDCard);
            dest.writeString(Email);
            dest.writeInt(HisStatus);
            dest.writeInt(SystemId);
            dest.writeString(SystemUId);
            dest.writeInt(Origin);
            dest.writeString(AppUName);
            dest.writeInt(CardCount);
            // Address follows CardCount directly here and in the constructor, with Account skipped
            // in both; a new field has to be inserted at the same position in both methods.
            dest.writeString(Address);
            dest.writeString(Guardian);
            dest.writeString(GuardianIdCardNo);
            dest.writeInt(IsMainUser);
            dest.writeInt(IsApply);
            dest.writeInt(IDCardType);
            dest.writeString(CardId);
            dest.writeString(PatientId);
            dest.writeString(RelatedId);
            dest.writeString(CardNum);
            dest.writeInt(IsMain);
            dest.writeString(CreateTime);
            dest.writeString(AppId);
            dest.writeString(CardType);
            dest.writeString(CardTypeName);
        }

        /**
         * Mirrors writeToParcel step for step: for example, the fifth value read is Birthday
         * because Birthday is the fifth value written, and the third int read is HisStatus for the
         * same reason.
         */
        protected ContentBean(Parcel in) {
            AppUId = in.readString();
            Related = in.readInt();
            PatientName = in.readString();
            Gender = in.readInt();
            Birthday = in.readString();
            Mobile = in.readString();
            IDCard = in.readString();
            Email = in.readString();
            HisStatus = in.readInt();
            SystemId = in.readInt();
            SystemUId = in.readString();
            Origin = in.readInt();
            AppUName = in.readString();
            CardCount = in.readInt();
            Address = in.readString();
            Guardian = in.readString();
            GuardianIdCardNo = in.readString();
            IsMainUser = in.readInt();
            IsApply = in.readInt();
            IDCardType = in.readInt();
            CardId = in.readString();
            PatientId = in.readString();
            RelatedId = in.readString();
            CardNum = in.readString();
            IsMain = in.readInt();
            CreateTime = in.readString();
            AppId = in.readString();
            CardType = in.readString();
            CardTypeName = in.readString();
        }

        /**
         * Android finds this field by its name when unparceling, so it must keep the name CREATOR
         * and stay public and static.
         */
        public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel in) {
                return new ContentBean(in);
            }

            @Override
            public ContentBean[] newArray(int size) {
                // Returns an array of nulls of the requested length, which the platform fills in
                // when reading typed arrays of entries.
                return new ContentBean[size];
            }
        };

        // Picker label: card type, patient name and the last four characters of SystemUId
        @Override
        public String getPickerViewText() {
            // SystemUId must be non-null and at least four characters long: null throws
            // NullPointerException from length(), and a shorter value gives a negative start index
            // and a StringIndexOutOfBoundsException. For SystemUId "AB123456" the start is 8 - 4 =
            // 4, giving "3456". CardTypeName and PatientName are not checked, and a null in either
            // appears as the text null.
            return "【" + CardTypeName + "】  " + PatientName + "  " + "尾号" + SystemUId.substring(SystemUId.length() - 4 , SystemUId.length());
        }
    }
}
