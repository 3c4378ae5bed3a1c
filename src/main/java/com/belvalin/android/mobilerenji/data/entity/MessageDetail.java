/*
 * Holds one page of message entries with its paging figures: current page, total pages, total
 * items and items per page, plus a list of ItemsBean rows, each with a time, text and link string.
 * Nothing here checks that the list size and the figures agree.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class MessageDetail {

    /**
     * All four counts are ints that read 0 until set, so an unset object looks like page 0 of 0
     * pages.
     */
    private int CurrentPage;
    private int TotalPages;
    private int TotalItems;
    private int ItemsPerPage;
    /**
     * Null until setItems runs. getItems returns this same list reference, so rows added through
     * it change this object.
     */
    private List<ItemsBean> Items;

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int TotalPages) {
        this.TotalPages = TotalPages;
    }

    public int getTotalItems() {
        return TotalItems;
    }

    public void setTotalItems(int TotalItems) {
        this.TotalItems = TotalItems;
    }

    public int getItemsPerPage() {
        return ItemsPerPage;
    }

    public void setItemsPerPage(int ItemsPerPage) {
        this.ItemsPerPage = ItemsPerPage;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Static nested, so a row can exist without an outer MessageDetail.
     */
    public static class ItemsBean {

        /**
         * Time and link stay raw strings; no parsing or format check happens.
         */
        private String CreateTime;
        private String Msg;
        private String MsgUrl;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public String getMsgUrl() {
            return MsgUrl;
        }

        public void setMsgUrl(String MsgUrl) {
            this.MsgUrl = MsgUrl;
        }
    }
}
