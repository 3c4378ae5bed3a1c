package com.belvalin.android.mobilerenji.data.entity;

/**
 * Answer of the real-name and binding calls. result "0" means the check passed; message is the
 * text to show either way.
 */
public class VerifiedResultBean {

    private String message;
    private String result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "VerifiedResultBean{message='" + message + "', result='" + result + "'}";
    }
}
