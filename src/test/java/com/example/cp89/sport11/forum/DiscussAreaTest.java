/*
 * Tests the post detail screen of a talk, opened through its forum list as a user would, and
 * checks both the screen and the server's store after each action. openTalk picks the forum by
 * sport and the row by position, then waits until that row exists and the title shows.
 * comment(detail, index) shifts by one because row 0 of the list is the talk itself. bar()
 * searches under the comment box's parent, so its like and reply views are not confused with the
 * rows' views that share those ids. comment(String) looks a comment up in the store's talkComments
 * by id.
 */
package com.example.cp89.sport11.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.DiscussAreaActivity;
import com.example.cp89.sport11.activity.ForumActivity;
import com.example.cp89.sport11.activity.JIfenActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.PictureShowActivity;
import com.example.cp89.sport11.activity.RealNameActivity;
import com.example.cp89.sport11.host.Screen;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Post detail (DiscussAreaActivity): the talk, its comments, likes, following, commenting, deleting, reporting. */
public class DiscussAreaTest extends ForumTestBase {

    /** A talk as its forum's row opens it (football: 0 k1, 1 k2; basketball: 0 k3). */
    static DiscussAreaActivity openTalk(int sport, int position, String title) {
        ForumActivity forum = forumFromDiscoverTab(sport);
        // Waits for more than position items so the row exists before it is clicked.
        waitUntil("talks", () -> ((BaseQuickAdapter) ((RecyclerView) forum.findViewById(R.id.recycler_view)).getAdapter()).getData().size() > position);
        row(forum.findViewById(R.id.recycler_view), position).performClick();
        DiscussAreaActivity detail = open(DiscussAreaActivity.class);
        waitForText(detail, title);
        return detail;
    }

    static RecyclerView comments(DiscussAreaActivity detail) {
        return detail.findViewById(R.id.recycler_view);
    }

    /** A comment row (the list's first row is the talk itself). */
    static View comment(DiscussAreaActivity detail, int index) {
        // Index 0 is the first comment, which sits at adapter row 1.
        return row(comments(detail), index + 1);
    }

    /** The bottom bar (reply count, like, comment box), apart from the rows' views of the same ids. */
    static View bar(DiscussAreaActivity detail) {
        return (View) detail.findViewById(R.id.edt_comment).getParent();
    }

    private static void send(DiscussAreaActivity detail, String text) {
        ((EditText) detail.findViewById(R.id.edt_comment)).setText(text);
        click(detail.getWindow().getDecorView(), R.id.tv_send);
    }

    private static JsonObject comment(String id) {
        // Linear search by id; it returns null when no comment matches, which the delete test
        // asserts.
        for (JsonElement e : server.store().db().getAsJsonArray("talkComments")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void talkShowsWithItsCommentsAndImagesOpenInTheViewer() {
        DiscussAreaActivity detail = openTalk(1, 1, "英超第5轮分析");
        assertTrue(Screen.texts(detail).contains("本轮几场焦点战的简单分析……"));
        assertTrue(Screen.texts(detail).contains("足球老王"));
        RecyclerView images = detail.findViewById(R.id.rv_img);
        // The talk carries two images, and tapping the second opens the viewer showing 2/2.
        assertEquals(2, images.getAdapter().getItemCount());

        row(images, 1).performClick();
        PictureShowActivity viewer = open(PictureShowActivity.class);
        assertTrue(Screen.texts(viewer).contains("2/2"));
    }

    @Test
    public void commentsArePagedAsTheListScrolls() {
        // Adds 12 copies of the first stored comment with ids page0 to page11; with k1's existing
        // comment that gives 13, so the first page holds 10 and scrolling to position 10 loads the
        // last 3.
        JsonArray all = server.store().db().getAsJsonArray("talkComments");
        for (int n = 0; n < 12; n++) {
            JsonObject c = all.get(0).getAsJsonObject().deepCopy();
            c.addProperty("id", "page" + n);
            all.add(c);
        }
        DiscussAreaActivity detail = openTalk(1, 0, "今晚曼城能赢吗？");
        BaseQuickAdapter adapter = (BaseQuickAdapter) comments(detail).getAdapter();
        waitUntil("first page", () -> adapter.getData().size() == 10);
        comments(detail).scrollToPosition(10);
        waitUntil("second page", () -> adapter.getData().size() == 13);
    }

    @Test
    public void likesTheTalkAndAComment() {
        loginAs("tester");
        DiscussAreaActivity detail = openTalk(1, 0, "今晚曼城能赢吗？");
        guardedClick(bar(detail).findViewById(R.id.tv_thumb_up));
        // The talk's like count rises to 2 and the comment's to 1; the store then lists u1001, the
        // tester account, in both thumbs arrays.
        waitUntil("talk liked", () -> "2".equals(text(bar(detail), R.id.tv_thumb_up)));
        guardedClick(comment(detail, 0).findViewById(R.id.tv_thumb_up));
        waitUntil("comment liked", () -> "1".equals(text(comment(detail, 0), R.id.tv_thumb_up)));
        assertTrue(talk("k1").get("thumbs").toString().contains("u1001"));
        assertTrue(comment("kc1").get("thumbs").toString().contains("u1001"));
    }

    @Test
    public void followsAndUnfollowsTheAuthor() {
        loginAs("tester");
        DiscussAreaActivity detail = openTalk(2, 0, "湖人今天的轮换");
        View follow = detail.findViewById(R.id.tv_follow);
        follow.performClick();
        waitForToast("关注成功");
        // The button text flips to "已关注" after following and back to "加关注" after unfollowing.
        assertEquals("已关注", text(detail.getWindow().getDecorView(), R.id.tv_follow));
        follow.performClick();
        waitForToast("已取消关注");
        assertEquals("加关注", text(detail.getWindow().getDecorView(), R.id.tv_follow));
    }

    @Test
    public void followingOneselfIsRefusedAndLoggedOutFollowAsksForLogin() {
        DiscussAreaActivity detail = openTalk(1, 0, "今晚曼城能赢吗？");
        // Logged out, following starts login; after that, tester is the author of k1, so the
        // follow is refused on the device and no FollowOn request is logged.
        detail.findViewById(R.id.tv_follow).performClick();
        nextStarted(LoginActivity.class);
        loginAs("tester");
        detail.findViewById(R.id.tv_follow).performClick();
        waitForToast("自己不能关注自己");
        assertFalse(logged("api/User/FollowOn"));
    }

    @Test
    public void commentIsListedAndCounted() {
        loginAs("tester");
        DiscussAreaActivity detail = openTalk(1, 1, "英超第5轮分析");
        send(detail, "分析得不错");
        waitForToast("评论成功");
        waitUntil("comment listed", () -> Screen.texts(comment(detail, 0)).contains("分析得不错"));
        // The bar's reply count becomes 1 after one comment on k2.
        assertEquals("1", text(bar(detail), R.id.tv_reply));
    }

    @Test
    public void commentAsksForTextLoginCompleteProfileAndLevel() {
        DiscussAreaActivity detail = openTalk(1, 1, "英超第5轮分析");
        // Empty text while logged out starts login, so the login check comes before the text
        // check.
        send(detail, "");
        nextStarted(LoginActivity.class);

        // newbie has an incomplete profile, so the dialog's confirm button leads to
        // RealNameActivity.
        loginAs("newbie");
        send(detail, "评论");
        answerDialog("只有完善资料后才能评论哦，是否完善资料?", "确定");
        nextStarted(RealNameActivity.class);

        loginAs("tester");
        // With the comment level at 3, tester is refused both by the send button and by keyboard
        // send; "如何升级" opens JIfenActivity while "知道了" only closes the dialog.
        setSys("comment", "3");
        loadSysConfig();
        send(detail, "评论");
        answerDialog("用户LV3才能评论，快去提升等级吧！", "如何升级");
        nextStarted(JIfenActivity.class);
        sendByKeyboard(detail, "评论");
        answerDialog("用户LV3才能评论，快去提升等级吧！", "知道了");

        setSys("comment", "1");
        loadSysConfig();
        // With the level back at 1, empty text now gets the input prompt, and none of these
        // attempts reaches the Comment endpoint.
        send(detail, "");
        waitForToast("请输入评论内容");
        assertFalse(logged("api/Talk/Comment {"));
    }

    @Test
    public void authorDeletesOwnCommentAfterConfirming() {
        loginAs("tester");
        DiscussAreaActivity detail = openTalk(2, 0, "湖人今天的轮换");
        waitUntil("comment", () -> Screen.texts(comment(detail, 0)).contains("轮换太浅了"));
        click(comment(detail, 0), R.id.tv_del);
        answerDialog("是否确定删除这条评论?", "确定");
        waitForToast("删除成功");
        // The list empties and kc3 is gone from the store.
        assertEquals(0, ((BaseQuickAdapter) comments(detail).getAdapter()).getData().size());
        assertNull(comment("kc3"));
    }

    @Test
    public void reportsTheTalkFromTheMenu() {
        loginAs("tester");
        DiscussAreaActivity detail = openTalk(1, 1, "英超第5轮分析");
        click(detail.getWindow().getDecorView(), R.id.image_right);
        // The latest popup of the application is taken to be the menu the right image opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_report).performClick();
        waitForToast("举报成功，我们会尽快处理");
        // The server logs a complaint naming talk k2 and user u1001.
        assertTrue(logged("complaint about k2 by u1001"));
    }
}
