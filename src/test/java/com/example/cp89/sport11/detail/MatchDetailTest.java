/*
 * Drives the football match detail screen against the test server, opening MatchDetailActivity
 * with the intent a match row builds, then checking its header, its tabs and each tab's page.
 * openMatch is the usual entry: it opens the screen and holds until the tab strip has tabs, so
 * later page lookups run on a filled pager. Several tests read server.store() to get the expected
 * value, such as the newest text-live line or the count of odds lines. Others change it, pushing a
 * new score or status, then wait for the screen to follow. The UserManager recommend flag is set
 * before opening wherever the tab set depends on it.
 */
package com.example.cp89.sport11.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.MatchDetailActivity;
import com.example.cp89.sport11.activity.PlayerDtActivity;
import com.example.cp89.sport11.activity.RatioChangeActivity;
import com.example.cp89.sport11.activity.RecommendDtActivity;
import com.example.cp89.sport11.activity.WebUrlActivity;
import com.example.cp89.sport11.adapter.MatchAdapter;
import com.example.cp89.sport11.bean.MatchBean;
import com.example.cp89.sport11.fragment.BiSaiAllFragment;
import com.example.cp89.sport11.fragment.DataAnalysisFragment;
import com.example.cp89.sport11.fragment.IMFragment;
import com.example.cp89.sport11.fragment.IndexFragment;
import com.example.cp89.sport11.fragment.IntelligenceFragment;
import com.example.cp89.sport11.fragment.LineupFragment;
import com.example.cp89.sport11.fragment.LiveFragment;
import com.example.cp89.sport11.fragment.MatchRecommendFragment;
import com.example.cp89.sport11.host.Screen;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.video.LandLayoutLiveVideo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Football match detail, opened as a match row opens it. */
public class MatchDetailTest extends DetailTestBase {

    /**
     * Returns the controller rather than the activity so tests can later drive pause, resume or a
     * configuration change on the same instance; the tab wait means callers never see the pager
     * before its tabs exist.
     */
    private ActivityController<MatchDetailActivity> openMatch(String id) {
        ActivityController<MatchDetailActivity> c = open(MatchDetailActivity.class, matchIntent(MatchDetailActivity.class, id));
        TabLayout tabs = c.get().findViewById(R.id.tabs);
        waitUntil("tabs", () -> tabs.getTabCount() > 0);
        return c;
    }

    /**
     * Collects the tab labels in pager order; the list's toString, such as "[直播, 指数]", is what the
     * tab-set assertions compare, so both order and count matter, and a tab with no text shows as
     * "null" through String.valueOf.
     */
    private static List<String> titles(MatchDetailActivity a) {
        TabLayout tabs = a.findViewById(R.id.tabs);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }

    /**
     * Casts without a check, so the id must name a TextView under root; a missing view fails with
     * a NullPointerException rather than an assertion.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text-live line with the highest minute: the newest one. */
    private static String newestTextLive(String matchId) {
        // Scans the match's tlive array in the store; because the test is >=, the last entry among
        // those sharing the highest minute wins, for example minutes 10, 45, 45 pick the third
        // entry.
        JsonObject newest = null;
        // Holds the store's monitor so the scan does not interleave with other code that
        // synchronizes on the same store object.
        synchronized (server.store()) {
            for (JsonElement e : server.store().match(matchId).getAsJsonArray("tlive")) {
                JsonObject t = e.getAsJsonObject();
                if (newest == null || t.get("minute").getAsInt() >= newest.get("minute").getAsInt()) newest = t;
            }
        }
        // With an empty tlive array newest stays null and this throws, so the match needs at least
        // one text-live line.
        return newest.get("data").getAsString();
    }

    @Test
    public void detailShowsHeaderAdAndEveryTabOfTheMatch() {
        // Flag 1 gives the full seven-tab set asserted below; with 0 the set shrinks to five, as
        // recommendOffGivesTheSmallerTabSetAndNoVideoButton shows.
        UserManager.getInstance().setShowRecommend(1);
        MatchDetailActivity a = openMatch("f1").get();
        assertEquals("[直播, 聊球, 推荐, 指数, 情报, 分析, 阵容]", titles(a).toString());
        assertEquals("曼城", text(a.getWindow().getDecorView(), R.id.tv_home_title));
        assertEquals("阿森纳", text(a.getWindow().getDecorView(), R.id.tv_away_title));
        assertEquals("1 - 1", text(a.getWindow().getDecorView(), R.id.tv_bifen));
        assertEquals("(1 - 0)", text(a.getWindow().getDecorView(), R.id.tv_ban_bifen));
        // The state is matched only as digits, so the test does not depend on which minute the
        // live match has reached.
        assertTrue(text(a.getWindow().getDecorView(), R.id.tv_state).matches("\\d+"));

        View ad = a.findViewById(R.id.ad_image);
        // The click waits for the ad to be visible; the URL it opens is then read from the url
        // extra of the WebUrlActivity intent it starts.
        waitUntil("ad", () -> ad.getVisibility() == View.VISIBLE);
        click(ad);
        assertEquals("https://example.org/ad/2", nextStarted(WebUrlActivity.class).getStringExtra("url"));

        RecyclerView live = page(a, LiveFragment.class).getView().findViewById(R.id.recycler_view);
        // The newest line is expected in row 1, not row 0, so at least two items must exist before
        // row(live, 1) is read.
        waitUntil("text live", () -> live.getAdapter().getItemCount() > 1);
        assertTrue(hasText(row(live, 1), newestTextLive("f1")));
        // The chat tab is only checked to be attached; its behaviour is covered by ChatRoomTest.
        assertTrue(page(a, IMFragment.class).isAdded());
        // With recommendations on, f1 has none, so the recommend page shows its empty-state text.
        waitForText(page(a, MatchRecommendFragment.class).getView(), "暂无数据");
        waitForText(page(a, IndexFragment.class).getView(), "皇冠");
        waitForText(page(a, IntelligenceFragment.class).getView(), "本场比赛为英超争冠直接对话");
        assertTrue(hasText(page(a, IntelligenceFragment.class).getView(), "曼城近10个主场保持不败"));
        waitForText(page(a, DataAnalysisFragment.class).getView(), "战绩，阿森纳");
        waitForText(page(a, LineupFragment.class).getView(), "阵型：4-3-3");
        assertTrue(hasText(page(a, LineupFragment.class).getView(), "哈兰德"));
    }

    @Test
    public void textLiveTabTappedAgainKeepsTheFeed() {
        MatchDetailActivity a = openMatch("f1").get();
        View page = page(a, LiveFragment.class).getView();
        RecyclerView live = page.findViewById(R.id.recycler_view);
        waitUntil("text live", () -> live.getAdapter().getItemCount() > 1);
        // The count is taken once the feed has loaded, so switching to the events view and back
        // can be shown not to reload or drop lines.
        int lines = live.getAdapter().getItemCount();
        View textLive = page.findViewById(R.id.btn_text_live);
        // Taps the already selected text-live button, then the events button, then text live
        // again; the feed must come back with the same count and stay visible.
        click(textLive);
        click(page.findViewById(R.id.btn_event));
        click(textLive);
        assertEquals(lines, live.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, live.getVisibility());
    }

    @Test
    public void liveMatchRefreshesEveryFiveSecondsUntilItEnds() {
        MatchDetailActivity a = openMatch("f1").get();
        RecyclerView live = page(a, LiveFragment.class).getView().findViewById(R.id.recycler_view);
        waitUntil("text live", () -> live.getAdapter().getItemCount() > 1);
        // Baseline count; the score change below must add exactly one line on top of it.
        int lines = live.getAdapter().getItemCount();

        // The score is changed only in the store, so the app sees it only through its periodic
        // refresh, and both waits below pass only after a poll has run.
        server.store().setScore("f1", 2, 1);
        TextView score = a.findViewById(R.id.tv_bifen);
        waitUntil("new score", () -> "2 - 1".equals(score.getText().toString()));
        // Exactly lines + 1 means the goal adds one line and no more, and row 1 must hold it.
        waitUntil("goal line", () -> live.getAdapter().getItemCount() == lines + 1);
        assertTrue(hasText(row(live, 1), "比分 2:1"));

        // Moves f1 to a status the header shows as finished ("完").
        server.store().setStatus("f1", 3, 8);
        waitUntil("finished", () -> "完".equals(((TextView) a.findViewById(R.id.tv_state)).getText().toString()));
        // Once the match is finished, polling must stop: the FBMatch/Detail count taken here must
        // not grow over 6000 ms, which is longer than the five-second interval.
        int polls = calls("FBMatch/Detail");
        runFor(6000);
        assertEquals(polls, calls("FBMatch/Detail"));
    }

    @Test
    public void followFromDetailIsSeenInTheMatchList() {
        // newbie has not followed f1 yet, so the list star starts as collect_n, as asserted below.
        loginAs("newbie");
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        RecyclerView list = page(main, BiSaiAllFragment.class).getView().findViewById(R.id.notify_recycler);
        // Waits until f1 is in the list, since indexOf returns -1 before the list has loaded.
        waitUntil("match list", () -> indexOf(list, "f1") >= 0);
        ImageView listStar = row(list, indexOf(list, "f1")).findViewById(R.id.iv_collect);
        assertEquals(R.mipmap.collect_n, shadowOf(listStar.getDrawable()).getCreatedFromResId());
        click(row(list, indexOf(list, "f1")));

        // Opens the detail from the intent the row click started, so it gets exactly the extras a
        // real row passes.
        MatchDetailActivity a = open(MatchDetailActivity.class, nextStarted(MatchDetailActivity.class)).get();
        waitUntil("header", () -> "曼城".equals(text(a.getWindow().getDecorView(), R.id.tv_home_title)));
        click(a.findViewById(R.id.iv_collect));
        waitForToast("关注成功");
        ImageView star = a.findViewById(R.id.iv_collect);
        assertEquals(R.mipmap.collect_h, shadowOf(star.getDrawable()).getCreatedFromResId());
        // The list row is looked up again on each check instead of reusing listStar, since the
        // list may rebind its rows after the follow.
        waitUntil("list star", () -> shadowOf(((ImageView) row(list, indexOf(list, "f1")).findViewById(R.id.iv_collect))
                .getDrawable()).getCreatedFromResId() == R.mipmap.collect_h);

        // A second tap on the same star unfollows; only the detail star is checked for this step.
        click(a.findViewById(R.id.iv_collect));
        waitForToast("取消关注");
        assertEquals(R.mipmap.collect_n, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    /**
     * Returns the adapter data position of the match whose id equals matchId, ignoring items that
     * are not MatchListBean; it returns -1 when the match is absent, and the position is what
     * row() is then given.
     */
    private static int indexOf(RecyclerView list, String matchId) {
        MatchAdapter adapter = (MatchAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object item = adapter.getData().get(i);
            if (item instanceof MatchBean.MatchListBean && matchId.equals(((MatchBean.MatchListBean) item).getId())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void shareShowsTheDialogAndReportsTheShare() {
        loginAs("tester");
        MatchDetailActivity a = openMatch("f1").get();
        click(a.findViewById(R.id.iv_share));
        // Screen.dialog() stays null until the share dialog is showing.
        waitUntil("share dialog", () -> Screen.dialog() != null);
        // Picks the QQ entry by its label; the toast that follows reports the share and its
        // points.
        click(Screen.findText(Screen.dialog().getWindow().getDecorView(), "QQ"));
        waitForToast("分享成功，获得5积分");
    }

    @Test
    public void notStartedMatchRefusesVideoAndListsItsRecommendations() {
        UserManager.getInstance().setShowRecommend(1);
        MatchDetailActivity a = openMatch("f4").get();
        // f4's header reads "未", and the video button checks that state before it will play.
        waitUntil("state", () -> "未".equals(text(a.getWindow().getDecorView(), R.id.tv_state)));
        click(a.findViewById(R.id.tv_live_tv));
        waitForToast("比赛未开始，请稍候观看。");
        // The refusal is only a toast: the player must stay GONE.
        assertEquals(View.GONE, a.findViewById(R.id.detail_player).getVisibility());

        RecyclerView list = page(a, MatchRecommendFragment.class).getView().findViewById(R.id.recycler_view);
        // f4 has exactly one recommendation, by 足球老王, and tapping it passes its id r1 to
        // RecommendDtActivity as "id".
        waitUntil("recommendation", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(hasText(row(list, 0), "足球老王"));
        click(row(list, 0));
        assertEquals("r1", nextStarted(RecommendDtActivity.class).getStringExtra("id"));
    }

    @Test
    public void videoPlaysTheStreamRotationGoesToThePlayerAndAnimationLoadsItsPage() {
        UserManager.getInstance().setShowRecommend(1);
        ActivityController<MatchDetailActivity> c = openMatch("f1");
        MatchDetailActivity a = c.get();
        LandLayoutLiveVideo player = a.findViewById(R.id.detail_player);
        // Waits until the upgrade switch config has been read, so the video click is judged with
        // the switch values already known.
        waitUntil("upgrade switch read", () -> calls("FBMatch/UpgradeAppConfigList") > 0);
        click(a.findViewById(R.id.tv_live_tv));
        assertEquals(View.VISIBLE, player.getVisibility());
        // The start button going GONE is taken as the sign that the stream is playing.
        waitUntil("playing", () -> player.getStartButton().getVisibility() == View.GONE);
        // The stream URL is read from the player's private field url by reflection and must be the
        // server base URL plus live/<id>.m3u8.
        assertEquals(server.baseUrl() + "live/f1.m3u8", ReflectionHelpers.getField(player, "url"));

        // Copies the current configuration and changes only its orientation, so the change passed
        // to configurationChange differs in that one field.
        Configuration land = new Configuration(a.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        c.configurationChange(land);
        assertTrue(player.isIfCurrentIsFullscreen());

        click(a.findViewById(R.id.tv_live_animation));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_webview).getVisibility());
        // The animation page follows the same pattern, base URL plus animation/<id>.html, read
        // from the WebView shadow's last loaded URL.
        assertEquals(server.baseUrl() + "animation/f1.html", shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void upgradeSwitchReplacesVideoAnimationIntelligenceAnalysisAndRecommendations() {
        UserManager.getInstance().setShowRecommend(1);
        // Turns on five switches, each set to "1" with the prompt the screen should show in place
        // of that feature.
        upgradeEntry("video", "1", "升级后观看视频直播");
        upgradeEntry("animation", "1", "升级后观看动画直播");
        upgradeEntry("intelligence", "1", "开通会员查看情报");
        upgradeEntry("analysis", "1", "升级查看赛事分析");
        upgradeEntry("recommand", "1", "升级查看专家推荐");
        MatchDetailActivity a = openMatch("f1").get();
        waitForText(page(a, IntelligenceFragment.class).getView(), "开通会员查看情报");
        // The intelligence content must be absent, not merely preceded by the prompt; the analysis
        // check below works the same way.
        assertFalse(hasText(page(a, IntelligenceFragment.class).getView(), "本场比赛为英超争冠直接对话"));
        View analysis = page(a, DataAnalysisFragment.class).getView();
        waitForText(analysis, "升级查看赛事分析");
        assertFalse(hasText(analysis, "战绩"));
        waitForText(page(a, MatchRecommendFragment.class).getView(), "升级查看专家推荐");

        click(a.findViewById(R.id.tv_live_tv));
        // With the video switch on, the button shows the prompt dialog instead of starting the
        // player; the dialog is dismissed so the animation click opens its own.
        assertTrue(hasText(Screen.dialog().getWindow().getDecorView(), "升级后观看视频直播"));
        Screen.dialog().dismiss();
        click(a.findViewById(R.id.tv_live_animation));
        assertTrue(hasText(Screen.dialog().getWindow().getDecorView(), "升级后观看动画直播"));
        // Neither the player nor the web view may become visible while the switches are on.
        assertEquals(View.GONE, a.findViewById(R.id.detail_player).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_webview).getVisibility());
    }

    @Test
    public void recommendOffGivesTheSmallerTabSetAndNoVideoButton() {
        UserManager.getInstance().setShowRecommend(0);
        MatchDetailActivity a = openMatch("f1").get();
        // With the flag at 0 only five tabs remain, and the video button is hidden while animation
        // stays.
        assertEquals("[直播, 指数, 情报, 分析, 阵容]", titles(a).toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_live_tv).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_live_animation).getVisibility());
        // Waits for a second FBMatch/Detail call, which means at least one refresh has run;
        // runFor(200) then gives its response time to apply, so a refresh must not bring the video
        // button back.
        waitUntil("refresh", () -> calls("FBMatch/Detail") >= 2);
        runFor(200);
        assertEquals(View.GONE, a.findViewById(R.id.tv_live_tv).getVisibility());
    }

    @Test
    public void voteNeedsLoginThenIsCountedAndShown() {
        ActivityController<MatchDetailActivity> c = openMatch("f1");
        View v = page(c.get(), DataAnalysisFragment.class).getView();
        TextView home = v.findViewById(R.id.tv_home_cai_num);
        // Waits until the vote row shows and the home count has text, since parseInt below needs a
        // number there.
        waitUntil("votes", () -> v.findViewById(R.id.ll_cai).getVisibility() == View.VISIBLE && home.length() > 0);
        // Logged out, the open-vip row shows and the vip row is hidden.
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_open_vip).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_vip).getVisibility());
        click(v.findViewById(R.id.ll_home_cai));
        // A logged-out vote starts login and sends no FBVote/Vote request.
        nextStarted(LoginActivity.class);
        assertEquals(0, calls("FBVote/Vote"));

        loginAs("tester");
        // After logging in, the pause and resume cycle brings in the logged-in view, and the rows
        // are checked right after it.
        c.pause().resume();
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_vip).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_open_vip).getVisibility());
        int before = Integer.parseInt(home.getText().toString());
        click(v.findViewById(R.id.ll_home_cai));
        // A first tap adds one to the home count; a second tap withdraws the vote and restores the
        // earlier value.
        waitUntil("vote counted", () -> home.getText().toString().equals(String.valueOf(before + 1)));
        click(v.findViewById(R.id.ll_home_cai));
        waitUntil("vote withdrawn", () -> home.getText().toString().equals(String.valueOf(before)));
    }

    @Test
    public void lineupOpenedAtItsTabLeadsToThePlayer() {
        // CurrentItem asks the screen to open on a given tab; the pager must end on the last tab,
        // the lineup, checked as tab count minus one rather than a fixed number.
        Intent intent = matchIntent(MatchDetailActivity.class, "f1").putExtra("CurrentItem", 6);
        MatchDetailActivity a = open(MatchDetailActivity.class, intent).get();
        waitUntil("tabs", () -> ((TabLayout) a.findViewById(R.id.tabs)).getTabCount() > 0);
        assertEquals(titles(a).size() - 1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        View lineup = page(a, LineupFragment.class).getView();
        waitForText(lineup, "哈兰德");
        // Clicks the view two levels above the name's TextView, which the test expects to handle
        // the row's tap.
        click((View) Screen.findText(lineup, "哈兰德").getParent().getParent());
        // The expected id comes from the store's players array, taking the last entry named 哈兰德;
        // if none matches, player stays null and the assertion below throws.
        JsonObject player = null;
        for (JsonElement p : server.store().db().getAsJsonArray("players")) {
            if ("哈兰德".equals(p.getAsJsonObject().get("name").getAsString())) player = p.getAsJsonObject();
        }
        assertEquals(player.get("id").getAsString(), nextStarted(PlayerDtActivity.class).getStringExtra("player_id"));
    }

    @Test
    public void oddsRowOpensItsCompanyChangesAndAnotherCompanyReplacesThem() {
        MatchDetailActivity a = openMatch("f1").get();
        RecyclerView odds = page(a, IndexFragment.class).getView().findViewById(R.id.recycler_view_qiu);
        // The odds list must have four rows; row 1 is the one opened.
        waitUntil("odds rows", () -> odds.getAdapter().getItemCount() == 4);
        click(row(odds, 1));
        Intent intent = nextStarted(RatioChangeActivity.class);
        assertEquals("asia", intent.getStringExtra("type"));
        // Row 1 opens asia odds of company 8, both passed as string extras.
        assertEquals("8", intent.getStringExtra("company_id"));

        RatioChangeActivity r = open(RatioChangeActivity.class, intent).get();
        assertTrue(hasText(r.getWindow().getDecorView(), "亚盘指数变化"));
        RecyclerView companies = r.findViewById(R.id.recycler_view_title);
        RecyclerView changes = r.findViewById(R.id.recycler_view_content);
        waitUntil("changes", () -> changes.getAdapter().getItemCount() > 0);
        assertEquals(4, companies.getAdapter().getItemCount());
        // The list of changes must hold exactly as many lines as the store keeps for company 8.
        assertEquals(changeCount("f1", "8"), changes.getAdapter().getItemCount());
        // The selected company's row shows its line marker; row 1 is company 8 here.
        assertEquals(View.VISIBLE, row(companies, 1).findViewById(R.id.line).getVisibility());

        // The call count taken first lets the test wait for the other company's fetch, and
        // runFor(300) lets its response apply before the list is counted against company 3 in row
        // 0.
        int before = calls("FBOdds/CompanyOdds");
        click(row(companies, 0));
        waitUntil("other company", () -> calls("FBOdds/CompanyOdds") > before);
        runFor(300);
        assertEquals(changeCount("f1", "3"), changes.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(companies, 0).findViewById(R.id.line).getVisibility());
        // Only the newly selected company keeps its marker; the previous row's marker is hidden.
        assertEquals(View.GONE, row(companies, 1).findViewById(R.id.line).getVisibility());
    }

    /** How many odds lines the server keeps for a company (asia) of a match. */
    static int changeCount(String matchId, String companyId) {
        synchronized (server.store()) {
            JsonObject book = server.store().match(matchId).getAsJsonObject("book");
            JsonArray lines = book.getAsJsonObject(companyId).getAsJsonArray("asia");
            return lines.size();
        }
    }
}
