package com.bratetix.alioss;

import java.io.Serializable;

/**
 * tempnamecover is filled in by OssHelper when a cover is uploaded.
 */
public class UpLoadVideoOssData_lib implements Serializable {
    public String tempname;// oss 服务器上的文件名
    public String tempnamecover;// oss 服务器上的封面文件名
}
