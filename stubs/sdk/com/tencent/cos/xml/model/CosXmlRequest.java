// Stand-in for Tencent COS XML SDK (not served): the bucket and region of a request.
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {
    private final String bucket;
    private String region;

    protected CosXmlRequest(String bucket) {
        this.bucket = bucket;
    }

    public String getBucket() {
        return bucket;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
