// Stand-in for the forum backend (not served here): sections, posts, comments, topics, news and section notices.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import static stubserver.ForumServer.Req;
import static stubserver.ForumServer.err;
import static stubserver.ForumServer.flag;
import static stubserver.ForumServer.o;
import static stubserver.ForumServer.page;
import static stubserver.Store.get;
import static stubserver.Store.is;
import static stubserver.Store.rows;

class Content {
    static void register(ForumServer s) {
        Store db = s.db;

        s.on("/block/list", 'a', r -> o("block_list", page(rows(db.blocks, b -> true), r, b -> db.block(b, r.uid))));
        s.on("/user/followBlockList", 'u', r -> o("block_list", page(rows(db.blocks, db.ids("bfollow", r.me(), null)), r, b -> db.block(b, r.uid))));
        s.on("/block/detail", 'a', r -> o("block", db.blockDetail(get(db.blocks, r.s("id"), "版块"), r.uid)));
        s.on("/block/follow", 'u', r -> {
            String id = get(db.blocks, r.s("id"), "版块").getString("id");
            if (!r.add() && db.isMgr(r.me(), id)) throw err("版主不能取消关注");
            db.set("bfollow", r.me(), id, r.add());
            return o();
        });
        s.on("/block/create", 'm', r -> {
            String title = r.need("title", "请输入版块名称");
            if (!rows(db.blocks, b -> is(b, "title", title)).isEmpty()) throw err("版块名称已存在");
            db.add(db.blocks, "title", title, "cover_image", "", "introduction", "", "is_merchant", flag("1".equals(r.s("is_merchant"))));
            return o();
        });
        s.on("/block/update", 'u', r -> {
            JSONObject b = get(db.blocks, r.s("id"), "版块");
            mgr(db, r, b.getString("id"));
            if (!r.s("title").isEmpty()) b.put("title", r.s("title"));
            if (r.has("cover_image")) b.put("cover_image", s.image(r, "cover_image"));
            if (r.has("introduction")) b.put("introduction", r.s("introduction"));
            if (r.admin && r.has("is_merchant")) b.put("is_merchant", flag("1".equals(r.s("is_merchant"))));
            return o();
        });
        s.on("/block/setManager", 'm', r -> {
            String block = get(db.blocks, r.s("block_id"), "版块").getString("id");
            String user = get(db.users, r.s("user_id"), "用户").getString("id");
            if (r.add() && !db.isMgr(user, block) && db.ids("mgr", null, block).size() >= Store.MANAGER_MAX) throw err("版主人数已满");
            db.set("mgr", user, block, r.add());
            if (r.add()) db.set("bfollow", user, block, true);
            return o();
        });
        s.on("/block/del", 'm', r -> {
            String id = get(db.blocks, r.s("id"), "版块").getString("id");
            db.blocks.remove(id);
            for (Map<String, JSONObject> t : new Map[]{db.posts, db.topics, db.news, db.notices}) t.values().removeIf(x -> is(x, "block_id", id));
            db.comments.values().removeIf(c -> !db.posts.containsKey(c.getString("post_id")));
            return o();
        });

        s.on("/post/list", 'a', r -> {
            String type = r.s("type"), block = r.s("block_id"), topic = r.s("topic_id");
            String me = "like".equals(type) ? r.me() : null;
            return postPage(db, r, rows(db.posts, p -> !is(db.users.get(p.getString("user_id")), "is_lock", "1") && (block.isEmpty() || is(p, "block_id", block))
                    && (topic.isEmpty() || is(p, "topic_id", topic))
                    && (!"quality".equals(type) && !"1".equals(r.s("is_quality")) || is(p, "is_quality", "1"))
                    && (!"top".equals(type) || is(p, "is_top", "1"))
                    && (me == null || db.inFeed(me, p))));
        });
        s.on("/user/postList", 'a', r -> postPage(db, r, rows(db.posts, p -> is(p, "user_id", r.who()))));
        s.on("/user/collectPostList", 'u', r -> postPage(db, r, rows(db.posts, db.ids("collect", r.me(), null))));
        s.on("/user/readHistoryPostList", 'u', r -> postPage(db, r, rows(db.posts, db.ids("read", r.me(), null))));
        s.on("/user/topicList", 'a', r -> topicPage(db, r, db.userTopics(r.who())));
        s.on("/user/collectTopicList", 'u', r -> topicPage(db, r, rows(db.topics, db.ids("tcollect", r.me(), null))));
        s.on("/user/readHistoryTopicList", 'u', r -> topicPage(db, r, rows(db.topics, db.ids("tread", r.me(), null))));
        s.on("/post/detail", 'a', r -> {
            JSONObject p = get(db.posts, r.s("id"), "帖子");
            if (r.uid != null) db.set("read", r.uid, p.getString("id"), true);
            return o("post", db.post(p, r.uid, true));
        });
        s.on("/post/save", 'u', r -> {
            if (db.closed("1")) throw err("系统已关闭发帖");
            String block = get(db.blocks, r.s("block_id"), "版块").getString("id"), topic = r.s("topic_id");
            if (db.mute(r.me(), block)) throw err("您已被禁言");
            if (!db.has("bfollow", r.me(), block)) throw err("请先关注该版块");
            if (!topic.isEmpty() && !is(get(db.topics, topic, "话题"), "status", "1")) throw err("话题未通过审核");
            JSONObject p = db.add(db.posts, "block_id", block, "topic_id", topic, "user_id", r.me(), "title", r.need("title", "请输入标题"),
                    "content", r.need("content", "请输入内容"), "cover_image", r.s("cover_image"), "video_url", r.s("video_url"),
                    "is_quality", "0", "is_top", "0");
            db.point(r.me(), 2, "发布帖子");
            return o("post", db.post(p, r.me(), true));
        });
        s.on("/post/like", 'u', r -> {
            JSONObject p = get(db.posts, r.s("id"), "帖子");
            if (r.add() && !db.has("like", r.me(), p.getString("id")))
                db.msg("2", r.me(), p.getString("user_id"), "赞了你的帖子", p.getString("title"), p.getString("id"));
            db.set("like", r.me(), p.getString("id"), r.add());
            return o();
        });
        s.on("/post/collect", 'u', r -> {
            db.set("collect", r.me(), get(db.posts, r.s("id"), "帖子").getString("id"), r.add());
            return o();
        });
        s.on("/post/del", 'u', r -> {
            JSONObject p = get(db.posts, r.s("id"), "帖子");
            if (!is(p, "user_id", r.me())) mgr(db, r, p.getString("block_id"));
            db.delPost(p.getString("id"));
            return o();
        });
        s.on("/post/opt", 'u', r -> {
            JSONObject p = get(db.posts, r.s("id"), "帖子");
            mgr(db, r, p.getString("block_id"));
            String action = r.s("action");
            if (!"quality".equals(action) && !"top".equals(action)) throw err("操作类型错误");
            p.put("is_" + action, flag(r.add()));
            return o();
        });
        s.on("/post/commentList", 'a', r -> o("comment_list", page(rows(db.comments, c -> is(c, "post_id", r.s("id"))), r, db::comment)));
        s.on("/post/comment", 'u', r -> {
            if (db.closed("2")) throw err("系统已关闭评论");
            JSONObject p = get(db.posts, r.s("id"), "帖子");
            if (db.mute(r.me(), p.getString("block_id"))) throw err("您已被禁言");
            JSONObject q = r.s("comment_id").isEmpty() ? null : get(db.comments, r.s("comment_id"), "评论");
            String text = r.need("content", "请输入评论内容"), pid = p.getString("id"), author = p.getString("user_id");
            db.add(db.comments, "post_id", pid, "user_id", r.me(), "content", text, "quote_comment_id", q == null ? "" : q.getString("id"));
            db.msg("1", r.me(), author, "评论了你的帖子", text, pid);
            if (q != null && !is(q, "user_id", author)) db.msg("1", r.me(), q.getString("user_id"), "回复了你的评论", text, pid);
            return o();
        });
        s.on("/post/delComment", 'u', r -> {
            JSONObject c = get(db.comments, r.s("id"), "评论");
            if (!is(c, "user_id", r.me())) mgr(db, r, get(db.posts, c.getString("post_id"), "帖子").getString("block_id"));
            db.comments.remove(c.getString("id"));
            return o();
        });

        s.on("/topic/list", 'a', r -> topicPage(db, r, reviewList(db, db.topics, r)));
        s.on("/topic/detail", 'a', r -> {
            JSONObject t = visible(db, r, db.topics, "话题");
            if (r.uid != null) db.set("tread", r.uid, t.getString("id"), true);
            return o("topic", db.topic(t, r.uid));
        });
        s.on("/topic/save", 'u', r -> {
            save(db, r, db.topics, "话题", "title", r.need("title", "请输入话题标题"), "content", r.s("content"), "cover_image", s.image(r, "cover_image"));
            return o();
        });
        s.on("/topic/del", 'u', r -> del(db, r, db.topics, "话题"));
        s.on("/topic/collect", 'u', r -> {
            db.set("tcollect", r.me(), get(db.topics, r.s("id"), "话题").getString("id"), r.add());
            return o();
        });

        s.on("/news/newsList", 'a', r -> o("news_list", page(reviewList(db, db.news, r), r, db::news)));
        s.on("/news/detail", 'a', r -> o("news", db.news(visible(db, r, db.news, "资讯"))));
        s.on("/news/save", 'u', r -> {
            save(db, r, db.news, "资讯", "title", r.need("title", "请输入标题"), "content", r.need("content", "请输入内容"), "cover_image", r.s("cover_image"));
            return o();
        });
        s.on("/news/del", 'u', r -> del(db, r, db.news, "资讯"));

        s.on("/notice/list", 'a', r -> o("notice_list", page(reviewList(db, db.notices, r), r, n -> db.reviewed(n))));
        s.on("/block/noticeList", 'a', r -> o("notice_list", page(reviewList(db, db.notices, r), r, n -> db.reviewed(n))));
        s.on("/notice/detail", 'a', r -> o("notice", db.reviewed(visible(db, r, db.notices, "公告"))));
        s.on("/notice/save", 'u', r -> {
            save(db, r, db.notices, "公告", "content", r.need("content", "请输入公告内容"));
            return o();
        });
        s.on("/notice/del", 'u', r -> del(db, r, db.notices, "公告"));
    }

    private static JSONObject postPage(Store db, Req r, List<JSONObject> rows) {
        return o("post_list", page(rows, r, p -> db.post(p, r.uid, false)));
    }

    private static JSONObject topicPage(Store db, Req r, List<JSONObject> rows) {
        return o("topic_list", page(rows, r, t -> db.topic(t, r.uid)));
    }

    /** Admin, or (user headers) a moderator of the block. */
    static void mgr(Store db, Req r, String block) {
        if (!r.admin && !db.isMgr(r.me(), block)) throw err("无权限操作");
    }

    /** Admin: the review queue (status "0"); type "2": all of a block's items for its moderators; else approved only. */
    private static List<JSONObject> reviewList(Store db, Map<String, JSONObject> t, Req r) {
        String block = r.s("block_id"), status = r.admin ? "0" : "1";
        boolean all = !r.admin && "2".equals(r.s("type"));
        if (all) mgr(db, r, block);
        return rows(t, x -> (block.isEmpty() || is(x, "block_id", block)) && (all || is(x, "status", status)));
    }

    private static JSONObject visible(Store db, Req r, Map<String, JSONObject> t, String what) {
        JSONObject x = get(t, r.s("id"), what);
        if (!is(x, "status", "1") && !r.admin && !db.isMgr(r.uid, x.getString("block_id"))) throw err(what + "不存在");
        return x;
    }

    /** New or edited item of a moderator: back to review with a fresh edit window. */
    private static void save(Store db, Req r, Map<String, JSONObject> t, String what, Object... kv) {
        JSONObject x;
        if (r.s("id").isEmpty()) {
            String block = get(db.blocks, r.s("block_id"), "版块").getString("id");
            mgr(db, r, block);
            x = db.add(t, "block_id", block, "user_id", r.me());
        } else {
            x = get(t, r.s("id"), what);
            mgr(db, r, x.getString("block_id"));
            if (t != db.news && !"1".equals(db.reviewed(x).getString("edit")) && !is(x, "status", "2")) throw err("已超过可编辑时间");
        }
        x.putAll(o(kv));
        x.putAll(o("status", "0", "edit_ms", System.currentTimeMillis() + Store.EDIT_WINDOW));
    }

    private static JSONObject del(Store db, Req r, Map<String, JSONObject> t, String what) {
        JSONObject x = get(t, r.s("id"), what);
        mgr(db, r, x.getString("block_id"));
        t.remove(x.getString("id"));
        return o();
    }
}
