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
        return address("https://api.app-server.example/api/", "api/");
    }

    /**
     * The server that the setting afterfifty.server names (a run on this machine), with the path
     * appended; the given address when the setting is unset.
     */
    public static String address(String given, String path) {
        String server = System.getProperty("afterfifty.server");
        return server == null ? given : server + path;
    }

    // 配置请求参数的类型
    @Override
    public BodyType getBodyType() {
        // Request bodies are sent as JSON rather than form fields.
        return BodyType.JSON;
    }
}
