/*
 * Groups GroupDept entries under one DeptGroupType string; the list is stored and returned as the
 * same reference, with no copy or null check.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class GroupedHisDept {
    private String DeptGroupType;
    private List<GroupDept> Deptlist;

    public String getDeptGroupType() {
        return DeptGroupType;
    }

    public void setDeptGroupType(String deptGroupType) {
        DeptGroupType = deptGroupType;
    }

    public List<GroupDept> getDeptlist() {
        return Deptlist;
    }

    public void setDeptlist(List<GroupDept> deptlist) {
        Deptlist = deptlist;
    }
}
