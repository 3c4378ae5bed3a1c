/*
 * Request naming a message by Id with a DealDateTime string; Id defaults to 0 when unset.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class EditAppMsgRequestEntity {

    private int Id;
    private String DealDateTime;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getDealDateTime() {
        return DealDateTime;
    }

    public void setDealDateTime(String DealDateTime) {
        this.DealDateTime = DealDateTime;
    }
}
