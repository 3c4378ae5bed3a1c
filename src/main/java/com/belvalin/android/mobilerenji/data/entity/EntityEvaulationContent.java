/*
 * Holds one evaluation entry as plain fields with a getter and setter each and no logic. Names
 * keep the spelling Evaulation and Eavulation as they stand, and the accessors must be called with
 * those spellings.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class EntityEvaulationContent {

    private String AppId;
    private String CreateDate;
    /**
     * An int, so an unset id reads as 0, while SugEavId and SuggestId are Strings and read as
     * null.
     */
    private int EvaulationId;
    private String EvaulationName;
    private int EvaulationType;
    /**
     * Kept as text; a caller must parse it before doing arithmetic and handle null or non-numeric
     * values.
     */
    private String Score;
    private String SugEavId;
    private int SuggestEavulationStatus;
    private String SuggestId;


    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public int getEvaulationId() {
        return EvaulationId;
    }

    public void setEvaulationId(int EvaulationId) {
        this.EvaulationId = EvaulationId;
    }

    public String getSugEavId() {
        return SugEavId;
    }

    public void setSugEavId(String SugEavId) {
        this.SugEavId = SugEavId;
    }

    public String getSuggestId() {
        return SuggestId;
    }

    public void setSuggestId(String SuggestId) {
        this.SuggestId = SuggestId;
    }

    public String getEvaulationName() {
        return EvaulationName;
    }

    public void setEvaulationName(String EvaulationName) {
        this.EvaulationName = EvaulationName;
    }

    public int getEvaulationType() {
        return EvaulationType;
    }

    public void setEvaulationType(int EvaulationType) {
        this.EvaulationType = EvaulationType;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    /**
     * Default 0 when never set; the class attaches no meaning to any value.
     */
    public int getSuggestEavulationStatus() {
        return SuggestEavulationStatus;
    }

    public void setSuggestEavulationStatus(int SuggestEavulationStatus) {
        this.SuggestEavulationStatus = SuggestEavulationStatus;
    }

}
