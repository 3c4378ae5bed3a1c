package com.belvalin.android.mobilerenji.data.entity;

import android.text.TextUtils;

/**
 * OAuth token answer of user/oauth2token. The refresh token gets a new access token when the old
 * one has run out.
 */
public class LoginTokenEntity {

    private String access_token;
    private String token_type;
    private long expires_in;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    /**
     * A token without an access token cannot authorize anything.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(access_token);
    }
}
