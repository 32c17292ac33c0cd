/*
 * Opens InfoDtActivity directly with an "id" extra and checks the article, its comment list,
 * likes, deletion, the author and reply links, sharing and the send checks. open() sets the detail
 * and comments fields that every test uses afterward, so it must run before them. loginAs and
 * loadSysConfig run before open() where a test needs them. Data comes from the test server's
 * store, which the tests read back with stored() and called().
 */
package com.example.cp89.sport11.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.InfoDtActivity;
import com.example.cp89.sport11.activity.InfoReplyActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.PersonInfoActivity;
import com.example.cp89.sport11.host.Screen;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** News detail (InfoDtActivity) as the lists open it: the article, its comments, likes, posting, sharing. */
public class NewsDetailTest extends NewsTestBase {

    /**
     * Set by open(). It holds no value before open() runs.
     */
    private InfoDtActivity detail;
    private RecyclerView comments;

    private View screen() {
        return detail.getWindow().getDecorView();
    }

    /** Opens a news as InfoDtActivity.launch does and waits for its first comment (or its title). */
    private void open(String newsId, String shown) {
        // Uses the same "id" extra that the news lists put on the intent, as checked in
        // NewsHomeTest.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoDtActivity.class).putExtra("id", newsId);
        detail = launch(InfoDtActivity.class, intent);
        comments = detail.findViewById(R.id.recycler_view);
        waitForText(screen(), shown);
    }

    /** A view of the bar under the comments (rows have views with the same ids). */
    private TextView bar(int id) {
        // Comment rows reuse the bar's ids, so a lookup on the whole activity could return a row's
        // view. Searching from the parent of edt_comment keeps the lookup to the bar.
        return ((View) detail.findViewById(R.id.edt_comment).getParent()).findViewById(id);
    }

    /**
     * Fills the input and taps tv_send. It is also handed to passesTheSendGates as the way to
     * send.
     */
    private void send(String text) {
        ((EditText) detail.findViewById(R.id.edt_comment)).setText(text);
        click(detail.findViewById(R.id.tv_send));
    }

    @Test
    public void showsTheArticleWithItsCommentsAndListsACommentPostedHere() {
        loginAs("tester");
        loadSysConfig();
        open("n1", "曼城主场必胜！");
        // The title and the other comment must be on screen, while "不一定哦" must not be listed.
        assertTrue(Screen.texts(detail).containsAll(Arrays.asList("英超第5轮前瞻：曼城主场迎战阿森纳", "阿森纳这次有机会。")));
        assertFalse(Screen.texts(detail).contains("不一定哦"));
        WebView web = detail.findViewById(R.id.web_view);
        // The article body goes to the WebView through loadDataWithBaseURL, and the shadow keeps
        // the last data it was given.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("曼城坐镇主场迎战阿森纳"));

        send("好戏开场");
        waitForText(comments, "好戏开场");
        // After a successful post, the input is emptied and the server has logged News/Comment.
        assertEquals("", ((EditText) detail.findViewById(R.id.edt_comment)).getText().toString());
        assertTrue(called("News/Comment"));
    }

    @Test
    public void aVideoNewsShowsThePlayerInsteadOfTheText() {
        // News n6 is a video, so detail_player is visible and the web view is gone.
        open("n6", "CBA集锦：广东险胜辽宁");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_player).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.web_view).getVisibility());
    }

    @Test
    public void commentsPageTenAtATime() {
        // Adds twelve comments to n2, numbered 1 to 12 in content, id and upd_time. The first page
        // is known to be loaded once 评论12 shows.
        for (int n = 1; n <= 12; n++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("id", "c" + n);
            comment.addProperty("news_id", "n2");
            comment.addProperty("user_id", 1003);
            comment.addProperty("content", "评论" + n);
            comment.addProperty("upd_time", 2000000000L + n);
            server.store().db().getAsJsonArray("newsComments").add(comment);
        }
        open("n2", "评论12");
        // The first load gives 11 adapter items. Reaching item 10 loads the next page, which adds
        // three items. The last of them, item 13, is the older comment "期待新援表现" that n2 already
        // had.
        assertEquals(11, comments.getAdapter().getItemCount());
        row(comments, 10);
        waitUntil("second page", () -> comments.getAdapter().getItemCount() == 14);
        row(comments, 13);
        assertEquals("期待新援表现", text(comments, 13, R.id.tv_content));
    }

    @Test
    public void likingTheArticleAndACommentNeedsLoginThenCountsThem() {
        open("n1", "曼城主场必胜！");
        // With no login, liking only opens LoginActivity.
        click(bar(R.id.tv_thumb_up));
        nextStarted(LoginActivity.class);

        loginAs("laowang");
        pause();
        click(bar(R.id.tv_thumb_up));
        // getText() returns a CharSequence, so contentEquals compares its characters. Logged in as
        // laowang, the article count becomes 1 and n1's thumbs list holds u1002.
        waitUntil("article liked", () -> "1".contentEquals(bar(R.id.tv_thumb_up).getText()));
        assertTrue(stored("news", "n1").getAsJsonArray("thumbs").toString().contains("u1002"));

        pause();
        // Comment row 1 maps to nc2 in the store, which records the like under u1002.
        click(row(comments, 1).findViewById(R.id.tv_thumb_up));
        waitUntil("comment liked", () -> "1".equals(text(comments, 1, R.id.tv_thumb_up)));
        assertTrue(stored("newsComments", "nc2").getAsJsonArray("thumbs").toString().contains("u1002"));
    }

    @Test
    public void onlyOnesOwnCommentCanBeDeleted() {
        loginAs("tester");
        open("n1", "曼城主场必胜！");
        // The delete button is not shown on row 2, which another user wrote. Row 1, written by
        // tester, is deleted after the dialog's 确定, and nc2 leaves the store.
        assertFalse(row(comments, 2).findViewById(R.id.tv_del).isShown());
        tap(row(comments, 1), "删除");
        tap(Screen.dialog().getWindow().getDecorView(), "确定");
        waitUntil("deleted", () -> !Screen.texts(comments).contains("阿森纳这次有机会。"));
        assertNull(stored("newsComments", "nc2"));
    }

    @Test
    public void theAuthorsPageAndSharingOpenFromTheDetail() {
        loginAs("tester");
        loadSysConfig();
        open("n1", "曼城主场必胜！");
        // The author name on row 2 opens PersonInfoActivity with id 1002. Its "1回复" link opens
        // InfoReplyActivity with a bean that holds nc1.
        tap(row(comments, 2), "足球老王");
        assertEquals("1002", nextStarted(PersonInfoActivity.class).getStringExtra("id"));
        tap(row(comments, 2), "1回复");
        assertTrue(nextStarted(InfoReplyActivity.class).getStringExtra("bean").contains("nc1"));

        // image_right opens the share dialog. Choosing 微信 must end in a User/ShareSuccess call.
        click(detail.findViewById(R.id.image_right));
        waitUntil("share dialog", () -> Screen.dialog() != null);
        tap(Screen.dialog().getWindow().getDecorView(), "微信");
        waitUntil("share reported", () -> called("User/ShareSuccess"));
    }

    @Test
    public void sendingACommentPassesTheLoginProfileLevelAndTextChecks() {
        open("n1", "曼城主场必胜！");
        // Opened without login, so the shared checks start from a logged-out state.
        passesTheSendGates(detail, this::send, "comment", "News/Comment");
    }
}
