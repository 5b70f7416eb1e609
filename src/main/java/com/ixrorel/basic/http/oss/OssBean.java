package com.ixrorel.basic.http.oss;

/**
 * OSS 临时上传凭证
 */
public class OssBean {

    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucketName;
    private String objectKey;
    /**
     * 上传成功后的访问地址
     */
    private String link;
    /**
     * Base64 编码的 json
     */
    private String callback;
    private String callbackVar;

    public String getEndpoint() {
        return endpoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getLink() {
        return link;
    }

    public String getCallback() {
        return callback;
    }

    public String getCallbackVar() {
        return callbackVar;
    }
}
