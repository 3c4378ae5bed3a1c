package com.belvalin.android.mobilerenji.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One first-level department (group) with the second-level departments under it, as the
 * department list shows them: a group row that expands to its children.
 */
public class DepartmentGroupedEntity {

    private String groupCode;
    private String groupName;
    private List<DtoHisdept> children = new ArrayList<>();

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<DtoHisdept> getChildren() {
        return children;
    }

    public void setChildren(List<DtoHisdept> children) {
        this.children = children;
    }
}
