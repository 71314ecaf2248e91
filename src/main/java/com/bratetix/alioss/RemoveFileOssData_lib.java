package com.bratetix.alioss;

import java.io.Serializable;

/**
 * Names of an object and its cover on the OSS server.
 */
public class RemoveFileOssData_lib implements Serializable {
    public String tempname;// oss 服务器上的文件名
    public String tempnamecover;// oss 服务器上的封面文件名
}
