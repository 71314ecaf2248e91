/*
 * Sends a greeting to the user with id uid and carries a coordinate list with it. Both values are
 * stored exactly as the constructor receives them.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    打招呼接口
 */
public class GreetingsApi implements IRequestApi {
    //{"xy":[123.456,-12.345]}
    private ArrayList<Double>  xy;
    private String userId;

    public GreetingsApi(String uid, ArrayList<Double>  xy){
        this.xy = xy;
        userId = uid;
    }

    @Override
    public String getApi() {
        return "user/greetings";
    }
}
