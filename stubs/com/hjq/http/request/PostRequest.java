// Stand-in for the EasyHttp library (not served): a POST whose body is the given map as JSON, else the parameters in the server's body type.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpParams;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends HttpRequest<PostRequest> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private Map<?, ?> mJson;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /** Sends this map as the JSON body instead of the API object's fields. */
    public PostRequest json(Map<?, ?> map) {
        mJson = map;
        return this;
    }

    @Override
    protected Request.Builder createRequest(String url, HttpParams params) {
        RequestBody body;
        if (mJson != null) {
            body = RequestBody.create(GSON.toJson(mJson), JSON);
        } else if (EasyConfig.getInstance().getServer().getBodyType() == BodyType.FORM) {
            FormBody.Builder form = new FormBody.Builder();
            params.getParams().forEach((key, value) -> form.add(key, String.valueOf(value)));
            body = form.build();
        } else {
            body = RequestBody.create(GSON.toJson(params.getParams()), JSON);
        }
        return new Request.Builder().url(url).post(body);
    }
}
