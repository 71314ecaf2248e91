/*
 * Serializable snapshot of an OkHttp call that keeps only its request URL as a string; a null call
 * leaves requestUrl null.
 */
package com.solrivex.network.okhttp;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Request;

public class CallMessage implements Serializable {

    public String requestUrl;

    public CallMessage(Call call) {
        if (call != null) {
            Request request = call.request();
            this.requestUrl = request.url().toString();
        }
    }
}
