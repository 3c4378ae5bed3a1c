package com.belvalin.android.mobilerenji.data.entity;

/**
 * A department group in the booking list (left-hand column), stored in VO_DEPT_GROUP for keyword
 * search. selected marks the group the user has picked.
 */
public class VoDeptGroup {

    private String name;
    private String deptCode;
    private boolean selected;

    public VoDeptGroup(String name, String deptCode, boolean selected) {
        this.name = name;
        this.deptCode = deptCode;
        this.selected = selected;
    }

    public VoDeptGroup() {
    }

    /**
     * A first-level department becomes an unselected group with its HIS name and code.
     */
    public static VoDeptGroup from(DtoHisdept dept) {
        return new VoDeptGroup(dept.getHisDeptName(), dept.getHisDeptCode(), false);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
