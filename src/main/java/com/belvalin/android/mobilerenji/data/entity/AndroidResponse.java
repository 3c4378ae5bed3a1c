package com.belvalin.android.mobilerenji.data.entity;

/**
 * Answer envelope of the older calls: a code ("0" is success), a message and the result.
 */
public class AndroidResponse<T> {

    private String code;
    private String message;
    private T result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
