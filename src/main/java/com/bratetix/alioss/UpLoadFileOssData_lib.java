package com.bratetix.alioss;

import java.io.Serializable;

public class UpLoadFileOssData_lib implements Serializable {
    public String tempname;// oss 服务器上的文件名
    public String tempnamecover;// oss 服务器上的封面文件名


    /**
     * Not read by OssHelper.
     */
    public boolean isTxtFile;

}
