package com.belvalin.android.mobilerenji.data.entity;

/**
 * Result of the usermapping/userbind calls that change a binding. result "1" means done; message
 * is the text to show.
 */
public class EntityAddCard {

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
}
