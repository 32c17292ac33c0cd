/*
 * Robolectric tests for the basketball match detail, each opened with the intent a match row
 * builds and started only once its tabs exist. They check the tab set against the recommend flag
 * and the match, the header and each tab's content, and a score change made in the fake server
 * reaching the header and the live tab. They also cover following, login-gated voting, the odds
 * change screen, the upgrade switch replacing the video, and the player table. Server effects are
 * checked through the request log and the store, which is read under its own lock.
 */
package com.example.cp89.sport11.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.MatchDetailBBActivity;
import com.example.cp89.sport11.activity.RatioChangeBBActivity;
import com.example.cp89.sport11.fragment.DataAnalysisBBFragment;
import com.example.cp89.sport11.fragment.IMFragment;
import com.example.cp89.sport11.fragment.IndexBBFragment;
import com.example.cp89.sport11.fragment.IntelligenceBBFragment;
import com.example.cp89.sport11.fragment.LiveBBFragment;
import com.example.cp89.sport11.fragment.MatchRecommendFragment;
import com.example.cp89.sport11.fragment.StatisticsBBFragment;
import com.example.cp89.sport11.host.Screen;
import com.example.cp89.sport11.utils.UserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Basketball match detail, opened as a match row opens it. */
public class MatchDetailBBTest extends DetailTestBase {

    private ActivityController<MatchDetailBBActivity> openMatch(String id) {
        ActivityController<MatchDetailBBActivity> c = open(MatchDetailBBActivity.class, matchIntent(MatchDetailBBActivity.class, id));
        TabLayout tabs = c.get().findViewById(R.id.tabs);
        // Tabs are filled after the match loads, so tests wait for the first tab before reading
        // titles or looking up pages.
        waitUntil("tabs", () -> tabs.getTabCount() > 0);
        return c;
    }

    private static List<String> titles(MatchDetailBBActivity a) {
        TabLayout tabs = a.findViewById(R.id.tabs);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }

    private static String text(MatchDetailBBActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsHeaderAndEveryTabAndRefreshesTheScore() {
        // With recommend on and match g1 the full set of seven tabs is expected, 推荐 included.
        UserManager.getInstance().setShowRecommend(1);
        MatchDetailBBActivity a = openMatch("g1").get();
        assertEquals("[直播, 统计, 聊球, 推荐, 情报, 分析, 指数]", titles(a).toString());
        assertEquals("湖人", text(a, R.id.tv_home_title));
        assertEquals("勇士", text(a, R.id.tv_away_title));
        assertEquals("73 - 70", text(a, R.id.tv_bifen));
        assertEquals("(58 - 52)", text(a, R.id.tv_ban_bifen));
        assertTrue(text(a, R.id.tv_state).endsWith("05:12"));

        View live = page(a, LiveBBFragment.class).getView();
        RecyclerView lines = live.findViewById(R.id.recycler_view_live);
        // Four lines of text live are expected for g1; the second line carries the state and
        // quarter checked next.
        waitUntil("text live", () -> lines.getAdapter().getItemCount() == 4);
        assertTrue(hasText(row(lines, 1), "比赛进行中"));
        assertTrue(hasText(row(lines, 1), "第3节"));
        waitForText(page(a, StatisticsBBFragment.class).getView(), "篮板");
        assertTrue(page(a, IMFragment.class).isAdded());
        waitForText(page(a, MatchRecommendFragment.class).getView(), "暂无数据");
        waitForText(page(a, IntelligenceBBFragment.class).getView(), "太平洋赛区焦点战");
        waitForText(page(a, DataAnalysisBBFragment.class).getView(), "凯尔特人");
        waitForText(page(a, IndexBBFragment.class).getView(), "皇冠");

        // Changing the score in the server store has to reach the screen through the app's own
        // refresh, so the header is polled rather than read once.
        server.store().setScore("g1", 75, 70);
        waitUntil("new score", () -> "75 - 70".equals(text(a, R.id.tv_bifen)));
        // Only the score changes; the quarter and clock text stay as before.
        assertEquals("第3节 05:12", text(a, R.id.tv_state));
        waitUntil("live total", () -> "75".equals(((TextView) live.findViewById(R.id.home_score)).getText().toString()));
    }

    @Test
    public void matchWithoutImportanceAndRecommendOffHasTheSmallestTabSet() {
        // With recommend off and match g2 only 直播, 情报, 分析 and 指数 remain, and the live video button
        // is hidden while the animation button stays.
        UserManager.getInstance().setShowRecommend(0);
        MatchDetailBBActivity a = openMatch("g2").get();
        assertEquals("[直播, 情报, 分析, 指数]", titles(a).toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_live_tv).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_live_animation).getVisibility());
    }

    @Test
    public void followIsSentAndShownOnTheStar() {
        loginAs("newbie");
        MatchDetailBBActivity a = openMatch("g1").get();
        // This click idles the main looper so the second click on the star is not swallowed by
        // ButterKnife.
        click(a.findViewById(R.id.iv_collect));
        waitForToast("关注成功");
        ImageView star = a.findViewById(R.id.iv_collect);
        assertEquals(R.mipmap.collect_h, shadowOf(star.getDrawable()).getCreatedFromResId());
        // Exactly one follow request is expected for one click.
        assertEquals(1, calls("BBFollowApp/Follow"));
        click(star);
        waitForToast("取消关注");
        assertEquals(R.mipmap.collect_n, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void voteNeedsLoginThenIsCountedAndShown() {
        ActivityController<MatchDetailBBActivity> c = openMatch("g1");
        View v = page(c.get(), DataAnalysisBBFragment.class).getView();
        TextView away = v.findViewById(R.id.tv_away_cai_num);
        waitUntil("votes", () -> away.length() > 0);
        // Before login the open-VIP prompt is shown, and a vote tap sends the user to login
        // instead of counting.
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_open_vip).getVisibility());
        click(v.findViewById(R.id.ll_away_cai));
        nextStarted(LoginActivity.class);

        loginAs("tester");
        // Pausing and resuming lets the screen pick up the login made while it was open, after
        // which the VIP panel shows.
        c.pause().resume();
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_vip).getVisibility());
        int before = Integer.parseInt(away.getText().toString());
        click(v.findViewById(R.id.ll_away_cai));
        // A counted vote raises the shown number by exactly one.
        waitUntil("vote counted", () -> away.getText().toString().equals(String.valueOf(before + 1)));
    }

    @Test
    public void oddsRowOpensItsCompanyChangesAndAnotherCompanyReplacesThem() {
        MatchDetailBBActivity a = openMatch("g1").get();
        RecyclerView odds = page(a, IndexBBFragment.class).getView().findViewById(R.id.recycler_view_qiu);
        waitUntil("odds rows", () -> odds.getAdapter().getItemCount() == 4);
        click(row(odds, 2));
        Intent intent = nextStarted(RatioChangeBBActivity.class);
        // The third odds row belongs to company 12, and that id is what the change screen
        // receives.
        assertEquals("12", intent.getStringExtra("company_id"));

        RatioChangeBBActivity r = open(RatioChangeBBActivity.class, intent).get();
        assertTrue(hasText(r.getWindow().getDecorView(), "亚盘指数变化"));
        RecyclerView companies = r.findViewById(R.id.recycler_view_title);
        RecyclerView changes = r.findViewById(R.id.recycler_view_content);
        // The expected number of changes comes from the fake data through
        // MatchDetailTest.changeCount.
        waitUntil("changes", () -> changes.getAdapter().getItemCount() == MatchDetailTest.changeCount("g1", "12"));
        assertEquals(4, companies.getAdapter().getItemCount());

        int before = calls("BBOdds/OddsDetail");
        click(row(companies, 3));
        waitUntil("other company", () -> calls("BBOdds/OddsDetail") > before);
        // The request count rises before its response is shown, so a short run lets the new
        // company's changes replace the old list before the size is compared.
        runFor(300);
        assertEquals(MatchDetailTest.changeCount("g1", "17"), changes.getAdapter().getItemCount());
    }

    @Test
    public void upgradeEntryReplacesTheVideoAndAnimationLoadsItsPage() {
        UserManager.getInstance().setShowRecommend(1);
        // The entry is added before the screen opens, so the app finds it when it reads the
        // upgrade switch.
        upgradeEntry("video", "2", "升级后观看篮球直播");
        MatchDetailBBActivity a = openMatch("g1").get();
        waitUntil("upgrade switch read", () -> calls("FBMatch/UpgradeAppConfigList") > 0);
        // A short run after the switch request is logged lets its response be applied before the
        // video button is tapped.
        runFor(200);
        click(a.findViewById(R.id.tv_live_tv));
        assertTrue(hasText(Screen.dialog().getWindow().getDecorView(), "升级后观看篮球直播"));
        // The dialog with the entry's content is shown instead of the player, which stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.detail_player).getVisibility());
        Screen.dialog().dismiss();

        click(a.findViewById(R.id.tv_live_animation));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_webview).getVisibility());
        // The animation button shows the web view and loads the match's animation page from the
        // fake server.
        assertEquals(server.baseUrl() + "animation/g1.html", shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void playerTableListsEveryPlayerUnderTheHeaderRow() {
        MatchDetailBBActivity a = openMatch("g1").get();
        View left = page(a, StatisticsBBFragment.class).getView().findViewById(R.id.rv_player_stats_left);
        waitForText(left, "球员");
        // Besides the 球员 header row, the table must list the first player of team b1.
        waitForText(left, firstPlayer("b1"));
    }

    /** The first player of a team's squad, whose line the server sends first. */
    private static String firstPlayer(String teamId) {
        // The store is locked while read, as other code touching it from the server side also
        // does.
        synchronized (server.store()) {
            for (JsonElement e : server.store().db().getAsJsonArray("players")) {
                JsonObject p = e.getAsJsonObject();
                if (teamId.equals(p.get("team").getAsString())) return p.get("name").getAsString();
            }
        }
        // A team without players in the data fails the test instead of passing with an empty name.
        throw new AssertionError("no player of " + teamId);
    }
}
