/*
 * Supplies the Tencent COS SDK with temporary session credentials taken from a Cos object obtained
 * through the app's token request.
 */
package com.evsavo.bankdbsapp.util;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.evsavo.bankdbsapp.bean.api.Cos;

public class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {

    Cos mCos;

    public MySessionCredentialProvider(Cos cos) {
        mCos = cos;
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        // Builds credentials from the stored Cos's secret id, key and session token, valid from
        // the Cos start time to the credentials' expiry time. The same Cos is read on every call.
        return new SessionQCloudCredentials(mCos.getCredentials().getTmpSecretId(), mCos.getCredentials().getTmpSecretKey(),
                mCos.getCredentials().getSessionToken(), mCos.getStartTime(), mCos.getCredentials().getExpiredTime());
    }
}
