/*
 * Holds one page of portal articles: four paging counters and a list of ItemsBean entries, each a
 * flat record of strings and ints with getters and setters. Both classes can move between Android
 * components as Parcelable and through Java object streams as Serializable. For parceling, the
 * outer writeToParcel writes the counters and then hands the list to writeTypedList, which calls
 * each ItemsBean's writeToParcel. Reading runs the mirror path through the two CREATOR objects.
 * Each reader must consume fields in exactly the order its writer produced them, and the counters
 * are stored as given without being compared with the list size.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 医院文章
 */

public class EntityPortalArticle implements Parcelable, Serializable {
    /**
     * Rebuilds a page from a parcel. The reads must stay in the same order and count as the
     * writes in writeToParcel, because a parcel carries no field names. Swapping two lines would
     * quietly exchange values, for example TotalPages and TotalItems. Items is read last and is
     * null only if it was null when written.
     */
    protected EntityPortalArticle(Parcel in) {
        CurrentPage = in.readInt();
        TotalPages = in.readInt();
        TotalItems = in.readInt();
        ItemsPerPage = in.readInt();
        // createTypedArrayList reads the list length and then builds each element with
        // ItemsBean.CREATOR, so the element layout is fixed by ItemsBean's own reader and writer,
        // not by this class.
        Items = in.createTypedArrayList(ItemsBean.CREATOR);
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a parcel, so
     * it must keep that exact name and stay public static final.
     */
    public static final Creator<EntityPortalArticle> CREATOR = new Creator<EntityPortalArticle>() {
        @Override
        public EntityPortalArticle createFromParcel(Parcel in) {
            return new EntityPortalArticle(in);
        }

        @Override
        public EntityPortalArticle[] newArray(int size) {
            // Only allocates: the returned array has the requested length and every slot starts
            // null.
            return new EntityPortalArticle[size];
        }
    };

    /**
     * The paging getters and setters store and return values as given, with no range checks, so a
     * CurrentPage of 0 or one above TotalPages is kept as is.
     */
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
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * page and in the next writeToParcel.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * Keeps a reference to the given list. Null is accepted, and writeToParcel then writes a null
     * list, which the Parcel constructor reads back as null.
     */
    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    /**
     * These five fields are the whole parcel payload, so adding a field means adding a write in
     * writeToParcel and a read at the same position in the Parcel constructor.
     */
    private int CurrentPage;
    private int TotalPages;
    private int TotalItems;
    private int ItemsPerPage;
    private List<ItemsBean> Items;

    @Override
    public int describeContents() {
        // Zero means no written value is a file descriptor, which holds because the page carries
        // only ints and ItemsBean records of strings and ints.
        return 0;
    }

    /**
     * Writes the four paging ints and then Items in the exact order the Parcel constructor reads
     * them. Any change here must be made there too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CurrentPage);
        dest.writeInt(TotalPages);
        dest.writeInt(TotalItems);
        dest.writeInt(ItemsPerPage);
        // writeTypedList records the list size, or -1 for a null list, and then writes each
        // element through its own writeToParcel in list order, so the rebuilt list keeps the same
        // order.
        dest.writeTypedList(Items);
    }


    /**
     * One article record. Like the outer class, it parcels itself field by field, and its reader
     * and writer must list the same 28 values in the same order: 15 strings from AppId to
     * UpdateUserName, 7 ints from Status to Reads, ThumbnaiImage and SubTitle, the int Id, then
     * CreateTime, UpdateTime and UpdateDate.
     */
    public static class ItemsBean implements Parcelable, Serializable {
        private String AppId;

        /**
         * UpdateDate and Author have getters but no setters, so in the code shown they receive
         * values only in the Parcel constructor.
         */
        private String UpdateDate;
        public String getUpdateDate() {
            return UpdateDate;
        }

        public String getAuthor() {
            return Author;
        }

        private String Author;
        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        private String ArticleId; private String ColumnId;

        public String getArticleId() {
            return ArticleId;
        }

        public void setArticleId(String articleId) {
            ArticleId = articleId;
        }

        public String getColumnId() {
            return ColumnId;
        }

        public void setColumnId(String columnId) {
            ColumnId = columnId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getTitleImage() {
            return TitleImage;
        }

        public void setTitleImage(String titleImage) {
            TitleImage = titleImage;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getCrawlUrl() {
            return CrawlUrl;
        }

        public void setCrawlUrl(String crawlUrl) {
            CrawlUrl = crawlUrl;
        }

        public String getPostTime() {
            return PostTime;
        }

        public void setPostTime(String postTime) {
            PostTime = postTime;
        }

        public String getFeed() {
            return Feed;
        }

        public void setFeed(String feed) {
            Feed = feed;
        }

        /**
         * HasImage is held as a String rather than a boolean, and this class stores the text
         * without interpreting it.
         */
        public String getHasImage() {
            return HasImage;
        }

        public void setHasImage(String hasImage) {
            HasImage = hasImage;
        }

        public String getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(String createUserId) {
            CreateUserId = createUserId;
        }

        public String getUpdateUserId() {
            return UpdateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            UpdateUserId = updateUserId;
        }

        public String getUpdateUserName() {
            return UpdateUserName;
        }

        public void setUpdateUserName(String updateUserName) {
            UpdateUserName = updateUserName;
        }

        /**
         * Status through Reads are plain ints with no bounds checks, so their setters store
         * negative values unchanged.
         */
        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public int getVersion() {
            return Version;
        }

        public void setVersion(int version) {
            Version = version;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public int getLikes() {
            return Likes;
        }

        public void setLikes(int likes) {
            Likes = likes;
        }

        public int getShareds() {
            return Shareds;
        }

        public void setShareds(int shareds) {
            Shareds = shareds;
        }

        public int getComments() {
            return Comments;
        }

        public void setComments(int comments) {
            Comments = comments;
        }

        public int getReads() {
            return Reads;
        }

        public void setReads(int reads) {
            Reads = reads;
        }

        public String getThumbnaiImage() {
            return ThumbnaiImage;
        }

        public void setThumbnaiImage(String thumbnaiImage) {
            ThumbnaiImage = thumbnaiImage;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String subTitle) {
            SubTitle = subTitle;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        /**
         * These fields are declared in a different order from the parcel order. Only the parcel
         * order matters, and it is set by the constructor and writeToParcel below.
         */
        private String Title;
        private String TitleImage;
        private String Note;
        private String Content;
        private String CrawlUrl;
        private String PostTime;
        private String Feed;
        private String HasImage;
        private String CreateUserId;
        private String UpdateUserId;
        private String UpdateUserName;
        private int Status;
        private int Version;
        private int Sort;
        private int Likes;
        private int Shareds;
        private int Comments;
        private int Reads;
        private String ThumbnaiImage;
        private String SubTitle;
        private int Id;
        private String CreateTime;
        private String UpdateTime;

        /**
         * Reads the 28 values in the same order writeToParcel writes them. readString gives back
         * null for a string written as null, so null text fields survive the round trip. Adding a
         * read without the matching write would shift every later field, ending with UpdateDate.
         */
        protected ItemsBean(Parcel in) {
            AppId = in.readString();
            Author = in.readString();
            ArticleId = in.readString();
            ColumnId = in.readString();
            Title = in.readString();
            TitleImage = in.readString();
            Note = in.readString();
            Content = in.readString();
            CrawlUrl = in.readString();
            PostTime = in.readString();
            Feed = in.readString();
            HasImage = in.readString();
            CreateUserId = in.readString();
            UpdateUserId = in.readString();
            UpdateUserName = in.readString();
            Status = in.readInt();
            Version = in.readInt();
            Sort = in.readInt();
            Likes = in.readInt();
            Shareds = in.readInt();
            Comments = in.readInt();
            Reads = in.readInt();
            ThumbnaiImage = in.readString();
            SubTitle = in.readString();
            Id = in.readInt();
            CreateTime = in.readString();
            UpdateTime = in.readString();
            UpdateDate = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to build each list element.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero for the same reason as in the outer class: only strings and ints are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract with the Parcel constructor above: fifteen strings, the
            // seven counters, two more strings, Id, and then the three time strings, with
            // UpdateDate last.
            dest.writeString(AppId);
            dest.writeString(Author);
            dest.writeString(ArticleId);
            dest.writeString(ColumnId);
            dest.writeString(Title);
            dest.writeString(TitleImage);
            dest.writeString(Note);
            dest.writeString(Content);
            dest.writeString(CrawlUrl);
            dest.writeString(PostTime);
            dest.writeString(Feed);
            dest.writeString(HasImage);
            dest.writeString(CreateUserId);
            dest.writeString(UpdateUserId);
            dest.writeString(UpdateUserName);
            dest.writeInt(Status);
            dest.writeInt(Version);
            dest.writeInt(Sort);
            dest.writeInt(Likes);
            dest.writeInt(Shareds);
            dest.writeInt(Comments);
            dest.writeInt(Reads);
            dest.writeString(ThumbnaiImage);
            dest.writeString(SubTitle);
            dest.writeInt(Id);
            dest.writeString(CreateTime);
            dest.writeString(UpdateTime);
            dest.writeString(UpdateDate);
        }
    }
}
