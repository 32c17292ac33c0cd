/*
 * Robolectric tests for the database screens against the fake server. They cover the competition
 * group list, the search history kept in preferences, paged search results, the season and stage
 * pickers of the competition and team detail, team match paging, player detail navigation and the
 * empty and error tips. Most checks wait with the shared helpers from DatabaseJobsTest until the
 * screen shows the expected state. Where the screen alone cannot prove a request was made, they
 * also read the server's request log, whose lines hold the route and JSON parameters.
 */
package com.example.cp89.sport11.database;

import static com.example.cp89.sport11.database.DatabaseJobsTest.assertDetail;
import static com.example.cp89.sport11.database.DatabaseJobsTest.await;
import static com.example.cp89.sport11.database.DatabaseJobsTest.clickText;
import static com.example.cp89.sport11.database.DatabaseJobsTest.detail;
import static com.example.cp89.sport11.database.DatabaseJobsTest.page;
import static com.example.cp89.sport11.database.DatabaseJobsTest.pick;
import static com.example.cp89.sport11.database.DatabaseJobsTest.search;
import static com.example.cp89.sport11.database.DatabaseJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.cp89.sport11.AppTestBase;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.DatabaseActivity;
import com.example.cp89.sport11.activity.DatabaseSearchActivity;
import com.example.cp89.sport11.activity.MatchDetailActivity;
import com.example.cp89.sport11.activity.PlayerDtActivity;
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.host.Screen;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules, branches and error paths the database jobs rest on. */
public class DatabaseRulesTest extends AppTestBase {

    @Test
    public void openingACompetitionGroupClosesTheOtherOne() {
        DatabaseActivity home = launch(DatabaseActivity.class);
        await(home, "groups", () -> shows(home, "亚洲赛事"));
        clickText(home.getWindow().getDecorView(), "亚洲赛事");
        await(home, "asia open", () -> shows(home, "中超"));
        // Clicking a second group must collapse the first, so the next wait checks that the Asian
        // child entry 中超 is gone, not that the international one appeared.
        clickText(home.getWindow().getDecorView(), "国际赛事");
        await(home, "asia closed", () -> !shows(home, "中超"));
        RecyclerView all = home.findViewById(R.id.rv_all);
        // header, three groups and the one child of the open group
        assertEquals(5, all.getAdapter().getItemCount());
    }

    @Test
    public void searchHistoryIsKeptNewestFirstReplaysAndClears() {
        DatabaseSearchActivity first = launch(DatabaseSearchActivity.class);
        // A blank search must not be stored: the preference key stays unset (null), unlike the
        // empty string the clear button writes below.
        search("", first);
        assertEquals(null, PrefsHelper.getInstance(first).getString("database_history"));
        search("曼城", first);
        search("哈兰德", first);
        // Finishing and launching a new activity means the history it shows must come from the
        // stored preference.
        first.finish();

        DatabaseSearchActivity search = launch(DatabaseSearchActivity.class);
        // 哈兰德 was searched last, so it comes first: the history is ordered newest first.
        assertEquals(java.util.Arrays.asList("哈兰德", "曼城"), Screen.texts(search.findViewById(R.id.fl_history)));
        // Tapping a history entry both fills the search box and runs the search again, which the
        // wait below checks on the first results page.
        clickText(search.findViewById(R.id.fl_history), "曼城");
        assertEquals("曼城", ((TextView) search.findViewById(R.id.edt_search)).getText().toString());
        ViewPager pager = search.findViewById(R.id.view_pager);
        await(search, "replayed", () -> Screen.texts(page(pager, 0)).contains("曼城"));

        search.findViewById(R.id.tv_cancel).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        // This always-true wait still gives the main looper a turn, so ButterKnife's re-enable
        // message runs; otherwise the clean click right after the cancel click would be ignored.
        waitUntil("ButterKnife lets clicks through again", () -> true);
        search.findViewById(R.id.tv_clean).performClick();
        assertEquals(0, ((android.view.ViewGroup) search.findViewById(R.id.fl_history)).getChildCount());
        // Clearing writes an empty string rather than removing the key, which is why this differs
        // from the null checked after the blank search.
        assertEquals("", PrefsHelper.getInstance(search).getString("database_history"));
    }

    @Test
    public void searchTypeTabsPageFifteenAtATime() {
        // The expected total comes from the fake server's own player data with the filter the
        // search is expected to match: names containing 斯, on teams whose id does not start with
        // "b".
        int count = 0;
        for (JsonElement e : server.store().db().getAsJsonArray("players")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("name").getAsString().contains("斯") && !p.get("team").getAsString().startsWith("b")) count++;
        }
        int players = count;
        // More than 15 matches guarantees at least a second page, so paging is really exercised.
        assertTrue(players > 15);
        RecyclerView list = firstPageOfPlayers(launch(DatabaseSearchActivity.class), "斯");
        loadToEnd(list, players);
        // The log must hold a request for page 2 with the same keyword, showing that later pages
        // repeat the search term.
        assertTrue(server.store().log().toString().contains("\"pageIndex\":\"2\",\"content\":\"斯\""));
    }

    @Test
    public void aNewSearchStartsAgainFromPageOne() {
        DatabaseSearchActivity search = launch(DatabaseSearchActivity.class);
        RecyclerView list = firstPageOfPlayers(search, "斯");
        // Each failed poll scrolls to the last row to trigger loading more, until a second page
        // (more than 15 rows) has arrived.
        waitUntil("second page", () -> {
            if (rowCount(list) > 15) return true;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return false;
        });
        search("哈兰德", search);
        // Exactly one row after the new search shows that the old pages were dropped and paging
        // restarted, rather than new results being appended.
        await(search, "only the new search's players", () -> rowCount(list) == 1 && Screen.texts(list).contains("哈兰德"));
    }

    @Test
    public void searchWithoutResultsShowsTheEmptyTipAndAFailureTheErrorTip() {
        DatabaseSearchActivity search = launch(DatabaseSearchActivity.class);
        ViewPager pager = search.findViewById(R.id.view_pager);
        search("不存在的名字", search);
        View tip = page(pager, 0).findViewById(R.id.loading_tip);
        await(search, "empty tip", () -> tip.getVisibility() == View.VISIBLE);
        // The empty tip replaces the match list, which is hidden.
        assertEquals(View.GONE, page(pager, 0).findViewById(R.id.ll_match).getVisibility());
        // Without the reload text the empty tip is distinguishable from the error tip checked
        // after the server stops.
        assertFalse(Screen.texts(tip).contains("重新加载"));

        // With the server stopped the next search request fails, which must turn the same tip into
        // the error tip with a reload option and raise a toast.
        server.stop();
        server = null;
        search("曼城", search);
        await(search, "error tip", () -> Screen.texts(tip).contains("重新加载"));
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void seasonPickerReloadsThePagesForTheChosenSeason() {
        RankDtActivity dt = launch(RankDtActivity.class, detail(RankDtActivity.MATCH_FLAG, "c1"));
        await(dt, "current season", () -> shows(dt, "2024/2025") && shows(dt, "64(68)"));
        dt.findViewById(R.id.tv_right).performClick();
        pick("2023/2024");
        // The wait needs both the label change and a request with the last season's id, c1s1, so
        // the label alone cannot pass it.
        await(dt, "last season", () -> shows(dt, "2023/2024") && server.store().log().toString().contains("\"season_id\":\"c1s1\""));
        ((ViewPager) dt.findViewById(R.id.view_pager)).setCurrentItem(1);
        await(dt, "last season's table", () -> server.store().log().toString().contains("\"stage_id\":\"c1st1\""));
    }

    @Test
    public void cupStagesShowGroupsAndTheCurrentRoundAndSwitchStage() {
        RankDtActivity dt = launch(RankDtActivity.class, detail(RankDtActivity.MATCH_FLAG, "c4"));
        await(dt, "title", () -> shows(dt, "欧洲冠军联赛"));
        ViewPager pager = dt.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        await(dt, "groups", () -> shows(dt, "A组") && shows(dt, "B组"));
        pager.setCurrentItem(2);
        TextView stage = page(pager, 2).findViewById(R.id.tv_name);
        // The stage label joins stage name and round name with a tab; for this cup the current
        // round is round 2 of the group stage.
        await(dt, "current round", () -> "小组赛\t第2轮".equals(stage.getText().toString()));

        // The picker is two-level: the first pick chooses the stage, the second its round.
        page(pager, 2).findViewById(R.id.rrl_name).performClick();
        pick("淘汰赛");
        pick("半决赛");
        // Both the label and a request for stage c4st2 must change, so a label-only update would
        // not pass.
        await(dt, "knockout stage", () -> "淘汰赛\t半决赛".equals(stage.getText().toString())
                && server.store().log().toString().contains("\"stage_id\":\"c4st2\""));
    }

    @Test
    public void aNewSeasonsStagePickerOffersEachStageOnce() {
        RankDtActivity dt = launch(RankDtActivity.class, detail(RankDtActivity.MATCH_FLAG, "c1"));
        await(dt, "current season", () -> shows(dt, "2024/2025"));
        ViewPager pager = dt.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        // Waiting for this season's matches request first means the stage list has been loaded
        // once before the season changes.
        await(dt, "this season's matches", () -> matchesAsked("c1st2"));
        dt.findViewById(R.id.tv_right).performClick();
        pick("2023/2024");
        await(dt, "last season's matches", () -> matchesAsked("c1st1"));
        // After a season change the picker must hold only the new season's single stage; stages
        // left over or added twice would raise the count above 1.
        page(pager, 2).findViewById(R.id.rrl_name).performClick();
        waitUntil("stage picker", () -> Screen.dialog() instanceof AlertDialog);
        assertEquals(1, ((AlertDialog) Screen.dialog()).getListView().getAdapter().getCount());
    }

    private static boolean matchesAsked(String stageId) {
        // The space after the route keeps longer route names that start with "Match" from
        // matching; any line for that route naming the stage id counts.
        return server.store().log().stream().anyMatch(l -> l.contains("api/FBSeason/Match ") && l.contains(stageId));
    }

    @Test
    public void teamMatchesPageTenAtATime() {
        JsonArray matches = server.store().db().getAsJsonArray("matches");
        int count = 0;
        // The expected total counts every stored match where t1 plays home or away, taken before
        // the copies are added.
        for (int n = matches.size() - 1; n >= 0; n--) {
            JsonObject m = matches.get(n).getAsJsonObject();
            if (m.get("home").getAsString().equals("t1") || m.get("away").getAsString().equals("t1")) count++;
        }
        // Six copies of the first stored match, each with a new id, are added. The final check
        // expects count + 6, so this relies on that match involving t1. For example, 7 stored
        // matches give 13 rows, more than one page of ten.
        for (int n = 0; n < 6; n++) {
            JsonObject copy = matches.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", "extra" + n);
            matches.add(copy);
        }
        RankDtActivity dt = launch(RankDtActivity.class, detail(RankDtActivity.RANK_FLAG, "t1"));
        ViewPager pager = dt.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        RecyclerView list = page(pager, 2).findViewById(R.id.recycler_view);
        // More than ten items means the first page and its extra views have arrived before loading
        // to the end starts.
        await(dt, "first page", () -> list.getAdapter().getItemCount() > 10);
        loadToEnd(list, count + 6);
    }

    @Test
    public void playerRowsOpenTheirTeamsMatchesAndCompetitions() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerDtActivity.class).putExtra("player_id", "t1-9");
        PlayerDtActivity dt = launch(PlayerDtActivity.class, intent);
        await(dt, "transfers", () -> shows(dt, "6000万欧"));
        // A transfer row opens the team's detail (RANK_FLAG with team t1).
        clickText(dt.findViewById(R.id.rv_transfers), "6000万欧");
        assertDetail(nextStarted(RankDtActivity.class), RankDtActivity.RANK_FLAG, "t1");

        // The transfers header opens a dialog with the full history, which holds an older fee not
        // listed in the rows.
        dt.findViewById(R.id.tv_transfers).performClick();
        waitUntil("transfer history", () -> Screen.dialog() != null);
        assertTrue(Screen.texts(Screen.dialog().getWindow().getDecorView()).contains("2000万欧"));
        Screen.dialog().dismiss();

        ViewPager pager = dt.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        await(dt, "matches", () -> Screen.texts(page(pager, 2)).contains("英超"));
        // The competition name in a match row opens that competition (MATCH_FLAG, c1), while a tap
        // elsewhere on the row below opens the match itself.
        clickText(page(pager, 2), "英超");
        assertDetail(nextStarted(RankDtActivity.class), RankDtActivity.MATCH_FLAG, "c1");
        RecyclerView list = page(pager, 2).findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        nextStarted(MatchDetailActivity.class);
    }

    @Test
    public void unknownPlayerShowsTheServerMessageAndTheErrorTip() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerDtActivity.class).putExtra("player_id", "nobody");
        PlayerDtActivity dt = launch(PlayerDtActivity.class, intent);
        await(dt, "error tip", () -> shows(dt, "重新加载"));
        // The server's own error message reaches the user as the toast, and the page falls back to
        // the reload tip.
        assertEquals("球员不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Scrolls the list to its end until every row is loaded, then checks that loading stopped. */
    /** Searches on the 球员 tab and waits for the first page of 15. */
    private static RecyclerView firstPageOfPlayers(DatabaseSearchActivity search, String keyword) {
        ViewPager pager = search.findViewById(R.id.view_pager);
        // Page index 3 is the player tab named in the comment above.
        pager.setCurrentItem(3);
        search(keyword, search);
        RecyclerView list = page(pager, 3).findViewById(R.id.rv_player);
        // Exactly 15 is one full page, so the first request is known to be done before paging
        // begins.
        await(search, "first page", () -> list.getAdapter().getItemCount() == 15);
        return list;
    }

    private static void loadToEnd(RecyclerView list, int rows) {
        waitUntil("all pages", () -> {
            // Scrolling to the last item on every poll triggers the next load-more until the
            // expected rows are there.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return rowCount(list) >= rows;
        });
        // The wait stops at at least the expected count; equality then catches extra rows from a
        // page loaded twice or loading that did not stop.
        assertEquals(rows, rowCount(list));
    }

    /** Rows of the list's adapter that are not section headers. */
    private static int rowCount(RecyclerView list) {
        // The adapter must be a BaseQuickAdapter. Counting its data rather than getItemCount
        // leaves out extra views such as a load-more footer, and section headers are skipped while
        // every other item counts.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        int rows = 0;
        for (Object item : adapter.getData()) {
            if (!(item instanceof com.chad.library.adapter.base.entity.SectionEntity) || !((com.chad.library.adapter.base.entity.SectionEntity<?>) item).isHeader) rows++;
        }
        return rows;
    }
}
