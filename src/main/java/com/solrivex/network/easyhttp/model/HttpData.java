package com.solrivex.network.easyhttp.model;

/**
 * The server's reply envelope {code, message, data}; code 200 means the call succeeded.
 */
public class HttpData<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * Only the envelope code counts; an HTTP 200 reply with another code still fails.
     */
    public boolean isRequestSucceed() {
        return code == 200;
    }
}
