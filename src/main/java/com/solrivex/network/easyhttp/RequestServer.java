package com.solrivex.network.easyhttp;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

/**
 * 请求的服务类
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        // Base URL for every request; the trailing slash is kept so that relative API paths append
        // directly.
        return "https://api.app-server.example/api/";
    }

    // 配置请求参数的类型
    @Override
    public BodyType getBodyType() {
        // Request bodies are sent as JSON rather than form fields.
        return BodyType.JSON;
    }
}
