// Stand-in for Tencent qcloud-foundation core (not served): credentials valid for a time span.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getToken();

    boolean isValid();
}
