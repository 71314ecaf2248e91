// Stand-in for the EasyHttp library (not served): one API call on OkHttp, through the interceptors and the handler, answered on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.Collection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpRequest<T extends HttpRequest<?>> {

    static final Gson GSON = new Gson();

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;
    private IRequestInterceptor mInterceptor;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    /** Runs after the global interceptor, on the calling thread, when the request is sent. */
    @SuppressWarnings("unchecked")
    public T interceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor;
        return (T) this;
    }

    /** Method, URL and body of this request, from the full URL and the parameters. */
    protected abstract Request.Builder createRequest(String url, HttpParams params);

    /** Sends the request; the response is parsed into the listener's type argument. */
    public void request(OnHttpListener<?> listener) {
        EasyConfig config = EasyConfig.getInstance();
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        try {
            for (Class<?> c = mRequestApi.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(mRequestApi);
                    HttpRename rename = field.getAnnotation(HttpRename.class);
                    if (value != null) {
                        params.put(rename != null ? rename.value() : field.getName(), value);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (config.getInterceptor() != null) {
            config.getInterceptor().interceptArguments(this, params, headers);
        }
        if (mInterceptor != null) {
            mInterceptor.interceptArguments(this, params, headers);
        }
        Request.Builder builder = createRequest(config.getServer().getHost() + mRequestApi.getApi(), params);
        headers.getHeaders().forEach(builder::header);
        send(config, builder.build(), resultType(listener.getClass()), listener, config.getRetryCount());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void send(EasyConfig config, Request request, Type type, OnHttpListener listener, int retries) {
        config.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException && retries > 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (isAlive(mLifecycleOwner)) {
                            send(config, request, type, listener, retries - 1);
                        }
                    }, config.getRetryTime());
                    return;
                }
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    Object result = config.getHandler().requestSucceed(HttpRequest.this, response, type);
                    deliver(mLifecycleOwner, () -> listener.onSucceed(result));
                } catch (Exception e) {
                    fail(e);
                }
            }

            private void fail(Exception e) {
                Exception error = config.getHandler().requestFail(HttpRequest.this, e);
                deliver(mLifecycleOwner, () -> listener.onFail(error));
            }
        });
    }

    /** The type argument that the listener's class gives OnHttpListener or HttpCallback. */
    private static Type resultType(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType p && p.getRawType() == OnHttpListener.class) {
                    return argument(p);
                }
            }
            if (c.getGenericSuperclass() instanceof ParameterizedType p && p.getRawType() == HttpCallback.class) {
                return argument(p);
            }
        }
        return Object.class;
    }

    private static Type argument(ParameterizedType type) {
        Type argument = type.getActualTypeArguments()[0];
        return argument instanceof Class || argument instanceof ParameterizedType ? argument : Object.class;
    }

    /** The URL with each parameter as a query parameter, a collection as a repeated one. */
    static HttpUrl queryUrl(String url, HttpParams params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        params.getParams().forEach((key, value) -> {
            if (value instanceof Collection<?> values) {
                values.forEach(v -> builder.addQueryParameter(key, String.valueOf(v)));
            } else {
                builder.addQueryParameter(key, String.valueOf(value));
            }
        });
        return builder.build();
    }

    private static boolean isAlive(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /** Runs the callback on the main thread, unless the owner has been destroyed by then. */
    static void deliver(LifecycleOwner owner, Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isAlive(owner)) {
                callback.run();
            }
        });
    }
}
