// Stand-in for the EasyHttp library (not served): an API call; its fields are the request's parameters.
package com.hjq.http.config;

public interface IRequestApi {

    /** The path after the server's host, without a leading slash. */
    String getApi();
}
