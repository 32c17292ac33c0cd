// Part of the backend server stand-in (see StubServer.java): the football database endpoints.
package com.example.cp89.sport11.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in handlers for the football database screens: competitions, seasons, stages,
 * tables, teams, players, search and FIFA rankings (FBMatchevent, FBSeason, FBTeam, FBPlayer,
 * FBRanking).
 */
final class Data {

    private Data() {
    }

    static void register(Map<String, Req.Handler> routes) {
        routes.put("fbmatchevent/hotlist", Data::hotList);
        routes.put("fbmatchevent/list", Data::allCompetitions);
        routes.put("fbmatchevent/querycompteamplayer", Data::search);
        routes.put("fbmatchevent/querycompteamplayeritems", Data::searchItems);
        routes.put("fbseason/matcheventinfo", Data::competitionInfo);
        routes.put("fbseason/matcheventrule", r -> J.el(J.s(comp(r), "rule")));
        routes.put("fbseason/basicinfo", Data::seasonBasic);
        routes.put("fbseason/tablestages", Data::tableStages);
        routes.put("fbseason/table", r -> table(r.store, stage(r, r.s("stage_id"))));
        routes.put("fbseason/stages", Data::stages);
        routes.put("fbseason/match", Data::seasonMatches);
        routes.put("fbseason/playerstat", Data::seasonPlayerStat);
        routes.put("fbseason/teamstat", Data::seasonTeamStat);
        routes.put("fbteam/info", r -> J.obj("id", J.s(team(r), "id"), "name", J.s(team(r), "name"), "logo", J.s(team(r), "logo")));
        routes.put("fbteam/basicinfo", Data::teamBasic);
        routes.put("fbteam/lineup", Data::teamLineup);
        routes.put("fbteam/matches", Data::teamMatches);
        routes.put("fbteam/playerstat", Data::teamPlayerStat);
        routes.put("fbteam/tablestage", Data::teamTableStages);
        routes.put("fbteam/transfers", Data::teamTransfers);
        routes.put("fbteam/table", r -> table(r.store, stage(r, r.s("stage_id"))));
        routes.put("fbplayer/info", r -> J.obj("id", J.s(player(r), "id"), "name", J.s(player(r), "name"), "logo", J.s(player(r), "logo")));
        routes.put("fbplayer/basicinfo", Data::playerBasic);
        routes.put("fbplayer/matches", Data::playerMatches);
        routes.put("fbplayer/stats", Data::playerStats);
        routes.put("fbranking/querypubtimelist", r -> J.a(J.o(r.store.db, "fifa"), "pubTimes"));
        routes.put("fbranking/fbfifamanlist", Data::fifa);
    }

    static JsonObject comp(Req r) {
        JsonObject c = r.store.comp(r.s("matchevent_id"));
        if (c == null) throw Req.fail("赛事不存在");
        return c;
    }

    static JsonObject team(Req r) {
        JsonObject t = r.store.team(r.s("team_id"));
        // FIFA ranking rows name national teams "fifa-<country>": known by their ranking alone.
        String country = r.s("team_id").replaceFirst("^fifa-", "");
        for (Map.Entry<String, JsonElement> e : J.o(J.o(r.store.db, "fifa"), "ranking").entrySet()) {
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                if (t == null && r.s("team_id").startsWith("fifa-") && x.getAsJsonArray().get(0).getAsString().equals(country))
                    t = J.obj("id", r.s("team_id"), "sport", 1, "name", country, "logo", "country/" + country + ".png");
            }
        }
        if (t == null) throw Req.fail("球队不存在");
        return t;
    }

    static JsonObject player(Req r) {
        JsonObject p = r.store.player(r.s("player_id"));
        if (p == null) throw Req.fail("球员不存在");
        return p;
    }

    /** The season named by season_id, or the competition's current (first) season. */
    static String seasonId(Req r, JsonObject comp) {
        String id = r.s("season_id");
        if (!id.isEmpty()) return id;
        JsonArray seasons = J.a(comp, "seasons");
        return seasons.size() == 0 ? "" : J.s(seasons.get(0).getAsJsonObject(), "id");
    }

    static List<JsonObject[]> allStages(Store s) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject c : J.list(J.a(s.db, "competitions"))) for (JsonObject st : J.list(J.a(c, "stages"))) out.add(new JsonObject[]{c, st});
        return out;
    }

    static JsonObject stage(Req r, String stageId) {
        for (JsonObject[] cs : allStages(r.store)) if (J.s(cs[1], "id").equals(stageId)) return cs[1];
        throw Req.fail("阶段不存在");
    }

    static JsonObject compOfStage(Store s, String stageId) {
        for (JsonObject[] cs : allStages(s)) if (J.s(cs[1], "id").equals(stageId)) return cs[0];
        return null;
    }

    static JsonObject nameLogo(Store s, JsonObject o, boolean absolute) {
        return J.obj("id", J.s(o, "id"), "name", J.s(o, "short").isEmpty() ? J.s(o, "name") : J.s(o, "short"),
                "logo", absolute ? s.url(J.s(o, "logo")) : J.s(o, "logo"));
    }

    // ------------------------------------------------------------------ competitions

    static JsonElement hotList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : J.list(J.a(r.store.db, "competitions"))) {
            if (J.i(c, "sport") == 1 && J.i(c, "hot") == 1) out.add(nameLogo(r.store, c, true));
        }
        return out;
    }

    static JsonElement allCompetitions(Req r) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject c : J.list(J.a(r.store.db, "competitions"))) {
            if (J.i(c, "sport") != 1) continue;
            groups.computeIfAbsent(J.s(c, "region"), k -> new JsonArray()).add(nameLogo(r.store, c, true));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) out.add(J.obj("name", e.getKey(), "logo", "", "children", e.getValue()));
        return out;
    }

    static List<JsonObject> searchIn(Store s, int type, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        String coll = type == 1 ? "competitions" : type == 2 ? "teams" : "players";
        for (JsonObject o : J.list(J.a(s.db, coll))) {
            if (type != 3 && J.i(o, "sport") != 1) continue;
            if (type == 3 && J.i(s.team(J.s(o, "team")), "sport") != 1) continue;
            if (keyword.isEmpty() || J.s(o, "name").contains(keyword) || J.s(o, "short").contains(keyword)) out.add(nameLogo(s, o, true));
        }
        return out;
    }

    static JsonElement search(Req r) {
        String k = r.s("content").trim();
        if (k.isEmpty()) throw Req.fail("请输入关键字");
        List<JsonObject> c = searchIn(r.store, 1, k), t = searchIn(r.store, 2, k), p = searchIn(r.store, 3, k);
        return J.obj("matchevents", J.toArr(c.subList(0, Math.min(3, c.size()))), "teams", J.toArr(t.subList(0, Math.min(3, t.size()))),
                "players", J.toArr(p.subList(0, Math.min(3, p.size()))));
    }

    static JsonElement searchItems(Req r) {
        return J.page(searchIn(r.store, r.i("type", 1), r.s("content").trim()), r.pageIndex(), r.pageSize());
    }

    static JsonElement competitionInfo(Req r) {
        JsonObject c = comp(r);
        JsonArray seasons = new JsonArray();
        for (JsonObject s : J.list(J.a(c, "seasons"))) seasons.add(J.obj("id", J.s(s, "id"), "season", J.s(s, "season")));
        return J.obj("id", J.s(c, "id"), "name", J.s(c, "name"), "logo", J.s(c, "logo"), "seasons", seasons);
    }

    static List<JsonObject> stagesOf(JsonObject comp, String seasonId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : J.list(J.a(comp, "stages"))) if (J.s(st, "season").equals(seasonId)) out.add(st);
        return out;
    }

    static List<JsonObject> teamsOf(Store s, JsonObject comp, String seasonId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : stagesOf(comp, seasonId)) {
            for (JsonObject g : J.list(J.a(st, "groups"))) {
                for (JsonObject row : J.list(J.a(g, "rows"))) {
                    JsonObject t = s.team(J.s(row, "team"));
                    if (t != null && !out.contains(t)) out.add(t);
                }
            }
        }
        return out;
    }

    static List<JsonObject> compMatches(Store s, String compId, String seasonId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : J.list(J.a(s.db, "matches"))) {
            if (J.s(m, "comp").equals(compId) && (seasonId.isEmpty() || J.s(m, "season").equals(seasonId))) out.add(m);
        }
        Collections.sort(out, Comparator.comparingLong(m -> J.l(m, "start")));
        return out;
    }

    static JsonElement seasonBasic(Req r) {
        Store s = r.store;
        JsonObject c = comp(r);
        String sid = seasonId(r, c);
        JsonObject season = J.find(J.a(c, "seasons"), "id", sid);
        List<JsonObject> teams = teamsOf(s, c, sid);
        JsonObject champion = s.team(J.s(season, "champion"));
        // A season still running has no champion of its own: the title holder is the latest one.
        for (JsonObject o : J.list(J.a(c, "seasons"))) if (champion == null) champion = s.team(J.s(o, "champion"));
        JsonObject latest = null;
        for (JsonObject m : compMatches(s, J.s(c, "id"), sid)) if (J.i(m, "status") == 3) latest = m;
        JsonObject latestMatch = null;
        if (latest != null) {
            JsonObject h = s.team(J.s(latest, "home")), a = s.team(J.s(latest, "away"));
            latestMatch = J.obj("id", J.s(latest, "id"), "match_time", Store.fmt(J.l(latest, "start"), "yyyy-MM-dd HH:mm"),
                    "home_team_id", J.s(h, "id"), "home_team_name", J.s(h, "name"), "home_team_logo", s.url(J.s(h, "logo")),
                    "away_team_id", J.s(a, "id"), "away_team_name", J.s(a, "name"), "away_team_logo", s.url(J.s(a, "logo")),
                    "home_score", String.valueOf(s.pair(latest, "score")[0]), "away_score", String.valueOf(s.pair(latest, "score")[1]));
        }
        int players = 0;
        for (JsonObject t : teams) players += J.a(t, "squadIds").size();
        return J.obj("level", J.s(c, "level"), "team_num", String.valueOf(teams.size()), "player_num", String.valueOf(players),
                "not_local_player_num", J.s(c, "not_local"), "market_value", J.s(c, "market_value"),
                "champion_team", champion == null ? J.obj("id", "", "name", "", "logo", "") : J.obj("id", J.s(champion, "id"), "name", J.s(champion, "name"), "logo", s.url(J.s(champion, "logo"))),
                "latest_match", latestMatch);
    }

    static JsonElement tableStages(Req r) {
        JsonObject c = comp(r);
        JsonArray out = new JsonArray();
        for (JsonObject st : stagesOf(c, seasonId(r, c))) if (J.a(st, "groups").size() > 0) out.add(J.obj("id", J.s(st, "id"), "name", J.s(st, "name")));
        return out;
    }

    /** Table rows of a stage's group, with points, played and position computed and sorted. */
    static List<JsonObject> rows(Store s, JsonObject group) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : J.list(J.a(group, "rows"))) {
            JsonObject t = s.team(J.s(row, "team"));
            int w = J.i(row, "won"), d = J.i(row, "draw"), l = J.i(row, "loss");
            out.add(J.obj("team_id", J.s(row, "team"), "team_name", J.s(t, "name"), "team_logo", J.s(t, "logo"),
                    "won", String.valueOf(w), "draw", String.valueOf(d), "loss", String.valueOf(l), "total", String.valueOf(w + d + l),
                    "goals", J.s(row, "goals"), "goals_against", J.s(row, "against"), "points", String.valueOf(w * 3 + d)));
        }
        Collections.sort(out, (a, b) -> {
            int c = Integer.compare(J.i(b, "points"), J.i(a, "points"));
            if (c != 0) return c;
            return Integer.compare(J.i(b, "goals") - J.i(b, "goals_against"), J.i(a, "goals") - J.i(a, "goals_against"));
        });
        for (int n = 0; n < out.size(); n++) out.get(n).addProperty("position", String.valueOf(n + 1));
        return out;
    }

    static JsonObject tableRowOf(Store s, String stageId, String teamId) {
        for (JsonObject[] cs : allStages(s)) {
            if (!J.s(cs[1], "id").equals(stageId)) continue;
            for (JsonObject g : J.list(J.a(cs[1], "groups"))) for (JsonObject row : rows(s, g)) if (J.s(row, "team_id").equals(teamId)) return row;
        }
        return null;
    }

    static JsonElement table(Store s, JsonObject stage) {
        JsonArray groups = new JsonArray();
        for (JsonObject g : J.list(J.a(stage, "groups"))) {
            groups.add(J.obj("name", J.s(g, "name"), "color", J.s(g, "color"), "data", J.toArr(rows(s, g))));
        }
        return J.obj("group_count", groups.size(), "data", groups);
    }

    static String roundName(JsonObject stage, int round) {
        JsonArray names = J.a(stage, "roundNames");
        if (names.size() > 0) return round >= 1 && round <= names.size() ? names.get(round - 1).getAsString() : "第" + round + "轮";
        return "第" + round + "轮";
    }

    static JsonElement stages(Req r) {
        JsonObject c = comp(r);
        JsonArray data = new JsonArray();
        String cur = "";
        for (JsonObject st : stagesOf(c, seasonId(r, c))) {
            JsonArray children = new JsonArray();
            for (int n = 1; n <= J.i(st, "rounds"); n++) children.add(J.obj("name", roundName(st, n)));
            data.add(J.obj("id", J.s(st, "id"), "name", J.s(st, "name"), "cur_round", J.i(st, "cur_round") > 0 ? J.i(st, "rounds") - J.i(st, "cur_round") + 1 : 0, "children", children));
            if (J.i(st, "cur_round") > 0) cur = J.s(st, "id");
        }
        return J.obj("cur_stage_id", cur, "data", data);
    }

    static JsonElement seasonMatches(Req r) {
        Store s = r.store;
        JsonObject c = comp(r);
        JsonObject stage = stage(r, r.s("stage_id"));
        Map<Integer, JsonArray> rounds = new java.util.TreeMap<>();
        for (JsonObject m : compMatches(s, J.s(c, "id"), seasonId(r, c))) {
            if (!J.s(m, "stage").equals(J.s(stage, "id"))) continue;
            JsonObject h = s.team(J.s(m, "home")), a = s.team(J.s(m, "away"));
            boolean played = J.i(m, "status") == 2 || J.i(m, "status") == 3;
            rounds.computeIfAbsent(J.i(m, "round"), k -> new JsonArray()).add(J.obj("id", J.s(m, "id"),
                    "match_time", Store.fmt(J.l(m, "start"), "yyyy-MM-dd HH:mm"),
                    "home_team_id", J.s(h, "id"), "home_team_name", J.s(h, "name"), "home_team_logo", J.s(h, "logo"),
                    "away_team_id", J.s(a, "id"), "away_team_name", J.s(a, "name"), "away_team_logo", J.s(a, "logo"),
                    "home_score", played ? String.valueOf(s.pair(m, "score")[0]) : "-", "away_score", played ? String.valueOf(s.pair(m, "score")[1]) : "-"));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : rounds.entrySet()) out.add(J.obj("name", roundName(stage, e.getKey()), "data", e.getValue()));
        return out;
    }

    static JsonElement seasonTeamStat(Req r) {
        Store s = r.store;
        JsonObject c = comp(r);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject st : stagesOf(c, seasonId(r, c))) for (JsonObject g : J.list(J.a(st, "groups"))) all.addAll(rows(s, g));
        JsonArray data = new JsonArray();
        String[][] kinds = {{"进球", "goals"}, {"失球", "goals_against"}, {"胜场", "won"}, {"平局", "draw"}};
        for (String[] k : kinds) {
            List<JsonObject> sorted = new ArrayList<>(all);
            Collections.sort(sorted, (a, b) -> Integer.compare(J.i(b, k[1]), J.i(a, k[1])));
            JsonArray items = new JsonArray();
            for (int n = 0; n < sorted.size(); n++) {
                JsonObject row = sorted.get(n);
                items.add(J.obj("id", J.s(row, "team_id"), "rank", String.valueOf(n + 1), "name", J.s(row, "team_name"),
                        "num", J.s(row, k[1]), "logo", J.s(row, "team_logo")));
            }
            data.add(J.obj("name", k[0], "data", items));
        }
        return J.obj("team_logo_prefix", s.baseUrl + "img/", "data", data);
    }

    /** Player rankings (goals, assists, appearances, rating) over the players' stats of one competition season. */
    static JsonArray playerRankings(Store s, String compId, String season, String teamId) {
        String[][] kinds = {{"进球", "goals"}, {"助攻", "assists"}, {"出场", "matches"}, {"评分", "rating"}};
        JsonArray data = new JsonArray();
        for (String[] k : kinds) {
            List<JsonObject[]> rows = new ArrayList<>();
            for (JsonObject p : J.list(J.a(s.db, "players"))) {
                if (teamId != null && !J.s(p, "team").equals(teamId)) continue;
                for (JsonObject st : J.list(J.a(p, "stats"))) {
                    if (J.s(st, "comp").equals(compId) && J.s(st, "season").equals(season)) rows.add(new JsonObject[]{p, st});
                }
            }
            Collections.sort(rows, (a, b) -> Double.compare(J.d(b[1], k[1]), J.d(a[1], k[1])));
            JsonArray items = new JsonArray();
            for (int n = 0; n < rows.size(); n++) {
                JsonObject p = rows.get(n)[0];
                items.add(J.obj("id", J.s(p, "id"), "rank", String.valueOf(n + 1), "name", J.s(p, "name"), "num", J.s(rows.get(n)[1], k[1]),
                        "logo", J.s(p, "logo"), "team_logo", J.s(s.team(J.s(p, "team")), "logo")));
            }
            data.add(J.obj("name", k[0], "data", items));
        }
        return data;
    }

    static JsonElement seasonPlayerStat(Req r) {
        JsonObject c = comp(r);
        JsonObject season = J.find(J.a(c, "seasons"), "id", seasonId(r, c));
        return J.obj("data", playerRankings(r.store, J.s(c, "id"), J.s(season, "season"), null));
    }

    // ------------------------------------------------------------------ teams

    static JsonObject matchLine(Store s, JsonObject m) {
        JsonObject h = s.team(J.s(m, "home")), a = s.team(J.s(m, "away"));
        boolean played = J.i(m, "status") == 2 || J.i(m, "status") == 3;
        return J.obj("id", J.s(m, "id"), "match_time", Store.fmt(J.l(m, "start"), "yyyy-MM-dd HH:mm"), "status", J.s(m, "status"),
                "home_name", J.s(h, "name"), "home_logo", J.s(h, "logo"), "away_name", J.s(a, "name"), "away_logo", J.s(a, "logo"),
                "home_score", played ? String.valueOf(s.pair(m, "score")[0]) : "0", "away_score", played ? String.valueOf(s.pair(m, "score")[1]) : "0");
    }

    static List<JsonObject> teamMatchList(Store s, String teamId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : J.list(J.a(s.db, "matches"))) if (J.s(m, "home").equals(teamId) || J.s(m, "away").equals(teamId)) out.add(m);
        Collections.sort(out, (a, b) -> Long.compare(J.l(b, "start"), J.l(a, "start")));
        return out;
    }

    static JsonElement teamBasic(Req r) {
        Store s = r.store;
        JsonObject t = team(r);
        JsonObject next = null, last = null;
        JsonArray results = new JsonArray();
        for (JsonObject m : teamMatchList(s, J.s(t, "id"))) {
            if (J.i(m, "status") == 3) {
                if (last == null) last = m;
                if (results.size() < 5) {
                    int[] sc = s.pair(m, "score");
                    int mine = J.s(m, "home").equals(J.s(t, "id")) ? sc[0] - sc[1] : sc[1] - sc[0];
                    results.add(mine > 0 ? "胜" : mine == 0 ? "平" : "负");
                }
            } else if (J.i(m, "status") == 1) {
                next = m;
            }
        }
        return J.obj("latest_begin_match", next == null ? null : matchLine(s, next), "latest_end_match", last == null ? null : matchLine(s, last),
                "end_matches_result", results, "name", J.s(t, "name"), "logo", J.s(t, "logo"), "manager", J.s(t, "manager"), "market_value", J.s(t, "market_value"));
    }

    static JsonElement teamLineup(Req r) {
        Store s = r.store;
        JsonObject t = team(r);
        JsonObject out = J.obj("manager", J.obj("id", J.s(t, "id") + "-m", "name", J.s(t, "manager"), "logo", "coach/" + J.s(t, "id") + ".png",
                "shirt_number", "", "market_value", ""));
        JsonArray f = new JsonArray(), m = new JsonArray(), d = new JsonArray(), g = new JsonArray();
        for (JsonObject p : s.squad(J.s(t, "id"))) {
            JsonObject row = J.obj("id", J.s(p, "id"), "name", J.s(p, "name"), "logo", J.s(p, "logo"), "shirt_number", J.s(p, "shirt_number"),
                    "market_value", J.s(p, "market_value").isEmpty() ? (200 + Store.hash(J.s(p, "id"), 1) % 8000) / 100.0 + "百万欧" : J.s(p, "market_value"));
            String pos = J.s(p, "pos");
            ("G".equals(pos) ? g : "D".equals(pos) ? d : "M".equals(pos) ? m : f).add(row);
        }
        out.add("f_players", f);
        out.add("m_players", m);
        out.add("d_players", d);
        out.add("g_players", g);
        return out;
    }

    static JsonObject groupedByCompetition(Store s, List<JsonObject> ms, int pageIndex, int pageSize, boolean rating, String playerId) {
        JsonObject page = J.page(ms, pageIndex, pageSize);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : page.getAsJsonArray("data")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject line = matchLine(s, m);
            if (rating) line.addProperty("rating", J.i(m, "status") == 3 ? J.num(6.0 + Store.hash(J.s(m, "id") + playerId, 3) % 30 / 10.0) : "-");
            groups.computeIfAbsent(J.s(m, "comp"), k -> new JsonArray()).add(line);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            data.add(J.obj("events_id", e.getKey(), "events_name", J.s(s.comp(e.getKey()), "short"), "matches", e.getValue()));
        }
        page.add("data", data);
        page.addProperty("pageCount", String.valueOf(page.get("pageCount").getAsInt()));
        return page;
    }

    static JsonElement teamMatches(Req r) {
        JsonObject t = team(r);
        return groupedByCompetition(r.store, teamMatchList(r.store, J.s(t, "id")), r.pageIndex(), r.pageSize(), false, "");
    }

    static JsonElement teamPlayerStat(Req r) {
        Store s = r.store;
        JsonObject t = team(r);
        JsonArray out = new JsonArray();
        for (JsonObject c : J.list(J.a(s.db, "competitions"))) {
            for (JsonObject season : J.list(J.a(c, "seasons"))) {
                if (!teamsOf(s, c, J.s(season, "id")).contains(t)) continue;
                out.add(J.obj("competition", J.s(c, "short"), "season", J.s(season, "season"), "season_id", J.s(season, "id"),
                        "data", playerRankings(s, J.s(c, "id"), J.s(season, "season"), J.s(t, "id"))));
            }
        }
        return out;
    }

    static JsonElement teamTableStages(Req r) {
        Store s = r.store;
        JsonObject t = team(r);
        JsonArray out = new JsonArray();
        for (JsonObject[] cs : allStages(s)) {
            boolean in = false;
            for (JsonObject g : J.list(J.a(cs[1], "groups"))) if (J.find(J.a(g, "rows"), "team", J.s(t, "id")) != null) in = true;
            if (in) {
                JsonObject season = J.find(J.a(cs[0], "seasons"), "id", J.s(cs[1], "season"));
                out.add(J.obj("season_id", J.s(cs[1], "season"), "stage_id", J.s(cs[1], "id"),
                        "stage_name", J.s(cs[0], "short") + " " + J.s(season, "season") + " " + J.s(cs[1], "name")));
            }
        }
        return out;
    }

    /** The players who moved into (type 0) or out of (type 1) the team, newest first. */
    static JsonElement teamTransfers(Req r) {
        JsonObject t = team(r);
        String side = r.i("type", 0) == 1 ? "from" : "to";
        List<JsonObject[]> moves = new ArrayList<>();
        for (JsonObject p : J.list(J.a(r.store.db, "players"))) {
            for (JsonObject tr : J.list(J.a(p, "transfers"))) {
                if (J.s(tr, side).equals(J.s(t, "id")) || J.s(tr, side).equals(J.s(t, "name"))) moves.add(new JsonObject[]{p, tr});
            }
        }
        Collections.sort(moves, (a, b) -> J.s(b[1], "time").compareTo(J.s(a[1], "time")));
        JsonArray out = new JsonArray();
        for (JsonObject[] m : moves) out.add(J.obj("id", J.s(m[0], "id"), "name", J.s(m[0], "name"), "logo", J.s(m[0], "logo")));
        return out;
    }

    // ------------------------------------------------------------------ players

    static JsonElement playerBasic(Req r) {
        Store s = r.store;
        JsonObject p = player(r);
        JsonObject t = s.team(J.s(p, "team"));
        String id = J.s(p, "id");
        JsonArray abilities = new JsonArray();
        JsonArray seedAbilities = J.a(p, "abilitys");
        for (int n = 0; n < 5; n++) {
            double v = n < seedAbilities.size() ? seedAbilities.get(n).getAsDouble() : 55 + Store.hash(id, n) % 35;
            abilities.add(J.obj("score", v));
        }
        JsonArray honors = new JsonArray();
        for (JsonObject h : J.list(J.a(p, "honors"))) {
            JsonObject c = s.comp(J.s(h, "comp"));
            JsonArray seasons = new JsonArray();
            for (JsonElement e : J.a(h, "seasons")) seasons.add(J.obj("item1", e.getAsJsonArray().get(0).getAsString(), "item2", e.getAsJsonArray().get(1).getAsString()));
            honors.add(J.obj("name", J.s(c, "name"), "logo", s.url(J.s(c, "logo")), "seasons", seasons));
        }
        JsonArray transfers = new JsonArray();
        for (JsonObject tr : J.list(J.a(p, "transfers"))) {
            JsonObject to = s.team(J.s(tr, "to"));
            // The app opens a transfer row's id as a team.
            transfers.add(J.obj("id", to == null ? "" : J.s(to, "id"), "time", J.s(tr, "time"), "fee", J.s(tr, "fee"), "type", J.s(tr, "type"),
                    "name", to == null ? J.s(tr, "to") : J.s(to, "name"), "logo", to == null ? "" : J.s(to, "logo")));
        }
        boolean fb = J.i(t, "sport") == 1;
        return J.obj("team_name", J.s(t, "name"), "team_logo", J.s(t, "logo"), "shirt_number", J.s(p, "shirt_number"), "position", J.s(p, "position"),
                "age", J.s(p, "age").isEmpty() ? String.valueOf(20 + Store.hash(id, 9) % 14) : J.s(p, "age"),
                "height", J.s(p, "height").isEmpty() ? String.valueOf((fb ? 172 : 190) + Store.hash(id, 10) % 18) : J.s(p, "height"),
                "weight", J.s(p, "weight").isEmpty() ? String.valueOf((fb ? 65 : 85) + Store.hash(id, 11) % 20) : J.s(p, "weight"),
                "country", J.s(p, "country"), "country_logo", J.s(p, "country_logo"),
                "preferred_foot", J.s(p, "preferred_foot").isEmpty() ? "右脚" : J.s(p, "preferred_foot"),
                "market_value", J.s(p, "market_value"), "contract_until", J.s(p, "contract_until"),
                "abilitys", abilities, "advantages", J.a(p, "advantages"), "disadvantages", J.a(p, "disadvantages"),
                "honors", honors, "transfers", transfers);
    }

    static JsonElement playerMatches(Req r) {
        JsonObject p = player(r);
        List<JsonObject> ms = new ArrayList<>();
        for (JsonObject m : teamMatchList(r.store, J.s(p, "team"))) if (J.i(m, "status") == 3 || J.i(m, "status") == 2) ms.add(m);
        return groupedByCompetition(r.store, ms, r.pageIndex(), r.pageSize(), true, J.s(p, "id"));
    }

    static JsonElement playerStats(Req r) {
        Store s = r.store;
        JsonObject p = player(r);
        Map<String, JsonArray> byComp = new LinkedHashMap<>();
        for (JsonObject st : J.list(J.a(p, "stats"))) {
            JsonObject stats = J.obj(
                    "matches", J.arr(J.obj("name", "出场", "value", J.s(st, "matches")), J.obj("name", "首发", "value", J.s(st, "starts")),
                            J.obj("name", "出场时间", "value", J.s(st, "minutes") + "'"), J.obj("name", "评分", "value", J.s(st, "rating"))),
                    "goals", J.arr(J.obj("name", "进球", "value", J.s(st, "goals")), J.obj("name", "助攻", "value", J.s(st, "assists")),
                            J.obj("name", "黄牌", "value", J.s(st, "yellow")), J.obj("name", "红牌", "value", J.s(st, "red"))));
            byComp.computeIfAbsent(J.s(st, "comp"), k -> new JsonArray()).add(J.obj("season", J.s(st, "season"), "stats", stats));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byComp.entrySet()) out.add(J.obj("events_name", J.s(s.comp(e.getKey()), "name"), "seasons", e.getValue()));
        return out;
    }

    static JsonElement fifa(Req r) {
        JsonObject fifa = J.o(r.store.db, "fifa");
        String pub = r.s("pub_time");
        JsonObject ranking = J.o(fifa, "ranking");
        if (pub.isEmpty() || !ranking.has(pub)) {
            JsonArray times = J.a(fifa, "pubTimes");
            if (times.size() == 0) throw Req.fail("暂无排名");
            pub = J.s(times.get(0).getAsJsonObject(), "pub_time");
        }
        JsonArray out = new JsonArray();
        int n = 1;
        List<JsonArray> rows = new ArrayList<>();
        for (JsonElement e : J.a(ranking, pub)) rows.add(e.getAsJsonArray());
        rows.sort(Comparator.comparingDouble((JsonArray x) -> x.get(2).getAsDouble()).reversed());
        for (JsonArray x : rows) {
            out.add(J.obj("team_id", "fifa-" + x.get(0).getAsString(), "ranking", String.valueOf(n++), "country_name", x.get(0).getAsString(),
                    "region_id", x.get(1).getAsString(), "points", J.num(x.get(2).getAsDouble()), "position_changed", x.get(3).getAsString(),
                    "country_logo", "country/" + x.get(0).getAsString() + ".png"));
        }
        return J.obj("logo_prefix", r.store.baseUrl + "img/", "ranking", out, "region", J.a(fifa, "regions"));
    }
}
