// Stand-in for Tencent COS XML SDK (not served): uploads with HTTP PUT to
// <bankdbs.api.url>/cos/<cosPath>, where the backend stand-in stores the object and serves it back.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class CosXmlService {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** One upload at a time, so asynchronous results arrive one after another. */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        if (request.getRegion() == null) {
            request.setRegion(config.getRegion());
        }
        // Unlike the COS SDK, which addresses the bucket's regional endpoint, this stub ignores
        // the bucket and region. It uploads to the bankdbs.api.url system property plus /cos/ and
        // the key, and the same URL comes back as accessUrl.
        String url = System.getProperty("bankdbs.api.url", "https://api.forum.example") + "/cos/" + request.getCosPath();
        try {
            QCloudLifecycleCredentials credentials = credentialProvider.getCredentials();
            Request.Builder http = new Request.Builder().url(url).put(new FileBody(request));
            // Only the session token goes out as a header, and no signature is computed from the
            // secret ID and key, whereas the COS SDK signs each request.
            if (credentials.getToken() != null) {
                http.header("x-cos-security-token", credentials.getToken());
            }
            try (Response response = CLIENT.newCall(http.build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new CosXmlServiceException("上传失败: HTTP " + response.code());
                }
                PutObjectResult result = new PutObjectResult();
                result.httpCode = response.code();
                result.httpMessage = response.message();
                result.accessUrl = url;
                return result;
            }
        } catch (QCloudClientException | IOException e) {
            throw new CosXmlClientException(e);
        }
    }

    public void putObjectAsync(PutObjectRequest request, CosXmlResultListener listener) {
        EXECUTOR.execute(() -> {
            try {
                listener.onSuccess(request, putObject(request));
            } catch (CosXmlClientException e) {
                listener.onFail(request, e, null);
            } catch (CosXmlServiceException e) {
                listener.onFail(request, null, e);
            }
        });
    }

    /** The file as the request body, reporting progress as it is written. */
    private static class FileBody extends RequestBody {
        private final PutObjectRequest request;
        private final File file;

        FileBody(PutObjectRequest request) {
            this.request = request;
            this.file = new File(request.getSrcPath());
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long max = file.length();
            long sent = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    if (request.getProgressListener() != null) {
                        request.getProgressListener().onProgress(sent, max);
                    }
                }
            }
        }
    }
}
