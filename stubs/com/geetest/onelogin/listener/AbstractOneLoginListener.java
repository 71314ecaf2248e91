// Stand-in for the one-click sign-in service (not served): receives the result of a token request.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {

    /** The result; a status other than 200 means no sign-in. */
    public abstract void onResult(JSONObject result);
}
