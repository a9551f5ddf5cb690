/*
 * Wraps one process-wide, mutable OkHttpClient.Builder behind a lazily created singleton. The
 * configuration setters change that builder, and each getOkHttpClient call builds a fresh client
 * from it, so a setting only affects calls created after it is made. requestCall turns AjaxParams
 * into a Call, deriving a separate client when the params carry their own timeouts or progress
 * listeners. adapt and newObservable expose that call as RxJava 1 Observables: adapt converts the
 * body through a backpressure-aware producer, and newObservable emits the raw ResponseBody. Both
 * execute the call synchronously on the thread that subscribes or requests.
 */
package com.ww.http;

import com.ww.http.bean.Response;
import com.ww.http.body.RequestProgressBody;
import com.ww.http.convert.Converter;
import com.ww.http.core.AjaxParams;
import com.ww.http.exception.NetworkException;
import com.ww.http.interceptors.DownloadInterceptor;
import com.ww.http.interceptors.LoggerInterceptor;
import com.ww.http.interfaces.DownloadProgressListener;
import com.ww.http.interfaces.UploadProgressListener;
import com.ww.http.utils.HttpsUtil;
import com.ww.http.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

public class OkHttpRequest {

    /**
     * Holds the shared configuration; it is never built once and cached, and every client comes
     * from its state at the time of the build.
     */
    private OkHttpClient.Builder okHttpClientBuilder;

    /**
     * volatile is required for the double-checked locking in getInstance, so other threads never
     * see a partly constructed instance.
     */
    private static volatile OkHttpRequest okRequest;


    private OkHttpRequest() {
        okHttpClientBuilder = new OkHttpClient.Builder();
        
        // Defaults are 60 seconds for connect, read and write, with host names checked by the
        // platform's default verifier.
        okHttpClientBuilder.hostnameVerifier(new DefaultHostnameVerifier())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
    }


    /**
     * The Call is created when adapt runs, not at subscription; it executes only once a subscriber
     * requests items, and the map then unwraps the converted body from the Response.
     */
    public <T> Observable<T> adapt(AjaxParams params, Converter<T> converter) {
        Observable<Response<T>> observable = Observable.create(new CallOnSubscribe<T>(requestCall(params), converter));
        return observable.map(new Func1<Response<T>, T>() {
            @Override
            public T call(Response<T> response) {
                return response.body();
            }
        });
    }

    /**
     * requestCall runs inside the subscription, so each subscriber gets its own Call. A successful
     * body is emitted unread and the subscriber must consume or close it. A non-2xx status is
     * reported as NetworkException(102), a socket timeout as NetworkException(103), and any other
     * IOException as is.
     */
    public Observable<ResponseBody> newObservable(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<ResponseBody>() {
            @Override
            public void call(Subscriber<? super ResponseBody> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        okhttp3.Response response = requestCall(params).execute();
                        if (response != null && response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            if (response != null) {
                                // The body of a failed response is not passed on, so it is closed
                                // here to release the connection.
                                response.body().close();
                            }
                            subscriber.onError(new NetworkException(102));
                        }
                    } catch (IOException e) {
                        if (e instanceof SocketTimeoutException) {
                            subscriber.onError(new NetworkException(103));
                        } else {
                            subscriber.onError(e);
                        }
                    }
                    subscriber.onCompleted();
                }
            }
        });
    }


    /**
     * Timeouts in the params are in milliseconds, and a value of zero or less keeps the shared
     * client's value. For example, readTimeOut 5000 with the other fields unset gives a 5-second
     * read timeout while connect and write stay at 60 seconds.
     */
    public Call requestCall(AjaxParams params) {
        Request request = params.getRequest();
        UploadProgressListener uploadProgressListener = params.getUploadProgressListener();
        DownloadProgressListener downloadProgressListener = params.getDownloadProgressListener();
        long readTimeOut = params.getReadTimeOut();
        long writeTimeOut = params.getWriteTimeOut();
        long connectTimeout = params.getConnectTimeout();

        if (readTimeOut <= 0
                && writeTimeOut <= 0
                && connectTimeout <= 0
                && uploadProgressListener == null
                && downloadProgressListener == null) {
            // When nothing is overridden, the call goes through a client built from the shared
            // configuration.
            return getOkHttpClient().newCall(request);
        }


        // newBuilder starts from the shared settings (interceptors, SSL, verifier), and changes to
        // it stay local to this call instead of altering okHttpClientBuilder.
        OkHttpClient.Builder builder = getOkHttpClient().newBuilder();

        if (readTimeOut > 0) {
            builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }

        if (writeTimeOut > 0) {
            builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }

        if (connectTimeout > 0) {
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }

        // Only requests that carry a body get upload progress. The rebuilt request attaches the
        // wrapped body with the original method.
        if (uploadProgressListener != null) {
            RequestBody requestBody = request.body();
            if(requestBody != null){
                request = request.newBuilder()
                        .method(request.method(), new RequestProgressBody(requestBody, uploadProgressListener))
                        .build();
            }
        }

        if (downloadProgressListener != null) {
            // The interceptor is added only to this per-request client, so download progress is
            // reported for this call alone.
            builder.addNetworkInterceptor(new DownloadInterceptor(downloadProgressListener));
        }


        return builder.build().newCall(request);

    }


    /**
     * Builds a new OkHttpClient from the builder's current state on every call.
     */
    public OkHttpClient getOkHttpClient(){
        return okHttpClientBuilder.build();
    }

    /**
     * Sets the default host name verifier.
     *
     * @return this instance
     */
    public OkHttpRequest setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        okHttpClientBuilder.hostnameVerifier(hostnameVerifier);
        return this;
    }


    /**
     * Passes no client key store or password to HttpsUtil, only the certificates to trust.
     */
    public OkHttpRequest setCertificates(InputStream... certificates) {
        HttpsUtil.SSLParams sslParams = HttpsUtil.getSslSocketFactory(null, null, certificates);
        okHttpClientBuilder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        return this;
    }


    /**
     * Like the overload above, but it also hands HttpsUtil a BKS key store and its password.
     */
    public OkHttpRequest setCertificates(InputStream bksFile, String password, InputStream... certificates) {
        HttpsUtil.SSLParams sslParams = HttpsUtil.getSslSocketFactory(bksFile, password, certificates);
        okHttpClientBuilder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        return this;
    }


    /**
     * Sets the default read timeout for new connections. A value of 0 means no timeout,
     * otherwise values must be between 1 and {@link Integer#MAX_VALUE} when converted to
     * milliseconds.
     */
    public OkHttpRequest setReadTimeOut(int timeout) {
        okHttpClientBuilder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        return this;
    }
    /**
     * Sets the default write timeout for new connections. A value of 0 means no timeout,
     * otherwise values must be between 1 and {@link Integer#MAX_VALUE} when converted to
     * milliseconds.
     */
    public OkHttpRequest setWriteTimeOut(int timeout) {
        okHttpClientBuilder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
        return this;
    }
    /**
     * Sets the default connect timeout for new connections. A value of 0 means no timeout,
     * otherwise values must be between 1 and {@link Integer#MAX_VALUE} when converted to
     * milliseconds.
     */
    public OkHttpRequest setConnectTimeout(int timeout) {
        okHttpClientBuilder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        return this;
    }

    /**
     * Interceptors are appended in the order this is called and apply to clients built afterwards.
     */
    public OkHttpRequest addInterceptor(Interceptor interceptor) {
        okHttpClientBuilder.addInterceptor(interceptor);
        return this;
    }
    /**
     * Each call appends another logging interceptor, so enabling it twice logs every message
     * twice.
     */
    public OkHttpRequest debugEnable(){
        okHttpClientBuilder.addInterceptor(new LoggerInterceptor(logger));
        LogUtil.debug(true);
        return this;
    }

    /**
     * Delegates every check to the platform's default HttpsURLConnection verifier.
     */
    public class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * A message that starts with "{" is parsed as JSON and re-indented by four spaces, then logged
     * one line at a time. For example, {"a":1} becomes the three lines {, "a": 1 indented four
     * spaces, and }. If parsing throws, the raw message is logged instead.
     */
    private LoggerInterceptor.Logger logger = new LoggerInterceptor.Logger() {

        @Override
        public void log(String message) {
            try {
                String os;
                if (message != null && message.startsWith("{")) {
                    JSONObject jsonObject = new JSONObject(message);
                    os = jsonObject.toString(4);
                    String[] line = os.split("\n");

                    for (String s : line) {
                        LogUtil.d(s);
                    }

                } else {
                    os = message;
                    LogUtil.d(os);
                }
            } catch (Exception e) {
                LogUtil.d(message);
            }
        }
    };


    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from both creating one.
     */
    public static OkHttpRequest getInstance() {
        if (okRequest == null) {
            synchronized (OkHttpRequest.class) {
                if (okRequest == null) {
                    okRequest = new OkHttpRequest();
                }
            }
        }
        return okRequest;
    }

    /**
     * Subscribing does not run the call. It installs a RequestArbiter, which starts the request
     * only when downstream demand arrives.
     */
    private static final class CallOnSubscribe<T> implements Observable.OnSubscribe<Response<T>> {
        private final Call originalCall;
        private final Converter<T> converter;

        CallOnSubscribe(Call originalCall, Converter<T> converter) {
            this.originalCall = originalCall;
            this.converter = converter;
        }

        @Override
        public void call(Subscriber<? super Response<T>> subscriber) {
            Call call = originalCall;

            // Wrap the call in a helper which handles both unsubscription and backpressure.
            RequestArbiter<T> requestArbiter = new RequestArbiter<>(call, converter, subscriber);
            // Adding the arbiter as a subscription makes unsubscribing cancel the underlying Call.
            subscriber.add(requestArbiter);
            // setProducer passes the subscriber's demand to request(n), and the blocking execution
            // happens there, on the thread that requests.
            subscriber.setProducer(requestArbiter);
        }
    }

    /**
     * The inherited boolean records whether the call has started. The compare-and-set in request
     * lets it execute at most once, even if request is called repeatedly or from several threads.
     */
    private static final class RequestArbiter<T> extends AtomicBoolean implements Subscription, Producer {
        private final Call call;
        private final Converter<T> converter;
        private final Subscriber<? super Response<T>> subscriber;

        RequestArbiter(Call call, Converter<T> converter, Subscriber<? super Response<T>> subscriber) {
            this.call = call;
            this.converter = converter;
            this.subscriber = subscriber;
        }

        @Override
        public void request(long n) {
            if (n < 0) throw new IllegalArgumentException("n < 0: " + n);
            if (n == 0) return; // Nothing to do when requesting 0.
            // The first positive request flips false to true and proceeds, and any later request
            // returns at once.
            if (!compareAndSet(false, true)) return; // Request already made.


            try {
                okhttp3.Response response = call.execute();
                if (response != null && response.isSuccessful()) {
                    Response<T> success =
                            Response.success(converter.convert(response.body()), response);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(success);
                    }
                } else {
                    response.body().close();
                    if (!subscriber.isUnsubscribed()) {
                        // The HTTP status becomes the error code; for example, a 404 reply gives
                        // NetworkException(404).
                        subscriber.onError(new NetworkException(response.code()));
                    }
                }

            } catch (Throwable t) {
                // throwIfFatal rethrows fatal JVM errors rather than delivering them; other
                // failures go to onError, and the return skips onCompleted.
                Exceptions.throwIfFatal(t);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(t);
                }
                return;
            }
            if (!subscriber.isUnsubscribed()) {
                subscriber.onCompleted();
            }

        }

        @Override
        public void unsubscribe() {
            // Cancellation lives in the Call, so isUnsubscribed below reports the Call's cancelled
            // state rather than separate state.
            call.cancel();
        }

        @Override
        public boolean isUnsubscribed() {
            return call.isCanceled();
        }
    }
}
