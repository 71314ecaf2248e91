package com.solrivex.network.easyhttp.exception;

import com.solrivex.network.easyhttp.model.HttpData;

/**
 * A reply whose code is not 200; it carries the whole envelope, so callers can read the code.
 */
public class ResultException extends Exception {

    private final HttpData<?> mHttpData;

    /**
     * RequestHandler passes the envelope's own message, so getMessage shows the server's text.
     */
    public ResultException(String message, HttpData<?> data) {
        super(message);
        mHttpData = data;
    }

    public HttpData<?> getHttpData() {
        return mHttpData;
    }
}
