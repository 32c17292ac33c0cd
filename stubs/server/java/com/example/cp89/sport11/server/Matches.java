// Part of the backend server stand-in (see StubServer.java): the match, odds, vote, follow and chat-room endpoints.
package com.example.cp89.sport11.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in handlers for football and basketball matches: lists, live scores, detail tabs,
 * odds, votes, match follows and chat-room join (FBMatch, BBMatch, FBFollowApp, BBFollowApp, FBOdds,
 * BBOdds, FBVote, BBVote, IM).
 */
final class Matches {

    private Matches() {
    }

    static void register(Map<String, Req.Handler> routes) {
        for (int sport = 1; sport <= 2; sport++) {
            final int sp = sport;
            String c = sp == 1 ? "fbmatch/" : "bbmatch/";
            routes.put(c + "list", r -> list(r, sp, r.i("type", 1)));
            routes.put(c + "schedulelist", r -> byDate(r, sp, false));
            routes.put(c + "resultlist", r -> byDate(r, sp, true));
            routes.put(c + "detail", r -> item(r, need(r, "id")));
            routes.put(c + "intelligence", r -> intelligence(r, need(r, "id")));
            routes.put(c + "live", r -> sp == 1 ? liveFB(r, need(r, "id")) : liveBB(r, need(r, "id")));
            routes.put(c + "livereal", r -> sp == 1 ? liveFB(r, need(r, "id")) : liveBB(r, need(r, "id")));
            String f = sp == 1 ? "fbfollowapp/" : "bbfollowapp/";
            routes.put(f + "follow", r -> follow(r, need(r, "id"), true));
            routes.put(f + "canclefollow", r -> follow(r, need(r, "id"), false));
            routes.put(f + "list", r -> followList(r, sp));
            String o = sp == 1 ? "fbodds/" : "bbodds/";
            routes.put(o + (sp == 1 ? "matchodds" : "oddsstats"), Matches::companyOdds);
            routes.put(o + (sp == 1 ? "companyodds" : "oddsdetail"), Matches::oddsChanges);
            String v = sp == 1 ? "fbvote/" : "bbvote/";
            routes.put(v + "detail", r -> voteDetail(r, need(r, "id")));
            routes.put(v + "vote", r -> vote(r, need(r, "id"), true));
            routes.put(v + "canclevote", r -> vote(r, need(r, "id"), false));
        }
        routes.put("fbmatch/scorelive", r -> scoreLive(r, 1));
        routes.put("bbmatch/scorereal", r -> scoreLive(r, 2));
        routes.put("bbmatch/detailinforeal", r -> item(r, need(r, "id")));
        routes.put("fbmatch/oddslive", Matches::oddsLive);
        routes.put("fbmatch/lineup", r -> lineup(r, need(r, "id")));
        routes.put("fbmatch/analysis", r -> analysisFB(r, need(r, "id")));
        routes.put("bbmatch/analysis", r -> analysisBB(r, need(r, "id")));
        routes.put("bbmatch/stats", r -> statsBB(r, need(r, "id")));
        routes.put("fbmatch/upgradeappconfiglist", Matches::upgradeConfig);
        routes.put("im/chatroomjoin", Matches::chatroomJoin);
    }

    static JsonObject need(Req r, String key) {
        JsonObject m = r.store.match(r.s(key));
        if (m == null) throw Req.fail("比赛不存在");
        return m;
    }

    static List<JsonObject> matches(Store s, int sport) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : J.list(J.a(s.db, "matches"))) if (J.i(m, "sport") == sport) out.add(m);
        return out;
    }

    static void sortForList(List<JsonObject> list) {
        Collections.sort(list, (a, b) -> {
            int ra = rank(J.i(a, "status")), rb = rank(J.i(b, "status"));
            if (ra != rb) return Integer.compare(ra, rb);
            return Long.compare(J.l(a, "start"), J.l(b, "start"));
        });
    }

    private static int rank(int status) {
        return status == 2 ? 0 : status == 3 ? 2 : 1;
    }

    // ------------------------------------------------------------------ list shapes

    static boolean followed(Req r, String matchId) {
        for (JsonElement f : J.a(r.store.db, "matchFollows")) {
            JsonArray x = f.getAsJsonArray();
            if (x.get(0).getAsString().equals(r.owner()) && x.get(1).getAsString().equals(matchId)) return true;
        }
        return false;
    }

    static int followers(Store s, String matchId) {
        int n = 0;
        for (JsonElement f : J.a(s.db, "matchFollows")) if (f.getAsJsonArray().get(1).getAsString().equals(matchId)) n++;
        return n;
    }

    static boolean hasRecommend(Store s, String matchId) {
        return J.find(J.a(s.db, "recommends"), "match", matchId) != null;
    }

    static JsonObject item(Req r, JsonObject m) {
        return J.i(m, "sport") == 1 ? fbItem(r, m) : bbItem(r, m);
    }

    private static JsonArray oddsRow(JsonObject line, String kind) {
        if (line == null) return new JsonArray();
        String pk = J.s(line, "pankou");
        if ("eu".equals(kind)) return J.arr(J.s(line, "home"), pk, J.s(line, "away"));
        return J.arr(J.s(line, "home"), pk, J.s(line, "away"), Store.pankouText(pk, kind));
    }

    static JsonObject first(JsonArray a) {
        return a.size() == 0 ? null : a.get(0).getAsJsonObject();
    }

    static JsonObject last(JsonArray a) {
        return a.size() == 0 ? null : a.get(a.size() - 1).getAsJsonObject();
    }

    static JsonObject fbItem(Req r, JsonObject m) {
        Store s = r.store;
        String id = J.s(m, "id");
        JsonObject comp = s.comp(J.s(m, "comp"));
        JsonArray odds = new JsonArray();
        for (String kind : new String[]{"asia", "eu", "bs"}) {
            JsonArray lines = s.oddsLines(m, s.firstCompany(), kind);
            odds.add(lines.size() == 0 ? new JsonArray() : J.arr(oddsRow(first(lines), kind), oddsRow(last(lines), kind)));
        }
        return J.obj("id", id, "events_id", J.s(m, "comp"), "events_name", J.s(comp, "short"),
                "bg_color", J.s(comp, "bg_color"), "font_color", J.s(comp, "font_color"),
                "match_time", Store.fmt(J.l(m, "start"), "HH:mm"), "status", J.i(m, "status"), "status_id", J.i(m, "status_id"),
                "time", s.timeText(m), "follow", followed(r, id) ? 1 : 0,
                "video", J.s(m, "video"), "animation", J.s(m, "animation"),
                "videoUrl", "1".equals(J.s(m, "video")) ? s.baseUrl + "live/" + id + ".m3u8" : "",
                "animationUrl", "1".equals(J.s(m, "animation")) ? s.baseUrl + "animation/" + id + ".html" : "",
                "intelligence", J.s(m, "intelligence"), "recommend", hasRecommend(s, id) ? "1" : "0",
                "note", J.s(m, "note"), "important", J.i(m, "important"),
                "home", fbSide(s, m, 0), "away", fbSide(s, m, 1), "odds", odds);
    }

    private static JsonObject fbSide(Store s, JsonObject m, int side) {
        JsonObject t = s.team(J.s(m, side == 0 ? "home" : "away"));
        return J.obj("name", J.s(t, "name"), "logo", s.url(J.s(t, "logo")), "rank", J.s(t, "rank"),
                "score", String.valueOf(s.pair(m, "score")[side]), "half_score", String.valueOf(s.pair(m, "half")[side]),
                "red_card", String.valueOf(s.pair(m, "red")[side]), "yellow_card", String.valueOf(s.pair(m, "yellow")[side]),
                "corner_kick", String.valueOf(s.pair(m, "corner")[side]));
    }

    static JsonObject bbItem(Req r, JsonObject m) {
        Store s = r.store;
        String id = J.s(m, "id");
        JsonObject comp = s.comp(J.s(m, "comp"));
        JsonObject asia = last(s.oddsLines(m, s.firstCompany(), "asia"));
        JsonObject bs = last(s.oddsLines(m, s.firstCompany(), "bs"));
        return J.obj("id", id, "events_id", J.s(m, "comp"), "events_name", J.s(comp, "short"),
                "recommend", hasRecommend(s, id) ? "1" : "0", "time", s.timeText(m), "sort", "0",
                "match_time", Store.fmt(J.l(m, "start"), "HH:mm"), "quarter", J.i(m, "status") == 2 ? J.s(m, "quarter") : "",
                "time_remaining", J.i(m, "status") == 2 ? J.s(m, "time_remaining") : "",
                "bg_color", J.s(comp, "bg_color"), "font_color", J.s(comp, "font_color"), "important", J.i(m, "important"),
                "status", J.i(m, "status"), "status_id", J.i(m, "status_id"), "follow", followed(r, id) ? 1 : 0,
                "intelligence", J.s(m, "intelligence"), "focus_num", String.valueOf(followers(s, id)),
                "animation", J.s(m, "animation"), "video", J.s(m, "video"),
                "videoUrl", "1".equals(J.s(m, "video")) ? s.baseUrl + "live/" + id + ".m3u8" : "",
                "animationUrl", "1".equals(J.s(m, "animation")) ? s.baseUrl + "animation/" + id + ".html" : "",
                "home", bbSide(s, m, 0), "away", bbSide(s, m, 1),
                "odds", J.obj("home", asia == null ? "" : J.s(asia, "pankou"), "away", bs == null ? "" : J.s(bs, "pankou")));
    }

    private static JsonObject bbSide(Store s, JsonObject m, int side) {
        JsonObject t = s.team(J.s(m, side == 0 ? "home" : "away"));
        JsonArray q = J.a(m, "quarters");
        String[] qs = new String[4];
        for (int n = 0; n < 4; n++) qs[n] = n < q.size() ? String.valueOf(q.get(n).getAsJsonArray().get(side).getAsInt()) : "";
        int half = 0;
        for (int n = 0; n < Math.min(2, q.size()); n++) half += q.get(n).getAsJsonArray().get(side).getAsInt();
        JsonArray ot = J.a(m, "ot");
        return J.obj("name", J.s(t, "name"), "logo", s.url(J.s(t, "logo")), "score", String.valueOf(s.quarterSums(m)[side]),
                "one_score", qs[0], "two_score", qs[1], "three_score", qs[2], "four_score", qs[3],
                "addtime_score", ot.size() == 2 ? String.valueOf(ot.get(side).getAsInt()) : "",
                "half_score", q.size() >= 2 ? String.valueOf(half) : "");
    }

    static JsonArray eventsOf(Store s, List<JsonObject> ms) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject m : ms) counts.merge(J.s(m, "comp"), 1, Integer::sum);
        JsonArray out = new JsonArray();
        int sort = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject c = s.comp(e.getKey());
            out.add(J.obj("events_id", e.getKey(), "events_name", J.s(c, "short"), "hot", J.i(c, "hot"), "jc", J.i(c, "jc"),
                    "bd", J.i(c, "bd"), "zc", J.i(c, "zc"), "yj", J.i(c, "yj"), "nba", J.i(c, "nba"), "classify", J.i(c, "sport"),
                    "sort", sort++));
        }
        return out;
    }

    static JsonObject listResult(Req r, List<JsonObject> ms) {
        JsonArray items = new JsonArray();
        for (JsonObject m : ms) items.add(item(r, m));
        return J.obj("match_list", items, "match_evnets_list", eventsOf(r.store, ms));
    }

    /** Today's matches plus any live one; type 0 keeps only those of hot competitions or marked important. */
    static JsonElement list(Req r, int sport, int type) {
        String today = Store.day(r.store.now());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : matches(r.store, sport)) {
            boolean in = J.i(m, "status") == 2 || Store.day(J.l(m, "start")).equals(today);
            if (in && type == 0) in = J.i(r.store.comp(J.s(m, "comp")), "hot") == 1 || J.i(m, "important") == 1;
            if (in) out.add(m);
        }
        sortForList(out);
        return listResult(r, out);
    }

    static JsonElement byDate(Req r, int sport, boolean finished) {
        String date = r.s("date").replace("-", "");
        if (date.isEmpty()) date = Store.day(r.store.now());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : matches(r.store, sport)) {
            int st = J.i(m, "status");
            if (!Store.day(J.l(m, "start")).equals(date)) continue;
            if (finished ? st == 3 : (st == 1 || st == 4)) out.add(m);
        }
        sortForList(out);
        return listResult(r, out);
    }

    /** Live matches and those that ended in the last ten minutes. */
    static JsonElement scoreLive(Req r, int sport) {
        JsonArray out = new JsonArray();
        for (JsonObject m : matches(r.store, sport)) {
            boolean recent = J.i(m, "status") == 3 && J.has(m, "ended") && r.store.now() - J.l(m, "ended") < 600;
            if (J.i(m, "status") == 2 || recent) out.add(item(r, m));
        }
        return out;
    }

    static JsonElement oddsLive(Req r) {
        Store s = r.store;
        String today = Store.day(s.now());
        JsonArray out = new JsonArray();
        for (JsonObject m : matches(s, 1)) {
            if (J.i(m, "status") == 3 || !(J.i(m, "status") == 2 || Store.day(J.l(m, "start")).equals(today))) continue;
            JsonObject o = J.obj("id", J.s(m, "id"));
            for (String kind : new String[]{"asia", "eu", "bs"}) o.add(kind, oddsRow(last(s.oddsLines(m, s.firstCompany(), kind)), kind));
            out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ follows

    static JsonElement follow(Req r, JsonObject m, boolean on) {
        JsonArray follows = J.a(r.store.db, "matchFollows");
        String id = J.s(m, "id");
        boolean was = followed(r, id);
        if (on && was) throw Req.fail("已关注该比赛");
        if (!on && !was) throw Req.fail("尚未关注该比赛");
        if (on) {
            follows.add(J.arr(r.owner(), id));
        } else {
            for (int n = 0; n < follows.size(); n++) {
                JsonArray x = follows.get(n).getAsJsonArray();
                if (x.get(0).getAsString().equals(r.owner()) && x.get(1).getAsString().equals(id)) {
                    follows.remove(n);
                    break;
                }
            }
        }
        return J.el(on ? "关注成功" : "取消关注成功");
    }

    static JsonElement followList(Req r, int sport) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : matches(r.store, sport)) if (followed(r, J.s(m, "id"))) mine.add(m);
        Collections.sort(mine, (a, b) -> Long.compare(J.l(a, "start"), J.l(b, "start")));
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject m : mine) {
            String d = Store.fmt(J.l(m, "start"), "yyyy-MM-dd");
            byDay.computeIfAbsent(d, k -> new JsonArray()).add(item(r, m));
        }
        String[] week = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            try {
                c.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(e.getKey()));
            } catch (java.text.ParseException ex) {
                throw new IllegalStateException(ex);
            }
            out.add(J.obj("time_des", e.getKey() + " " + week[c.get(java.util.Calendar.DAY_OF_WEEK) - 1], "matches", e.getValue()));
        }
        return out;
    }

    // ------------------------------------------------------------------ odds and votes

    static JsonElement companyOdds(Req r) {
        JsonObject m = need(r, "match_id");
        String kind = kind(r.s("type"));
        JsonArray out = new JsonArray();
        for (JsonObject c : J.list(J.a(r.store.config(), "companies"))) {
            JsonArray lines = r.store.oddsLines(m, J.s(c, "id"), kind);
            if (lines.size() == 0) continue;
            out.add(J.obj("company_id", J.s(c, "id"), "company_name", J.s(c, "name"),
                    "initial_odds", first(lines), "live_odds", last(lines)));
        }
        return out;
    }

    static JsonElement oddsChanges(Req r) {
        JsonObject m = need(r, "match_id");
        JsonArray lines = r.store.oddsLines(m, r.s("company_id"), kind(r.s("type")));
        JsonArray out = new JsonArray();
        for (int n = lines.size() - 1; n >= 0; n--) out.add(lines.get(n));
        return out;
    }

    static String kind(String type) {
        switch (type.toLowerCase()) {
            case "eu":
            case "2":
                return "eu";
            case "bs":
            case "3":
                return "bs";
            default:
                return "asia";
        }
    }

    static JsonElement voteDetail(Req r, JsonObject m) {
        JsonObject votes = J.o(m, "votes");
        int home = 0, away = 0;
        for (Map.Entry<String, JsonElement> e : votes.entrySet()) {
            if ("1".equals(e.getValue().getAsString())) home++;
            else away++;
        }
        JsonObject asia = last(r.store.oddsLines(m, r.store.firstCompany(), "asia"));
        String mine = votes.has(r.owner()) ? votes.get(r.owner()).getAsString() : "0";
        return J.obj("home_total", home + J.i(J.o(m, "voteBase"), "home"), "away_total", away + J.i(J.o(m, "voteBase"), "away"),
                "pk", asia == null ? "" : Store.pankouText(J.s(asia, "pankou"), "asia"), "vote_result", Integer.parseInt(mine));
    }

    static JsonElement vote(Req r, JsonObject m, boolean on) {
        JsonObject votes = J.o(m, "votes");
        String side = r.s("type");
        if (on) {
            if (votes.has(r.owner())) throw Req.fail("您已经投过票了");
            if (!"1".equals(side) && !"2".equals(side)) throw Req.fail("投票类型错误");
            if (J.i(m, "status") == 3) throw Req.fail("比赛已结束，无法投票");
            votes.addProperty(r.owner(), side);
            return J.el("投票成功");
        }
        if (!votes.has(r.owner())) throw Req.fail("您还没有投票");
        votes.remove(r.owner());
        return J.el("已取消投票");
    }

    // ------------------------------------------------------------------ detail tabs

    static JsonElement liveFB(Req r, JsonObject m) {
        Store s = r.store;
        JsonArray incidents = new JsonArray();
        for (JsonObject e : J.list(J.a(m, "incidents"))) {
            incidents.add(J.obj("time", J.s(e, "time"), "type", J.i(e, "type"), "position", J.i(e, "position"),
                    "player_name", J.s(e, "player_name"), "in_player_name", J.s(e, "in_player_name"), "out_player_name", J.s(e, "out_player_name")));
        }
        List<JsonObject> lines = J.list(J.a(m, "tlive"));
        Collections.sort(lines, (a, b) -> Integer.compare(J.i(a, "minute"), J.i(b, "minute")));
        JsonArray tlive = new JsonArray();
        for (JsonObject t : lines) tlive.add(J.obj("data", J.s(t, "data"), "position", J.i(t, "position"), "type", J.i(t, "type")));
        JsonArray stats = new JsonArray();
        if (J.i(m, "status") == 2 || J.i(m, "status") == 3) {
            String id = J.s(m, "id");
            int min = Math.max(1, s.minute(m));
            int possession = 40 + Store.hash(id, 1) % 21;
            stats.add(J.obj("type", 25, "home", possession, "away", 100 - possession));
            stats.add(J.obj("type", 23, "home", min + Store.hash(id, 2) % 20, "away", min - 5 + Store.hash(id, 3) % 20));
            stats.add(J.obj("type", 24, "home", min / 2 + Store.hash(id, 4) % 10, "away", min / 2 + Store.hash(id, 5) % 10));
            stats.add(J.obj("type", 21, "home", s.pair(m, "score")[0] + min / 15, "away", s.pair(m, "score")[1] + min / 18));
            stats.add(J.obj("type", 22, "home", min / 10 + Store.hash(id, 6) % 4, "away", min / 12 + Store.hash(id, 7) % 4));
            stats.add(J.obj("type", 2, "home", s.pair(m, "corner")[0], "away", s.pair(m, "corner")[1]));
            stats.add(J.obj("type", 3, "home", s.pair(m, "yellow")[0], "away", s.pair(m, "yellow")[1]));
            stats.add(J.obj("type", 4, "home", s.pair(m, "red")[0], "away", s.pair(m, "red")[1]));
        }
        return J.obj("incidents", incidents, "tlive", tlive, "stats", stats);
    }

    static JsonElement liveBB(Req r, JsonObject m) {
        JsonObject bb = bbItem(r, m);
        JsonArray tlive = new JsonArray();
        JsonArray lines = J.a(m, "tlive");
        for (int n = lines.size() - 1; n >= 0; n--) tlive.add(lines.get(n));
        int[] total = r.store.quarterSums(m);
        JsonObject out = J.obj("tlive", tlive);
        for (int side = 0; side < 2; side++) {
            JsonObject src = bb.getAsJsonObject(side == 0 ? "home" : "away");
            int pts = total[side];
            int three = pts / 9, free = pts / 6, two = Math.max(0, (pts - three * 3 - free) / 2);
            out.add(side == 0 ? "home" : "away", J.obj("name", J.s(src, "name"), "score", J.s(src, "score"),
                    "one_score", J.s(src, "one_score"), "two_score", J.s(src, "two_score"), "three_score", J.s(src, "three_score"),
                    "four_score", J.s(src, "four_score"), "addtime_score", J.s(src, "addtime_score"),
                    "three_pointers_score", three, "two_pointers_score", two, "free_throws_score", free,
                    "free_throws_accuracy", pts == 0 ? 0 : 72.5 + side * 3, "fouls", String.valueOf(pts / 12), "pause", String.valueOf(2 - side)));
        }
        return out;
    }

    static JsonElement lineup(Req r, JsonObject m) {
        Store s = r.store;
        JsonObject out = J.obj("logo_prefix", s.baseUrl + "img/");
        int[][] xy = {{50, 5}, {15, 18}, {38, 16}, {62, 16}, {85, 18}, {25, 30}, {50, 28}, {75, 30}, {20, 42}, {50, 44}, {80, 42}};
        for (int side = 0; side < 2; side++) {
            String prefix = side == 0 ? "home_" : "away_";
            List<JsonObject> squad = s.squad(J.s(m, side == 0 ? "home" : "away"));
            JsonArray firsts = new JsonArray(), bench = new JsonArray(), injury = new JsonArray(), subs = new JsonArray();
            List<String> injured = new ArrayList<>();
            for (JsonElement e : J.a(J.o(m, "injury"), side == 0 ? "home" : "away")) injured.add(e.getAsJsonArray().get(0).getAsString());
            for (int n = 0; n < squad.size(); n++) {
                JsonObject p = squad.get(n);
                if (n >= 11 && injured.contains(J.s(p, "id"))) continue;
                JsonObject row = J.obj("id", J.s(p, "id"), "name", J.s(p, "name"), "logo", J.s(p, "logo"), "shirt_number", J.s(p, "shirt_number"),
                        "position", J.s(p, "position"), "reason", "", "x", n < 11 ? xy[n][0] : 0, "y", n < 11 ? xy[n][1] : 0);
                if (n < 11) firsts.add(row);
                else bench.add(row);
            }
            for (JsonElement e : J.a(J.o(m, "injury"), side == 0 ? "home" : "away")) {
                JsonObject p = s.player(e.getAsJsonArray().get(0).getAsString());
                if (p != null) injury.add(J.obj("id", J.s(p, "id"), "name", J.s(p, "name"), "logo", J.s(p, "logo"),
                        "shirt_number", J.s(p, "shirt_number"), "position", J.s(p, "position"), "reason", e.getAsJsonArray().get(1).getAsString(), "x", 0, "y", 0));
            }
            for (JsonObject e : J.list(J.a(m, "incidents"))) {
                if (J.i(e, "type") != 9 || J.i(e, "position") != side + 1) continue;
                JsonObject in = s.player(J.s(e, "in_player_id")), outP = s.player(J.s(e, "player_id"));
                subs.add(J.obj("time", J.s(e, "time"), "in_player", lineupPlayer(in), "out_player", lineupPlayer(outP)));
            }
            out.addProperty(prefix + "formation", "4-3-3");
            out.add(prefix + "first", firsts);
            out.add(prefix + "bench", bench);
            out.add(prefix + "injury_player", injury);
            out.add(prefix + "sub_players", subs);
        }
        return out;
    }

    private static JsonObject lineupPlayer(JsonObject p) {
        if (p == null) return J.obj("id", "", "name", "", "logo", "", "shirt_number", "");
        return J.obj("id", J.s(p, "id"), "name", J.s(p, "name"), "logo", J.s(p, "logo"), "shirt_number", J.s(p, "shirt_number"));
    }

    /** Finished matches of a team (or between two teams), newest first. */
    static List<JsonObject> history(Store s, int sport, String team, String other) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : matches(s, sport)) {
            if (J.i(m, "status") != 3) continue;
            boolean involves = J.s(m, "home").equals(team) || J.s(m, "away").equals(team);
            boolean both = other == null || J.s(m, "home").equals(other) || J.s(m, "away").equals(other);
            if (involves && both) out.add(m);
        }
        Collections.sort(out, (a, b) -> Long.compare(J.l(b, "start"), J.l(a, "start")));
        return out;
    }

    static JsonObject vsRow(Store s, JsonObject h, String team) {
        int[] sc = s.pair(h, "score");
        boolean home = J.s(h, "home").equals(team);
        int mine = home ? sc[0] : sc[1], theirs = home ? sc[1] : sc[0];
        JsonObject asia = first(s.oddsLines(h, s.firstCompany(), "asia"));
        double line = asia == null ? 0 : Store.parse(J.s(asia, "pankou"));
        double cover = (sc[0] - sc[1] - line) * (home ? 1 : -1);
        int[] hs = s.pair(h, "half");
        return J.obj("id", J.s(h, "id"), "date", Store.fmt(J.l(h, "start"), "yy-MM-dd"), "events_name", J.s(s.comp(J.s(h, "comp")), "short"),
                "home_team_name", J.s(s.team(J.s(h, "home")), "name"), "away_team_name", J.s(s.team(J.s(h, "away")), "name"),
                "home_score", sc[0], "away_score", sc[1], "half_score", hs[0] + "-" + hs[1],
                "pl", asia == null ? "" : Store.pankouText(J.s(asia, "pankou"), "asia"),
                "result", cover > 0 ? "赢" : cover < 0 ? "输" : "走", "result_ex", Integer.compare(mine, theirs));
    }

    static JsonElement analysisFB(Req r, JsonObject m) {
        Store s = r.store;
        String home = J.s(m, "home"), away = J.s(m, "away");
        JsonArray vs = new JsonArray(), hh = new JsonArray(), ah = new JsonArray();
        for (JsonObject h : history(s, 1, home, away)) if (!J.s(h, "id").equals(J.s(m, "id"))) vs.add(vsRow(s, h, home));
        for (JsonObject h : history(s, 1, home, null)) if (!J.s(h, "id").equals(J.s(m, "id"))) hh.add(vsRow(s, h, home));
        for (JsonObject h : history(s, 1, away, null)) if (!J.s(h, "id").equals(J.s(m, "id"))) ah.add(vsRow(s, h, away));
        JsonArray tables = new JsonArray();
        JsonObject homeRow = Data.tableRowOf(s, J.s(m, "stage"), home), awayRow = Data.tableRowOf(s, J.s(m, "stage"), away);
        if (homeRow != null && awayRow != null) {
            tables.add(analysisTable(homeRow));
            tables.add(analysisTable(awayRow));
        }
        JsonObject injury = new JsonObject();
        for (int side = 0; side < 2; side++) {
            JsonArray list = new JsonArray();
            for (JsonElement e : J.a(J.o(m, "injury"), side == 0 ? "home" : "away")) {
                JsonObject p = s.player(e.getAsJsonArray().get(0).getAsString());
                if (p != null) list.add(J.obj("name", J.s(p, "name"), "position", J.s(p, "position"),
                        "reason", e.getAsJsonArray().get(1).getAsString(), "logo", s.url(J.s(p, "logo"))));
            }
            injury.add(side == 0 ? "home" : "away", list);
        }
        return J.obj("home_team_name", J.s(s.team(home), "name"), "away_team_name", J.s(s.team(away), "name"),
                "recommend", recommendText(s, m), "tables", tables,
                "goal_distribution", J.obj("home", goalBuckets(s, home), "away", goalBuckets(s, away)),
                "injury", injury, "history", J.obj("vs", vs, "home", hh, "away", ah));
    }

    private static JsonObject analysisTable(JsonObject row) {
        return J.obj("team_name", J.s(row, "team_name"), "played", J.s(row, "total"), "won", J.s(row, "won"), "drawn", J.s(row, "draw"),
                "lost", J.s(row, "loss"), "goals", J.s(row, "goals"), "against", J.s(row, "goals_against"),
                "diff", String.valueOf(J.i(row, "goals") - J.i(row, "goals_against")), "pts", J.s(row, "points"), "position", J.s(row, "position"));
    }

    /** Goals of a team's finished matches per 15-minute span (6 spans). */
    private static JsonArray goalBuckets(Store s, String team) {
        int[] b = new int[6];
        for (JsonObject h : history(s, 1, team, null)) {
            int side = J.s(h, "home").equals(team) ? 1 : 2;
            for (JsonObject e : J.list(J.a(h, "incidents"))) {
                if (J.i(e, "type") == 1 && J.i(e, "position") == side) b[Math.min(5, Math.max(0, (J.i(e, "time") - 1) / 15))]++;
            }
        }
        JsonArray out = new JsonArray();
        for (int n : b) out.add(J.obj("num", n));
        return out;
    }

    private static String recommendText(Store s, JsonObject m) {
        JsonObject asia = last(s.oddsLines(m, s.firstCompany(), "asia"));
        String home = J.s(s.team(J.s(m, "home")), "name"), away = J.s(s.team(J.s(m, "away")), "name");
        if (asia == null) return "";
        double line = Store.parse(J.s(asia, "pankou"));
        return "盘口" + Store.pankouText(J.s(asia, "pankou"), "asia") + "，" + (line >= 0 ? home + "占优，看好主队" : away + "占优，看好客队");
    }

    static JsonElement analysisBB(Req r, JsonObject m) {
        Store s = r.store;
        JsonObject history = new JsonObject();
        for (int side = 0; side < 2; side++) {
            String team = J.s(m, side == 0 ? "home" : "away");
            JsonArray data = new JsonArray();
            int win = 0, lose = 0;
            for (JsonObject h : history(s, 2, team, null)) {
                if (J.s(h, "id").equals(J.s(m, "id"))) continue;
                int[] sc = s.quarterSums(h);
                boolean home = J.s(h, "home").equals(team);
                if ((sc[0] > sc[1]) == home) win++;
                else lose++;
                JsonArray q = J.a(h, "quarters");
                int hh = 0, ah = 0;
                for (int n = 0; n < Math.min(2, q.size()); n++) {
                    hh += q.get(n).getAsJsonArray().get(0).getAsInt();
                    ah += q.get(n).getAsJsonArray().get(1).getAsInt();
                }
                JsonObject asia = first(s.oddsLines(h, s.firstCompany(), "asia")), bs = first(s.oddsLines(h, s.firstCompany(), "bs"));
                double let = asia == null ? 0 : Store.parse(J.s(asia, "pankou")), total = bs == null ? 0 : Store.parse(J.s(bs, "pankou"));
                data.add(J.obj("match_date", Store.fmt(J.l(h, "start"), "yy-MM-dd"), "events_name", J.s(s.comp(J.s(h, "comp")), "short"),
                        "home_team_name", J.s(s.team(J.s(h, "home")), "name"), "away_team_name", J.s(s.team(J.s(h, "away")), "name"),
                        "home_score", String.valueOf(sc[0]), "away_score", String.valueOf(sc[1]),
                        "home_half_score", String.valueOf(hh), "away_half_score", String.valueOf(ah),
                        "let_score", J.num(let), "let_score_result", sc[0] - sc[1] - let > 0 ? "赢" : "输",
                        "total_score", J.num(total), "total_score_result", sc[0] + sc[1] > total ? "大" : "小"));
            }
            int n = win + lose;
            history.add(side == 0 ? "home" : "away", J.obj("name", J.s(s.team(team), "name"), "match_num", String.valueOf(n),
                    "win", String.valueOf(win), "lose", String.valueOf(lose), "winrate", n == 0 ? "0" : String.valueOf(win * 100 / n), "data", data));
        }
        return J.obj("recommend", recommendText(s, m), "history", history);
    }

    static JsonElement statsBB(Req r, JsonObject m) {
        Store s = r.store;
        JsonObject out = new JsonObject();
        int[] total = s.quarterSums(m);
        String id = J.s(m, "id");
        for (int side = 0; side < 2; side++) {
            JsonObject t = s.team(J.s(m, side == 0 ? "home" : "away"));
            List<JsonObject> squad = s.squad(J.s(t, "id"));
            JsonArray players = new JsonArray();
            int left = total[side];
            int reb = 0, ast = 0, blk = 0, stl = 0, tov = 0;
            JsonObject bestP = null, bestR = null, bestA = null;
            int bp = -1, br = -1, ba = -1;
            for (int n = 0; n < squad.size(); n++) {
                JsonObject p = squad.get(n);
                int pts = n == squad.size() - 1 ? left : Math.min(left, left * (3 + Store.hash(id, n + side * 20) % 3) / 10);
                left -= pts;
                int rb = pts / 4 + Store.hash(id, 50 + n) % 4, as = pts / 6 + Store.hash(id, 70 + n) % 3;
                int bl = Store.hash(id, 90 + n) % 2, st = Store.hash(id, 110 + n) % 3, to = Store.hash(id, 130 + n) % 3;
                reb += rb;
                ast += as;
                blk += bl;
                stl += st;
                tov += to;
                int fgm = pts / 2, fga = fgm + 2 + Store.hash(id, 150 + n) % 5;
                players.add(J.obj("name", J.s(p, "name"), "shirt_number", J.s(p, "shirt_number"), "first", n < 5 ? "1" : "0",
                        "minutes_played", String.valueOf(n < 5 ? 30 : 12), "points", String.valueOf(pts),
                        "field_goals", fgm + "-" + fga, "three_points", pts / 9 + "-" + (pts / 9 + 2), "free_throws", pts / 6 + "-" + (pts / 6 + 1),
                        "defensive_rebounds", String.valueOf(rb - rb / 3), "offensive_rebounds", String.valueOf(rb / 3), "rebounds", String.valueOf(rb),
                        "assists", String.valueOf(as), "steals", String.valueOf(st), "blocks", String.valueOf(bl), "turnovers", String.valueOf(to),
                        "personal_fouls", String.valueOf(Store.hash(id, 170 + n) % 5)));
                if (pts > bp) { bp = pts; bestP = p; }
                if (rb > br) { br = rb; bestR = p; }
                if (as > ba) { ba = as; bestA = p; }
            }
            out.add(side == 0 ? "home" : "away", J.obj("team_name", J.s(t, "name"), "team_logo", s.url(J.s(t, "logo")),
                    "team_stats", J.obj("points", String.valueOf(total[side]), "rebounds", String.valueOf(reb), "assists", String.valueOf(ast),
                            "blocks", String.valueOf(blk), "steals", String.valueOf(stl), "turnovers", String.valueOf(tov)),
                    "best_points", best(s, bestP, bp), "best_rebounds", best(s, bestR, br), "best_assists", best(s, bestA, ba),
                    "player_stats", players));
        }
        return out;
    }

    private static JsonObject best(Store s, JsonObject p, int value) {
        if (p == null) return J.obj("logo", "", "name", "", "shirt_number", "", "value", "0");
        return J.obj("logo", s.url(J.s(p, "logo")), "name", J.s(p, "name"), "shirt_number", J.s(p, "shirt_number"), "value", String.valueOf(Math.max(0, value)));
    }

    static JsonElement intelligence(Req r, JsonObject m) {
        Store s = r.store;
        JsonObject intel = J.o(m, "intel");
        JsonObject out = J.obj("type", 1);
        for (String k : new String[]{"good", "bad"}) {
            JsonObject src = J.o(intel, k);
            out.add(k, J.obj("home", contents(J.a(src, "home")), "away", contents(J.a(src, "away"))));
        }
        out.add("neutral", contents(J.a(intel, "neutral")));
        for (int side = 0; side < 2; side++) {
            String team = J.s(m, side == 0 ? "home" : "away");
            int w = 0, d = 0, l = 0, gf = 0, ga = 0, n = 0;
            for (JsonObject h : history(s, J.i(m, "sport"), team, null)) {
                if (n++ == 5) break;
                int[] sc = J.i(m, "sport") == 1 ? s.pair(h, "score") : s.quarterSums(h);
                boolean home = J.s(h, "home").equals(team);
                int mine = home ? sc[0] : sc[1], theirs = home ? sc[1] : sc[0];
                gf += mine;
                ga += theirs;
                if (mine > theirs) w++;
                else if (mine == theirs) d++;
                else l++;
            }
            List<String> info = new ArrayList<>();
            for (JsonElement e : J.a(J.o(intel, "good"), side == 0 ? "home" : "away")) info.add(e.getAsString());
            for (JsonElement e : J.a(J.o(intel, "bad"), side == 0 ? "home" : "away")) info.add(e.getAsString());
            out.add(side == 0 ? "b_intelligence_home" : "b_intelligence_away", J.obj(
                    "stats", J.s(s.team(team), "name") + "近" + Math.min(5, n) + "场" + w + "胜" + d + "平" + l + "负，进" + gf + "失" + ga,
                    "information", info.isEmpty() ? "暂无情报" : String.join("；", info)));
        }
        return out;
    }

    private static JsonArray contents(JsonArray texts) {
        JsonArray out = new JsonArray();
        for (JsonElement e : texts) out.add(J.obj("content", e.getAsString()));
        return out;
    }

    static JsonElement upgradeConfig(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject u : J.list(J.a(r.store.config(), "upgrade"))) {
            if (J.s(u, "type").isEmpty() || J.s(u, "type").equals(r.s("type"))) out.add(J.obj("name", J.s(u, "name"), "content", J.s(u, "content"), "link", J.s(u, "link")));
        }
        return out;
    }

    /** code 1 joined, -1 room closed (unknown room or match finished), -4 login needed. */
    static JsonElement chatroomJoin(Req r) {
        Store s = r.store;
        String id = r.s("id");
        JsonObject lobbies = J.o(s.config(), "lobbies");
        String room;
        boolean open;
        if (lobbies.has(id)) {
            room = id;
            open = lobbies.get(id).getAsInt() == 1;
        } else {
            JsonObject m = s.match(id);
            room = "match-" + id;
            open = m != null && J.i(m, "status") != 3 && !J.o(s.config(), "closedRooms").has(id);
        }
        if (!open) return J.obj("code", -1, "msg", "聊天室未开放", "chatroom_id", room);
        boolean loginRequired = s.config().has("chatLoginRequired") && s.config().get("chatLoginRequired").getAsBoolean();
        if (loginRequired && r.user == null) return J.obj("code", -4, "msg", "请先登录后再进入聊天室", "chatroom_id", room);
        return J.obj("code", 1, "msg", "已进入聊天室", "chatroom_id", room);
    }
}
