/*
 * Request to file/sts-token that sends the file type fixed by the constructor.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class OssConfigApi implements IRequestApi {

    private String fileType;

    public OssConfigApi(String fileType) {
        this.fileType = fileType;
    }

    @Override
    public String getApi() {
        return "file/sts-token";
    }

    /**
     * Empty response type that declares no fields.
     */
    public final static class Bean {
    }
}
