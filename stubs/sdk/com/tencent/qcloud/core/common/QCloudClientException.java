// Stand-in for Tencent qcloud-foundation core (not served): a failure on the client side.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}
