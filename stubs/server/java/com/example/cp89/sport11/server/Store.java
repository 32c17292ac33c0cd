// Part of the backend server stand-in (see StubServer.java): the data store behind every reply.
package com.example.cp89.sport11.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The server stand-in's data: one JSON tree loaded from the seed file (resource
 * sport11-server/seed.json, or the file named by system property sport11.server.seed), with match
 * times made relative to the moment it loads. Every reply is computed from it, and every write
 * changes it. All public methods are synchronized on the store; tests may change it between polls.
 */
public final class Store {

    static final String[] SURNAMES = {"阿尔瓦雷斯", "费尔南德斯", "席尔瓦", "穆勒", "格雷", "史密斯", "罗德里格斯", "马丁内斯",
            "科斯塔", "桑切斯", "洛佩斯", "佩雷斯", "汤普森", "约翰逊", "威廉姆斯", "布朗", "琼斯", "加西亚", "米勒", "戴维斯",
            "威尔逊", "安德森", "泰勒", "托马斯"};
    static final String[] CN_NAMES = {"王大雷", "李昂", "张琳芃", "刘洋", "陈蒲", "杨帆", "赵明剑", "黄紫昌", "周定洋", "吴曦",
            "徐新", "孙准浩", "马镇", "朱辰杰", "胡靖航", "郭田雨", "颜骏凌", "蒋光太", "王燊超", "武磊", "吕文君", "高准翼",
            "刘彬彬", "谢鹏飞"};
    static final String[] CN_BB_NAMES = {"易建联", "周琦", "赵睿", "郭艾伦", "胡明轩", "张镇麟", "付豪", "韩德君", "赵继伟",
            "吴前", "杜润旺", "徐杰", "沈梓捷", "任骏飞", "孙铭徽", "王哲林"};

    final JsonObject db;
    final String baseUrl;
    final long loadTime;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<String> logLines = new ArrayList<>();
    private String lastSms = "";
    private String lastCaptcha = "";
    private int seq = 1;
    private final Random random = new Random();

    Store(String baseUrl, JsonObject seed) {
        this.baseUrl = baseUrl;
        this.db = seed;
        this.loadTime = System.currentTimeMillis() / 1000;
        prepare();
    }

    static JsonObject loadSeed() {
        try {
            String file = System.getProperty("sport11.server.seed");
            if (file != null && !file.isEmpty()) {
                return new JsonParser().parse(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            InputStream in = Store.class.getResourceAsStream("/sport11-server/seed.json");
            if (in == null) throw new IllegalStateException("seed sport11-server/seed.json is not on the class path");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ test / operator access

    /** The whole tree (collections: competitions, teams, players, matches, users, news, ...). */
    public synchronized JsonObject db() {
        return db;
    }

    public synchronized JsonObject match(String id) {
        return J.find(J.a(db, "matches"), "id", id);
    }

    /**
     * Sets a live match's score; each added goal becomes an incident and a text-live line at the
     * current minute, so the next ScoreLive / Detail / Live poll shows it.
     */
    public synchronized void setScore(String matchId, int home, int away) {
        JsonObject m = match(matchId);
        if (m == null) throw new IllegalArgumentException("no match " + matchId);
        JsonArray score = J.a(m, "score");
        int oldHome = score.size() > 0 ? score.get(0).getAsInt() : 0;
        int oldAway = score.size() > 1 ? score.get(1).getAsInt() : 0;
        m.add("score", J.arr(home, away));
        if (J.i(m, "sport") == 1) {
            if (J.i(m, "status_id") <= 3) m.add("half", J.arr(home, away));
            int minute = Math.max(1, minute(m));
            for (int n = oldHome; n < home; n++) addGoal(m, 1, minute, n + 1, Math.min(oldAway, away));
            for (int n = oldAway; n < away; n++) addGoal(m, 2, minute, home, n + 1);
        } else {
            JsonArray q = J.a(m, "quarters");
            if (q.size() == 0) q.add(J.arr(0, 0));
            JsonArray last = q.get(q.size() - 1).getAsJsonArray();
            int[] sum = quarterSums(m);
            last.set(0, J.el(last.get(0).getAsInt() + home - sum[0]));
            last.set(1, J.el(last.get(1).getAsInt() + away - sum[1]));
            J.a(m, "tlive").add(J.obj("quarter", J.s(m, "quarter"), "time", J.s(m, "time_remaining"), "note", "比分更新", "score", home + "-" + away));
        }
        log("match " + matchId + " score set to " + home + "-" + away);
    }

    /** Sets status (1 not started, 2 live, 3 finished, 4 delayed) and status_id of a match. */
    public synchronized void setStatus(String matchId, int status, int statusId) {
        JsonObject m = match(matchId);
        if (m == null) throw new IllegalArgumentException("no match " + matchId);
        int before = J.i(m, "status");
        m.addProperty("status", status);
        m.addProperty("status_id", statusId);
        if (status == 3 && before != 3) m.addProperty("ended", now());
        if (status == 2 && before == 1) {
            m.addProperty("start", now());
            if (!J.has(m, "score")) m.add("score", J.arr(0, 0));
        }
        log("match " + matchId + " status set to " + status + "/" + statusId);
    }

    /** The SMS code last sent to this mobile ("" when none). */
    public synchronized String smsCode(String mobile) {
        String c = smsCodes.get(mobile);
        return c == null ? "" : c;
    }

    public synchronized String lastSmsCode() {
        return lastSms;
    }

    /** The captcha code last issued to this requester (client address), "" when none. */
    public synchronized String captchaCode(String requester) {
        String c = captchas.get(requester);
        return c == null ? "" : c;
    }

    public synchronized String lastCaptchaCode() {
        return lastCaptcha;
    }

    /** Logs the user in without password or captcha and returns a fresh token. */
    public synchronized String tokenFor(String userName) {
        JsonObject u = userByName(userName);
        if (u == null) throw new IllegalArgumentException("no user " + userName);
        return newToken(u);
    }

    public synchronized JsonObject user(String userName) {
        return userByName(userName);
    }

    public synchronized List<String> log() {
        return new ArrayList<>(logLines);
    }

    // ------------------------------------------------------------------ basics

    synchronized void log(String line) {
        logLines.add(line);
        System.out.println("[sport11-server] " + line);
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    String nextId(String prefix) {
        return prefix + "x" + (seq++);
    }

    /** A logo/file path from the seed as an absolute URL; absolute URLs pass through. */
    String url(String path) {
        if (path == null || path.isEmpty()) return "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return baseUrl + "img/" + path;
    }

    JsonObject sys() {
        return J.o(J.o(db, "config"), "sys");
    }

    JsonObject config() {
        return J.o(db, "config");
    }

    static String day(long epochSec) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(epochSec * 1000));
    }

    static String fmt(long epochSec, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(epochSec * 1000));
    }

    static int hash(String s, int salt) {
        return Math.abs((s + "#" + salt).hashCode() % 100000);
    }

    JsonObject team(String id) {
        return J.find(J.a(db, "teams"), "id", id);
    }

    JsonObject comp(String id) {
        return J.find(J.a(db, "competitions"), "id", id);
    }

    JsonObject player(String id) {
        return J.find(J.a(db, "players"), "id", id);
    }

    JsonObject userById(int id) {
        return J.find(J.a(db, "users"), "userId", String.valueOf(id));
    }

    JsonObject userByName(String name) {
        return J.find(J.a(db, "users"), "userName", name);
    }

    JsonObject userByMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) return null;
        return J.find(J.a(db, "users"), "mobile", mobile);
    }

    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Integer id = tokens.get(token);
        return id == null ? null : userById(id);
    }

    String newToken(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, J.i(u, "userId"));
        return token;
    }

    String issueSms(String mobile) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        lastSms = code;
        log("SMS code for " + mobile + ": " + code);
        return code;
    }

    String issueCaptcha(String requester) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int n = 0; n < 4; n++) b.append(chars.charAt(random.nextInt(chars.length())));
        captchas.put(requester, b.toString());
        lastCaptcha = b.toString();
        log("captcha code for " + requester + ": " + b);
        return b.toString();
    }

    int level(int exp) {
        JsonArray levels = J.a(config(), "levels");
        int grade = 1;
        for (int n = 0; n < levels.size(); n++) if (exp >= levels.get(n).getAsInt()) grade = n + 1;
        return grade;
    }

    /** Points needed to reach the next level (0 at the top level). */
    int toNextLevel(int exp) {
        JsonArray levels = J.a(config(), "levels");
        for (int n = 0; n < levels.size(); n++) if (exp < levels.get(n).getAsInt()) return levels.get(n).getAsInt() - exp;
        return 0;
    }

    /** Adds (or with a negative delta, takes) points and records the change in the user's history. */
    void addScore(JsonObject u, int delta, String reason) {
        int score = J.i(u, "score") + delta;
        u.addProperty("score", score);
        if (delta > 0) u.addProperty("exp", J.i(u, "exp") + delta);
        J.a(u, "scoreLog").add(J.obj("name", reason, "score", (delta > 0 ? "+" : "") + delta, "add_time", String.valueOf(now()),
                "remainder", String.valueOf(score)));
    }

    JsonObject task(int id) {
        return J.find(J.a(config(), "tasks"), "id", String.valueOf(id));
    }

    boolean taskDone(JsonObject u, int taskId) {
        JsonObject t = task(taskId);
        if (t == null) return true;
        if (t.get("daily").getAsBoolean()) return J.contains(J.a(J.o(u, "taskDays"), day(now())), String.valueOf(taskId));
        return J.contains(J.a(u, "tasksDone"), String.valueOf(taskId));
    }

    /** Awards a task's points once (or once a day for daily tasks); returns the points given. */
    int completeTask(JsonObject u, int taskId) {
        JsonObject t = task(taskId);
        if (t == null || u == null || taskDone(u, taskId)) return 0;
        if (t.get("daily").getAsBoolean()) J.a(J.o(u, "taskDays"), day(now())).add(String.valueOf(taskId));
        else J.a(u, "tasksDone").add(String.valueOf(taskId));
        addScore(u, J.i(t, "score"), J.s(t, "name"));
        return J.i(t, "score");
    }

    // ------------------------------------------------------------------ loading

    private void prepare() {
        JsonObject sys = sys();
        String img = baseUrl + "img/";
        sys.addProperty("app_api_url", baseUrl);
        sys.addProperty("team_logo_prefix", img);
        sys.addProperty("country_logo_prefix", img);
        sys.addProperty("competition_logo_pre", img);
        sys.addProperty("player_logo_prefix", img);
        sys.addProperty("mobile_logo", url(J.s(sys, "mobile_logo")));
        sys.addProperty("pc_logo", url(J.s(sys, "pc_logo")));
        J.o(config(), "info").addProperty("app_api_url", baseUrl);

        buildSquads();
        long today0 = startOfDay(0);
        for (JsonObject m : J.list(J.a(db, "matches"))) prepareMatch(m, today0);
        for (JsonObject u : J.list(J.a(db, "users"))) {
            u.addProperty("reg_time", loadTime + J.l(u, "regDay") * 86400L);
            if (J.i(u, "isRealName") == 1) J.a(u, "tasksDone").add("1");
            if (!J.s(u, "mobile").isEmpty()) J.a(u, "tasksDone").add("2");
        }
        for (String coll : new String[]{"news", "newsComments", "talks", "talkComments", "messages"}) {
            for (JsonObject o : J.list(J.a(db, coll))) {
                o.addProperty("upd_time", loadTime - (long) (J.d(o, "hoursAgo") * 3600));
                J.a(o, "thumbs");
            }
        }
        for (JsonObject r : J.list(J.a(db, "recommends"))) {
            r.addProperty("recommend_time", loadTime - (long) (J.d(r, "hoursAgo") * 3600));
            snapshotPlay(r);
        }
    }

    long startOfDay(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(loadTime * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return c.getTimeInMillis() / 1000;
    }

    private void buildSquads() {
        JsonArray players = J.a(db, "players");
        Map<String, JsonObject> details = new HashMap<>();
        for (JsonObject p : J.list(players)) details.put(J.s(p, "id"), p);
        JsonArray all = new JsonArray();
        String[] fbPos = {"G", "D", "D", "D", "D", "M", "M", "M", "F", "F", "F", "G", "D", "M", "F", "F"};
        String[] bbPos = {"G", "G", "F", "F", "C", "G", "F", "C", "G", "F", "F", "C"};
        int teamIndex = 0;
        for (JsonObject t : J.list(J.a(db, "teams"))) {
            boolean fb = J.i(t, "sport") == 1;
            boolean cn = "c3".equals(J.s(t, "comp")) || "c102".equals(J.s(t, "comp"));
            List<String> squad = J.strings(t.has("squad") ? t.getAsJsonArray("squad") : null);
            if (squad.isEmpty()) {
                String[] pool = cn ? (fb ? CN_NAMES : CN_BB_NAMES) : SURNAMES;
                String[] pos = fb ? fbPos : bbPos;
                int offset = teamIndex * 5;
                for (int n = 0; n < pos.length; n++) {
                    int number = fb ? n + 1 : (n * 3 + 1) % 40;
                    squad.add(number + ":" + pool[(offset + n) % pool.length] + ":" + pos[n]);
                }
            }
            JsonArray ids = new JsonArray();
            int order = 0;
            for (String entry : squad) {
                String[] f = entry.split(":");
                String id = J.s(t, "id") + "-" + f[0];
                JsonObject p = details.containsKey(id) ? details.get(id) : new JsonObject();
                p.addProperty("id", id);
                p.addProperty("team", J.s(t, "id"));
                p.addProperty("name", f[1]);
                p.addProperty("shirt_number", f[0]);
                p.addProperty("pos", f[2]);
                p.addProperty("position", positionName(f[2], fb));
                p.addProperty("starter", order < (fb ? 11 : 5));
                if (!p.has("logo")) p.addProperty("logo", "player/" + id + ".png");
                all.add(p);
                ids.add(id);
                order++;
            }
            t.add("squadIds", ids);
            teamIndex++;
        }
        db.add("players", all);
    }

    static String positionName(String code, boolean fb) {
        switch (code) {
            case "G":
                return fb ? "门将" : "后卫";
            case "D":
                return "后卫";
            case "M":
                return "中场";
            case "C":
                return "中锋";
            default:
                return "前锋";
        }
    }

    List<JsonObject> squad(String teamId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject t = team(teamId);
        if (t == null) return out;
        for (String id : J.strings(J.a(t, "squadIds"))) {
            JsonObject p = player(id);
            if (p != null) out.add(p);
        }
        return out;
    }

    private void prepareMatch(JsonObject m, long today0) {
        int sport = J.i(m, "sport");
        int status = J.i(m, "status");
        int sid = J.i(m, "status_id");
        long start;
        if (m.has("min")) {
            int min = J.i(m, "min");
            if (sport == 1) start = loadTime - (sid == 4 ? min + 15 : sid == 3 ? 47 : min) * 60L;
            else start = loadTime - min * 60L * 2;
        } else {
            String[] hm = J.s(m, "at").split(":");
            start = startOfDay(J.i(m, "day")) + Integer.parseInt(hm[0]) * 3600L + Integer.parseInt(hm[1]) * 60L;
        }
        m.addProperty("start", start);
        for (String k : new String[]{"score", "half", "red", "yellow", "corner"}) if (!m.has(k)) m.add(k, J.arr(0, 0));
        if (sport == 2) {
            J.a(m, "quarters");
            if (!m.has("ot")) m.add("ot", J.arr());
            int[] s = quarterSums(m);
            m.add("score", J.arr(s[0], s[1]));
        }
        for (String k : new String[]{"video", "animation", "intelligence"}) if (!m.has(k)) m.addProperty(k, "0");
        J.o(m, "votes");
        if (status >= 2 && status != 4 && sport == 1) generateIncidents(m);
        if (sport == 2) generateBBText(m);
        generateOdds(m);
    }

    int[] quarterSums(JsonObject m) {
        int h = 0, a = 0;
        for (JsonElement q : J.a(m, "quarters")) {
            h += q.getAsJsonArray().get(0).getAsInt();
            a += q.getAsJsonArray().get(1).getAsInt();
        }
        JsonArray ot = J.a(m, "ot");
        if (ot.size() == 2) {
            h += ot.get(0).getAsInt();
            a += ot.get(1).getAsInt();
        }
        return new int[]{h, a};
    }

    /** Minutes played of a football match now (0 before kick-off). */
    int minute(JsonObject m) {
        int status = J.i(m, "status");
        if (status == 3) return 90;
        if (status != 2) return 0;
        int sid = J.i(m, "status_id");
        long played = (now() - J.l(m, "start")) / 60 + 1;
        if (sid == 3) return 45;
        if (sid == 4) return (int) Math.max(46, played - 15);
        return (int) Math.max(1, played);
    }

    /** The running-time text of the score list: minute, "中" at half time, quarter clock for basketball. */
    String timeText(JsonObject m) {
        int status = J.i(m, "status");
        if (J.i(m, "sport") == 2) return status == 2 ? J.s(m, "time_remaining") : "";
        if (status != 2) return status == 3 ? "完" : "";
        int sid = J.i(m, "status_id");
        if (sid == 3) return "中";
        int min = minute(m);
        if (sid == 2 && min > 45) return "45+";
        if (min > 90) return "90+";
        return String.valueOf(min);
    }

    /** One goal's incident and text-live line; home and away are the score after this goal. */
    private void addGoal(JsonObject m, int side, int minute, int home, int away) {
        List<JsonObject> squad = squad(J.s(m, side == 1 ? "home" : "away"));
        JsonObject scorer = squad.isEmpty() ? null : squad.get(8 + hash(J.s(m, "id"), minute + side) % 3);
        String name = scorer == null ? "" : J.s(scorer, "name");
        J.a(m, "incidents").add(J.obj("time", String.valueOf(minute), "type", 1, "position", side, "player_name", name,
                "player_id", scorer == null ? "" : J.s(scorer, "id"), "in_player_name", "", "out_player_name", ""));
        String teamName = J.s(team(J.s(m, side == 1 ? "home" : "away")), "name");
        J.a(m, "tlive").add(J.obj("minute", minute, "position", side, "type", 1,
                "data", minute + "' 进球！" + teamName + " " + name + " 破门，比分 " + home + ":" + away));
    }

    private void generateIncidents(JsonObject m) {
        String id = J.s(m, "id");
        JsonArray incidents = new JsonArray();
        JsonArray tlive = new JsonArray();
        int limit = J.i(m, "status") == 3 ? 90 : minute(m);
        int[] score = pair(m, "score"), half = pair(m, "half");
        List<JsonObject> events = new ArrayList<>();
        for (int side = 1; side <= 2; side++) {
            int firstHalf = half[side - 1], total = score[side - 1];
            for (int n = 0; n < total; n++) {
                int min = n < firstHalf ? 1 + hash(id, side * 10 + n) % 44 : 46 + hash(id, side * 10 + n) % Math.max(1, limit - 45);
                events.add(J.obj("min", Math.min(min, limit), "type", 1, "side", side, "n", n));
            }
            for (int n = 0; n < pair(m, "yellow")[side - 1]; n++)
                events.add(J.obj("min", 1 + hash(id, 100 + side * 10 + n) % Math.max(1, limit), "type", 3, "side", side, "n", n));
            for (int n = 0; n < pair(m, "red")[side - 1]; n++)
                events.add(J.obj("min", 1 + hash(id, 200 + side * 10 + n) % Math.max(1, limit), "type", 4, "side", side, "n", n));
            if (limit > 60) events.add(J.obj("min", 60 + hash(id, 300 + side) % Math.max(1, limit - 60), "type", 9, "side", side, "n", 0));
        }
        Collections.sort(events, (a, b) -> Integer.compare(J.i(a, "min"), J.i(b, "min")));
        int[] running = {0, 0};
        for (JsonObject e : events) {
            int side = J.i(e, "side"), type = J.i(e, "type"), min = J.i(e, "min");
            List<JsonObject> squad = squad(J.s(m, side == 1 ? "home" : "away"));
            String teamName = J.s(team(J.s(m, side == 1 ? "home" : "away")), "name");
            int pick = hash(id, min * 7 + type + side) % 10 + 1;
            JsonObject p = squad.size() > pick ? squad.get(type == 1 ? 8 + pick % 3 : pick) : null;
            String name = p == null ? "" : J.s(p, "name");
            JsonObject inc = J.obj("time", String.valueOf(min), "type", type, "position", side, "player_name", name,
                    "player_id", p == null ? "" : J.s(p, "id"), "in_player_name", "", "out_player_name", "");
            String text;
            if (type == 1) {
                running[side - 1]++;
                text = min + "' 进球！" + teamName + " " + name + " 破门，比分 " + running[0] + ":" + running[1];
            } else if (type == 3) {
                text = min + "' " + teamName + " " + name + " 吃到黄牌";
            } else if (type == 4) {
                text = min + "' 红牌！" + teamName + " " + name + " 被罚下";
            } else {
                JsonObject in = squad.size() > 12 ? squad.get(12 + hash(id, side) % Math.max(1, squad.size() - 12)) : null;
                inc.addProperty("in_player_name", in == null ? "" : J.s(in, "name"));
                inc.addProperty("in_player_id", in == null ? "" : J.s(in, "id"));
                inc.addProperty("out_player_name", name);
                inc.addProperty("player_name", "");
                text = min + "' " + teamName + " 换人：" + (in == null ? "" : J.s(in, "name")) + " 换下 " + name;
            }
            incidents.add(inc);
            tlive.add(J.obj("minute", min, "position", side, "type", type, "data", text));
        }
        for (JsonElement t : J.a(m, "text")) {
            JsonArray x = t.getAsJsonArray();
            if (x.get(0).getAsInt() <= limit)
                tlive.add(J.obj("minute", x.get(0).getAsInt(), "position", x.get(1).getAsInt(), "type", 0, "data", x.get(0).getAsInt() + "' " + x.get(2).getAsString()));
        }
        m.add("incidents", incidents);
        m.add("tlive", tlive);
    }

    private void generateBBText(JsonObject m) {
        JsonArray tlive = new JsonArray();
        JsonArray quarters = J.a(m, "quarters");
        int h = 0, a = 0;
        for (int n = 0; n < quarters.size(); n++) {
            JsonArray q = quarters.get(n).getAsJsonArray();
            h += q.get(0).getAsInt();
            a += q.get(1).getAsInt();
            boolean current = J.i(m, "status") == 2 && n == quarters.size() - 1;
            tlive.add(J.obj("quarter", "第" + (n + 1) + "节", "time", current ? J.s(m, "time_remaining") : "00:00",
                    "note", current ? "比赛进行中" : "第" + (n + 1) + "节结束", "score", h + "-" + a));
        }
        m.add("tlive", tlive);
    }

    int[] pair(JsonObject m, String k) {
        JsonArray a = J.a(m, k);
        return new int[]{a.size() > 0 ? a.get(0).getAsInt() : 0, a.size() > 1 ? a.get(1).getAsInt() : 0};
    }

    /** Per company and kind (asia, eu, bs): the list of odds lines, oldest first. */
    private void generateOdds(JsonObject m) {
        JsonObject base = J.o(m, "odds");
        JsonObject book = new JsonObject();
        String id = J.s(m, "id");
        long start = J.l(m, "start");
        int status = J.i(m, "status");
        int ci = 0;
        for (JsonObject c : J.list(J.a(config(), "companies"))) {
            JsonObject kinds = new JsonObject();
            for (String kind : new String[]{"asia", "eu", "bs"}) {
                JsonArray b = J.a(base, kind);
                if (b.size() < 3) continue;
                double h = b.get(0).getAsDouble() + ci * 0.02, line = b.get(1).getAsDouble(), a = b.get(2).getAsDouble() - ci * 0.02;
                JsonArray lines = new JsonArray();
                int changes = 2 + hash(id + kind, ci) % 3;
                for (int n = 0; n <= changes; n++) {
                    long t = start - (changes - n + 1) * 6 * 3600L;
                    if (t > now()) break;
                    lines.add(J.obj("home", J.money(h), "pankou", J.num(line), "away", J.money(a), "time", String.valueOf(t)));
                    double step = ((hash(id + kind, ci * 10 + n) % 7) - 3) * 0.01;
                    h += step;
                    a -= step;
                }
                if (lines.size() == 0) lines.add(J.obj("home", J.money(h), "pankou", J.num(line), "away", J.money(a), "time", String.valueOf(start - 86400)));
                if (status == 2 || status == 3) {
                    for (int min = 15; min <= Math.min(minute(m), 75); min += 30) {
                        double step = ((hash(id + kind, ci * 100 + min) % 9) - 4) * 0.01;
                        h += step;
                        a -= step;
                        lines.add(J.obj("home", J.money(h), "pankou", J.num(line), "away", J.money(a), "time", String.valueOf(min)));
                    }
                }
                kinds.add(kind, lines);
            }
            book.add(J.s(c, "id"), kinds);
            ci++;
        }
        m.add("book", book);
    }

    /** Odds lines of one company and kind, oldest first (empty when unknown). */
    JsonArray oddsLines(JsonObject m, String companyId, String kind) {
        JsonObject book = J.o(m, "book");
        if (!book.has(companyId)) return new JsonArray();
        return J.a(book.getAsJsonObject(companyId), kind);
    }

    String firstCompany() {
        JsonArray c = J.a(config(), "companies");
        return c.size() == 0 ? "" : J.s(c.get(0).getAsJsonObject(), "id");
    }

    static String pankouText(String line, String kind) {
        double v;
        try {
            v = Double.parseDouble(line);
        } catch (NumberFormatException e) {
            return line;
        }
        if (!"asia".equals(kind)) return J.num(v);
        String[] names = {"平手", "平/半", "半球", "半/一", "一球", "一/球半", "球半", "球半/两", "两球", "两/两球半", "两球半"};
        int idx = (int) Math.round(Math.abs(v) * 4);
        String name = idx < names.length ? names[idx] : J.num(Math.abs(v)) + "球";
        return v < 0 ? "受" + name : name;
    }

    // ------------------------------------------------------------------ recommendations

    /** The play options of a match: the same list Recommend/Plays returns. */
    JsonArray plays(JsonObject m) {
        JsonArray out = new JsonArray();
        if (m == null) return out;
        String c = firstCompany();
        JsonArray eu = oddsLines(m, c, "eu"), asia = oddsLines(m, c, "asia"), bs = oddsLines(m, c, "bs");
        boolean fb = J.i(m, "sport") == 1;
        if (fb && eu.size() > 0) {
            JsonObject e = eu.get(eu.size() - 1).getAsJsonObject();
            out.add(J.obj("play_code", 1, "play_name", "胜平负", "children", J.arr(
                    J.obj("title_code", 0, "title_name", "让球", "title_value", "0"),
                    J.obj("title_code", 1, "title_name", "主胜", "title_value", J.s(e, "home")),
                    J.obj("title_code", 2, "title_name", "平", "title_value", J.s(e, "pankou")),
                    J.obj("title_code", 3, "title_name", "客胜", "title_value", J.s(e, "away")))));
        }
        if (asia.size() > 0) {
            JsonObject e = asia.get(asia.size() - 1).getAsJsonObject();
            out.add(J.obj("play_code", 2, "play_name", fb ? "让球" : "篮球让分", "children", J.arr(
                    J.obj("title_code", 1, "title_name", "主队", "title_value", J.s(e, "home")),
                    J.obj("title_code", 0, "title_name", "让球", "title_value", J.s(e, "pankou")),
                    J.obj("title_code", 2, "title_name", "客队", "title_value", J.s(e, "away")))));
        }
        if (bs.size() > 0) {
            JsonObject e = bs.get(bs.size() - 1).getAsJsonObject();
            out.add(J.obj("play_code", 3, "play_name", fb ? "大小球" : "篮球大小分", "children", J.arr(
                    J.obj("title_code", 1, "title_name", "大球", "title_value", J.s(e, "home")),
                    J.obj("title_code", 0, "title_name", "盘口", "title_value", J.s(e, "pankou")),
                    J.obj("title_code", 2, "title_name", "小球", "title_value", J.s(e, "away")))));
        }
        return out;
    }

    /** Copies the chosen play's option names/values into the recommendation; false when the bet is unknown. */
    boolean snapshotPlay(JsonObject r) {
        JsonObject m = match(J.s(r, "match"));
        for (JsonObject p : J.list(plays(m))) {
            if (J.i(p, "play_code") != J.i(r, "play_code")) continue;
            List<String> names = new ArrayList<>(), values = new ArrayList<>();
            String bet = null;
            for (JsonObject c : J.list(p.getAsJsonArray("children"))) {
                names.add(J.s(c, "title_name"));
                values.add(J.s(c, "title_value"));
                if (J.i(c, "title_code") == J.i(r, "bet_code") && J.i(c, "title_code") != 0) bet = J.s(c, "title_name");
            }
            if (bet == null) return false;
            r.addProperty("play_name", J.s(p, "play_name"));
            r.addProperty("title_name", String.join(",", names));
            r.addProperty("title_value", String.join(",", values));
            r.addProperty("bet_name", bet);
            return true;
        }
        return false;
    }

    /** 0 pending, 1 hit, 2 miss, 5 push; computed from the match's score once it is finished. */
    int outcome(JsonObject r) {
        JsonObject m = match(J.s(r, "match"));
        if (m == null || J.i(m, "status") != 3) return 0;
        int[] s = pair(m, "score");
        String[] values = J.s(r, "title_value").split(",");
        int bet = J.i(r, "bet_code");
        double diff;
        switch (J.i(r, "play_code")) {
            case 1:
                int result = s[0] > s[1] ? 1 : s[0] == s[1] ? 2 : 3;
                return result == bet ? 1 : 2;
            case 2:
                diff = s[0] - s[1] - parse(values.length > 1 ? values[1] : "0");
                if (diff == 0) return 5;
                return (diff > 0) == (bet == 1) ? 1 : 2;
            default:
                diff = s[0] + s[1] - parse(values.length > 1 ? values[1] : "0");
                if (diff == 0) return 5;
                return (diff > 0) == (bet == 1) ? 1 : 2;
        }
    }

    static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An expert's record over settled recommendations: [settled, hits, hits in last 10, last 10 count, longest streak]. */
    int[] record(int userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : J.list(J.a(db, "recommends"))) if (J.i(r, "user_id") == userId && outcome(r) != 0) mine.add(r);
        Collections.sort(mine, (a, b) -> Long.compare(J.l(b, "recommend_time"), J.l(a, "recommend_time")));
        int hits = 0, last10Hits = 0, streak = 0, longest = 0;
        for (int n = 0; n < mine.size(); n++) {
            boolean hit = outcome(mine.get(n)) == 1;
            if (hit) {
                hits++;
                if (n < 10) last10Hits++;
                streak++;
                longest = Math.max(longest, streak);
            } else {
                streak = 0;
            }
        }
        return new int[]{mine.size(), hits, last10Hits, Math.min(10, mine.size()), longest};
    }

    boolean bought(JsonObject viewer, JsonObject r) {
        if (J.i(r, "price") <= 0) return true;
        if (viewer == null) return false;
        int uid = J.i(viewer, "userId");
        if (uid == J.i(r, "user_id")) return true;
        for (JsonElement p : J.a(db, "purchases")) {
            JsonArray x = p.getAsJsonArray();
            if (x.get(0).getAsInt() == uid && x.get(1).getAsString().equals(J.s(r, "id"))) return true;
        }
        return false;
    }

    boolean follows(int from, int to) {
        for (JsonElement f : J.a(db, "follows")) {
            JsonArray x = f.getAsJsonArray();
            if (x.get(0).getAsInt() == from && x.get(1).getAsInt() == to) return true;
        }
        return false;
    }

    int countFollows(int userId, boolean fans) {
        int n = 0;
        for (JsonElement f : J.a(db, "follows")) if (f.getAsJsonArray().get(fans ? 1 : 0).getAsInt() == userId) n++;
        return n;
    }
}
