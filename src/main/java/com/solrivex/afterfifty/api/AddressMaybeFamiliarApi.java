/*
 * Requests users the server suggests as possibly familiar. The response Bean holds them in items,
 * a name that must match the response key.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.bean.SimpleUser;

import java.util.ArrayList;

/**
 *    可能熟悉的朋友
 */
public class AddressMaybeFamiliarApi implements IRequestApi {
    @Override
    public String getApi() {
        return "address/maybe-familiar";
    }

    public static final class Bean{
        public ArrayList<SimpleUser> items;
    }

}
