/*
 * Carries one page of results holding EntityPortalDepartment entries, together with the current
 * page, page count, total item count and page size. It only has plain getters and setters, and no
 * consistency is enforced between the counters and the size of the list.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class DtoHisdeptMh {

    private int CurrentPage;
    private int TotalPages;
    private int TotalItems;
    private int ItemsPerPage;
    /**
     * Null until set; check for null before iterating or reading its size.
     */
    private List<EntityPortalDepartment> Items;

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

    public List<EntityPortalDepartment> getItems() {
        return Items;
    }

    public void setItems(List<EntityPortalDepartment> items) {
        Items = items;
    }
}
