package com.belvalin.android.mobilerenji.data.entity;

import java.util.Map;

/**
 * Like HttpResquest, but params is sent as a single object, {"method":"X","params":{...}}, not as
 * an array.
 */
public class HttpRequest2 {

    private String method;
    private Map<String, String> params;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
