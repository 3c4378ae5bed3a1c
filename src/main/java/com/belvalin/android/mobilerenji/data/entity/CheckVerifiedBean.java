/*
 * Keeps the account's binding and real-name status as one shared instance for the whole process,
 * and is also Parcelable. getSingleton creates an empty instance lazily, and updatePropertyValues
 * swaps in a different object wholesale. The parcel constructor builds fresh instances outside the
 * singleton, and any of them can be installed through updatePropertyValues.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvalin.android.mobilerenji.util.Logger;

/**
 * 用户账号绑定状态
 */
public class CheckVerifiedBean implements Parcelable {

    //单例模式

    private static volatile CheckVerifiedBean singleton;

    /**
     * This constructor is private, so apart from the parcel constructor used by CREATOR, new
     * instances come only from getSingleton.
     */
    private CheckVerifiedBean() {
    }

    /**
     * Uses double-checked locking. The first null test skips the lock once an instance exists. The
     * second test, inside the lock, stops two threads that both saw null from creating two
     * instances. volatile makes the published reference visible to other threads.
     */
    public static CheckVerifiedBean getSingleton() {
        if (singleton == null) {
            synchronized (CheckVerifiedBean.class) {
                if (singleton == null) {
                    singleton = new CheckVerifiedBean();
                }
            }
        }
        return singleton;
    }

    /**
     * Replaces the shared reference rather than copying fields, so code holding the previous
     * instance keeps its old values. Passing null makes the next getSingleton call create a new
     * empty instance.
     */
    public static void updatePropertyValues(CheckVerifiedBean verifiedBean) {
        Logger.info("更新单例值");
        singleton = verifiedBean;
    }

    private String AccountName;
    private String AccountMobile;
    private String Name;
    private int RealStatus;
    private int AccountStatus;
    private String IDCard;

    @Override
    public String toString() {
        return "CheckVerifiedBean{" +
                "AccountName='" + AccountName + '\'' +
                ", AccountMobile='" + AccountMobile + '\'' +
                ", Name='" + Name + '\'' +
                ", RealStatus=" + RealStatus +
                ", AccountStatus=" + AccountStatus +
                ", IDCard='" + IDCard + '\'' +
                '}';
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getAccountMobile() {
        return AccountMobile;
    }

    public void setAccountMobile(String accountMobile) {
        AccountMobile = accountMobile;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getRealStatus() {
        return RealStatus;
    }

    public void setRealStatus(int realStatus) {
        RealStatus = realStatus;
    }

    public int getAccountStatus() {
        return AccountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        AccountStatus = accountStatus;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the six fields in the order the protected constructor reads them back: three
        // strings, two ints, then IDCard.
        dest.writeString(this.AccountName);
        dest.writeString(this.AccountMobile);
        dest.writeString(this.Name);
        dest.writeInt(this.RealStatus);
        dest.writeInt(this.AccountStatus);
        dest.writeString(this.IDCard);
    }

    /**
     * Each unparcel produces a new, separate object, which becomes the shared instance only if it
     * is passed to updatePropertyValues.
     */
    protected CheckVerifiedBean(Parcel in) {
        this.AccountName = in.readString();
        this.AccountMobile = in.readString();
        this.Name = in.readString();
        this.RealStatus = in.readInt();
        this.AccountStatus = in.readInt();
        this.IDCard = in.readString();
    }

    public static final Parcelable.Creator<CheckVerifiedBean> CREATOR = new Parcelable.Creator<CheckVerifiedBean>() {
        @Override
        public CheckVerifiedBean createFromParcel(Parcel source) {
            return new CheckVerifiedBean(source);
        }

        @Override
        public CheckVerifiedBean[] newArray(int size) {
            return new CheckVerifiedBean[size];
        }
    };
}
