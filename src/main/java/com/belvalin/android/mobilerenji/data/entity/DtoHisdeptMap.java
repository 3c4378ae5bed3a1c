/*
 * Carries one page of department list results: the current page number, page count, total item
 * count, page size, and the DeptItem entries for that page. It only has getters and setters, and
 * nothing here checks that the counts agree with the size of Items.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class DtoHisdeptMap {
    private int CurrentPage;
    private int TotalPages;
    private int TotalItems;
    private int ItemsPerPage;
    /**
     * Null until set; a caller reading an unset page must check for null before iterating.
     */
    private List<DeptItem> Items;

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int totalPages) {
        TotalPages = totalPages;
    }

    public int getTotalItems() {
        return TotalItems;
    }

    public void setTotalItems(int totalItems) {
        TotalItems = totalItems;
    }

    public int getItemsPerPage() {
        return ItemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        ItemsPerPage = itemsPerPage;
    }

    public List<DeptItem> getItems() {
        return Items;
    }

    public void setItems(List<DeptItem> items) {
        Items = items;
    }
}
