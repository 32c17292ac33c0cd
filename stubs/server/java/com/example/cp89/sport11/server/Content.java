// Part of the backend server stand-in (see StubServer.java): the news and forum endpoints.
package com.example.cp89.sport11.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in handlers for news (articles, classes, comments and replies) and the forum (talks
 * in both sports, their comments and replies): News and Talk.
 */
final class Content {

    private Content() {
    }

    /** Where one kind of commented item lives: news or talks. */
    static final class Board {
        final String items, comments, key, name;

        Board(String items, String comments, String key, String name) {
            this.items = items;
            this.comments = comments;
            this.key = key;
            this.name = name;
        }
    }

    static final Board NEWS = new Board("news", "newsComments", "news_id", "资讯");
    static final Board TALK = new Board("talks", "talkComments", "talk_id", "帖子");

    static void register(Map<String, Req.Handler> routes) {
        routes.put("news/classify", r -> J.a(r.store.db, "newsClasses"));
        routes.put("news/slide", Content::slides);
        routes.put("news/list", Content::newsList);
        routes.put("news/detail", Content::newsDetail);
        routes.put("news/reclassify", Content::reclassify);
        routes.put("news/reclassifymore", Content::reclassifyMore);
        routes.put("news/newscommentlist", r -> commentList(r, NEWS, r.s("news_id")));
        routes.put("news/comment", r -> comment(r, NEWS, r.s("news_id")));
        routes.put("news/commentreply", r -> reply(r, NEWS, false));
        routes.put("news/commentreplyref", r -> reply(r, NEWS, true));
        routes.put("news/commentreplylist", r -> replyList(r, NEWS));
        routes.put("news/deletecomment", r -> deleteComment(r, NEWS));
        routes.put("news/thumbup", r -> thumbUp(r, NEWS));
        routes.put("news/mycomment", r -> myComments(r, NEWS));

        routes.put("talk/list", Content::talkList);
        routes.put("talk/mylist", Content::talkMyList);
        routes.put("talk/detail", Content::talkDetail);
        routes.put("talk/add", Content::talkAdd);
        routes.put("talk/deletecontent", Content::talkDelete);
        routes.put("talk/complaint", Content::complaint);
        routes.put("talk/talkcommentlist", r -> commentList(r, TALK, r.s("talk_id")));
        routes.put("talk/comment", r -> comment(r, TALK, r.s("talk_id")));
        routes.put("talk/commentreply", r -> reply(r, TALK, false));
        routes.put("talk/commentreplyref", r -> reply(r, TALK, true));
        routes.put("talk/commentreplylist", r -> replyList(r, TALK));
        routes.put("talk/deletecomment", r -> deleteComment(r, TALK));
        routes.put("talk/thumbup", r -> thumbUp(r, TALK));
        routes.put("talk/mycomment", r -> myComments(r, TALK));
    }

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        Collections.sort(list, (a, b) -> Long.compare(J.l(b, "upd_time"), J.l(a, "upd_time")));
        return list;
    }

    static String images(Store s, String raw) {
        List<String> out = new ArrayList<>();
        for (String part : raw.split("\\|\\||,")) if (!part.trim().isEmpty()) out.add(s.url(part.trim()));
        return String.join("||", out);
    }

    static int replies(Store s, Board b, String commentId) {
        int n = 0;
        for (JsonObject c : J.list(J.a(s.db, b.comments))) if (J.s(c, "parent_id").equals(commentId)) n++;
        return n;
    }

    static int comments(Store s, Board b, String itemId) {
        int n = 0;
        for (JsonObject c : J.list(J.a(s.db, b.comments))) if (J.s(c, b.key).equals(itemId)) n++;
        return n;
    }

    static void checkLevel(Req r, String setting, String what) {
        JsonObject u = r.needUser();
        int need = J.i(r.store.sys(), setting);
        if (r.store.level(J.i(u, "exp")) < need) throw Req.fail("用户LV" + need + "才能" + what + "，快去提升等级吧！");
    }

    static String text(Req r, String key) {
        String t = r.s(key);
        if (t.trim().isEmpty()) throw Req.fail("内容不能为空");
        return t;
    }

    // ------------------------------------------------------------------ news

    static JsonObject newsItem(Req r, JsonObject n) {
        Store s = r.store;
        return J.obj("id", J.s(n, "id"), "title", J.s(n, "title"), "classifyId", J.s(n, "classifyId"), "newsType", J.i(n, "newsType"),
                "coverPlace", J.i(n, "coverPlace"), "coverImage", images(s, J.s(n, "coverImage")), "video", J.s(n, "video"),
                "isHot", J.i(n, "isHot"), "isTop", J.i(n, "isTop"), "isThumbUp", J.contains(J.a(n, "thumbs"), r.owner()) ? 1 : 0,
                "thumbUp", J.a(n, "thumbs").size(), "reply", comments(s, NEWS, J.s(n, "id")), "browse", String.valueOf(J.i(n, "browse")),
                "share", String.valueOf(J.i(n, "share")), "upd_time", J.s(n, "upd_time"));
    }

    static JsonElement slides(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject n : newestFirst(J.list(J.a(r.store.db, "news")))) {
            if (J.i(n, "slide") != 1) continue;
            JsonObject item = newsItem(r, n);
            item.addProperty("coverImage", item.get("coverImage").getAsString().split("\\|\\|")[0]);
            item.addProperty("reply", item.get("reply").getAsString());
            item.addProperty("thumbUp", item.get("thumbUp").getAsString());
            out.add(item);
        }
        return out;
    }

    static JsonElement newsList(Req r) {
        String classify = r.s("classifyId"), title = r.s("title").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : newestFirst(J.list(J.a(r.store.db, "news")))) {
            if (!classify.isEmpty() && !J.s(n, "classifyId").equals(classify)) continue;
            if (!title.isEmpty() && !J.s(n, "title").contains(title) && !J.s(n, "content").contains(title)) continue;
            list.add(n);
        }
        Collections.sort(list, (a, b) -> Integer.compare(J.i(b, "isTop"), J.i(a, "isTop")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : list) items.add(newsItem(r, n));
        return J.page(items, r.pageIndex(), r.pageSize());
    }

    static JsonObject news(Req r, String id) {
        JsonObject n = J.find(J.a(r.store.db, "news"), "id", id);
        if (n == null) throw Req.fail("资讯不存在");
        return n;
    }

    static JsonElement newsDetail(Req r) {
        JsonObject n = news(r, r.s("id"));
        n.addProperty("browse", J.i(n, "browse") + 1);
        JsonObject out = newsItem(r, n);
        out.addProperty("content", J.s(n, "content"));
        return out;
    }

    static JsonObject reclassItem(JsonObject n) {
        return J.obj("id", J.s(n, "id"), "title", J.s(n, "title"), "isHot", J.i(n, "isHot"), "isTop", J.i(n, "isTop"), "upd_time", J.s(n, "upd_time"));
    }

    static JsonElement reclassify(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject sub : J.list(J.a(r.store.db, "reclassify"))) {
            if (!J.s(sub, "classifyId").equals(r.s("classifyId"))) continue;
            JsonArray content = new JsonArray();
            for (JsonObject n : newestFirst(J.list(J.a(r.store.db, "news")))) {
                if (J.s(n, "reclassify").equals(J.s(sub, "id")) && content.size() < 5) content.add(reclassItem(n));
            }
            out.add(J.obj("id", J.s(sub, "id"), "name", J.s(sub, "name"), "newsContent", content));
        }
        return out;
    }

    static JsonElement reclassifyMore(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : newestFirst(J.list(J.a(r.store.db, "news")))) if (J.s(n, "reclassify").equals(r.s("reclassify"))) items.add(reclassItem(n));
        return J.page(items, r.pageIndex(), r.pageSize());
    }

    // ------------------------------------------------------------------ comments (news and talks)

    static JsonObject item(Req r, Board b, String id) {
        JsonObject o = J.find(J.a(r.store.db, b.items), "id", id);
        if (o == null) throw Req.fail(b.name + "不存在");
        return o;
    }

    static JsonObject commentObj(Req r, Board b, String id) {
        JsonObject c = J.find(J.a(r.store.db, b.comments), "id", id);
        if (c == null) throw Req.fail("评论不存在");
        return c;
    }

    static JsonObject commentShape(Req r, Board b, JsonObject c) {
        Store s = r.store;
        JsonObject u = s.userById(J.i(c, "user_id"));
        JsonObject used = J.find(J.a(s.db, b.comments), "id", J.s(c, "used_id"));
        JsonObject usedUser = used == null ? null : s.userById(J.i(used, "user_id"));
        return J.obj("id", J.s(c, "id"), "user_id", J.s(c, "user_id"), "nickname", J.s(u, "nickname"), "logo", s.url(J.s(u, "logo")),
                "grade", String.valueOf(s.level(J.i(u, "exp"))), "content", J.s(c, "content"), "upd_time", J.s(c, "upd_time"),
                "thumbUp", J.a(c, "thumbs").size(), "isThumbUp", J.contains(J.a(c, "thumbs"), r.owner()) ? 1 : 0,
                "reply", replies(s, b, J.s(c, "id")), "isPower", J.i(c, "user_id") == r.uid() ? "1" : "0",
                "used_nickname", usedUser == null ? "" : J.s(usedUser, "nickname"), "used_content", used == null ? "" : J.s(used, "content"));
    }

    static JsonElement commentList(Req r, Board b, String itemId) {
        item(r, b, itemId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : newestFirst(J.list(J.a(r.store.db, b.comments)))) {
            if (J.s(c, b.key).equals(itemId) && J.s(c, "parent_id").isEmpty()) out.add(commentShape(r, b, c));
        }
        return stringPageCount(J.page(out, r.pageIndex(), r.pageSize()));
    }

    static JsonObject stringPageCount(JsonObject page) {
        page.addProperty("pageCount", String.valueOf(page.get("pageCount").getAsInt()));
        page.addProperty("totalCount", String.valueOf(page.get("totalCount").getAsInt()));
        return page;
    }

    static JsonObject addComment(Req r, Board b, String itemId, String parentId, String usedId, String content) {
        Store s = r.store;
        JsonObject c = J.obj("id", s.nextId(b == NEWS ? "nc" : "kc"), b.key, itemId, "parent_id", parentId, "used_id", usedId,
                "user_id", r.uid(), "content", content, "upd_time", s.now(), "thumbs", new JsonArray());
        J.a(s.db, b.comments).add(c);
        s.completeTask(r.user, 6);
        return c;
    }

    static JsonElement comment(Req r, Board b, String itemId) {
        checkLevel(r, "comment", "评论");
        String content = text(r, "content");
        item(r, b, itemId);
        addComment(r, b, itemId, "", "", content);
        return J.el("评论成功");
    }

    /** A reply to a top comment (parent_id = that comment), or with ref to another reply (parent_id = the reply). */
    static JsonElement reply(Req r, Board b, boolean ref) {
        checkLevel(r, "reply", "回复");
        String content = text(r, "content");
        JsonObject parent = commentObj(r, b, r.s("parent_id"));
        String top = J.s(parent, "parent_id").isEmpty() ? J.s(parent, "id") : J.s(parent, "parent_id");
        addComment(r, b, J.s(parent, b.key), top, ref ? J.s(parent, "id") : "", content);
        return J.el("回复成功");
    }

    static JsonElement replyList(Req r, Board b) {
        JsonObject top = commentObj(r, b, r.s("reply_id"));
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = J.list(J.a(r.store.db, b.comments));
        Collections.sort(all, (x, y) -> Long.compare(J.l(x, "upd_time"), J.l(y, "upd_time")));
        for (JsonObject c : all) if (J.s(c, "parent_id").equals(J.s(top, "id"))) out.add(commentShape(r, b, c));
        return stringPageCount(J.page(out, r.pageIndex(), r.pageSize()));
    }

    static JsonElement deleteComment(Req r, Board b) {
        r.needUser();
        JsonObject c = commentObj(r, b, r.s("id"));
        if (J.i(c, "user_id") != r.uid()) throw Req.fail("只能删除自己的评论");
        JsonArray all = J.a(r.store.db, b.comments);
        for (int n = all.size() - 1; n >= 0; n--) {
            JsonObject x = all.get(n).getAsJsonObject();
            if (J.s(x, "id").equals(J.s(c, "id")) || J.s(x, "parent_id").equals(J.s(c, "id"))) all.remove(n);
        }
        return J.el("删除成功");
    }

    /** type 1: the item itself, type 2: a comment; toggles the caller's like. */
    static JsonElement thumbUp(Req r, Board b) {
        JsonObject target = "2".equals(r.s("type")) ? commentObj(r, b, r.s("comment_id")) : item(r, b, r.s(b.key));
        boolean on = J.toggle(J.a(target, "thumbs"), r.owner());
        if (on && J.has(target, "user_id")) {
            JsonObject author = r.store.userById(J.i(target, "user_id"));
            if (author != null) author.addProperty("praise", J.i(author, "praise") + 1);
        }
        return J.el(on ? "点赞成功" : "已取消点赞");
    }

    static JsonElement myComments(Req r, Board b) {
        Store s = r.store;
        int uid = r.i("userId", r.uid());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : newestFirst(J.list(J.a(s.db, b.comments)))) {
            if (J.i(c, "user_id") != uid) continue;
            JsonObject it = J.find(J.a(s.db, b.items), "id", J.s(c, b.key));
            if (it == null) continue;
            JsonObject row = b == NEWS ? newsItem(r, it) : talkItem(r, it);
            for (Map.Entry<String, JsonElement> e : commentShape(r, b, c).entrySet()) row.add(e.getKey(), e.getValue());
            row.addProperty(b.key, J.s(it, "id"));
            row.addProperty("title", J.s(it, "title"));
            out.add(row);
        }
        return stringPageCount(J.page(out, r.pageIndex(), r.pageSize()));
    }

    // ------------------------------------------------------------------ talks

    static JsonObject talkItem(Req r, JsonObject k) {
        Store s = r.store;
        JsonObject u = s.userById(J.i(k, "user_id"));
        return J.obj("id", J.s(k, "id"), "type", J.i(k, "type"), "user_id", J.s(k, "user_id"), "nickname", J.s(u, "nickname"),
                "logo", s.url(J.s(u, "logo")), "grade", String.valueOf(s.level(J.i(u, "exp"))), "title", J.s(k, "title"),
                "content", J.s(k, "content"), "coverImage", images(s, J.s(k, "coverImage")), "upd_time", J.s(k, "upd_time"),
                "thumbUp", J.a(k, "thumbs").size(), "isThumbUp", J.contains(J.a(k, "thumbs"), r.owner()) ? 1 : 0,
                "reply", comments(s, TALK, J.s(k, "id")), "isPower", J.i(k, "user_id") == r.uid() ? 1 : 0,
                "is_follow", r.user != null && s.follows(r.uid(), J.i(k, "user_id")) ? "1" : "0");
    }

    static JsonElement talkList(Req r) {
        String title = r.s("title").trim(), type = r.s("type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : newestFirst(J.list(J.a(r.store.db, "talks")))) {
            if (!type.isEmpty() && !J.s(k, "type").equals(type)) continue;
            if (!title.isEmpty() && !J.s(k, "title").contains(title) && !J.s(k, "content").contains(title)) continue;
            out.add(talkItem(r, k));
        }
        return J.page(out, r.pageIndex(), r.pageSize());
    }

    static JsonElement talkMyList(Req r) {
        int uid = r.i("userId", r.uid());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : newestFirst(J.list(J.a(r.store.db, "talks")))) if (J.i(k, "user_id") == uid) out.add(talkItem(r, k));
        return J.page(out, r.pageIndex(), r.pageSize());
    }

    static JsonElement talkDetail(Req r) {
        return talkItem(r, item(r, TALK, r.s("id")));
    }

    static JsonElement talkAdd(Req r) {
        checkLevel(r, "posting", "发帖");
        String title = r.s("title").trim();
        if (title.isEmpty()) throw Req.fail("标题不能为空");
        String content = text(r, "content");
        int type = r.i("type", 1);
        if (type != 1 && type != 2) throw Req.fail("版块错误");
        List<String> images = new ArrayList<>();
        for (String part : r.s("coverImage").split("\\|\\||,")) if (!part.trim().isEmpty()) images.add(part.trim());
        JsonObject k = J.obj("id", r.store.nextId("k"), "type", type, "user_id", r.uid(), "title", title, "content", content,
                "coverImage", String.join("||", images), "upd_time", r.store.now(), "thumbs", new JsonArray());
        J.a(r.store.db, "talks").add(k);
        r.store.completeTask(r.user, 5);
        return J.el("发布成功");
    }

    static JsonElement talkDelete(Req r) {
        r.needUser();
        JsonObject k = item(r, TALK, r.s("id"));
        if (J.i(k, "user_id") != r.uid()) throw Req.fail("只能删除自己的帖子");
        JsonArray talks = J.a(r.store.db, "talks");
        for (int n = 0; n < talks.size(); n++) if (talks.get(n) == k) talks.remove(n);
        JsonArray cs = J.a(r.store.db, "talkComments");
        for (int n = cs.size() - 1; n >= 0; n--) if (J.s(cs.get(n).getAsJsonObject(), "talk_id").equals(J.s(k, "id"))) cs.remove(n);
        return J.el("删除成功");
    }

    static JsonElement complaint(Req r) {
        JsonObject k = J.find(J.a(r.store.db, "talks"), "id", r.s("id"));
        if (k == null) k = J.find(J.a(r.store.db, "talkComments"), "id", r.s("id"));
        if (k == null) throw Req.fail("内容不存在");
        JsonArray by = J.a(k, "complaints");
        if (J.contains(by, r.owner())) throw Req.fail("您已经举报过了");
        by.add(r.owner());
        r.store.log("complaint about " + r.s("id") + " by " + r.owner());
        return J.el("举报成功，我们会尽快处理");
    }
}
