/*
 * Runs the real input.html page in a headless Chromium process against the server that AppDriver
 * starts, with a small script playing the Android bridge, and checks that the post the page sends
 * ends up saved. The test first uploads a tiny file by HTTP PUT and builds the page's start data.
 * It then writes a copy of the page with a harness script inserted before the closing body tag. It
 * reads the dumped DOM back from the process output, then compares what the bridge object was told
 * with the post fetched through the app's API.
 */
package com.evsavo.bankdbsapp.post;

import com.alibaba.fastjson.JSONObject;
import com.evsavo.bankdbsapp.api.BaseApi;
import com.evsavo.bankdbsapp.api.CommonApi;
import com.evsavo.bankdbsapp.api.PostApi;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The README's check of input.html in Debian's headless Chromium against the backend stand-in: a
 * small androidApp object does the app's part (the picked image is already uploaded where the COS
 * stand-in puts it). Not part of the test run; needs /usr/bin/chromium.
 */
@RunWith(RobolectricTestRunner.class)
public class InputPageCheck {
    @Test
    public void runThePageInChromium() throws Exception {
        AppDriver.server();
        UserBean user = AppDriver.newUser("Abc12345");
        // A section with no moderator that this user follows, so the page gets a blockId the user
        // can post in.
        String block = PostJobsTest.section(null, user);
        JSONObject sts = AppDriver.call(CommonApi.getOssMsg()).getJSONObject("sts");
        // The millisecond suffix keeps the key different on each run, so an earlier run's upload
        // cannot satisfy the checks.
        String key = "post/check/" + block + "_" + System.currentTimeMillis() + ".jpg";
        HttpURLConnection put = (HttpURLConnection) new URL(BaseApi.BASE_URL + "/cos/" + key).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The upload has to succeed before the page refers to the key; otherwise the later content
        // and cover checks would fail for the wrong reason.
        assertEquals(200, put.getResponseCode());
        // The page receives this address through setImage, but the assertions at the end expect
        // the stored cover image to be BASE_URL + "/cos/" + key, so this address is not what gets
        // saved as the cover.
        String url = "https://" + sts.getString("bucket") + ".cos." + sts.getString("region") + ".myqcloud.com/" + key;
        // The true flag makes fastjson keep insertion order, so the keys reach the page in the
        // order they are put.
        JSONObject init = new JSONObject(true);
        init.putAll(JSONObject.parseObject("{\"type\":\"post\",\"topicId\":\"\",\"id\":\"\"}"));
        init.put("apiUrl", BaseApi.BASE_URL);
        init.put("blockId", block);
        init.put("blockTitle", "检查");
        init.put("token", user.getApi_token());
        String harness = "<pre id=\"out\"></pre><script>\n"
                + "function out(s) { document.getElementById('out').textContent += s + '\\n'; }\n"
                + "window.androidApp = {getImage: function () { setImage(" + JSONObject.toJSONString(url) + ", " + JSONObject.toJSONString(key) + "); },\n"
                + "    result: function (t) { out('result ' + t); }, fail: function (t) { out('fail ' + t); }, toast: function (t) { out('toast ' + t); }};\n"
                + "inputInit(" + JSONObject.toJSONString(init.toJSONString()) + ");\n"
                + "send();\n"
                + "document.getElementById('title').value = '浏览器发帖';\n"
                + "document.getElementById('content').innerHTML = '<p>无头浏览器里写的正文</p>';\n"
                + "document.querySelector('button').click();\n"
                + "send();\n</script>\n";
        // The path is relative to the working directory, so the check has to run from the module
        // root.
        String page = new String(Files.readAllBytes(new File("src/main/assets/html/input.html").toPath()), UTF_8);
        File file = new File("target/input-check.html").getAbsoluteFile();
        // Inserting just before </body> makes the harness run after the page's own scripts, which
        // define inputInit, send and setImage.
        Files.write(file.toPath(), page.replace("</body>", harness + "</body>").getBytes(UTF_8));

        // The virtual time budget lets the page's requests finish before --dump-dom prints the
        // DOM, and a fresh temporary profile directory keeps runs apart.
        Process chromium = new ProcessBuilder("/usr/bin/chromium", "--headless", "--no-sandbox", "--disable-gpu", "--disable-quic",
                "--no-first-run", "--disable-background-networking", "--disable-component-update", "--disable-sync",
                "--user-data-dir=" + Files.createTempDirectory("chromium"), "--virtual-time-budget=10000", "--dump-dom",
                file.toURI().toString()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        ByteArrayOutputStream dom = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Standard output is drained to end of stream before waitFor, so the process cannot stall
        // on a full pipe.
        for (int n; (n = chromium.getInputStream().read(buf)) > 0; ) dom.write(buf, 0, n);
        chromium.waitFor();
        String shown = dom.toString("UTF-8");
        // 14 is the length of the opening pre tag, so this slice is exactly the lines that out()
        // appended, one for each bridge call.
        String said = shown.substring(shown.indexOf("<pre id=\"out\">") + 14, shown.indexOf("</pre>"));
        System.out.println("== androidApp was told ==\n" + said);

        // Order matters: the empty-title toast has to come before the result of the real send.
        assertTrue(said, said.startsWith("toast 请输入标题\nresult {"));
        // The result line carries the server's JSON answer, cut out from its first opening brace
        // to its last closing brace.
        JSONObject answer = JSONObject.parseObject(said.substring(said.indexOf('{'), said.lastIndexOf('}') + 1));
        assertEquals("1", answer.getString("status"));
        JSONObject post = AppDriver.call(PostApi.getPostDetail(answer.getJSONObject("data").getJSONObject("post").getString("id"))).getJSONObject("post");
        assertEquals("浏览器发帖", post.getString("title"));
        assertTrue(post.getString("content"), post.getString("content").contains("无头浏览器里写的正文")
                && post.getString("content").contains(BaseApi.BASE_URL + "/cos/" + key));
        assertEquals(BaseApi.BASE_URL + "/cos/" + key, post.getString("cover_image"));
        System.out.println("== saved post ==\n" + post.toJSONString());
    }
}
