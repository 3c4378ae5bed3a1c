/*
 * Wraps a list of EntityPortalArticle.ItemsBean so it can travel in a Parcel. writeToParcel and
 * the Parcel constructor must stay in step.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页内容
 */
public class SeveralLastNewsList implements Parcelable {


    private List<EntityPortalArticle.ItemsBean> list;

    /**
     * Leaves list null until setList is called.
     */
    public SeveralLastNewsList() {
    }


    protected SeveralLastNewsList(Parcel in) {
        // Reads back what writeTypedList wrote, building each item through its CREATOR; a null
        // list written out comes back as null.
        list = in.createTypedArrayList(EntityPortalArticle.ItemsBean.CREATOR);
    }

    public static final Creator<SeveralLastNewsList> CREATOR = new Creator<SeveralLastNewsList>() {
        @Override
        public SeveralLastNewsList createFromParcel(Parcel in) {
            return new SeveralLastNewsList(in);
        }

        @Override
        public SeveralLastNewsList[] newArray(int size) {
            return new SeveralLastNewsList[size];
        }
    };

    public List<EntityPortalArticle.ItemsBean> getList() {
        return list;
    }

    public void setList(List<EntityPortalArticle.ItemsBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);

    }
}
