// Part of the backend server stand-in (see StubServer.java): the expert and recommendation endpoints.
package com.example.cp89.sport11.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in handlers for experts and their recommendations: expert list and detail, expert
 * application, recommendation lists, detail, unlocking with points and publishing (Expert,
 * Recommend).
 */
final class Recommend {

    private Recommend() {
    }

    static void register(Map<String, Req.Handler> routes) {
        routes.put("expert/list", Recommend::expertList);
        routes.put("expert/detail", Recommend::expertDetail);
        routes.put("expert/apply", Recommend::apply);
        routes.put("expert/applydetail", Recommend::applyDetail);
        routes.put("expert/applyruledes", r -> {
            JsonArray rules = J.a(r.store.config(), "expertApplyRules");
            int status = Math.max(0, Math.min(rules.size() - 1, r.i("status", 0)));
            return rules.size() == 0 ? J.el("") : rules.get(status);
        });
        routes.put("expert/playcode", r -> J.a(r.store.config(), "playCodes"));
        routes.put("recommend/ruledes", r -> J.el(J.s(r.store.config(), "recommendRule")));
        routes.put("recommend/list", r -> listOf(r, rec -> true));
        routes.put("recommend/concernlist", r -> listOf(r, rec -> r.user != null && r.store.follows(r.uid(), J.i(rec, "user_id"))));
        routes.put("recommend/mylist", Recommend::myList);
        routes.put("recommend/expert", Recommend::expertRecommends);
        routes.put("recommend/detail", Recommend::detail);
        routes.put("recommend/usescore", Recommend::useScore);
        routes.put("recommend/all", Recommend::forMatch);
        routes.put("recommend/matchlist", Recommend::matchList);
        routes.put("recommend/matchfilter", Recommend::matchFilter);
        routes.put("recommend/matchselect", Recommend::matchSelect);
        routes.put("recommend/plays", r -> r.store.plays(r.store.match(r.s("matchId"))));
        routes.put("recommend/add", Recommend::add);
    }

    interface Filter {
        boolean keep(JsonObject rec);
    }

    static List<JsonObject> experts(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : J.list(J.a(s.db, "users"))) if (J.i(u, "isExpert") == 1) out.add(u);
        return out;
    }

    static JsonObject expert(Req r, String key) {
        JsonObject u = r.store.userById(r.i(key, -1));
        if (u == null || J.i(u, "isExpert") != 1) throw Req.fail("专家不存在");
        return u;
    }

    static int lastRate(int[] rec) {
        return rec[3] == 0 ? 0 : rec[2] * 100 / rec[3];
    }

    // ------------------------------------------------------------------ experts

    static JsonElement expertList(Req r) {
        String nick = r.s("nickname").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : experts(r.store)) {
            if (!nick.isEmpty() && !J.s(u, "nickname").contains(nick)) continue;
            int[] rec = r.store.record(J.i(u, "userId"));
            out.add(J.obj("user_id", J.i(u, "userId"), "nickname", J.s(u, "nickname"), "logo", r.store.url(J.s(u, "logo")),
                    "already_guessing", String.valueOf(rec[2]), "last_rate", String.valueOf(lastRate(rec)),
                    "is_follow", r.user != null && r.store.follows(r.uid(), J.i(u, "userId")) ? 1 : 0, "icon", 0));
        }
        Collections.sort(out, (a, b) -> Integer.compare(J.i(b, "already_guessing"), J.i(a, "already_guessing")));
        return J.page(out, r.pageIndex(), r.pageSize());
    }

    static JsonElement expertDetail(Req r) {
        JsonObject u = expert(r, "userId");
        int uid = J.i(u, "userId");
        int[] rec = r.store.record(uid);
        int total = 0;
        for (JsonObject x : J.list(J.a(r.store.db, "recommends"))) if (J.i(x, "user_id") == uid) total++;
        return J.obj("user_id", String.valueOf(uid), "nickname", J.s(u, "nickname"), "logo", r.store.url(J.s(u, "logo")),
                "fans", r.store.countFollows(uid, true), "introduce", J.s(u, "introduce"), "skilled_play", J.s(u, "skilled_play"),
                "skilled_match", J.s(u, "skilled_match"), "recommend", String.valueOf(total), "guessing", String.valueOf(rec[1]),
                "last_recommend", rec[3], "last_guessing", rec[2], "longest_guessing", String.valueOf(rec[4]),
                "already_guessing", String.valueOf(rec[2]), "is_follow", r.user != null && r.store.follows(r.uid(), uid) ? "1" : "0");
    }

    static JsonElement apply(Req r) {
        JsonObject u = r.needUser();
        if (J.i(u, "isExpert") == 1) throw Req.fail("您已经是认证专家");
        if (J.i(u, "expertStatus") == 1) throw Req.fail("您的申请正在审核中");
        for (String k : new String[]{"nickname", "name", "skilledPlay", "skilledMatch", "applyExplain"}) {
            if (r.s(k).trim().isEmpty()) throw Req.fail("请填写完整的申请资料");
        }
        JsonObject app = new JsonObject();
        for (String k : new String[]{"nickname", "name", "im", "skilledPlay", "skilledMatch", "applyExplain"}) app.addProperty(k, r.s(k));
        u.add("expertApply", app);
        u.addProperty("expertStatus", 1);
        r.store.log("expert application from user " + J.i(u, "userId"));
        return J.el("申请已提交，请等待审核");
    }

    static JsonElement applyDetail(Req r) {
        JsonObject u = r.needUser();
        JsonObject app = J.o(u, "expertApply");
        return J.obj("logo", r.store.url(J.s(u, "logo")), "mobile", J.s(u, "mobile"),
                "nickname", J.has(app, "nickname") ? J.s(app, "nickname") : J.s(u, "nickname"),
                "im", J.has(app, "im") ? J.s(app, "im") : J.s(u, "im"), "name", J.s(app, "name"),
                "skilledPlay", J.has(app, "skilledPlay") ? J.s(app, "skilledPlay") : J.s(u, "skilled_play"),
                "skilledMatch", J.has(app, "skilledMatch") ? J.s(app, "skilledMatch") : J.s(u, "skilled_match"),
                "applyExplain", J.has(app, "applyExplain") ? J.s(app, "applyExplain") : J.s(u, "introduce"),
                "expertStatus", J.i(u, "expertStatus"));
    }

    // ------------------------------------------------------------------ recommendation shapes

    static List<JsonObject> newestFirst(Store s) {
        List<JsonObject> all = J.list(J.a(s.db, "recommends"));
        Collections.sort(all, (a, b) -> Long.compare(J.l(b, "recommend_time"), J.l(a, "recommend_time")));
        return all;
    }

    /** The fields every recommendation list shares; the pick and reason stay hidden until bought. */
    static JsonObject shape(Req r, JsonObject rec) {
        Store s = r.store;
        JsonObject m = s.match(J.s(rec, "match"));
        JsonObject u = s.userById(J.i(rec, "user_id"));
        int[] record = s.record(J.i(rec, "user_id"));
        boolean bought = s.bought(r.user, rec);
        int outcome = s.outcome(rec);
        JsonObject h = s.team(J.s(m, "home")), a = s.team(J.s(m, "away"));
        return J.obj("id", J.s(rec, "id"), "user_id", J.s(rec, "user_id"), "nickname", J.s(u, "nickname"), "logo", s.url(J.s(u, "logo")),
                "already_guessing", String.valueOf(record[2]), "last_rate", String.valueOf(lastRate(record)),
                "play_code", J.i(rec, "play_code"), "play_name", J.s(rec, "play_name"), "title_name", J.s(rec, "title_name"),
                "title_value", J.s(rec, "title_value"), "bet_name", bought ? J.s(rec, "bet_name") : "",
                "score", String.valueOf(J.i(rec, "price")), "isBuyUser", bought ? "1" : "0",
                "status", outcome == 0 ? 0 : 1, "outcome", outcome, "match_status", J.i(m, "status"),
                "match_id", J.s(m, "id"), "events_name", J.s(s.comp(J.s(m, "comp")), "short"),
                "home_name", J.s(h, "name"), "away_name", J.s(a, "name"),
                "home_score", String.valueOf(J.i(m, "sport") == 1 ? s.pair(m, "score")[0] : s.quarterSums(m)[0]),
                "away_score", String.valueOf(J.i(m, "sport") == 1 ? s.pair(m, "score")[1] : s.quarterSums(m)[1]),
                "match_time", String.valueOf(J.l(m, "start")), "recommend_time", String.valueOf(J.l(rec, "recommend_time")));
    }

    /** Recommendation list rows show recommend_time as text, the match list's rows format it themselves. */
    static JsonObject listRow(Req r, JsonObject rec) {
        JsonObject row = shape(r, rec);
        row.addProperty("recommend_time", Store.fmt(J.l(rec, "recommend_time"), "MM-dd HH:mm") + "发布");
        return row;
    }

    static JsonElement listOf(Req r, Filter f) {
        int sport = r.i("type", 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : newestFirst(r.store)) {
            JsonObject m = r.store.match(J.s(rec, "match"));
            if (m != null && J.i(m, "sport") == sport && f.keep(rec)) out.add(listRow(r, rec));
        }
        return Content.stringPageCount(J.page(out, r.pageIndex(), r.pageSize()));
    }

    static JsonElement myList(Req r) {
        int uid = r.i("userId", r.uid());
        JsonObject viewer = r.store.userById(uid);
        return listOf(r, rec -> J.i(rec, "user_id") == uid || (viewer != null && J.i(rec, "price") > 0 && r.store.bought(viewer, rec)));
    }

    static JsonElement expertRecommends(Req r) {
        JsonObject u = expert(r, "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : newestFirst(r.store)) if (J.i(rec, "user_id") == J.i(u, "userId")) out.add(shape(r, rec));
        return J.page(out, r.pageIndex(), r.pageSize());
    }

    static JsonObject rec(Req r) {
        JsonObject rec = J.find(J.a(r.store.db, "recommends"), "id", r.s("id"));
        if (rec == null) throw Req.fail("推荐不存在");
        return rec;
    }

    static JsonElement detail(Req r) {
        Store s = r.store;
        JsonObject rec = rec(r);
        JsonObject out = shape(r, rec);
        JsonObject m = s.match(J.s(rec, "match"));
        boolean bought = "1".equals(J.s(out, "isBuyUser"));
        out.addProperty("reason", bought ? J.s(rec, "reason") : "使用积分查看推荐理由");
        out.addProperty("home_logo", J.s(s.team(J.s(m, "home")), "logo"));
        out.addProperty("away_logo", J.s(s.team(J.s(m, "away")), "logo"));
        out.addProperty("match_status", J.s(m, "status"));
        out.addProperty("play_code", J.s(rec, "play_code"));
        out.addProperty("spt_type", J.i(m, "sport"));
        out.addProperty("is_follow", r.user != null && s.follows(r.uid(), J.i(rec, "user_id")) ? "1" : "0");
        JsonObject download = J.o(s.config(), "recommendDownload");
        if (J.has(download, "content")) out.add("download", download);
        return out;
    }

    static JsonElement useScore(Req r) {
        JsonObject u = r.needUser();
        JsonObject rec = rec(r);
        if (r.store.bought(u, rec)) throw Req.fail("您已经可以查看该推荐");
        int price = J.i(rec, "price");
        if (J.i(u, "score") < price) throw Req.fail("积分不足，当前积分" + J.i(u, "score") + "，需要" + price);
        r.store.addScore(u, -price, "查看推荐");
        J.a(r.store.db, "purchases").add(J.arr(J.i(u, "userId"), J.s(rec, "id")));
        return J.el("使用成功");
    }

    static JsonElement forMatch(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : newestFirst(r.store)) {
            if (!J.s(rec, "match").equals(r.s("match_id"))) continue;
            JsonObject row = shape(r, rec);
            row.addProperty("isBuyUser", J.i(row, "isBuyUser"));
            out.add(row);
        }
        return J.page(out, r.pageIndex(), Math.max(r.pageSize(), 1));
    }

    static JsonElement matchList(Req r) {
        Store s = r.store;
        int sport = r.i("type", 1);
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> ms = Matches.matches(s, sport);
        Collections.sort(ms, (a, b) -> Long.compare(J.l(a, "start"), J.l(b, "start")));
        for (JsonObject m : ms) {
            if (J.i(m, "status") == 3) continue;
            int count = 0;
            for (JsonObject rec : J.list(J.a(s.db, "recommends"))) if (J.s(rec, "match").equals(J.s(m, "id"))) count++;
            if (count == 0) continue;
            out.add(J.obj("id", J.s(m, "id"), "events_name", J.s(s.comp(J.s(m, "comp")), "short"),
                    "home_name", J.s(s.team(J.s(m, "home")), "name"), "away_name", J.s(s.team(J.s(m, "away")), "name"),
                    "match_time", String.valueOf(J.l(m, "start")), "recommend_count", String.valueOf(count), "status", J.i(m, "status")));
        }
        return Content.stringPageCount(J.page(out, r.pageIndex(), r.pageSize()));
    }

    /** Not-started matches of a sport on a date (yyyyMMdd; today when empty). */
    static List<JsonObject> selectable(Req r) {
        String date = r.s("match_date").replace("-", "");
        if (date.isEmpty()) date = Store.day(r.store.now());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Matches.matches(r.store, r.i("type", 1))) {
            if (J.i(m, "status") == 1 && Store.day(J.l(m, "start")).equals(date)) out.add(m);
        }
        Collections.sort(out, (a, b) -> Long.compare(J.l(a, "start"), J.l(b, "start")));
        return out;
    }

    static JsonElement matchFilter(Req r) {
        return Matches.eventsOf(r.store, selectable(r));
    }

    static JsonElement matchSelect(Req r) {
        Store s = r.store;
        List<String> events = Arrays.asList(r.s("events_id").split(","));
        boolean filter = "1".equals(r.s("is_filter")) && !r.s("events_id").isEmpty();
        JsonArray out = new JsonArray();
        for (JsonObject m : selectable(r)) {
            if (filter && !events.contains(J.s(m, "comp"))) continue;
            out.add(J.obj("id", J.s(m, "id"), "events_name", J.s(s.comp(J.s(m, "comp")), "short"),
                    "home_name", J.s(s.team(J.s(m, "home")), "name"), "away_name", J.s(s.team(J.s(m, "away")), "name"),
                    "match_time", String.valueOf(J.l(m, "start"))));
        }
        return out;
    }

    static JsonElement add(Req r) {
        Store s = r.store;
        JsonObject u = r.needUser();
        if (J.i(u, "isExpert") != 1) throw Req.fail("您还不是认证专家，无法发布推荐");
        if (J.i(s.sys(), "geetest_enabled") == 1 && r.s("geetest_challenge").isEmpty()) throw Req.fail("请完成验证");
        JsonObject m = s.match(r.s("match_id"));
        if (m == null) throw Req.fail("比赛不存在");
        if (J.i(m, "status") != 1) throw Req.fail("比赛已开始，无法发布推荐");
        if (r.s("reason").trim().isEmpty()) throw Req.fail("推荐理由不能为空");
        int price = r.i("score", -1);
        if (price < 0) throw Req.fail("请选择查看所需积分");
        for (JsonObject x : J.list(J.a(s.db, "recommends"))) {
            if (J.i(x, "user_id") == r.uid() && J.s(x, "match").equals(J.s(m, "id")) && J.i(x, "play_code") == r.i("play_code", 0)) {
                throw Req.fail("该比赛此玩法您已发布过推荐");
            }
        }
        JsonObject rec = J.obj("id", s.nextId("r"), "user_id", r.uid(), "match", J.s(m, "id"), "play_code", r.i("play_code", 0),
                "bet_code", r.i("bet_code", -1), "price", price, "reason", r.s("reason"), "recommend_time", s.now());
        if (!s.snapshotPlay(rec)) throw Req.fail("推荐项不存在");
        J.a(s.db, "recommends").add(rec);
        return J.el("发布成功");
    }
}
