/*
 * Gathers one request's state: the add methods collect text fields, file parts and headers, and
 * getRequest turns them into an OkHttp Request. The form of that request depends on the method and
 * on whether any file was added. Fields keep insertion order and may repeat. Timeouts and
 * listeners are never assigned in this class, so their getters return 0 and null.
 */
package com.ww.http.core;

import com.ww.http.interfaces.DownloadProgressListener;
import com.ww.http.interfaces.UploadProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Fields, files and headers of one request. GET puts the fields in the query string; POST sends them
 * as a urlencoded form, or as multipart/form-data once a file is added. A null value is sent as "".
 * Timeouts (ms, 0 = client default) and progress listeners are read by OkHttpRequest.
 */
public class AjaxParams {
    private String baseUrl;
    /**
     * POST unless changed; any value other than GET, null included, takes the POST branches of
     * getRequest.
     */
    private RequestMethod requestMethod = RequestMethod.POST;
    /**
     * A list, not a map: a key added twice is sent twice, in the order added.
     */
    private final List<BaseParams> baseParams = new ArrayList<>();
    private final List<FileParams> fileParams = new ArrayList<>();
    /**
     * Uses set, not add, so a second header with the same name replaces the first.
     */
    private final Headers.Builder headers = new Headers.Builder();
    private long readTimeOut;
    private long writeTimeOut;
    private long connectTimeout;
    private UploadProgressListener uploadProgressListener;
    private DownloadProgressListener downloadProgressListener;

    public static class BaseParams {
        private final String _key;
        private final String _value;

        BaseParams(String key, String value) {
            _key = key;
            _value = value;
        }

        public String get_key() {
            return _key;
        }

        public String get_value() {
            return _value;
        }
    }

    private static class FileParams {
        final String key;
        final File file;
        final String mime;

        FileParams(String key, File file, String mime) {
            this.key = key;
            this.file = file;
            this.mime = mime;
        }
    }

    public void addParameters(String key, Object value) {
        // String.valueOf turns the value into text, so 12 is sent as "12" and true as "true".
        baseParams.add(new BaseParams(key, value == null ? "" : String.valueOf(value)));
    }

    public void addParametersFile(String key, File file, String mime) {
        fileParams.add(new FileParams(key, file, mime));
    }

    public void addParametersJPG(String key, File file) {
        addParametersFile(key, file, "image/jpeg");
    }

    public void addHeaders(String key, String value) {
        // A null value is stored as an empty header value rather than removing the header.
        headers.set(key, value == null ? "" : value);
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setRequestMethod(RequestMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    /** The text fields in sending order; callers may reorder the list. */
    public List<BaseParams> getBaseParams() {
        // The live list is returned, not a copy, so changes to it alter what getRequest sends.
        return baseParams;
    }

    public Request getRequest() {
        Request.Builder builder = new Request.Builder().headers(headers.build());
        if (requestMethod == RequestMethod.GET) {
            // HttpUrl.get throws IllegalArgumentException when baseUrl is not a valid http or
            // https URL. A query already in baseUrl is kept, and the fields are encoded and
            // appended after it.
            HttpUrl.Builder url = HttpUrl.get(baseUrl).newBuilder();
            for (BaseParams p : baseParams) {
                url.addQueryParameter(p._key, p._value);
            }
            return builder.url(url.build()).get().build();
        }
        builder.url(baseUrl);
        // On GET, added files are not sent. On POST without files, the fields go as an
        // application/x-www-form-urlencoded body.
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (BaseParams p : baseParams) {
                form.add(p._key, p._value);
            }
            return builder.post(form.build()).build();
        }
        // With at least one file, every text field comes first as a plain part, then each file in
        // the order added.
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (BaseParams p : baseParams) {
            multipart.addFormDataPart(p._key, p._value);
        }
        for (FileParams f : fileParams) {
            // The part's filename is the file's own name. An unparsable mime makes MediaType.parse
            // return null, and the part then goes without a content type.
            multipart.addFormDataPart(f.key, f.file.getName(), RequestBody.create(MediaType.parse(f.mime), f.file));
        }
        return builder.post(multipart.build()).build();
    }

    public long getReadTimeOut() {
        return readTimeOut;
    }

    public long getWriteTimeOut() {
        return writeTimeOut;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public UploadProgressListener getUploadProgressListener() {
        return uploadProgressListener;
    }

    public DownloadProgressListener getDownloadProgressListener() {
        return downloadProgressListener;
    }
}
