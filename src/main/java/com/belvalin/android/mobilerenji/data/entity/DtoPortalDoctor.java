/*
 * Wraps one page of DoctorItem results together with its paging counters: current page, total
 * pages, total items and items per page.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class DtoPortalDoctor {
    /**
     * All four counters are primitive ints that default to 0. Nothing checks that they agree: 45
     * items at 10 per page should give 5 pages, but any values are stored.
     */
    private int CurrentPage;
    private int TotalPages;
    private int TotalItems;
    private int ItemsPerPage;
    private List<DoctorItem> Items;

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

    /**
     * Returns the stored list itself, which is null until setItems fills it.
     */
    public List<DoctorItem> getItems() {
        return Items;
    }

    public void setItems(List<DoctorItem> items) {
        Items = items;
    }
}
