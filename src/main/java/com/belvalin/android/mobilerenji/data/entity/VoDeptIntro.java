/*
 * Immutable holder for a single department string given at construction.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class VoDeptIntro {
    private String dept;

    public VoDeptIntro(String dept) {
        this.dept = dept;
    }

    public String getDept() {
        return dept;
    }
}
