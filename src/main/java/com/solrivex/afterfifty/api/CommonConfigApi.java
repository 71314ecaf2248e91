/*
 * Fetches shared configuration for a location. The constructor stores the xy coordinate list as
 * the request's parameter. The response Bean carries interest labels, relative-type settings and
 * the user's base info.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.bean.AddressRelationInfo;
import com.solrivex.afterfifty.common.bean.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 *    公共配置接口
 */
public class CommonConfigApi implements IRequestApi {

    private ArrayList<Double> xy;
    public CommonConfigApi(ArrayList<Double> xy){
        this.xy = xy;
    }
    @Override
    public String getApi() {
        return "common/config";
    }


    public static final class Bean{
        /**
         * A LinkedHashMap keeps the labels in the order they were parsed from the response, so
         * anything built from it follows that order.
         */
        public LinkedHashMap<String, String> interestLabels;//兴趣标签列表
        public AddressRelationInfo addressRelation; //亲友类型配置
        public User userBaseInfoResp; //用户基本信息

    }


}
