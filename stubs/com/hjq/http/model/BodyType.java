// Stand-in for the EasyHttp library (not served): how the fields of a POST are encoded.
package com.hjq.http.model;

public enum BodyType {
    JSON,
    FORM
}
