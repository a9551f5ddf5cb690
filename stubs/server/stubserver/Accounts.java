// Stand-in for the forum backend (not served here): accounts, captchas, social graph, points and user administration.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.ww.http.utils.MD5Utils;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static stubserver.ForumServer.Req;
import static stubserver.ForumServer.err;
import static stubserver.ForumServer.o;
import static stubserver.ForumServer.page;
import static stubserver.Store.get;
import static stubserver.Store.is;
import static stubserver.Store.rows;

class Accounts {
    private static final Random RND = new SecureRandom();
    private static final long SMS_VALID_MS = 10 * 60 * 1000;

    static String code(String chars, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(RND.nextInt(chars.length())));
        return b.toString();
    }

    static void register(ForumServer s) {
        Store db = s.db;
        System.setProperty("java.awt.headless", "true");

        s.on("/common/imageVerify", 'o', r -> {
            String code = code("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 4), key = UUID.randomUUID().toString();
            BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 120, 44);
            for (int i = 0; i < 8; i++) {
                g.setColor(new Color(RND.nextInt(200), RND.nextInt(200), RND.nextInt(200)));
                g.drawLine(RND.nextInt(120), RND.nextInt(44), RND.nextInt(120), RND.nextInt(44));
            }
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
            for (int i = 0; i < 4; i++) {
                g.setColor(new Color(RND.nextInt(150), RND.nextInt(150), RND.nextInt(150)));
                g.drawString(code.substring(i, i + 1), 10 + i * 26, 32 + RND.nextInt(6));
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            db.captchas.put(key, code);
            db.lastCaptcha = code;
            return o("verify", o("key", key, "img", "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray())));
        });
        s.on("/captcha/get", 'a', r -> {
            String mobile = r.s("mobile"), type = r.s("type"), expect = db.captchas.remove(r.s("img_key"));
            if (expect == null || !expect.equalsIgnoreCase(r.s("img_captcha"))) throw err("图片验证码错误");
            if (!mobile.matches("1\\d{10}")) throw err("请输入正确的手机号");
            if ("1".equals(type) && db.byMobile(mobile) != null) throw err("该手机号已注册");
            if (!"1".equals(type) && db.byMobile(mobile) == null) throw err("该手机号未注册");
            String code = code("0123456789", 6);
            db.sms.put(mobile + "|" + type, code + "|" + System.currentTimeMillis());
            db.lastSms.put(mobile, code);
            System.out.println("[sms] " + mobile + " type " + type + " code " + code);
            return o();
        });

        s.on("/user/register", 'a', r -> login(db, newUser(db, r), r));
        s.on("/user/login", 'a', r -> {
            JSONObject u = db.byMobile(r.s("mobile"));
            if (u == null || !is(u, "pass", r.s("pass"))) throw err("手机号或密码错误");
            return db.login(u);
        });
        s.on("/user/appLogin", 'a', r -> {
            String kind = "bind" + r.s("app_type"), openid = r.need("openid", "第三方授权失败");
            JSONObject u;
            if ("1".equals(r.s("type"))) {
                List<JSONObject> found = rows(db.users, x -> db.has(kind, x.getString("id"), openid));
                return found.isEmpty() ? o("status", "0") : db.login(found.get(0));
            } else if ("2".equals(r.s("type"))) {
                u = db.byMobile(r.s("mobile"));
                if (u == null || !is(u, "pass", r.s("pass"))) throw err("手机号或密码错误");
            } else {
                u = newUser(db, r);
                if (!r.s("nick").isEmpty()) u.put("nick", r.s("nick"));
            }
            return login(db, u, r);
        });
        s.on("/user/logout", 'u', r -> {
            JSONObject u = db.users.get(r.me());
            db.tokens.remove(u.getString("api_token"));
            u.put("api_token", "");
            return o();
        });
        s.on("/user/resetPass", 'a', r -> {
            JSONObject u = db.byMobile(r.s("mobile"));
            if (u == null) throw err("该手机号未注册");
            sms(db, r.s("mobile"), "2", r.s("verify_code"));
            u.put("pass", r.need("pass", "请输入密码"));
            return o();
        });
        s.on("/user/changePass", 'u', r -> {
            JSONObject u = db.users.get(r.me());
            if (!is(u, "pass", r.s("old_pass"))) throw err("原密码错误");
            if (!r.s("pass").equals(r.s("confirm_pass"))) throw err("两次输入的密码不一致");
            u.put("pass", r.need("pass", "请输入新密码"));
            return o();
        });
        s.on("/user/bindApp", 'u', r -> {
            bind(db, r.me(), r);
            return o("user", db.user(db.users.get(r.me()), r.me(), ""));
        });
        s.on("/user/unbindApp", 'u', r -> {
            JSONObject u = db.users.get(r.me());
            sms(db, u.getString("mobile"), "3", r.s("verify_code"));
            for (String openid : db.ids("bind" + r.s("app_type"), r.me(), null)) db.set("bind" + r.s("app_type"), r.me(), openid, false);
            return o("user", db.user(u, r.me(), ""));
        });
        s.on("/user/edit", 'u', r -> {
            JSONObject u = db.users.get(r.me());
            if (r.has("avatar")) u.put("avatar", s.image(r, "avatar"));
            if (!r.s("nick").isEmpty()) u.put("nick", r.s("nick"));
            if (r.has("introduction")) u.put("introduction", r.s("introduction"));
            return o("user", db.user(u, r.me(), ""));
        });
        s.on("/user/info", 'a', r -> o("user", db.user(get(db.users, r.who(), "用户"), r.uid, "")));

        s.on("/user/follow", 'u', r -> {
            String to = get(db.users, r.s("follow_user_id"), "用户").getString("id");
            if (to.equals(r.me())) throw err("不能关注自己");
            if (r.add() && !db.has("follow", r.me(), to)) db.msg("3", r.me(), to, "关注了你", "", "");
            db.set("follow", r.me(), to, r.add());
            return o();
        });
        s.on("/user/followList", 'a', r -> o("follow_list", page(rows(db.users, db.ids("follow", r.who(), null)), r, u -> db.fan(u.getString("id"), r.uid))));
        s.on("/user/followersList", 'a', r -> o("followers_list", page(rows(db.users, db.ids("follow", null, r.who())), r, u -> db.fan(u.getString("id"), r.uid))));
        s.on("/user/chatInv", 'u', r -> {
            if (db.closed("4")) throw err("系统已禁止聊天");
            get(db.users, r.s("user_id"), "用户");
            String text = r.need("msg", "请输入邀请内容");
            db.msg("4", r.me(), r.s("user_id"), "邀请你聊天：" + text, text, "");
            return o();
        });
        s.on("/user/chatAct", 'u', r -> {
            JSONObject m = get(db.msgs, r.s("msg_id"), "消息");
            if (!is(m, "to_user_id", r.me()) || !is(m, "type", "4")) throw err("无权限操作");
            if (!"0".equals(db.msgView(m).getString("act_flg"))) throw err("邀请已失效");
            m.put("act_flg", "1");
            db.set("follow", r.me(), m.getString("from_user_id"), true);
            db.set("follow", m.getString("from_user_id"), r.me(), true);
            return o();
        });

        s.on("/user/pointList", 'u', r -> {
            JSONObject page = page(rows(db.points, x -> is(x, "user_id", r.me())), r,
                    x -> o("id", x.get("id"), "type_text", x.get("type_text"), "point", x.get("point"), "created", x.get("created")));
            page.put("point_total", db.user(db.users.get(r.me()), r.me(), "").get("point_total"));
            return o("point_list", page);
        });
        s.on("/index/checkin", 'u', r -> {
            String today = Store.fmt(System.currentTimeMillis(), "yyyyMMdd");
            if (db.has("checkin", r.me(), today)) throw err("今天已经签到过了");
            db.set("checkin", r.me(), today, true);
            db.point(r.me(), 5, "每日签到");
            return o();
        });
        s.on("/index/checkinHistory", 'u', r -> {
            List<String> days = new ArrayList<>();
            for (String d : db.ids("checkin", r.me(), null)) if (d.startsWith(r.s("time"))) days.add(0, d);
            return o("checkint_history_list", days);
        });

        s.on("/user/search", 'u', r -> {
            String block = r.s("block_id");
            if (!r.admin && !db.isMgr(r.me(), block)) throw err("无权限操作");
            String key = r.admin && block.isEmpty() ? "" : block;
            boolean silenced = "1".equals(r.s("is_keep_silence"));
            List<JSONObject> list = rows(db.users, u -> (r.admin || !is(u, "is_lock", "1")) && (silenced ? db.silenced(u.getString("id"), key) > 0
                    : u.getString("nick").contains(r.s("keyword")) || u.getString("mobile").contains(r.s("keyword"))));
            JSONObject page = page(list, r, u -> db.user(u, r.uid, key));
            if (!block.isEmpty()) page.putAll(o("manager_count", String.valueOf(db.ids("mgr", null, block).size()),
                    "manager_max", String.valueOf(Store.MANAGER_MAX)));
            return o("user_list", page);
        });
        s.on("/user/keepSilence", 'u', r -> {
            String block = r.admin ? "" : get(db.blocks, r.s("id"), "版块").getString("id");
            if (!r.admin && !db.isMgr(r.me(), block)) throw err("无权限操作");
            String target = get(db.users, r.s("user_id"), "用户").getString("id");
            if (!r.add()) db.silence.remove(target + "|" + block);
            else if (ForumServer.num(r.s("time")) <= 0) throw err("请选择禁言时长");
            else db.silence.put(target + "|" + block, System.currentTimeMillis() + ForumServer.num(r.s("time")) * 1000L);
            return o();
        });
        s.on("/user/merchantAuth", 'm', r -> {
            get(db.users, r.s("user_id"), "用户").put("is_merchant", ForumServer.flag(r.add()));
            return o();
        });
        s.on("/user/resetPwd", 'm', r -> {
            get(db.users, r.s("user_id"), "用户").put("pass", MD5Utils.getHardMd5(ForumServer.RESET_PASSWORD));
            return o();
        });
        s.on("/user/del", 'm', r -> {
            JSONObject u = get(db.users, r.s("user_id"), "用户");
            u.put("is_lock", "1");
            db.tokens.remove(u.getString("api_token"));
            u.put("api_token", "");
            return o();
        });

        s.on("/manager/login", 'o', r -> {
            String name = r.s("user_name");
            if (db.admins.get(name) == null || !db.admins.get(name).equals(r.s("pass"))) throw err("账号或密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            db.adminTokens.put(token, name);
            return o("manager", o("api_token", token, "user_name", name));
        });
        s.on("/manager/logout", 'o', r -> {
            db.adminTokens.remove(r.token);
            return o();
        });
        s.on("/manager/changePass", 'm', r -> {
            String name = db.adminTokens.get(r.token);
            if (!db.admins.get(name).equals(r.s("old_pass"))) throw err("原密码错误");
            db.admins.put(name, r.need("pass", "请输入新密码"));
            return o();
        });
    }

    private static void sms(Store db, String mobile, String type, String code) {
        String[] kept = db.sms.getOrDefault(mobile + "|" + type, "|0").split("\\|");
        if (code.isEmpty() || !code.equals(kept[0])) throw err("短信验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(kept[1]) > SMS_VALID_MS) throw err("短信验证码已过期，请重新获取");
        db.sms.remove(mobile + "|" + type);
    }

    /** A new phone account from mobile, verify_code (type 1) and pass. */
    private static JSONObject newUser(Store db, Req r) {
        if (db.closed("3")) throw err("系统禁止注册");
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) throw err("请输入正确的手机号");
        if (db.byMobile(mobile) != null) throw err("该手机号已注册");
        sms(db, mobile, "1", r.s("verify_code"));
        JSONObject u = db.add(db.users, "mobile", mobile, "pass", r.need("pass", "请输入密码"), "nick", "", "avatar", "",
                "introduction", "", "api_token", "", "is_lock", "0", "is_merchant", "0");
        u.putAll(o("nick", "用户" + mobile.substring(7), "im_account", "forum_" + u.getString("id"),
                "im_sign", MD5Utils.getHardMd5(UUID.randomUUID().toString())));
        return u;
    }

    /** Logs u in, first binding the third-party identity the call carries, if any. */
    private static JSONObject login(Store db, JSONObject u, Req r) {
        if (!r.s("openid").isEmpty()) {
            bind(db, u.getString("id"), r);
            if (u.getString("avatar").isEmpty()) u.put("avatar", r.s("avatar"));
        }
        return db.login(u);
    }

    private static void bind(Store db, String uid, Req r) {
        String kind = "bind" + r.s("app_type"), openid = r.need("openid", "第三方授权失败");
        if (!rows(db.users, x -> !is(x, "id", uid) && db.has(kind, x.getString("id"), openid)).isEmpty())
            throw err("该第三方账号已绑定其他用户");
        db.set(kind, uid, openid, true);
    }
}
