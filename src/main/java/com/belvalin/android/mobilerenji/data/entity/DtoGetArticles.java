/*
 * Request for a page of articles in a column: callers fill the app id, column id, page number and
 * page size through setters, and the class has no getters.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoGetArticles {

    private String AppId;

    private String columnId;

    private int CurrentPage;

    private int PageSize;

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    /**
     * CurrentPage and PageSize are ints that read 0 if never set; nothing here checks their range
     * or whether paging starts at 0 or 1.
     */
    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
