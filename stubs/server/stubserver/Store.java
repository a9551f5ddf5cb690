// Stand-in for the forum backend (not served here): the in-memory data and the JSON views the app reads.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ww.http.utils.MD5Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import static stubserver.ForumServer.err;
import static stubserver.ForumServer.flag;
import static stubserver.ForumServer.o;

class Store {
    static final int MANAGER_MAX = 3;
    static final long EDIT_WINDOW = 24 * 3600 * 1000L;
    final ForumServer s;
    private long seq;
    final Map<String, JSONObject> users = new LinkedHashMap<>(), blocks = new LinkedHashMap<>(), posts = new LinkedHashMap<>(),
            comments = new LinkedHashMap<>(), topics = new LinkedHashMap<>(), news = new LinkedHashMap<>(),
            notices = new LinkedHashMap<>(), sysNotices = new LinkedHashMap<>(), msgs = new LinkedHashMap<>(),
            reports = new LinkedHashMap<>(), banners = new LinkedHashMap<>(), points = new LinkedHashMap<>();
    /** Relations "kind|a|b" in the order they were last set: follow (user|user), bfollow, mgr (user|block),
     *  like, collect, read (user|post), tcollect, tread (user|topic), checkin (user|yyyyMMdd), bind1/bind2 (user|openid). */
    final Set<String> rel = new LinkedHashSet<>();
    /** "userId|blockId" ("" = everywhere) -> end of silence, ms. */
    final Map<String, Long> silence = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>(), adminTokens = new HashMap<>(), admins = new HashMap<>(),
            captchas = new HashMap<>(), sms = new HashMap<>(), lastSms = new HashMap<>(), sys = new LinkedHashMap<>();
    final Map<String, Integer> keywords = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>(), cos = new HashMap<>();
    final JSONObject config;
    String lastCaptcha;

    Store(ForumServer s) {
        this.s = s;
        admins.put("admin", MD5Utils.getHardMd5("Admin123"));
        sys.put("0", "1");
        for (String t : new String[]{"1", "2", "3", "4"}) sys.put(t, "0");
        JSONArray types = new JSONArray();
        String[] names = {"垃圾广告", "色情低俗", "人身攻击", "违法信息", "其他"};
        for (int i = 0; i < names.length; i++) types.add(o("name", names[i], "value", String.valueOf(i + 1)));
        config = o("checkin_text", "每天可签到一次，每次签到获得5积分。", "point_text", "每日签到+5积分；发布帖子+2积分。",
                "privacy_text", "我们仅在提供论坛服务所必需的范围内使用您的手机号与发布的内容。", "report_type", types);
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static String now() {
        return fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    JSONObject add(Map<String, JSONObject> t, Object... kv) {
        JSONObject row = o(kv);
        String id = nextId();
        row.put("id", id);
        row.put("created", now());
        row.put("ms", System.currentTimeMillis());
        t.put(id, row);
        return row;
    }

    static JSONObject get(Map<String, JSONObject> t, String id, String what) {
        JSONObject x = t.get(id);
        if (x == null) throw err(what + "不存在");
        return x;
    }

    /** Rows newest first. */
    static List<JSONObject> rows(Map<String, JSONObject> t, Predicate<JSONObject> f) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : t.values()) if (f.test(x)) out.add(x);
        Collections.reverse(out);
        return out;
    }

    /** Existing rows for ids, in the given order. */
    static List<JSONObject> rows(Map<String, JSONObject> t, List<String> ids) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids) if (t.containsKey(id)) out.add(t.get(id));
        return out;
    }

    static boolean is(JSONObject x, String k, String v) {
        return v.equals(x.getString(k));
    }

    boolean has(String k, String a, String b) {
        return a != null && rel.contains(k + "|" + a + "|" + b);
    }

    void set(String k, String a, String b, boolean on) {
        rel.remove(k + "|" + a + "|" + b);
        if (on) rel.add(k + "|" + a + "|" + b);
    }

    /** The other side of kind k, given a (b null) or b (a null); last set first. */
    List<String> ids(String k, String a, String b) {
        List<String> out = new ArrayList<>();
        for (String r : rel) {
            String[] p = r.split("\\|", 3);
            if (p[0].equals(k) && (a == null ? p[2].equals(b) : p[1].equals(a))) out.add(a == null ? p[1] : p[2]);
        }
        Collections.reverse(out);
        return out;
    }

    /** A post of a section or an author that uid follows ("like" feed). */
    boolean inFeed(String uid, JSONObject post) {
        return has("bfollow", uid, post.getString("block_id")) || has("follow", uid, post.getString("user_id"));
    }

    void delPost(String id) {
        posts.remove(id);
        comments.values().removeIf(c -> is(c, "post_id", id));
    }

    /** System switch type ("1" posting, "2" commenting, "3" registration, "4" chat) set to closed. */
    boolean closed(String type) {
        return "1".equals(sys.get(type));
    }

    boolean isMgr(String uid, String blockId) {
        return has("mgr", uid, blockId);
    }

    /** End of the silence on uid in the block ("" = everywhere), or 0. */
    long silenced(String uid, String block) {
        Long t = silence.get(uid + "|" + block);
        return t == null || t < System.currentTimeMillis() ? 0 : t;
    }

    boolean mute(String uid, String block) {
        return silenced(uid, "") > 0 || silenced(uid, block) > 0;
    }

    String uidByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null || !users.containsKey(id) || is(users.get(id), "is_lock", "1") ? null : id;
    }

    JSONObject byMobile(String mobile) {
        for (JSONObject u : users.values()) if (is(u, "mobile", mobile)) return u;
        return null;
    }

    /** The logged-in user bean with its token (one token per user until logout). */
    JSONObject login(JSONObject u) {
        if (is(u, "is_lock", "1")) throw err("该账号已被删除");
        if (u.getString("api_token").isEmpty()) {
            u.put("api_token", UUID.randomUUID().toString().replace("-", ""));
            tokens.put(u.getString("api_token"), u.getString("id"));
        }
        JSONObject v = user(u, u.getString("id"), "");
        v.put("api_token", u.getString("api_token"));
        return o("status", "1", "user", v);
    }

    void point(String uid, int n, String text) {
        add(points, "user_id", uid, "point", "+" + n, "value", n, "type_text", text);
    }

    void msg(String type, String from, String to, String show, String content, String postId) {
        if (from.equals(to)) return;
        add(msgs, "type", type, "from_user_id", from, "to_user_id", to, "type_show", show, "content", content,
                "act_flg", "0", "read_flg", "0", "post_id", postId);
    }

    // ---- views ----

    JSONObject brief(String uid) {
        JSONObject u = users.get(uid);
        return o("id", uid, "nick", u == null ? "" : u.getString("nick"), "avatar", u == null ? "" : s.url(u.getString("avatar")));
    }

    JSONObject fan(String uid, String me) {
        JSONObject v = brief(uid);
        String n = String.valueOf(ids("follow", null, uid).size());
        v.putAll(o("introduction", users.containsKey(uid) ? users.get(uid).getString("introduction") : "",
                "is_follow", flag(has("follow", me, uid)), "followerCount", n, "followers_total", n));
        return v;
    }

    private JSONObject strip(List<String> ids, String me) {
        JSONArray items = new JSONArray();
        for (String id : ids.subList(0, Math.min(8, ids.size()))) items.add(fan(id, me));
        return o("total", String.valueOf(ids.size()), "items", items);
    }

    /** Full user bean; block decides is_manager and keep_silence ("" = any block / everywhere). */
    JSONObject user(JSONObject u, String me, String block) {
        String id = u.getString("id");
        JSONObject v = fan(id, me);
        int total = 0;
        for (JSONObject p : points.values()) if (is(p, "user_id", id)) total += p.getIntValue("value");
        v.putAll(o("avatar_url", v.get("avatar"), "mobile", u.get("mobile"), "point_total", String.valueOf(total),
                "collect_total", String.valueOf(rows(posts, ids("collect", id, null)).size()),
                "read_history_total", String.valueOf(rows(posts, ids("read", id, null)).size()),
                "post_total", String.valueOf(rows(posts, x -> is(x, "user_id", id)).size()),
                "topic_total", String.valueOf(userTopics(id).size()),
                "is_bind_qq", flag(!ids("bind1", id, null).isEmpty()), "is_bind_wechat", flag(!ids("bind2", id, null).isEmpty()),
                "is_lock", u.get("is_lock"), "is_merchant", u.get("is_merchant"),
                "is_manager", flag(block.isEmpty() ? !ids("mgr", id, null).isEmpty() : isMgr(id, block)),
                "is_follow_me", flag(has("follow", id, me)), "im_account", u.get("im_account"),
                "follow", strip(ids("follow", id, null), me), "followers", strip(ids("follow", null, id), me)));
        if (id.equals(me)) v.put("im_sign", u.get("im_sign"));
        long end = silenced(id, block);
        if (end > 0) v.put("keep_silence", o("block_id", block, "keep_silence_time", fmt(end, "yyyy-MM-dd HH:mm:ss")));
        return v;
    }

    List<JSONObject> userTopics(String uid) {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject p : posts.values()) if (is(p, "user_id", uid)) ids.add(p.getString("topic_id"));
        return rows(topics, t -> is(t, "status", "1") && (is(t, "user_id", uid) || ids.contains(t.getString("id"))));
    }

    JSONObject blockRef(String id) {
        JSONObject b = blocks.get(id);
        return o("id", id, "title", b == null ? "" : b.getString("title"));
    }

    JSONObject block(JSONObject b, String me) {
        String id = b.getString("id");
        return o("id", id, "title", b.get("title"), "cover_image", s.url(b.getString("cover_image")),
                "cover_image_url", s.url(b.getString("cover_image")), "introduction", b.get("introduction"),
                "is_merchant", b.get("is_merchant"), "is_follow", flag(has("bfollow", me, id)),
                "followers_total", String.valueOf(rows(users, ids("bfollow", null, id)).size()),
                "posts_total", String.valueOf(rows(posts, x -> is(x, "block_id", id)).size()));
    }

    JSONArray managers(String blockId) {
        JSONArray a = new JSONArray();
        for (String uid : ids("mgr", null, blockId)) a.add(brief(uid));
        return a;
    }

    JSONObject blockDetail(JSONObject b, String me) {
        String id = b.getString("id");
        List<JSONObject> top = rows(posts, x -> is(x, "block_id", id) && is(x, "is_top", "1"));
        List<JSONObject> notice = rows(notices, x -> is(x, "block_id", id) && is(x, "status", "1"));
        JSONObject v = block(b, me);
        v.putAll(o("block_manager", managers(id),
                "top_post", o("id", top.isEmpty() ? "" : top.get(0).get("id"), "title", top.isEmpty() ? "" : top.get(0).get("title")),
                "top_notice", o("content", notice.isEmpty() ? "" : notice.get(0).get("content"))));
        return v;
    }

    static String text(String html) {
        String t = html == null ? "" : html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
        return t.length() > 100 ? t.substring(0, 100) : t;
    }

    JSONArray urls(String list) {
        JSONArray a = new JSONArray();
        for (String k : list == null ? new String[0] : list.split(",")) if (!k.trim().isEmpty()) a.add(s.url(k.trim()));
        return a;
    }

    JSONObject post(JSONObject p, String me, boolean detail) {
        String id = p.getString("id"), bid = p.getString("block_id"), uid = p.getString("user_id");
        JSONArray covers = urls(p.getString("cover_image"));
        String cover = covers.isEmpty() ? "" : covers.getString(0);
        JSONObject author = fan(uid, me);
        author.put("is_silence", flag(mute(uid, bid)));
        JSONObject block = blockRef(bid);
        block.put("manager", managers(bid));
        return o("id", id, "title", p.get("title"), "content", detail ? p.get("content") : text(p.getString("content")),
                "created", p.get("created"), "cover_image", cover, "video_url", p.get("video_url"),
                "is_quality", p.get("is_quality"), "is_top", p.get("is_top"), "is_like", flag(has("like", me, id)),
                "like_total", String.valueOf(ids("like", null, id).size()), "is_collect", flag(has("collect", me, id)),
                "comment_total", String.valueOf(rows(comments, x -> is(x, "post_id", id)).size()),
                "share_url", s.baseUrl() + "/share/" + id, "share_image", cover, "share_content", text(p.getString("content")),
                "block_id", bid, "user_id", uid, "block", block, "user", author);
    }

    byte[] share(String id) {
        JSONObject p = posts.get(id);
        return p == null ? null : ("<html><head><meta charset=\"utf-8\"><title>" + p.getString("title") + "</title></head><body><h1>"
                + p.getString("title") + "</h1>" + p.getString("content") + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    JSONObject comment(JSONObject c) {
        JSONObject q = comments.get(c.getString("quote_comment_id"));
        JSONObject qu = q == null ? null : brief(q.getString("user_id"));
        return o("id", c.get("id"), "content", c.get("content"), "created", c.get("created"), "updated", c.get("created"),
                "user", brief(c.getString("user_id")), "user_id", c.get("user_id"), "post_id", c.get("post_id"),
                "quote_comment_id", c.get("quote_comment_id"), "is_show", "0", "like_total", "0", "is_deleted", "0", "is_lock", "0",
                "quote", q == null ? null : o("content", q.get("content"), "created", q.get("created"),
                        "user", o("nick", qu.get("nick"), "avatar", qu.get("avatar"))));
    }

    /** Reviewed content (topic, news, notice): status, edit window, block. */
    JSONObject reviewed(JSONObject x, Object... kv) {
        JSONObject v = o("id", x.get("id"), "created", x.get("created"), "content", x.get("content"), "block_id", x.get("block_id"),
                "block", blockRef(x.getString("block_id")), "status", x.get("status"),
                "edit", flag(is(x, "status", "0") && x.getLongValue("edit_ms") > System.currentTimeMillis()),
                "edit_date", fmt(x.getLongValue("edit_ms"), "yyyy-MM-dd HH:mm:ss"));
        v.putAll(o(kv));
        return v;
    }

    JSONObject topic(JSONObject t, String me) {
        String id = t.getString("id"), cover = s.url(t.getString("cover_image"));
        return reviewed(t, "title", t.get("title"), "cover_image", cover, "cover_image_show", cover, "is_collect", flag(has("tcollect", me, id)),
                "posts_total", String.valueOf(rows(posts, x -> is(x, "topic_id", id)).size()));
    }

    JSONObject news(JSONObject n) {
        JSONArray covers = urls(n.getString("cover_image"));
        return reviewed(n, "title", n.get("title"), "cover_image", String.join(",", covers.toJavaList(String.class)), "cover_image_show", covers);
    }

    JSONObject msgView(JSONObject m) {
        JSONObject f = users.get(m.getString("from_user_id"));
        boolean expired = is(m, "act_flg", "0") && System.currentTimeMillis() - m.getLongValue("ms") > 7 * 24 * 3600 * 1000L;
        return o("id", m.get("id"), "type", m.get("type"), "type_show", m.get("type_show"), "content", m.get("content"),
                "from_user_id", m.get("from_user_id"), "from_user_nick", f == null ? "" : f.get("nick"),
                "from_user_im_account", f == null ? "" : f.get("im_account"),
                "to_user_id", m.get("to_user_id"), "read_flg", m.get("read_flg"), "act_flg", expired ? "3" : m.get("act_flg"),
                "created", m.get("created"), "updated", m.get("created"), "is_deleted", "0",
                "params", m.getString("post_id").isEmpty() ? null : o("post_id", m.get("post_id")));
    }

    JSONObject report(JSONObject r) {
        JSONObject p = posts.get(r.getString("post_id"));
        JSONObject u = users.get(r.getString("target_id"));
        return o("id", r.get("id"), "reportType", p == null && r.getString("post_id").isEmpty() ? 0 : 1,
                "report_user", o("id", r.get("target_id"), "nick", u == null ? "" : u.get("nick")),
                "report_post", o("id", r.get("post_id"), "title", p == null ? r.get("post_title") : p.get("title")),
                "report_block", blockRef(r.getString("block_id")), "type_text", r.get("type_text"),
                "image_show", urls(r.getString("image")), "created", r.get("created"));
    }

    JSONObject banner(JSONObject b) {
        return o("id", b.get("id"), "title", b.get("title"), "image_url", b.get("image_url"), "image_url_show", s.url(b.getString("image_url")),
                "redirect_url", b.get("redirect_url"), "pub_flg", b.get("pub_flg"), "updated", b.get("updated"));
    }
}
