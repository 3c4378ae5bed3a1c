/*
 * Pairs a long parent id, which reads 0 until set, with a parent name string. The setters assign
 * with no checks.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class ParentGroupEntity {
    private long ParentId;
    private String ParentName;

    public long getParentId() {
        return ParentId;
    }

    public void setParentId(long parentId) {
        ParentId = parentId;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }
}
