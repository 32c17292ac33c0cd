/*
 * Tests the replies screen of one comment, kc1 on talk k1, reached through
 * DiscussAreaTest.openTalk and the comment's reply button, so it shares that class's helpers and
 * the store's data. openReplies returns only once the existing reply is shown. Each test then
 * replies, likes, deletes or runs into each refusal in turn, checking both the screen and the
 * store's talkComments, whose last entry is taken as the newest comment.
 */
package com.example.cp89.sport11.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.DiscussAreaActivity;
import com.example.cp89.sport11.activity.DiscussReplyActivity;
import com.example.cp89.sport11.activity.JIfenActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.RealNameActivity;
import com.example.cp89.sport11.host.Screen;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Comment replies (DiscussReplyActivity): the replies, replying, replying to a reply, likes, deleting. */
public class DiscussReplyTest extends ForumTestBase {

    /** The replies of the first comment on k1 ("曼城主场优势大"), as its reply button opens them. */
    private static DiscussReplyActivity openReplies() {
        DiscussAreaActivity detail = DiscussAreaTest.openTalk(1, 0, "今晚曼城能赢吗？");
        waitUntil("comment", () -> Screen.texts(DiscussAreaTest.comment(detail, 0)).contains("曼城主场优势大"));
        click(DiscussAreaTest.comment(detail, 0), R.id.tv_reply);
        DiscussReplyActivity replies = open(DiscussReplyActivity.class);
        // Returns only once the existing reply, kc2, is listed.
        waitForText(replies, "同意");
        return replies;
    }

    private static View reply(DiscussReplyActivity replies, int index) {
        return row(replies.findViewById(R.id.recycler_view), index);
    }

    private static void send(DiscussReplyActivity replies, String text) {
        ((EditText) replies.findViewById(R.id.edt_comment)).setText(text);
        click(replies.getWindow().getDecorView(), R.id.tv_send);
    }

    private static JsonObject lastComment() {
        // Takes the last entry of talkComments as the newest; with an empty array last stays null
        // and this throws.
        JsonElement last = null;
        for (JsonElement e : server.store().db().getAsJsonArray("talkComments")) last = e;
        return last.getAsJsonObject();
    }

    @Test
    public void repliesAreListedAndAReplyIsAdded() {
        loginAs("tester");
        DiscussReplyActivity replies = openReplies();
        // The count goes from 1 to 2 replies; the new reply is row 1 and is stored with parent_id
        // kc1.
        assertTrue(Screen.texts(replies).contains("1条回复"));
        send(replies, "我也这么看");
        waitForToast("回复成功");
        waitForText(replies, "2条回复");
        assertTrue(Screen.texts(reply(replies, 1)).contains("我也这么看"));
        assertEquals("kc1", lastComment().get("parent_id").getAsString());
    }

    @Test
    public void replyToAReplyQuotesIt() {
        loginAs("laowang");
        DiscussReplyActivity replies = openReplies();
        click(reply(replies, 0), R.id.tv_reply);
        // Tapping a reply's own reply button changes the box's hint to name that reply's author.
        assertEquals("回复 测试球迷:", ((EditText) replies.findViewById(R.id.edt_comment)).getHint().toString());
        send(replies, "谢谢支持");
        waitForToast("回复成功");
        waitUntil("quoted reply", () -> ((BaseQuickAdapter) ((RecyclerView) replies.findViewById(R.id.recycler_view))
                .getAdapter()).getData().size() == 2);
        String shown = text(reply(replies, 1), R.id.tv_content);
        // The shown content joins the new text, an @mention of the author and the quoted reply
        // text; the stored reply records kc2 in used_id.
        assertTrue(shown, shown.contains("谢谢支持") && shown.contains("@测试球迷") && shown.contains("同意"));
        assertEquals("kc2", lastComment().get("used_id").getAsString());
    }

    @Test
    public void likesTheCommentAndAReplyThenDeletesOwnReply() {
        loginAs("tester");
        DiscussReplyActivity replies = openReplies();
        // The comment header is found through ll_time, so its like view is kept apart from the
        // reply rows' like views.
        View header = replies.findViewById(R.id.ll_time);
        guardedClick(header.findViewById(R.id.tv_thumb_up));
        waitUntil("comment liked", () -> "1".equals(text(header, R.id.tv_thumb_up)));
        guardedClick(reply(replies, 0).findViewById(R.id.tv_thumb_up));
        waitUntil("reply liked", () -> "1".equals(text(reply(replies, 0), R.id.tv_thumb_up)));
        // A liked entry in the store now has a thumbs array holding only u1001.
        assertTrue(server.store().db().getAsJsonArray("talkComments").toString().contains("\"thumbs\":[\"u1001\"]"));

        click(reply(replies, 0), R.id.tv_del);
        answerDialog("是否确定删除这条评论?", "确定");
        waitForToast("删除成功");
        // The deleted reply disappears from both the screen and the store.
        assertFalse(Screen.texts(replies).contains("同意"));
        assertFalse(server.store().db().getAsJsonArray("talkComments").toString().contains("\"kc2\""));
    }

    @Test
    public void replyAsksForLoginCompleteProfileLevelAndText() {
        DiscussReplyActivity replies = openReplies();
        // Logged out, even a non-empty reply starts login.
        send(replies, "回复");
        nextStarted(LoginActivity.class);

        loginAs("newbie");
        send(replies, "回复");
        answerDialog("只有完善资料后才能评论哦，是否完善资料?", "确定");
        nextStarted(RealNameActivity.class);

        loginAs("tester");
        setSys("reply", "3");
        loadSysConfig();
        send(replies, "回复");
        answerDialog("用户LV3才能评论，快去提升等级吧！", "如何升级");
        nextStarted(JIfenActivity.class);
        sendByKeyboard(replies, "回复");
        answerDialog("用户LV3才能评论，快去提升等级吧！", "知道了");

        setSys("reply", "1");
        loadSysConfig();
        // With the level back at 1, empty text gets the input prompt; none of the attempts reaches
        // the CommentReply endpoint.
        send(replies, "");
        waitForToast("请输入评论内容");
        assertFalse(logged("api/Talk/CommentReply {"));
    }
}
