/*
 * Request descriptor for uploading the contact list; it carries only the endpoint path.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    上传通讯录列表
 */
public class AddressUploadApi implements IRequestApi {
    @Override
    public String getApi() {
        return "address/upload";
    }

}
