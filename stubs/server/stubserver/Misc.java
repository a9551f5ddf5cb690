// Stand-in for the forum backend (not served here): config, switches, search, uploads, banners, reports, messages, system notices, review.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.ForumServer.Req;
import static stubserver.ForumServer.err;
import static stubserver.ForumServer.o;
import static stubserver.ForumServer.page;
import static stubserver.Store.get;
import static stubserver.Store.is;
import static stubserver.Store.rows;

class Misc {
    static void register(ForumServer s) {
        Store db = s.db;

        s.on("/common/config", 'a', r -> db.config);
        s.on("/common/systemSet", 'o', r -> {
            JSONArray set = new JSONArray();
            for (Map.Entry<String, String> e : db.sys.entrySet()) set.add(o("type", e.getKey(), "value", e.getValue()));
            return o("system_set", set);
        });
        s.on("/manager/systemSet", 'm', r -> {
            if (!db.sys.containsKey(r.s("type")) || !r.s("value").matches("[01]")) throw err("参数错误");
            db.sys.put(r.s("type"), r.s("value"));
            return o();
        });
        s.on("/common/newData", 'a', r -> {
            String block = r.s("block_id"), review = r.admin ? "0" : "1";
            Predicate<JSONObject> in = x -> block.isEmpty() || is(x, "block_id", block);
            return o("result", o("new_id", first(rows(db.posts, in)),
                    "quality_id", first(rows(db.posts, x -> in.test(x) && is(x, "is_quality", "1"))),
                    "like_id", r.uid == null ? "0" : first(rows(db.posts, x -> db.inFeed(r.uid, x))),
                    "topic_id", first(rows(db.topics, x -> in.test(x) && is(x, "status", review))),
                    "news_id", first(rows(db.news, x -> in.test(x) && is(x, "status", review))),
                    "notice_id", first(sysNotices(db, r)),
                    "msg_id", first(rows(db.msgs, x -> is(x, "to_user_id", String.valueOf(r.uid)))),
                    "report_id", r.admin ? first(rows(db.reports, x -> is(x, "handled", "0"))) : "0"));
        });
        s.on("/common/search", 'a', r -> {
            String type = r.s("type"), kw = r.s("keyword"), block = r.s("block_id");
            if (!kw.isEmpty()) db.keywords.merge(type + "|" + kw, 1, Integer::sum);
            Predicate<JSONObject> in = x -> block.isEmpty() || is(x, "block_id", block);
            switch (type) {
                case "block":
                    return o("search_result_block", page(rows(db.blocks, b -> like(b, kw, "title", "introduction")), r, b -> db.block(b, r.uid)));
                case "topic":
                    return o("search_result_topic", page(rows(db.topics, t -> in.test(t) && is(t, "status", "1") && like(t, kw, "title", "content")),
                            r, t -> db.topic(t, r.uid)));
                case "post":
                    return o("search_result_post", page(rows(db.posts, p -> in.test(p) && like(p, kw, "title", "content")
                            && !is(db.users.get(p.getString("user_id")), "is_lock", "1")), r, p -> db.post(p, r.uid, false)));
                case "user":
                    return o("search_result_user", page(rows(db.users, u -> !is(u, "is_lock", "1") && like(u, kw, "nick")
                            && (block.isEmpty() || db.has("bfollow", u.getString("id"), block))), r, u -> db.fan(u.getString("id"), r.uid)));
                default:
                    throw err("搜索类型错误");
            }
        });
        s.on("/common/keyword", 'a', r -> {
            List<Map.Entry<String, Integer>> all = new ArrayList<>(db.keywords.entrySet());
            all.sort((a, b) -> b.getValue() - a.getValue());
            JSONArray words = new JSONArray();
            for (Map.Entry<String, Integer> e : all)
                if (e.getKey().startsWith(r.s("type") + "|") && words.size() < 10) words.add(e.getKey().substring(r.s("type").length() + 1));
            return o("keyword", words);
        });
        s.on("/common/fileUpload", 'u', r -> {
            if (!r.files.containsKey("file")) throw err("请选择文件");
            String url = s.image(r, "file");
            return o("file", o("url", url, "key", url));
        });
        s.on("/common/getCosSts", 'u', r -> {
            long now = System.currentTimeMillis() / 1000;
            String hex = "0123456789abcdef";
            return o("sts", o("bucket", ForumServer.BUCKET, "region", ForumServer.REGION, "startTime", now, "expiredTime", now + 1800,
                    "credentials", o("tmpSecretId", "AKID" + Accounts.code(hex, 32), "tmpSecretKey", Accounts.code(hex, 32),
                            "sessionToken", Accounts.code(hex, 64), "expiredTime", now + 1800)));
        });

        s.on("/banner/list", 'a', r -> o("banner_list", page(rows(db.banners, b -> r.admin || is(b, "pub_flg", "1")), r, db::banner)));
        s.on("/banner/save", 'm', r -> {
            String title = r.need("title", "请输入标题"), image = s.image(r, "image_url");
            JSONObject b = r.s("id").isEmpty() ? db.add(db.banners) : get(db.banners, r.s("id"), "轮播图");
            b.putAll(o("title", title, "image_url", image, "redirect_url", r.s("redirect_url"), "pub_flg", ForumServer.flag("1".equals(r.s("pub_flg"))),
                    "updated", Store.now()));
            return o();
        });
        s.on("/banner/del", 'm', r -> remove(db.banners, r, "轮播图"));

        s.on("/report/report", 'u', r -> {
            JSONObject p = r.s("post_id").isEmpty() ? null : get(db.posts, r.s("post_id"), "帖子");
            String target = p == null ? get(db.users, r.s("user_id"), "用户").getString("id") : p.getString("user_id");
            List<String> names = new ArrayList<>();
            for (Object t : db.config.getJSONArray("report_type"))
                if (("," + r.s("type") + ",").contains("," + ((JSONObject) t).getString("value") + ",")) names.add(((JSONObject) t).getString("name"));
            if (names.isEmpty()) throw err("请选择举报类型");
            db.add(db.reports, "user_id", r.me(), "target_id", target, "post_id", r.s("post_id"), "post_title", p == null ? "" : p.get("title"),
                    "block_id", p == null ? "" : p.get("block_id"), "type_text", String.join("、", names),
                    "image", r.need("image", "请上传举报图片"), "content", r.s("content"), "handled", "0");
            return o();
        });
        s.on("/report/list", 'm', r -> o("report_list", page(rows(db.reports, x -> is(x, "handled", "0")), r, db::report)));
        s.on("/report/detail", 'm', r -> o("report", db.report(get(db.reports, r.s("id"), "举报"))));
        s.on("/report/result", 'm', r -> {
            JSONObject x = get(db.reports, r.s("id"), "举报");
            if ("1".equals(r.s("opt"))) db.delPost(x.getString("post_id"));
            else if ("2".equals(r.s("opt"))) db.silence.put(x.getString("target_id") + "|", System.currentTimeMillis() + 7 * 24 * 3600 * 1000L);
            else if (!"3".equals(r.s("opt"))) throw err("操作类型错误");
            x.put("handled", "1");
            return o();
        });

        s.on("/msg/list", 'u', r -> {
            List<JSONObject> list = rows(db.msgs, x -> is(x, "to_user_id", r.me()));
            JSONObject page = page(list, r, db::msgView);
            for (JSONObject m : list) m.put("read_flg", "1");
            return o("msg_list", page);
        });

        s.on("/notice/systemList", 'a', r -> o("notice_list", page(sysNotices(db, r), r,
                n -> o("id", n.get("id"), "content", n.get("content"), "created", n.get("created")))));
        s.on("/notice/systemSave", 'm', r -> {
            String content = r.need("content", "请输入通知内容");
            (r.s("id").isEmpty() ? db.add(db.sysNotices) : get(db.sysNotices, r.s("id"), "通知")).put("content", content);
            return o();
        });
        s.on("/notice/systemDel", 'm', r -> remove(db.sysNotices, r, "通知"));

        s.on("/manager/approve", 'm', r -> {
            String type = r.s("content_type").isEmpty() ? r.s("conten_type") : r.s("content_type");
            Map<String, JSONObject> t = "topic".equals(type) ? db.topics : "news".equals(type) ? db.news : "notice".equals(type) ? db.notices : null;
            if (t == null || !r.s("status").matches("[12]")) throw err("参数错误");
            get(t, r.s("id"), "内容").put("status", r.s("status"));
            return o();
        });
    }

    /** System notices; users see them only while the system notice switch (type "0") is on. */
    private static List<JSONObject> sysNotices(Store db, Req r) {
        return rows(db.sysNotices, n -> r.admin || "1".equals(db.sys.get("0")));
    }

    private static String first(List<JSONObject> rows) {
        return rows.isEmpty() ? "0" : rows.get(0).getString("id");
    }

    private static boolean like(JSONObject x, String kw, String... keys) {
        for (String k : keys) if (x.getString(k) != null && x.getString(k).contains(kw)) return true;
        return false;
    }

    private static JSONObject remove(Map<String, JSONObject> t, Req r, String what) {
        t.remove(get(t, r.s("id"), what).getString("id"));
        return o();
    }
}
