/*
 * Covers the records screen reached from the me tab. Its five tabs hold invitations, own posts,
 * comments on posts, comments on articles and recommendations, each as a list inside its own
 * fragment. openRecords logs in as tester and keeps the screen in the static records field that
 * every test reads. Rows are read through shared helpers. Likes, replies and deletes are checked
 * twice: on screen, and in the store's collections through their ids or contents. A delete goes
 * through a confirm dialog and ends in a toast.
 */
package com.example.cp89.sport11.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.DiscussAreaActivity;
import com.example.cp89.sport11.activity.DiscussReplyActivity;
import com.example.cp89.sport11.activity.InfoDtActivity;
import com.example.cp89.sport11.activity.InfoReplyActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.RecordActivity;
import com.example.cp89.sport11.fragment.InviteFragment;
import com.example.cp89.sport11.fragment.RecordDiscussFragment;
import com.example.cp89.sport11.fragment.RecordInfoFragment;
import com.example.cp89.sport11.fragment.RecordPostFragment;
import com.example.cp89.sport11.fragment.RecordRecommendFragment;
import com.example.cp89.sport11.host.Screen;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RecordsTest extends UserCentreTestBase {

    static RecordActivity records;

    static RecordActivity openRecords() {
        loginAs("tester");
        MainActivity main = meTab();
        main.findViewById(R.id.tv_record).performClick();
        return records = launch(RecordActivity.class, nextStarted(RecordActivity.class));
    }

    /**
     * Reads rows 0 to count - 1 through row, so each row is bound before its text is taken.
     */
    static List<String> column(RecyclerView list, int count, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            out.add(text(row(list, i), id));
        }
        return out;
    }

    /**
     * Counts the adapter's data, which holds every loaded item even when some rows are not on
     * screen.
     */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Confirms the delete dialog and returns the toast that follows. */
    static String confirmDelete(View row) {
        row.findViewById(R.id.tv_del).performClick();
        // The dialog appears after the delete tap. Its confirm button sends the delete, and the
        // toast reports the result.
        waitUntil("confirm dialog", () -> Screen.dialog() != null);
        return toastAfter(Screen.dialog().findViewById(R.id.tv_confirm));
    }

    static List<String> ids(String collection) {
        List<String> out = new ArrayList<>();
        // The collection must exist in the store; a missing one makes the loop throw.
        for (JsonElement e : server.store().db().getAsJsonArray(collection)) {
            out.add(e.getAsJsonObject().get("id").getAsString());
        }
        return out;
    }

    @Test
    public void recordsShowInvitationsPostsCommentsAndRecommendations() {
        openRecords();
        TabLayout tabs = records.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("邀请", tabs.getTabAt(0).getText().toString());
        RecyclerView invites = tabList(records, InviteFragment.class);
        // Invited users are shown masked, with only the first two letters of the name kept.
        assertEquals("ne***", text(row(invites, 0), R.id.tv_name));
        assertEquals("邀请总数：1人（已完善资料用户）", text(records, R.id.tv_invite_count));
        RecyclerView posts = tabList(records, RecordPostFragment.class);
        // Fetching row 1 first ensures both rows are bound before column reads them; the same is
        // done for each list below.
        row(posts, 1);
        assertEquals("[今晚曼城能赢吗？, CBA总决赛预测]", column(posts, 2, R.id.tv_content).toString());
        RecyclerView talkComments = tabList(records, RecordDiscussFragment.class);
        row(talkComments, 1);
        assertEquals("[同意, 轮换太浅了]", column(talkComments, 2, R.id.tv_content).toString());
        RecyclerView newsComments = tabList(records, RecordInfoFragment.class);
        row(newsComments, 1);
        // Only membership is checked here, so the order of the article comments does not matter.
        assertTrue(column(newsComments, 2, R.id.tv_content).contains("阿森纳这次有机会。"));
        RecyclerView recommends = tabList(records, RecordRecommendFragment.class);
        // A recommendation row joins the two team names with " VS ".
        assertTrue(text(row(recommends, 0), R.id.tv_home_name).contains(" VS "));
        assertEquals(1, rows(recommends));
    }

    @Test
    public void aCommentRowOpensTheCommentedPostOrArticle() {
        openRecords();
        row(tabList(records, RecordDiscussFragment.class), 0).performClick();
        assertEquals("k1", nextStarted(DiscussAreaActivity.class).getStringExtra("id"));
        row(tabList(records, RecordInfoFragment.class), 0).performClick();
        assertEquals("n1", nextStarted(InfoDtActivity.class).getStringExtra("id"));
    }

    @Test
    public void ownPostIsLikedAndDeleted() {
        openRecords();
        RecyclerView posts = tabList(records, RecordPostFragment.class);
        View first = row(posts, 0);
        // Liking raises the count from 1 to 2, and the store's first talk records tester's id
        // among its likes.
        assertEquals("1", text(first, R.id.tv_thumb_up));
        tapAfterPause(first.findViewById(R.id.tv_thumb_up));
        waitUntil("liked", () -> text(row(posts, 0), R.id.tv_thumb_up).equals("2"));
        assertTrue(server.store().db().getAsJsonArray("talks").get(0).getAsJsonObject()
                .getAsJsonArray("thumbs").toString().contains("u1001"));

        // Deleting the second post, k4, leaves one row and removes k4 from the store.
        assertEquals("删除成功", confirmDelete(row(posts, 1)));
        assertEquals(1, rows(posts));
        assertFalse(ids("talks").contains("k4"));
    }

    @Test
    public void commentsAreLikedRepliedToAndDeleted() {
        openRecords();
        RecyclerView talkComments = tabList(records, RecordDiscussFragment.class);
        // Row 1 is comment kc3. Liking it, replying to it and deleting it are checked in turn.
        View kc3 = row(talkComments, 1);
        tapAfterPause(kc3.findViewById(R.id.tv_thumb_up));
        waitUntil("comment liked", () -> text(row(talkComments, 1), R.id.tv_thumb_up).equals("1"));
        row(talkComments, 1).findViewById(R.id.tv_reply).performClick();
        // The reply screen receives the whole comment under "bean", so the comment's text appears
        // in that extra.
        assertTrue(nextStarted(DiscussReplyActivity.class).getStringExtra("bean").contains("轮换太浅了"));
        assertEquals("删除成功", confirmDelete(row(talkComments, 1)));
        // After kc3 is deleted, only the first comment remains in the list.
        assertEquals("[同意]", column(talkComments, 1, R.id.tv_content).toString());
        assertFalse(ids("talkComments").contains("kc3"));

        RecyclerView newsComments = tabList(records, RecordInfoFragment.class);
        View newsRow = row(newsComments, 0);
        // The content is captured first so it can be found in the extra the reply screen receives.
        String content = text(newsRow, R.id.tv_content);
        tapAfterPause(newsRow.findViewById(R.id.tv_thumb_up));
        waitUntil("news comment liked", () -> text(row(newsComments, 0), R.id.tv_thumb_up).equals("1"));
        row(newsComments, 0).findViewById(R.id.tv_reply).performClick();
        assertTrue(nextStarted(InfoReplyActivity.class).getStringExtra("bean").contains(content));
        assertEquals("删除成功", confirmDelete(row(newsComments, 0)));
        assertEquals(1, rows(newsComments));
        // The store keeps three article comments after the delete.
        assertEquals(3, ids("newsComments").size());
    }
}
