/*
 * Pairs one AppointScheculeModel slot with a list of RelatedUser entries through plain accessors
 * that store and return both unchanged. The list is null until setRelatedUserList is called.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class GetRegisterSchedule {
    private AppointScheculeModel outScheduling;
    private List<RelatedUser> relatedUserList;

    public AppointScheculeModel getOutScheduling() {
        return outScheduling;
    }

    public List<RelatedUser> getRelatedUserList() {
        return relatedUserList;
    }

    public void setOutScheduling(AppointScheculeModel outScheduling) {
        this.outScheduling = outScheduling;
    }

    public void setRelatedUserList(List<RelatedUser> relatedUserList) {
        this.relatedUserList = relatedUserList;
    }
}
