/*
 * Holds the login response: an authorion token, the sign flag and the user's base profile.
 */
package com.solrivex.afterfifty.common.bean;

import java.io.Serializable;

public class LoginApiResult implements Serializable {
    /**
     * authorion : xxxxxxxxsfsdjcvahrt
     * sign : 0
     */

    public String authorion;
    //0登录，1注册
    public String sign;
    public User userBaseInfoResp;
}
