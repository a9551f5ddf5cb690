// Stand-in for Tencent qcloud-foundation core (not served): keeps credentials until they expire,
// then asks the subclass for new ones.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    public synchronized QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
        }
        return credentials;
    }
}
