/*
 * Pairs a DeptGroupType string with a list of DtoGroupedDepartment objects and a shArrow flag; the
 * accessors store and return values unchanged.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class DeptIntroGroupEntity {

    private String DeptGroupType;
    /**
     * The list is stored and returned as the same reference and is null until set.
     */
    private List<DtoGroupedDepartment> Deptlist;
    /**
     * shArrow starts false; its getter is named isShArrow, following the JavaBeans naming for
     * boolean properties.
     */
    private boolean shArrow;

    public String getDeptGroupType() {
        return DeptGroupType;
    }

    public void setDeptGroupType(String DeptGroupType) {
        this.DeptGroupType = DeptGroupType;
    }

    public List<DtoGroupedDepartment> getDeptlist() {
        return Deptlist;
    }

    public void setDeptlist(List<DtoGroupedDepartment> Deptlist) {
        this.Deptlist = Deptlist;
    }

    public boolean isShArrow() {
        return shArrow;
    }

    public void setShArrow(boolean shArrow) {
        this.shArrow = shArrow;
    }
}
