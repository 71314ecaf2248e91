// Stand-in for the EasyHttp library (not served): turns responses into results and failures into exceptions.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /** Converts the response to the listener's result type; an exception thrown here goes to onFail. */
    Object requestSucceed(HttpRequest<?> httpRequest, Response response, Type type) throws Exception;

    /** The exception that the listener's onFail receives for a failed request. */
    Exception requestFail(HttpRequest<?> httpRequest, Exception e);
}
