// Stand-in for Tencent COS XML SDK (not served): upload of a local file under a key (cosPath).
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.CosXmlRequest;

import java.util.Set;

public class PutObjectRequest extends CosXmlRequest {
    private final String cosPath;
    private final String srcPath;
    private CosXmlProgressListener progressListener;
    private long signDuration;

    public PutObjectRequest(String bucket, String cosPath, String srcPath) {
        super(bucket);
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public String getCosPath() {
        return cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public CosXmlProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(CosXmlProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Only the duration is kept; the header and query keys, which the COS SDK signs, are dropped.
     */
    public void setSign(long signDuration, Set<String> headerKeys, Set<String> queryParameterKeys) {
        this.signDuration = signDuration;
    }
}
