// Part of the backend server stand-in (see StubServer.java): the account, config and points endpoints.
package com.example.cp89.sport11.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Server stand-in handlers for accounts and the app's settings: bootstrap (info), system config,
 * captcha, register/login, profile, SMS codes, follows, messages, points and tasks, sharing,
 * feedback and invitations (info, SysConfig, Captcha, User).
 */
final class Users {

    private Users() {
    }

    static void register(Map<String, Req.Handler> routes) {
        routes.put("info", r -> J.o(r.store.config(), "info"));
        routes.put("sysconfig", r -> r.store.sys());
        routes.put("sysconfig/role", r -> r.store.sys());
        routes.put("captcha/getcaptcha", r -> J.obj("success", 1, "gt", "sport11-stub-gt", "challenge", UUID.randomUUID().toString().replace("-", ""), "new_captcha", true));
        routes.put("user/visitorid", r -> {
            String id = "v" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            J.a(r.store.db, "visitors").add(id);
            return J.el(id);
        });
        routes.put("user/adimage", Users::adImages);
        routes.put("user/login", Users::login);
        routes.put("user/register", Users::registerUser);
        routes.put("user/userinfo", r -> userInfo(r.store, r.needUser()));
        routes.put("user/detail", Users::detail);
        routes.put("user/followon", r -> follow(r, true));
        routes.put("user/followoff", r -> follow(r, false));
        routes.put("user/myfollow", r -> friends(r, false));
        routes.put("user/myfans", r -> friends(r, true));
        routes.put("user/message", Users::messages);
        routes.put("user/messagedetail", r -> {
            JsonObject m = message(r);
            markRead(r, m);
            return messageShape(r, m);
        });
        routes.put("user/messageread", r -> {
            markRead(r, message(r));
            return J.el("已读");
        });
        routes.put("user/unreadmessage", Users::unread);
        routes.put("user/signin", Users::signIn);
        routes.put("user/scoretask", Users::scoreTasks);
        routes.put("user/scoredetail", Users::scoreDetail);
        routes.put("user/integralexchangetip", r -> J.o(r.store.config(), "exchangeTip"));
        routes.put("user/share", Users::share);
        routes.put("user/sharesuccess", r -> {
            int got = r.user == null ? 0 : r.store.completeTask(r.user, 4);
            return J.el(got > 0 ? "分享成功，获得" + got + "积分" : "分享成功");
        });
        routes.put("user/chatintegral", r -> {
            int got = r.store.completeTask(r.needUser(), 7);
            return J.el(got > 0 ? "发言成功，获得" + got + "积分" : "发言成功");
        });
        routes.put("user/feedback", Users::feedback);
        routes.put("user/feedbacktype", r -> J.a(r.store.config(), "feedbackTypes"));
        routes.put("user/inviteduserlist", Users::invited);
        routes.put("user/realname", Users::realName);
        routes.put("user/modifyuserinfo", Users::modify);
        routes.put("user/modifypassword", Users::modifyPassword);
        routes.put("user/sendsms", r -> {
            String mobile = mobile(r.s("mobile"));
            JsonObject owner = r.store.userByMobile(mobile);
            if (owner != null && (r.user == null || J.i(owner, "userId") != r.uid())) throw Req.fail("该手机号已被绑定");
            r.store.issueSms(mobile);
            return J.el("验证码已发送");
        });
        routes.put("user/sendsmsmodifypassword", r -> {
            String mobile = mobile(r.s("mobile"));
            if (r.store.userByMobile(mobile) == null) throw Req.fail("该手机号未注册");
            r.store.issueSms(mobile);
            return J.el("验证码已发送");
        });
        routes.put("user/sendsmsauthorization", r -> {
            JsonObject u = r.needUser();
            if (J.s(u, "mobile").isEmpty()) throw Req.fail("您还没有绑定手机号");
            r.store.issueSms(J.s(u, "mobile"));
            return J.el("验证码已发送");
        });
        routes.put("user/smscheck", r -> {
            checkSms(r, mobile(r.s("mobile")), false);
            return J.el("验证成功");
        });
        routes.put("user/smsverify", r -> {
            checkSms(r, J.s(r.needUser(), "mobile"), false);
            return J.el("验证成功");
        });
    }

    // ------------------------------------------------------------------ shapes

    static JsonObject userInfo(Store s, JsonObject u) {
        int uid = J.i(u, "userId");
        return J.obj("userId", uid, "userName", J.s(u, "userName"), "nickname", J.s(u, "nickname"), "logo", s.url(J.s(u, "logo")),
                "mobile", J.s(u, "mobile"), "sex", J.s(u, "sex"), "im", J.s(u, "im"), "grade", s.level(J.i(u, "exp")),
                "score", J.i(u, "score"), "fans", s.countFollows(uid, true), "follow", s.countFollows(uid, false),
                "praise", J.i(u, "praise"), "isExpert", J.i(u, "isExpert"), "isRealName", J.i(u, "isRealName"),
                "recommend_enabled", J.i(s.sys(), "recommend_enabled"));
    }

    static JsonElement adImages(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : J.list(J.a(r.store.config(), "adImages"))) {
            JsonObject c = a.deepCopy();
            c.addProperty("coverImg", r.store.url(J.s(a, "coverImg")));
            out.add(c);
        }
        return out;
    }

    // ------------------------------------------------------------------ login and register

    /** Image code (geetest off) or a Geetest result (geetest on), as the system config says. */
    static void checkCaptcha(Req r) {
        if (J.i(r.store.sys(), "geetest_enabled") == 1) {
            if (r.s("geetest_challenge").isEmpty() || r.s("geetest_validate").isEmpty()) throw Req.fail("请完成验证");
            return;
        }
        String issued = r.store.captchas.get(r.requester);
        if (issued == null) throw Req.fail("验证码已失效，请刷新验证码");
        if (!issued.equalsIgnoreCase(r.s("validateCode").trim())) throw Req.fail("验证码错误");
    }

    static JsonObject loginResult(Req r, JsonObject u) {
        r.store.captchas.remove(r.requester);
        String token = r.store.newToken(u);
        r.store.log("login " + J.s(u, "userName") + " token " + token);
        return J.obj("token", token, "loginKey", "lk-" + J.i(u, "userId") + "-" + token.substring(0, 8), "im_token", "im-" + J.i(u, "userId"));
    }

    static JsonElement login(Req r) {
        String name = r.s("userName").trim();
        if (name.isEmpty() || r.s("password").isEmpty()) throw Req.fail("请输入用户名和密码");
        checkCaptcha(r);
        JsonObject u = r.store.userByName(name);
        if (u == null) u = r.store.userByMobile(name);
        if (u == null) throw Req.fail("用户不存在");
        if (!J.s(u, "password").equals(r.s("password"))) throw Req.fail("密码错误");
        return loginResult(r, u);
    }

    static JsonElement registerUser(Req r) {
        Store s = r.store;
        String name = r.s("userName").trim(), password = r.s("password"), nickname = r.s("nickname").trim();
        if (name.length() < 4 || name.length() > 20) throw Req.fail("用户名长度应为4-20位");
        if (password.length() < 6) throw Req.fail("密码至少6位");
        checkCaptcha(r);
        if (s.userByName(name) != null) throw Req.fail("用户名已被注册");
        if (!nickname.isEmpty() && J.find(J.a(s.db, "users"), "nickname", nickname) != null) throw Req.fail("昵称已被使用");
        int id = 1001;
        for (JsonObject u : J.list(J.a(s.db, "users"))) id = Math.max(id, J.i(u, "userId") + 1);
        JsonObject u = J.obj("userId", id, "userName", name, "password", password, "nickname", nickname.isEmpty() ? name : nickname,
                "logo", "", "mobile", "", "sex", "", "im", "", "score", 0, "exp", 0, "isExpert", 0, "isRealName", 0, "expertStatus", 0,
                "praise", 0, "reg_time", s.now());
        J.a(s.db, "users").add(u);
        s.completeTask(u, 1);
        s.log("registered user " + name + " (" + id + ")");
        return loginResult(r, u);
    }

    // ------------------------------------------------------------------ people

    static JsonObject person(Req r, String key) {
        JsonObject u = r.store.userById(r.i(key, -1));
        if (u == null) throw Req.fail("用户不存在");
        return u;
    }

    static JsonElement detail(Req r) {
        Store s = r.store;
        JsonObject u = person(r, "id");
        int uid = J.i(u, "userId");
        return J.obj("userId", String.valueOf(uid), "nickname", J.s(u, "nickname"), "logo", s.url(J.s(u, "logo")),
                "follow", String.valueOf(s.countFollows(uid, false)), "fans", String.valueOf(s.countFollows(uid, true)),
                "thumbUp", String.valueOf(J.i(u, "praise")), "grade", s.level(J.i(u, "exp")),
                "is_follow", r.user != null && s.follows(r.uid(), uid) ? "1" : "0");
    }

    static JsonElement follow(Req r, boolean on) {
        Store s = r.store;
        r.needUser();
        JsonObject target = person(r, "userId");
        int to = J.i(target, "userId");
        if (to == r.uid()) throw Req.fail("不能关注自己");
        boolean was = s.follows(r.uid(), to);
        if (on) {
            if (was) throw Req.fail("您已关注该用户");
            J.a(s.db, "follows").add(J.arr(r.uid(), to));
        } else {
            if (!was) throw Req.fail("您还没有关注该用户");
            JsonArray f = J.a(s.db, "follows");
            for (int n = 0; n < f.size(); n++) {
                JsonArray x = f.get(n).getAsJsonArray();
                if (x.get(0).getAsInt() == r.uid() && x.get(1).getAsInt() == to) {
                    f.remove(n);
                    break;
                }
            }
        }
        return J.obj("item1", 1, "item2", on ? "关注成功" : "已取消关注");
    }

    static JsonElement friends(Req r, boolean fans) {
        Store s = r.store;
        int uid = r.i("userId", r.uid());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement f : J.a(s.db, "follows")) {
            JsonArray x = f.getAsJsonArray();
            int from = x.get(0).getAsInt(), to = x.get(1).getAsInt();
            if ((fans ? to : from) != uid) continue;
            JsonObject other = s.userById(fans ? from : to);
            if (other == null) continue;
            int oid = J.i(other, "userId");
            out.add(J.obj("user_id", String.valueOf(oid), "nickname", J.s(other, "nickname"), "logo", s.url(J.s(other, "logo")),
                    "fans", String.valueOf(s.countFollows(oid, true)), "status", followStatus(r, oid)));
        }
        return J.page(out, r.pageIndex(), r.pageSize());
    }

    /** The caller's tie to a listed user, as the friend rows show it: 3 not followed, 1 followed, 2 both ways. */
    static int followStatus(Req r, int other) {
        if (r.user == null || !r.store.follows(r.uid(), other)) return 3;
        return r.store.follows(other, r.uid()) ? 2 : 1;
    }

    // ------------------------------------------------------------------ messages

    static List<JsonObject> messagesFor(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : J.list(J.a(r.store.db, "messages"))) if (J.i(m, "userId") == 0 || J.i(m, "userId") == r.uid()) out.add(m);
        Collections.sort(out, (a, b) -> Long.compare(J.l(b, "upd_time"), J.l(a, "upd_time")));
        return out;
    }

    static JsonObject message(Req r) {
        JsonObject m = J.find(J.a(r.store.db, "messages"), "id", r.s("id"));
        if (m == null || !(J.i(m, "userId") == 0 || J.i(m, "userId") == r.uid())) throw Req.fail("消息不存在");
        return m;
    }

    static JsonObject messageShape(Req r, JsonObject m) {
        return J.obj("id", J.s(m, "id"), "title", J.s(m, "title"), "content", J.s(m, "content"), "upd_time", J.s(m, "upd_time"),
                "module_id", J.i(m, "module_id"), "link_id", J.s(m, "link_id"), "read", J.contains(J.a(m, "readBy"), r.owner()) ? 1 : 0);
    }

    static void markRead(Req r, JsonObject m) {
        if (!J.contains(J.a(m, "readBy"), r.owner())) J.a(m, "readBy").add(r.owner());
    }

    static JsonElement messages(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messagesFor(r)) if (r.s("type").isEmpty() || J.s(m, "type").equals(r.s("type"))) out.add(messageShape(r, m));
        return J.page(out, r.pageIndex(), r.pageSize());
    }

    static JsonElement unread(Req r) {
        int n = 0;
        for (JsonObject m : messagesFor(r)) if (!J.contains(J.a(m, "readBy"), r.owner())) n++;
        return J.el(n);
    }

    // ------------------------------------------------------------------ points

    static JsonElement signIn(Req r) {
        JsonObject u = r.needUser();
        int got = r.store.completeTask(u, 3);
        if (got == 0) return J.obj("item1", 0, "item2", "今日已签到");
        return J.obj("item1", 1, "item2", "签到成功，获得" + got + "积分");
    }

    static JsonElement scoreTasks(Req r) {
        Store s = r.store;
        JsonObject u = r.needUser();
        int exp = J.i(u, "exp");
        JsonArray out = new JsonArray();
        out.add(J.obj("id", 100, "name", "经验值", "score", String.valueOf(exp), "status", 0, "todayTask", ""));
        out.add(J.obj("id", 200, "name", "升级还需", "score", String.valueOf(s.toNextLevel(exp)), "status", 0, "todayTask", ""));
        for (JsonObject t : J.list(J.a(s.config(), "tasks"))) {
            boolean done = s.taskDone(u, J.i(t, "id"));
            boolean daily = t.get("daily").getAsBoolean();
            out.add(J.obj("id", J.i(t, "id"), "name", J.s(t, "name"), "score", "+" + J.i(t, "score"), "status", done ? 0 : 1,
                    "todayTask", done ? (daily ? "今日已完成" : "已完成") : (daily ? "每日任务" : "一次性任务")));
        }
        return out;
    }

    static JsonElement scoreDetail(Req r) {
        JsonObject u = r.needUser();
        List<JsonObject> log = J.list(J.a(u, "scoreLog"));
        Collections.reverse(log);
        return J.page(log, r.pageIndex(), r.pageSize());
    }

    // ------------------------------------------------------------------ share, feedback, invites

    static JsonElement share(Req r) {
        Store s = r.store;
        String id = r.s("id");
        String title, desc, img = s.url("logo.png"), page = s.baseUrl + "share/" + r.s("type") + "/" + id;
        switch (r.s("type")) {
            case "1": {
                JsonObject n = J.find(J.a(s.db, "news"), "id", id);
                if (n == null) throw Req.fail("资讯不存在");
                title = J.s(n, "title");
                desc = J.s(n, "content").replaceAll("<[^>]*>", "");
                break;
            }
            case "2":
            case "3": {
                JsonObject k = J.find(J.a(s.db, "talks"), "id", id);
                if (k == null) throw Req.fail("帖子不存在");
                title = J.s(k, "title");
                desc = J.s(k, "content");
                break;
            }
            case "4":
            case "5": {
                JsonObject m = s.match(id);
                if (m == null) throw Req.fail("比赛不存在");
                title = J.s(s.team(J.s(m, "home")), "name") + " VS " + J.s(s.team(J.s(m, "away")), "name");
                desc = J.s(s.comp(J.s(m, "comp")), "name") + " " + Store.fmt(J.l(m, "start"), "MM-dd HH:mm");
                break;
            }
            case "8": {
                JsonObject u = s.userById(r.i("id", -1));
                if (u == null) throw Req.fail("专家不存在");
                title = "专家 " + J.s(u, "nickname");
                desc = J.s(u, "introduce");
                break;
            }
            case "9": {
                JsonObject rec = J.find(J.a(s.db, "recommends"), "id", id);
                if (rec == null) throw Req.fail("推荐不存在");
                title = J.s(s.userById(J.i(rec, "user_id")), "nickname") + "的推荐";
                desc = J.s(rec, "play_name");
                break;
            }
            case "10":
                title = "邀请你一起看球";
                desc = "注册即送积分";
                page = s.baseUrl + "invite/" + r.uid();
                break;
            default:
                title = "互动聊天室";
                desc = "和球迷一起聊比赛";
        }
        return J.obj("title", title, "description", desc, "imgUrl", img, "webpageUrl", page);
    }

    static JsonElement feedback(Req r) {
        String content = r.s("content");
        if (content.trim().isEmpty()) throw Req.fail("请填写反馈内容");
        J.a(r.store.db, "feedback").add(J.obj("user", r.owner(), "type", r.s("type"), "content", content,
                "systemVersion", r.s("systemVersion"), "appVersion", r.s("appVersion"), "time", r.store.now()));
        r.store.log("feedback from " + r.owner() + ": " + content);
        return J.obj("item1", 1, "item2", "感谢您的反馈");
    }

    static JsonElement invited(Req r) {
        r.needUser();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : J.list(J.a(r.store.db, "users"))) {
            if (J.i(u, "invitedBy") != r.uid()) continue;
            String name = J.s(u, "userName");
            out.add(J.obj("user_name", name.length() > 2 ? name.substring(0, 2) + "***" : name,
                    "reg_time", Store.fmt(J.l(u, "reg_time"), "yyyy-MM-dd HH:mm")));
        }
        return Content.stringPageCount(J.page(out, r.pageIndex(), r.pageSize()));
    }

    // ------------------------------------------------------------------ profile changes

    static JsonElement realName(Req r) {
        JsonObject u = r.needUser();
        String nickname = r.s("nickname").trim();
        if (nickname.isEmpty()) throw Req.fail("昵称不能为空");
        JsonObject other = J.find(J.a(r.store.db, "users"), "nickname", nickname);
        if (other != null && other != u) throw Req.fail("昵称已被使用");
        u.addProperty("nickname", nickname);
        u.addProperty("isRealName", 1);
        return J.el("资料已完善");
    }

    static String mobile(String m) {
        String v = m.trim();
        if (!v.matches("1\\d{10}")) throw Req.fail("请输入正确的手机号");
        return v;
    }

    static void checkSms(Req r, String mobile, boolean consume) {
        String sent = r.store.smsCodes.get(mobile);
        if (sent == null) throw Req.fail("请先获取验证码");
        if (!sent.equals(r.s("sms").trim()) && !sent.equals(r.s("other").trim())) throw Req.fail("验证码错误");
        if (consume) r.store.smsCodes.remove(mobile);
    }

    static JsonElement modify(Req r) {
        Store s = r.store;
        JsonObject u = r.needUser();
        String value = r.s("value").trim(), other = r.s("other");
        switch (r.i("type", 0)) {
            case 1: {
                if (value.isEmpty()) throw Req.fail("昵称不能为空");
                JsonObject x = J.find(J.a(s.db, "users"), "nickname", value);
                if (x != null && x != u) throw Req.fail("昵称已被使用");
                u.addProperty("nickname", value);
                break;
            }
            case 4:
                if (!"男".equals(value) && !"女".equals(value)) throw Req.fail("性别只能是男或女");
                u.addProperty("sex", value);
                break;
            case 6: {
                String mobile = mobile(value);
                JsonObject x = s.userByMobile(mobile);
                if (x != null && x != u) throw Req.fail("该手机号已被绑定");
                String sent = s.smsCodes.get(mobile);
                if (sent == null) throw Req.fail("请先获取验证码");
                if (!sent.equals(other.trim())) throw Req.fail("验证码错误");
                s.smsCodes.remove(mobile);
                u.addProperty("mobile", mobile);
                s.completeTask(u, 2);
                break;
            }
            case 7:
                u.addProperty("im", value);
                break;
            case 8:
                if (!J.s(u, "password").equals(other)) throw Req.fail("原密码错误");
                if (r.s("value").length() < 6) throw Req.fail("新密码至少6位");
                u.addProperty("password", r.s("value"));
                break;
            default:
                throw Req.fail("不支持的修改类型");
        }
        return J.el("修改成功");
    }

    static JsonElement modifyPassword(Req r) {
        String mobile = mobile(r.s("mobile"));
        JsonObject u = r.store.userByMobile(mobile);
        if (u == null) throw Req.fail("该手机号未注册");
        if (r.s("password").length() < 6) throw Req.fail("新密码至少6位");
        checkSms(r, mobile, true);
        u.addProperty("password", r.s("password"));
        return J.el("密码修改成功");
    }
}
