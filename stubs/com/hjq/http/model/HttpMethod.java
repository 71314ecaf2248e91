// Stand-in for the EasyHttp library (not served): the method of a download.
package com.hjq.http.model;

public enum HttpMethod {
    GET
}
