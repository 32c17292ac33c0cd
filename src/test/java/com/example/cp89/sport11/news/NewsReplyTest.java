/*
 * Drives the reply screen of a news comment against the test server. openReplies launches news
 * n1's detail, taps the reply count on the comment at row 2, launches the reply screen that tap
 * started, and waits for the seeded reply. It keeps that screen and its list in fields, so every
 * test must call it before send or title, which both read those fields. The tests cover replying
 * and replying to a reply while the title count climbs, liking and deleting, and the send gates.
 */
package com.example.cp89.sport11.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.InfoDtActivity;
import com.example.cp89.sport11.activity.InfoReplyActivity;
import com.example.cp89.sport11.host.Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The replies of a news comment (InfoReplyActivity), opened from the comment's "回复" in the news detail. */
public class NewsReplyTest extends NewsTestBase {

    private InfoReplyActivity replies;
    private RecyclerView list;

    /** Opens news n1, taps its comment nc1's replies and waits for the reply there. */
    private void openReplies() {
        Intent news = new Intent(RuntimeEnvironment.getApplication(), InfoDtActivity.class).putExtra("id", "n1");
        InfoDtActivity detail = launch(InfoDtActivity.class, news);
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        waitForText(comments, "曼城主场必胜！");
        // The tap begins on the "1回复" text and climbs to its nearest clickable parent, so the
        // row's layout can change without breaking the tap.
        tap(row(comments, 2), "1回复");
        // The intent the detail really started is launched, so whatever extras the detail puts in
        // it reach the reply screen.
        replies = launch(InfoReplyActivity.class, nextStarted(InfoReplyActivity.class));
        list = replies.findViewById(R.id.recycler_view);
        waitForText(list, "不一定哦");
    }

    private void send(String text) {
        ((EditText) replies.findViewById(R.id.edt_comment)).setText(text);
        click(replies.findViewById(R.id.tv_send));
    }

    private String title() {
        return ((TextView) replies.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void showsTheRepliesAndListsAReplyAndAReplyToAReplyPostedHere() {
        loginAs("laowang");
        loadSysConfig();
        openReplies();
        // "1条回复" matches the single seeded reply, before anything is posted.
        assertTrue(Screen.texts(replies).containsAll(Arrays.asList("足球老王", "曼城主场必胜！", "1条回复")));

        send("主场优势明显");
        waitForText(list, "主场优势明显");
        // The title counts replies, so one post moves it from 1 to 2.
        assertEquals("2条回复", title());

        // Tapping a reply's own "回复" makes the next send answer that reply, and the hint shows the
        // author being answered.
        tap(row(list, 0), "回复");
        assertEquals("回复 测试球迷:", ((EditText) replies.findViewById(R.id.edt_comment)).getHint().toString());
        send("未必");
        // The wait is on the title count rather than on the text, because the reply to a reply is
        // shown with extra quoted text, not just "未必".
        waitUntil("reply to the reply", () -> "3条回复".equals(title()));
        String shown = text(list, 2, R.id.tv_content);
        // The third row carries the new text, the @ of the answered author and that author's
        // original words.
        assertTrue(shown, shown.startsWith("未必") && shown.contains("@测试球迷") && shown.contains("不一定哦"));
    }

    @Test
    public void likesTheCommentAndAReplyAndDeletesOnesOwnReply() {
        loginAs("tester");
        openReplies();
        TextView commentLikes = replies.findViewById(R.id.tv_thumb_up);
        assertEquals("1", commentLikes.getText().toString());
        click(commentLikes);
        // The comment starts liked by this user, so the click takes the like away, and at zero
        // likes the count shows no text at all rather than "0".
        waitUntil("comment unliked", () -> commentLikes.getText().length() == 0);
        assertEquals(0, stored("newsComments", "nc1").getAsJsonArray("thumbs").size());

        // Without this pause the app's fast-click guard would drop the next tap.
        pause();
        click(row(list, 0).findViewById(R.id.tv_thumb_up));
        waitUntil("reply liked", () -> "1".equals(text(list, 0, R.id.tv_thumb_up)));

        tap(row(list, 0), "删除");
        tap(Screen.dialog().getWindow().getDecorView(), "确定");
        waitUntil("reply deleted", () -> Screen.findText(list, "不一定哦") == null);
        // The deleted reply must also be gone from the server's stored comments, not only from the
        // list.
        assertNull(stored("newsComments", "nc3"));
    }

    @Test
    public void replyingPassesTheLoginProfileLevelAndTextChecks() {
        openReplies();
        // "reply" is the config key that sets the reply level, and the route is the one that must
        // never be called while a gate refuses.
        passesTheSendGates(replies, this::send, "reply", "News/CommentReply");
    }
}
