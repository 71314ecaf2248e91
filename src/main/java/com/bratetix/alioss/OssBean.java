package com.bratetix.alioss;

import java.io.Serializable;

/**
 * Credentials and target location for OSS uploads; OssCache.saveOssCache copies these fields into
 * the persisted cache.
 */
public class OssBean implements Serializable {
    public String securityToken;
    public String objectName;
    public String bucketName;
    public String endpoint;
    public String domain;

    public String accessKeyId;
    public String accessKeySecret;

    public String expiration;//时间


}
