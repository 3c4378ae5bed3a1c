package com.belvalin.android.mobilerenji.data.entity;

/**
 * Person and card data sent with EditRelatedUser (third positional parameter): the fields of
 * AddCardInfo (the guardian ones stay unset), and relatedId, which names the binding being changed.
 */
public class EditCardInfo extends AddCardInfo {

    private String relatedId;

    public String getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }
}
