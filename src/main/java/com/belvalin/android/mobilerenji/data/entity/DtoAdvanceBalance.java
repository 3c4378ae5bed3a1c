/*
 * Read-only holder for a status, its message and a balance, all kept as strings and exposed
 * through getters only, with no numeric parsing.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoAdvanceBalance {

    private String HisStatus;
    private String HisStatusMsg;
    private String Balance;

    public String getHisStatus() {
        return HisStatus;
    }

    public String getHisStatusMsg() {
        return HisStatusMsg;
    }

    public String getBalance() {
        return Balance;
    }
}
