/*
 * Drives AjaxParams from outside and checks the OkHttp Request that getRequest() builds. A shared
 * fixture sets the URL, the method, three fields (one of them null) and an APP_TOKEN header. Each
 * test then checks one shape: POST gives a urlencoded form body, adding a file turns the same
 * fields into a multipart form with a typed file part, and GET puts the fields in the query string
 * with no body. In every shape the header is kept and the null field is sent as an empty value.
 */
package com.ww.http.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AjaxParamsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static AjaxParams params(RequestMethod method) {
        AjaxParams params = new AjaxParams();
        params.setBaseUrl("http://127.0.0.1:8080/user/login");
        params.setRequestMethod(method);
        params.addParameters("mobile", "13800000000");
        params.addParameters("nick", "小明");
        params.addParameters("pass", null);
        params.addHeaders("APP_TOKEN", "tok");
        return params;
    }

    /**
     * Writes the body into an Okio buffer and reads it back as UTF-8, so the assertions compare
     * the exact text that would go on the wire.
     */
    private static String text(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void postSendsUrlencodedFormAndHeaders() throws IOException {
        Request request = params(RequestMethod.POST).getRequest();
        assertEquals("POST", request.method());
        assertEquals("http://127.0.0.1:8080/user/login", request.url().toString());
        assertEquals("tok", request.header("APP_TOKEN"));
        assertEquals("application/x-www-form-urlencoded", request.body().contentType().toString());
        assertEquals("mobile=13800000000&nick=%E5%B0%8F%E6%98%8E&pass=", text(request.body()));
    }

    @Test
    public void fileSwitchesToMultipartWithFieldsAndTypedFilePart() throws IOException {
        File jpg = tmp.newFile("a.jpg");
        Files.write(jpg.toPath(), "JPEGDATA".getBytes("UTF-8"));
        AjaxParams params = params(RequestMethod.POST);
        params.addParametersFile("file", jpg, "image/jpeg");
        Request request = params.getRequest();
        assertEquals("tok", request.header("APP_TOKEN"));
        assertEquals(MultipartBody.FORM, ((MultipartBody) request.body()).type());
        String body = text(request.body());
        // Content-Length counts bytes, not characters: the two-character nick is six UTF-8 bytes,
        // the null pass gives 0, and the eight ASCII bytes of JPEGDATA give 8.
        assertTrue(body.contains("form-data; name=\"mobile\"\r\nContent-Length: 11\r\n\r\n13800000000\r\n"));
        assertTrue(body.contains("form-data; name=\"nick\"\r\nContent-Length: 6\r\n\r\n小明\r\n"));
        assertTrue(body.contains("form-data; name=\"pass\"\r\nContent-Length: 0\r\n\r\n\r\n"));
        assertTrue(body.contains("form-data; name=\"file\"; filename=\"a.jpg\"\r\n"
                + "Content-Type: image/jpeg\r\nContent-Length: 8\r\n\r\nJPEGDATA\r\n"));
    }

    @Test
    public void getPutsFieldsInQuery() {
        Request request = params(RequestMethod.GET).getRequest();
        assertEquals("GET", request.method());
        // A GET has no body, so the fields move into the query string, which queryParameter
        // decodes back to the original values; null again gives an empty string, not a missing
        // parameter.
        assertNull(request.body());
        assertEquals("tok", request.header("APP_TOKEN"));
        assertEquals("13800000000", request.url().queryParameter("mobile"));
        assertEquals("小明", request.url().queryParameter("nick"));
        assertEquals("", request.url().queryParameter("pass"));
    }
}
