/*
 * Covers a user's public page, following and unfollowing, and the lists of fans and followed
 * users. The page helper opens PersonInfoActivity with a user id and waits until the level text is
 * filled, which marks the user detail as loaded. follows answers from the server store's follows
 * array, so each follow action is checked on the server side as well as on screen. The logged-out
 * tests check that follow and like actions open LoginActivity and send nothing. The friends screen
 * does the same when it is opened without a login.
 */
package com.example.cp89.sport11.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.DiscussReplyActivity;
import com.example.cp89.sport11.activity.FriendActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.OkamiDtActivity;
import com.example.cp89.sport11.activity.PersonInfoActivity;
import com.example.cp89.sport11.fragment.RecordDiscussFragment;
import com.example.cp89.sport11.fragment.RecordPostFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PeopleTest extends UserCentreTestBase {

    /** The page of a user, opened as an author's avatar in the forum or comments opens it. */
    static PersonInfoActivity page(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class).putExtra("id", userId);
        PersonInfoActivity page = launch(PersonInfoActivity.class, intent);
        // The level text stays empty until the server's user detail arrives, so later reads never
        // see blank header fields.
        waitUntil("user detail", () -> !text(page, R.id.tv_level).isEmpty());
        return page;
    }

    static boolean follows(int from, int to) {
        // This searches the serialized array for a pair such as [1001,1003]. It relies on Gson's
        // compact toString, which writes no spaces.
        return server.store().db().getAsJsonArray("follows").toString().contains("[" + from + "," + to + "]");
    }

    @Test
    public void anotherUsersPageShowsThemAndFollowsAndUnfollows() {
        loginAs("tester");
        PersonInfoActivity page = page("1003");
        View top = page.getWindow().getDecorView();
        assertEquals("篮球小李", text(top, R.id.tv_name));
        assertEquals("LV4", text(top, R.id.tv_level));
        assertEquals("1关注", text(top, R.id.tv_follow_num));
        assertEquals("1粉丝", text(top, R.id.tv_fensi_num));
        assertEquals("21获赞", text(top, R.id.tv_thumb_up));
        TabLayout tabs = page.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("帖子", tabs.getTabAt(0).getText().toString());
        assertEquals("推荐", tabs.getTabAt(3).getText().toString());
        // The posts tab's list is reached through its fragment, and its first row shows this
        // user's post.
        assertEquals("湖人今天的轮换", text(row(tabList(page, RecordPostFragment.class), 0), R.id.tv_content));

        // The same button toggles: the first tap follows and relabels it, and the second unfollows
        // and relabels it back. The store's pair appears and disappears to match.
        assertEquals("关注成功", toastAfter(page.findViewById(R.id.tv_follow)));
        assertEquals("已关注", text(top, R.id.tv_follow));
        assertTrue(follows(1001, 1003));
        assertEquals("已取消关注", toastAfter(page.findViewById(R.id.tv_follow)));
        assertEquals("加关注", text(top, R.id.tv_follow));
        assertFalse(follows(1001, 1003));
    }

    @Test
    public void aUsersCommentTabStaysTheirsWhenARefreshArrives() {
        loginAs("tester");
        PersonInfoActivity page = page("1002");
        // The list is kept across the reply screen, so the test can see whether a refresh still
        // shows user 1002's comments.
        RecyclerView list = tabList(page, RecordDiscussFragment.class);
        assertEquals("曼城主场优势大", text(row(list, 0), R.id.tv_content));
        row(list, 0).findViewById(R.id.tv_reply).performClick();
        DiscussReplyActivity reply = launch(DiscussReplyActivity.class, nextStarted(DiscussReplyActivity.class));
        // Liking on the reply screen makes the comment list below reload.
        tapAfterPause(reply.findViewById(R.id.tv_thumb_up));
        // Two MyComment calls mean the first load plus the refresh, and a like count of 1 shows
        // that the refreshed rows are bound.
        waitUntil("list reloaded", () -> server.store().log().stream().filter(l -> l.contains("api/Talk/MyComment")).count() == 2
                && text(row(list, 0), R.id.tv_thumb_up).equals("1"));
        // After the refresh the list still holds only this user's single comment.
        assertEquals("曼城主场优势大", text(row(list, 0), R.id.tv_content));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void ownPageRefusesToFollowOneself() {
        loginAs("tester");
        MainActivity main = meTab();
        // The own page is opened from the me tab, and the expected name marks the detail as
        // loaded.
        main.findViewById(R.id.ll_user_info).performClick();
        PersonInfoActivity page = launch(PersonInfoActivity.class, nextStarted(PersonInfoActivity.class));
        waitUntil("user detail", () -> text(page, R.id.tv_name).equals("测试球迷"));
        // Following oneself is refused on the screen, so no FollowOn request is sent.
        assertEquals("自己不能关注自己", toastAfter(page.findViewById(R.id.tv_follow)));
        assertFalse(server.store().log().toString().contains("api/User/FollowOn"));
    }

    @Test
    public void loggedOutFollowAndLikeOnAUsersPageOpenLogin() {
        // With no login, both the follow button and a post's like open LoginActivity.
        PersonInfoActivity page = page("1003");
        page.findViewById(R.id.tv_follow).performClick();
        nextStarted(LoginActivity.class);
        View post = row(tabList(page, RecordPostFragment.class), 0);
        tapAfterPause(post.findViewById(R.id.tv_thumb_up));
        nextStarted(LoginActivity.class);
        // The logged-out like never reached the ThumbUp endpoint.
        assertFalse(server.store().log().toString().contains("api/Talk/ThumbUp"));
    }

    @Test
    public void fansAreFollowedBackAndUnfollowedAndFollowsListed() {
        // The follows(1002, 1001) checks below show that laowang's id is 1002 in this data.
        loginAs("laowang");
        MainActivity main = meTab();
        main.findViewById(R.id.ll_fensi).performClick();
        FriendActivity friends = launch(FriendActivity.class, nextStarted(FriendActivity.class));
        RecyclerView list = friends.findViewById(R.id.recycler_view);
        // Fetching row 2 first ensures at least three fans are bound before rows 0 and 2 are read.
        row(list, 2);
        assertEquals("测试球迷", text(row(list, 0), R.id.tv_name));
        assertEquals("粉丝：0", text(row(list, 0), R.id.tv_fan_num));
        // A fan who is not followed back shows the follow button. Row 2, already followed both
        // ways, shows the mutual label instead.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_guanzhu).getVisibility());
        assertEquals("相互关注", text(row(list, 2), R.id.tv_guanzhu_finish));

        // Following back swaps the button for the mutual label, and tapping the label unfollows
        // and swaps it back. Each change is waited for on screen and then checked in the store.
        row(list, 0).findViewById(R.id.tv_guanzhu).performClick();
        waitUntil("followed back", () -> row(list, 0).findViewById(R.id.tv_guanzhu_finish).isShown());
        assertEquals("相互关注", text(row(list, 0), R.id.tv_guanzhu_finish));
        assertTrue(follows(1002, 1001));
        row(list, 0).findViewById(R.id.tv_guanzhu_finish).performClick();
        waitUntil("unfollowed", () -> row(list, 0).findViewById(R.id.tv_guanzhu).isShown());
        assertFalse(follows(1002, 1001));

        // Switching to the follows tab replaces the rows. The count, the presence of row 0 and its
        // name together show that the follows data has replaced the fans.
        friends.findViewById(R.id.rl_guanzhu).performClick();
        waitUntil("follows", () -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null
                && text(row(list, 0), R.id.tv_name).equals("篮球小李"));
        row(list, 0).performClick();
        // A follows row opens OkamiDtActivity, with the user id under "user_id" rather than the
        // "id" extra that PersonInfoActivity takes.
        assertEquals("1003", nextStarted(OkamiDtActivity.class).getStringExtra("user_id"));
    }

    @Test
    public void friendsScreenSendsALoggedOutUserToLogin() {
        // Opened without a login, even for another user's follow list, the screen sends the user
        // to login.
        launch(FriendActivity.class, new Intent(RuntimeEnvironment.getApplication(), FriendActivity.class)
                .putExtra(FriendActivity.KEY_IS_FOLLOW, true).putExtra(FriendActivity.KEY_USER_ID, "1002"));
        nextStarted(LoginActivity.class);
    }
}
