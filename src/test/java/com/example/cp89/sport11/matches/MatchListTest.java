/*
 * Drives the football and basketball lists of the main screen's match tab against the test
 * server's store, through the helpers of MatchesTestBase. Each test opens the main screen and
 * takes a child list fragment once it is visible. Rows load asynchronously, so the tests wait for
 * a row by a team name it shows before clicking it or checking what sits next to it. Results are
 * read from the intent the app asked to start, from the store's JSON, or from rows that appear or
 * disappear after the store is changed.
 */
package com.example.cp89.sport11.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.MatchDetailActivity;
import com.example.cp89.sport11.activity.MatchDetailBBActivity;
import com.example.cp89.sport11.adapter.MatchAdapter;
import com.example.cp89.sport11.adapter.MatchRatioAdapter;
import com.example.cp89.sport11.fragment.BiSaiAllBBFragment;
import com.example.cp89.sport11.fragment.BiSaiAllFragment;
import com.example.cp89.sport11.fragment.BiSaiFollowBBFragment;
import com.example.cp89.sport11.fragment.BiSaiFollowFragment;
import com.example.cp89.sport11.fragment.BiSaiIngFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The live score lists of the main tab "比赛". */
public class MatchListTest extends MatchesTestBase {

    /**
     * Every child list of the match tab keeps its rows in a RecyclerView with id notify_recycler.
     * Call this only with a fragment returned by child(), which waits until the fragment is
     * visible, so getView() already has a view.
     */
    private RecyclerView list(android.support.v4.app.Fragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.notify_recycler);
    }

    @Test
    public void allTabListsTodaysMatchesAndARowOpensItsDetail() {
        openMain();
        RecyclerView list = list(child(BiSaiAllFragment.class));
        // nextStarted returns the intent the app recorded for the detail screen. The row showing
        // 切尔西 must carry the match id f4.
        waitForRow(list, "切尔西").performClick();
        Intent detail = nextStarted(MatchDetailActivity.class);
        assertEquals("f4", detail.getStringExtra("matchid"));
        // row() does not wait. These teams must already be laid out in the same pass that showed
        // 切尔西, which the tall screen from the base class makes possible.
        for (String team : new String[]{"曼城", "上海海港", "皇家马德里", "拜仁慕尼黑", "山东泰山"}) {
            assertTrue(team, row(list, team) != null);
        }
    }

    @Test
    public void importantToggleKeepsMatchesOfHotCompetitionsOrMarkedImportant() {
        openMain();
        BiSaiAllFragment all = child(BiSaiAllFragment.class);
        RecyclerView list = list(all);
        waitForRow(list, "上海海港");
        // The first click on tv_match_type switches to the important view, and the label "重要"
        // appearing confirms it. Rows then change on a later pass, so 上海海港 dropping out while 曼城
        // stays is polled.
        all.getView().findViewById(R.id.tv_match_type).performClick();
        waitForText(main, "重要");
        waitUntil("中超 dropped", () -> row(list, "上海海港") == null && row(list, "曼城") != null);
        // A second click switches back, and the dropped row must return.
        all.getView().findViewById(R.id.tv_match_type).performClick();
        waitForRow(list, "上海海港");
    }

    @Test
    public void oddsToggleShowsOddsRowsThatFollowTheLiveOdds() {
        openMain();
        RecyclerView list = list(child(BiSaiAllFragment.class));
        waitForRow(list, "曼城");
        // The odds icon swaps the list's adapter, and the swap is visible as soon as the click's
        // looper work has run.
        click(main.findViewById(R.id.iv_odds));
        assertTrue(list.getAdapter() instanceof MatchRatioAdapter);
        waitForRow(list, "曼城");
        // Takes the first bookmaker under f1's "book", copies the last entry of its "asia" array
        // with home set to 0.55, and appends the copy. deepCopy keeps the earlier entry unchanged.
        // The row must then show 0.55 with no manual refresh.
        JsonObject book = server.store().match("f1").getAsJsonObject("book");
        JsonArray asia = book.getAsJsonObject(book.keySet().iterator().next()).getAsJsonArray("asia");
        JsonObject moved = asia.get(asia.size() - 1).getAsJsonObject().deepCopy();
        moved.addProperty("home", "0.55");
        asia.add(moved);
        waitForRowText(list, "曼城", "0.55");
        // The same icon switches back to the plain MatchAdapter.
        click(main.findViewById(R.id.iv_odds));
        assertTrue(list.getAdapter() instanceof MatchAdapter);
    }

    @Test
    public void pullToRefreshReloadsTheListFromTheStore() {
        openMain();
        BiSaiAllFragment all = child(BiSaiAllFragment.class);
        RecyclerView list = list(all);
        waitForRow(list, "曼城");
        // Changes f14's status in the store first. The refresh triggered by autoRefresh() must
        // then bring in the 巴黎圣日耳曼 row from the updated store.
        server.store().setStatus("f14", 2, 2);
        ((SmartRefreshLayout) all.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        waitForRow(list, "巴黎圣日耳曼");
    }

    @Test
    public void liveTabKeepsOnlyRunningMatches() {
        openMain();
        // Waits for the 全部 list to load before switching tabs, so the match data is present.
        waitForRow(list(child(BiSaiAllFragment.class)), "曼城");
        click(main, "进行中");
        RecyclerView list = list(child(BiSaiIngFragment.class));
        waitForRow(list, "曼城");
        // 曼城 is already shown, so the list has loaded and 切尔西 can be checked without waiting.
        assertNull("not started", row(list, "切尔西"));
    }

    @Test
    public void starFollowsAMatchSeenInFollowTabWhereTheStarUnfollowsIt() {
        openMain();
        // Starring the 切尔西 row follows match f4. The quoted "\"f4\"" makes the check fail on a
        // longer id that only begins with f4, such as f41.
        waitForRow(list(child(BiSaiAllFragment.class)), "切尔西").findViewById(R.id.iv_collect).performClick();
        waitForToast("关注成功");
        assertTrue(server.store().db().get("matchFollows").toString().contains("\"f4\""));
        click(main, "关注");
        RecyclerView follows = list(child(BiSaiFollowFragment.class));
        // In the 关注 tab the same star unfollows. The row must leave that list and the id must
        // leave the store's matchFollows.
        waitForRow(follows, "切尔西").findViewById(R.id.iv_collect).performClick();
        waitForToast("取消关注");
        waitUntil("row gone", () -> row(follows, "切尔西") == null);
        assertFalse(server.store().db().get("matchFollows").toString().contains("\"f4\""));
    }

    @Test
    public void basketballListFollowAndDetail() {
        openMain();
        waitForRow(list(child(BiSaiAllFragment.class)), "曼城");
        // After 篮球 is chosen, the 关注 tab shows BiSaiFollowBBFragment. The followed 凯尔特人 row there
        // opens the basketball detail with id g3.
        click(main, "篮球");
        RecyclerView list = list(child(BiSaiAllBBFragment.class));
        waitForRow(list, "湖人");
        View row = waitForRow(list, "凯尔特人");
        row.findViewById(R.id.iv_collect).performClick();
        waitForToast("关注成功");
        click(main, "关注");
        RecyclerView follows = list(child(BiSaiFollowBBFragment.class));
        waitForRow(follows, "凯尔特人").performClick();
        assertEquals("g3", nextStarted(MatchDetailBBActivity.class).getStringExtra("matchid"));
    }
}
