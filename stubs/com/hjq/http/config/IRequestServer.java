// Stand-in for the EasyHttp library (not served): the server every API path is relative to.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer {

    String getHost();

    /** How the fields of a POST are sent when no JSON map is given. */
    BodyType getBodyType();
}
