/*
 * Drives the forum list screen against the test server. Each test reaches ForumActivity through a
 * main-screen tab and waits for rows built from the server's talks. It then taps rows, their like,
 * delete and nickname views, or the post button, and checks the started intent, the screen text or
 * the stored talks. Changes the screen must see, such as extra talks or a new posting level, are
 * made before the request or config load that reads them.
 */
package com.example.cp89.sport11.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.DiscussAreaActivity;
import com.example.cp89.sport11.activity.ForumActivity;
import com.example.cp89.sport11.activity.JIfenActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.PersonInfoActivity;
import com.example.cp89.sport11.activity.PostingActivity;
import com.example.cp89.sport11.activity.RealNameActivity;
import com.example.cp89.sport11.host.Screen;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Forum list (ForumActivity): talks of one sport with paging, likes, deleting, authors, the post button. */
public class ForumListTest extends ForumTestBase {

    /**
     * The forum's talk list; rows are read through row(...) so each is laid out before it is read
     * or tapped.
     */
    private static RecyclerView list(ForumActivity forum) {
        return forum.findViewById(R.id.recycler_view);
    }

    /**
     * Discover tab 1 is football: its forum shows only football talks, row 0 opens talk k1, and
     * the nickname in row 1 opens its author, user 1002.
     */
    @Test
    public void discoverTabOpensFootballForumWhoseRowsOpenTheTalkAndItsAuthor() {
        ForumActivity forum = forumFromDiscoverTab(1);
        waitForText(forum, "今晚曼城能赢吗？");
        assertTrue(Screen.texts(forum).contains("足球论坛"));
        assertTrue(Screen.texts(forum).contains("英超第5轮分析"));
        assertFalse(Screen.texts(forum).contains("湖人今天的轮换"));

        row(list(forum), 0).performClick();
        assertEquals("k1", nextStarted(DiscussAreaActivity.class).getStringExtra("id"));
        click(row(list(forum), 1), R.id.tv_nick_name);
        assertEquals("1002", nextStarted(PersonInfoActivity.class).getStringExtra("id"));
    }

    /**
     * The recommend tab's grid: its second cell, position 1, leads to the basketball forum, which
     * lists no football talk.
     */
    @Test
    public void recommendTabOpensBasketballForum() {
        MainActivity main = mainTab(1);
        RecyclerView grid = main.findViewById(R.id.rv_forum);
        row(grid, 1).performClick();
        ForumActivity forum = open(ForumActivity.class);
        waitForText(forum, "湖人今天的轮换");
        assertTrue(Screen.texts(forum).contains("篮球论坛"));
        assertFalse(Screen.texts(forum).contains("今晚曼城能赢吗？"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Each deep copy of the first stored talk keeps all its other fields, its forum included;
        // a new id and title make the twelve copies distinct rows.
        JsonArray talks = server.store().db().getAsJsonArray("talks");
        for (int n = 0; n < 12; n++) {
            JsonObject k = talks.get(0).getAsJsonObject().deepCopy();
            k.addProperty("id", "page" + n);
            k.addProperty("title", "分页帖子" + n);
            talks.add(k);
        }
        ForumActivity forum = forumFromDiscoverTab(1);
        RecyclerView list = list(forum);
        // The first page holds 10 rows; scrolling to its last row asks for the next page, and a
        // total of 14 shows the rest arrived.
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 14);
    }

    @Test
    public void likeNeedsLoginThenCountsTheLike() {
        ForumActivity forum = forumFromDiscoverTab(1);
        waitForText(forum, "今晚曼城能赢吗？");
        View first = row(list(forum), 0);
        // guardedClick clears the double-tap guard; while logged out, the like opens the login
        // screen instead of counting.
        guardedClick(first.findViewById(R.id.tv_thumb_up));
        nextStarted(LoginActivity.class);

        loginAs("tester");
        guardedClick(first.findViewById(R.id.tv_thumb_up));
        // The same row view is tapped after login; the row's count goes to 2 and the store records
        // the like on k1.
        waitUntil("like counted", () -> "2".equals(text(row(list(forum), 0), R.id.tv_thumb_up)));
        assertTrue(talk("k1").getAsJsonArray("thumbs").toString().contains("u1001"));
    }

    @Test
    public void authorDeletesOwnTalkAfterConfirming() {
        loginAs("tester");
        ForumActivity forum = forumFromDiscoverTab(1);
        waitForText(forum, "今晚曼城能赢吗？");
        // Row 1 belongs to another author, so its delete view stays invisible; row 0 is the
        // tester's own talk.
        assertEquals(View.INVISIBLE, row(list(forum), 1).findViewById(R.id.tv_del).getVisibility());

        click(row(list(forum), 0), R.id.tv_del);
        answerDialog("是否确定删除这条帖子？", "确定");
        waitForToast("删除成功");
        assertFalse(Screen.texts(forum).contains("今晚曼城能赢吗？"));
        assertNull(talk("k1"));
    }

    /**
     * Each tap of the post button meets one gate in turn: logged out opens login, newbie's
     * incomplete profile offers RealNameActivity, a level below the "posting" setting offers
     * JIfenActivity, and passing every gate opens PostingActivity.
     */
    @Test
    public void postButtonAsksForLoginThenCompleteProfileThenLevel() {
        ForumActivity forum = forumFromDiscoverTab(2);
        View post = forum.findViewById(R.id.tv_posting);
        post.performClick();
        nextStarted(LoginActivity.class);

        loginAs("newbie");
        post.performClick();
        answerDialog("只有完善资料后才能发帖哦，是否完善资料?", "确定");
        nextStarted(RealNameActivity.class);

        loginAs("tester");
        // setSys only edits the server's store, so loadSysConfig follows it for the app to read
        // the new required level.
        setSys("posting", "3");
        loadSysConfig();
        post.performClick();
        answerDialog("用户LV3才能发帖，快去提升等级吧！", "如何升级");
        nextStarted(JIfenActivity.class);

        setSys("posting", "2");
        loadSysConfig();
        post.performClick();
        // With the gate passed in the basketball forum, its type 2 is handed on to the posting
        // screen.
        Intent posting = nextStarted(PostingActivity.class);
        assertEquals(2, posting.getIntExtra("type", 0));
    }
}
