package com.solrivex.network.easyhttp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.request.HttpRequest;
import com.solrivex.network.easyhttp.exception.ResultException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses each reply with Gson into the type the listener declares. An envelope whose code is not
 * 200 becomes a ResultException, so it reaches onFail and not onSucceed.
 */
public class RequestHandler implements IRequestHandler {

    private final Gson mGson = new Gson();

    /** The application is not needed to parse replies; EasyHttpHelper hands it over at setup. */
    public RequestHandler(Application application) {
    }

    @Override
    public Object requestSucceed(HttpRequest<?> httpRequest, Response response, Type type) throws Exception {
        // Any status outside 200 to 299 fails before the body is read, so an error page is never
        // parsed as JSON.
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        // The body can be read only once; an empty body makes Gson return null, which passes on as
        // the result.
        Object result = mGson.fromJson(response.body().string(), type);
        // Only HttpData results are checked; a listener declaring another type gets the parsed
        // object whatever its code.
        if (result instanceof HttpData && !((HttpData<?>) result).isRequestSucceed()) {
            HttpData<?> data = (HttpData<?>) result;
            throw new ResultException(data.getMessage(), data);
        }
        return result;
    }

    /**
     * Network and parse errors, and ResultException, reach the listener as they are.
     */
    @Override
    public Exception requestFail(HttpRequest<?> httpRequest, Exception e) {
        return e;
    }
}
