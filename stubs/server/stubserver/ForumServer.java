// Stand-in for the forum backend (not served here): transport, envelope, auth, paging and test switches.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ForumServer {
    /** Password that /user/resetPwd gives a user (stored as MD5Utils.getHardMd5 of it). */
    public static final String RESET_PASSWORD = "Abc12345";
    /** The COS bucket and region that /common/getCosSts hands out. */
    static final String BUCKET = "forum-1250000000", REGION = "ap-guangzhou";

    interface Handler {
        JSONObject handle(Req r) throws Exception;
    }

    static class Fail extends RuntimeException {
        final String status;

        Fail(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static Fail err(String msg) {
        return new Fail("0", msg);
    }

    /** One call: form fields, file parts and the caller. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        boolean admin;
        String uid, token;

        String s(String k) {
            String v = p.get(k);
            return v == null || "null".equals(v) ? "" : v.trim();
        }

        boolean has(String k) {
            return p.containsKey(k) || files.containsKey(k);
        }

        String need(String k, String msg) {
            if (s(k).isEmpty()) throw err(msg);
            return s(k);
        }

        String me() {
            if (uid == null) throw new Fail("-1", "请先登录");
            return uid;
        }

        /** The user named by id, else the caller. */
        String who() {
            return s("id").isEmpty() ? me() : s("id");
        }

        boolean add() {
            return "add".equals(s("opt"));
        }
    }

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    final Store db = new Store(this);
    private final Map<String, Object[]> routes = new HashMap<>();
    private HttpServer http;
    private String base;
    private volatile boolean maintenance;
    private volatile String appCode;
    private volatile boolean down;

    /** access: 'o' open to all, 'a' anonymous allowed, 'u' token needed, 'm' admin only. */
    void on(String path, char access, Handler h) {
        routes.put(path, new Object[]{access, h});
    }

    public static ForumServer start(int port) throws IOException {
        ForumServer s = new ForumServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", x -> {
            try {
                s.serve(x);
            } finally {
                x.close();
            }
        });
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
        Accounts.register(s);
        Content.register(s);
        Misc.register(s);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String lastSmsCode(String phone) {
        return db.lastSms.get(phone);
    }

    /** The text of the image captcha issued last. */
    public synchronized String lastCaptchaCode() {
        return db.lastCaptcha;
    }

    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** Expected APP_CODE header; null (default) turns the tamper check off. */
    public void setAppCode(String code) {
        appCode = code;
    }

    /** While down, every request gets HTTP 503, as from a server that is out of service. */
    public void setDown(boolean on) {
        down = on;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(Integer.parseInt(args[0])).baseUrl());
    }

    private void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), m = x.getRequestMethod();
        byte[] body = read(x.getRequestBody());
        if (down) {
            send(x, 503, "text/plain", new byte[0]);
            return;
        }
        x.getResponseHeaders().add("Access-Control-Allow-Origin", "*");
        x.getResponseHeaders().add("Access-Control-Allow-Headers", "*");
        if (path.startsWith("/cos/") || path.startsWith("/files/") || path.startsWith("/share/")) {
            String key = path.substring(path.indexOf('/', 1) + 1);
            byte[] b;
            synchronized (this) {
                Map<String, byte[]> store = path.startsWith("/cos/") ? db.cos : db.files;
                if ("PUT".equals(m)) store.put(key, body);
                b = "PUT".equals(m) ? new byte[0] : path.startsWith("/share/") ? db.share(key) : store.get(key);
            }
            String type = path.startsWith("/share/") ? "text/html;charset=utf-8" : URLConnection.guessContentTypeFromName(key);
            send(x, b == null ? 404 : 200, type == null ? "application/octet-stream" : type, b == null ? new byte[0] : b);
            return;
        }
        if ("OPTIONS".equals(m)) {
            send(x, 200, "text/plain", new byte[0]);
            return;
        }
        // The app builds an uploaded object's URL on the COS host; answered as where this stand-in serves it.
        String json = call(path, x.getRequestHeaders(), x.getRequestURI().getRawQuery(), body).toJSONString()
                .replace("https://" + BUCKET + ".cos." + REGION + ".myqcloud.com/", base + "/cos/");
        send(x, 200, "application/json;charset=utf-8", json.getBytes(UTF_8));
    }

    private synchronized JSONObject call(String path, Headers h, String query, byte[] body) {
        String status = "1", msg = "操作成功";
        JSONObject data = new JSONObject();
        try {
            Object[] route = routes.get(path);
            if (route == null) throw err("接口不存在");
            if (appCode != null && !appCode.equals(h.getFirst("APP_CODE")))
                throw new Fail("3", "app文件被篡改，请重新下载app，或联系开发商");
            Req r = new Req();
            form(r, query);
            String type = h.getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) multipart(r, type, body);
            else form(r, new String(body, UTF_8));
            r.admin = "admin".equals(h.getFirst("AUTH_ROLE"));
            if (maintenance && !r.admin) throw new Fail("2", "系统维护中，请稍后再试");
            char access = (Character) route[0];
            String token = r.token = h.getFirst("APP_TOKEN");
            if (r.admin) {
                if (access != 'o' && (token == null || !db.adminTokens.containsKey(token)))
                    throw new Fail("-1", "请重新登录");
            } else {
                if (access == 'm') throw err("无权限操作");
                r.uid = db.uidByToken(token);
                if (access == 'u') r.me();
            }
            data = ((Handler) route[1]).handle(r);
        } catch (Fail f) {
            status = f.status;
            msg = f.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            status = "0";
            msg = "服务器错误";
        }
        return o("status", status, "code", "1".equals(status) ? "ok" : "fail", "msg", msg,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "data", data);
    }

    private static void form(Req r, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(Req r, String type, byte[] body) {
        String b = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b))) {
            int i = part.indexOf("\r\n\r\n");
            Matcher n = NAME.matcher(i < 0 ? "" : part.substring(0, i));
            if (!n.find()) continue;
            String v = part.substring(i + 4);
            byte[] bytes = (v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v).getBytes(ISO_8859_1);
            if (part.substring(0, i).contains("filename=")) r.files.put(n.group(1), bytes);
            else r.p.put(n.group(1), new String(bytes, UTF_8));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(b);
        }
    }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Offset paging: start is the index of the first row; the next start is never empty. */
    static <T> JSONObject page(List<T> rows, Req r, Function<T, Object> view) {
        int start = Math.max(0, num(r.s("start"))), limit = num(r.s("limit"));
        if (limit <= 0) limit = 20;
        JSONArray items = new JSONArray();
        for (int i = start; i < rows.size() && i < start + limit; i++) items.add(view.apply(rows.get(i)));
        return o("items", items, "start", String.valueOf(start + items.size()), "total", String.valueOf(rows.size()));
    }

    /** A stored image value (URL or COS key) as a full URL. */
    String url(String v) {
        return v == null || v.isEmpty() ? "" : v.startsWith("http") ? v : base + "/cos/" + v;
    }

    /** A field that is either a JPEG part (stored, answered as its URL) or a text value. */
    String image(Req r, String field) {
        byte[] b = r.files.get(field);
        if (b == null) return r.s(field);
        String name = db.nextId() + ".jpg";
        db.files.put(name, b);
        return base + "/files/" + name;
    }
}
