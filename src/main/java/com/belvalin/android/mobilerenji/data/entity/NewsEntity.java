/*
 * Holds one news item: its id, title, image link, date and web page link as strings, plus a
 * favourite flag. The accessors read and write the fields directly.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class NewsEntity {

    private String NewsId;
    private String Title;
    private String ImageUrl;
    private String Date;
    private boolean IsFavorites;
    private String WebPageUrl;

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String NewsId) {
        this.NewsId = NewsId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    /**
     * The boolean accessors are isFavorites and setFavorites. IsFavorites starts false, so an item
     * never set shows as not a favourite.
     */
    public boolean isFavorites() {
        return IsFavorites;
    }

    public void setFavorites(boolean favorites) {
        IsFavorites = favorites;
    }

    public String getWebPageUrl() {
        return WebPageUrl;
    }

    public void setWebPageUrl(String WebPageUrl) {
        this.WebPageUrl = WebPageUrl;
    }
}
