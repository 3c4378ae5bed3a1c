package com.belvalin.android.mobilerenji.data.entity;

/**
 * JSON-RPC request body {"method":"X","params":[...]}. The parameters always travel as an array,
 * in the order the server method expects them.
 */
public class HttpResquest<T> {

    private String method;
    private T[] params;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public T[] getParams() {
        return params;
    }

    public void setParams(T[] params) {
        this.params = params;
    }
}
