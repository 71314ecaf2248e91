/*
 * Asks for app version update information. The response Bean keeps only the androidVersionInfo
 * entry, parsed as an AppVersionInfo.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.bean.AppVersionInfo;

/**
 *    APP版本更新信息
 */
public class CommonAppVersionApi implements IRequestApi {
    @Override
    public String getApi() {
        return "common/app-version";
    }


    public static final class Bean{
        public AppVersionInfo androidVersionInfo;
    }
}
