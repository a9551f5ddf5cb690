// Stand-in for Tencent COS XML SDK (not served): an upload that failed on this side (I/O, credentials).
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    public CosXmlClientException(Throwable cause) {
        super(cause);
    }
}
