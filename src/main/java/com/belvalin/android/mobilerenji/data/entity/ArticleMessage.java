/*
 * Holds one article record of 26 fields, mixing strings, ints, two booleans and one Object, each
 * read or replaced through its own accessor with no checks. The class implements Serializable, so
 * Java object serialization can write an instance as long as every field value is itself
 * serializable. Dates and times are plain strings, and counters start at 0 until set.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping any field changes that value, and streams written before the change then
 * fail to deserialize with InvalidClassException.
 */
public class ArticleMessage implements Serializable{

    private String ArticleId;
    private String ColumnId;
    private String ColumnName;
    private String Title;
    /**
     * SubTitle is typed Object, so any value fits; when the instance is serialized, a
     * non-serializable value here makes writeObject throw NotSerializableException.
     */
    private Object SubTitle;
    private String TitleImage;
    private String Note;
    private String Content;
    /**
     * Comments, Likes, Shareds and Reads are plain ints with no bounds or increment methods;
     * callers replace each whole count through its setter.
     */
    private int Comments;
    private int Likes;
    private int Shareds;
    private int Reads;
    /**
     * IsFavorites is an int, not a boolean, so getIsFavorites returns the stored number unchanged,
     * and 0 is also the value when unset.
     */
    private int IsFavorites;
    private String CrawlUrl;
    private String PostTime;
    /**
     * Feed and HasImage are booleans, so their getters use the is-prefix form, giving isFeed and
     * the doubled isHasImage.
     */
    private boolean Feed;
    private boolean HasImage;
    private String CreateUserId;
    private String CreateTime;
    private String UpdateUserId;
    private String UpdateUserName;
    private String UpdateTime;
    /**
     * UpdateDate and UpdateTime are separate strings; neither is derived from the other or from
     * CreateTime.
     */
    private String UpdateDate;
    private int Status;
    /**
     * Version and Sort are plain ints; this class applies no ordering and only stores Sort.
     */
    private int Version;
    private int Sort;

    public String getArticleId() {
        return ArticleId;
    }

    public void setArticleId(String ArticleId) {
        this.ArticleId = ArticleId;
    }

    public String getColumnId() {
        return ColumnId;
    }

    public void setColumnId(String ColumnId) {
        this.ColumnId = ColumnId;
    }

    public String getColumnName() {
        return ColumnName;
    }

    public void setColumnName(String ColumnName) {
        this.ColumnName = ColumnName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public Object getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(Object SubTitle) {
        this.SubTitle = SubTitle;
    }

    public String getTitleImage() {
        return TitleImage;
    }

    public void setTitleImage(String TitleImage) {
        this.TitleImage = TitleImage;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }


    public String getCrawlUrl() {
        return CrawlUrl;
    }

    public void setCrawlUrl(String CrawlUrl) {
        this.CrawlUrl = CrawlUrl;
    }

    public String getPostTime() {
        return PostTime;
    }

    public void setPostTime(String PostTime) {
        this.PostTime = PostTime;
    }

    public boolean isFeed() {
        return Feed;
    }

    public void setFeed(boolean Feed) {
        this.Feed = Feed;
    }

    public boolean isHasImage() {
        return HasImage;
    }

    public void setHasImage(boolean HasImage) {
        this.HasImage = HasImage;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getUpdateUserId() {
        return UpdateUserId;
    }

    public void setUpdateUserId(String UpdateUserId) {
        this.UpdateUserId = UpdateUserId;
    }

    public String getUpdateUserName() {
        return UpdateUserName;
    }

    public void setUpdateUserName(String UpdateUserName) {
        this.UpdateUserName = UpdateUserName;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String UpdateDate) {
        this.UpdateDate = UpdateDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int Version) {
        this.Version = Version;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getLikes() {
        return Likes;
    }
    public void setLikes(int Likes) {
        this.Likes = Likes;
    }
    public int getShareds() {
        return Shareds;
    }
    public void setShareds(int Shareds) {
        this.Shareds = Shareds;
    }
    public int getComments() {
        return Comments;
    }
    public void setComments(int Comments) {
        this.Comments = Comments;
    }

    public int getReads() {
        return Reads;
    }

    public void setReads(int Reads) {
        this.Reads = Reads;
    }

    public int getIsFavorites() {
        return IsFavorites;
    }

    public void setIsFavorites(int IsFavorites) {
        this.IsFavorites = IsFavorites;
    }
}
