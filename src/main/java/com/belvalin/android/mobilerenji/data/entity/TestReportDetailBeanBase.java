/*
 * Wraps a method name with a list of TestReportDetailBean entries.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class TestReportDetailBeanBase {

    String method;
    List<TestReportDetailBean> params;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Named getList but returns the params field; setList likewise stores into params.
     */
    public List<TestReportDetailBean> getList() {
        return params;
    }

    public void setList(List<TestReportDetailBean> params) {
        this.params = params;
    }

    public TestReportDetailBeanBase() {
    }

    /**
     * Keeps the caller's list reference rather than building a new list.
     */
    public TestReportDetailBeanBase(String method, List<TestReportDetailBean> params) {
        this.method = method;
        this.params = params;
    }
}
