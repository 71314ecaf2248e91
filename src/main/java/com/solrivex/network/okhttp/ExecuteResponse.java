/*
 * Pairs a CallMessage with an OkHttp Response; body() returns this same object, so callers can
 * write body().string() as on a response.
 */
package com.solrivex.network.okhttp;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Response;

public class ExecuteResponse implements Serializable {

    private CallMessage call;
    private Response response;

    public void setCall(CallMessage call) {
        this.call = call;
    }

    public CallMessage getCall() {
        return call;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Requires setResponse first; an OkHttp body can be read only once, so the text is consumed
     * here.
     */
    public String string() throws IOException {
        return response.body().string();
    }

    public ExecuteResponse body() {
        return this;
    }

}
