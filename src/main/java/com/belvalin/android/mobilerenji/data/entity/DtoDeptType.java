/*
 * Pairs a department code with two lists of Type entries, RegisterInfo and AppointmentInfo, each
 * entry holding a TypeIds string and a TypeName. Accessors store and return values and list
 * references unchanged, and either list is null until set.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class DtoDeptType {

    private String DeptCode;
    private List<Type> RegisterInfo;
    private List<Type> AppointmentInfo;

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String DeptCode) {
        this.DeptCode = DeptCode;
    }

    public List<Type> getRegisterInfo() {
        return RegisterInfo;
    }

    public void setRegisterInfo(List<Type> RegisterInfo) {
        this.RegisterInfo = RegisterInfo;
    }

    public List<Type> getAppointmentInfo() {
        return AppointmentInfo;
    }

    public void setAppointmentInfo(List<Type> AppointmentInfo) {
        this.AppointmentInfo = AppointmentInfo;
    }

    /**
     * Static nested class, so Type instances can exist without a DtoDeptType; whatever TypeIds
     * contains is kept as one String.
     */
    public static class Type {

        private String TypeIds;
        private String TypeName;

        public String getTypeIds() {
            return TypeIds;
        }

        public void setTypeIds(String TypeIds) {
            this.TypeIds = TypeIds;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }
    }
}
