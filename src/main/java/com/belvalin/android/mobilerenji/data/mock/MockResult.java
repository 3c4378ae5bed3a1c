/*
 * Holds one OkHttp Response produced by a mock method, for Mocker to hand back.
 */
package com.belvalin.android.mobilerenji.data.mock;

import okhttp3.Response;

public class MockResult {

    private Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
