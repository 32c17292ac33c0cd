/*
 * Exercises the database area end to end: the home page, search, competition, team and player
 * details, and the FIFA ranking. Each job is opened from a launched activity and checked by the
 * texts it shows once the server's answers arrive. Activities the app starts are caught as intents
 * with nextStarted and, where the test continues there, launched by hand from that intent. The
 * helpers at the end wait with the screen's texts in any failure message, click the clickable
 * ancestor of a text, and work the AlertDialog pickers.
 */
package com.example.cp89.sport11.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cp89.sport11.AppTestBase;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.DatabaseActivity;
import com.example.cp89.sport11.activity.DatabaseSearchActivity;
import com.example.cp89.sport11.activity.PlayerDtActivity;
import com.example.cp89.sport11.activity.RankActivity;
import com.example.cp89.sport11.activity.RankDtActivity;
import com.example.cp89.sport11.activity.TransferRecordActivity;
import com.example.cp89.sport11.host.Screen;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.views.RadarView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** One test per job of the database area, each reached as the app reaches it. */
public class DatabaseJobsTest extends AppTestBase {

    @Test
    public void databaseHomeShowsHotAndAllCompetitionsAndOpensThem() {
        DatabaseActivity home = launch(DatabaseActivity.class);
        // Waiting for one hot name and one group name ensures both lists have loaded before the
        // wider containsAll check that follows.
        await(home, "hot and all competitions", () -> shows(home, "英超") && shows(home, "欧洲赛事"));
        assertTrue(texts(home).toString(), texts(home).containsAll(java.util.Arrays.asList("资料库", "西甲", "欧冠", "亚洲赛事", "国际赛事")));

        clickText(home.getWindow().getDecorView(), "英超");
        // A hot competition opens RankDtActivity with MATCH_FLAG and the competition's id in its
        // extras.
        assertDetail(nextStarted(RankDtActivity.class), RankDtActivity.MATCH_FLAG, "c1");

        clickText(home.getWindow().getDecorView(), "亚洲赛事");
        // A group tap only expands it; its competitions appear on this same screen.
        await(home, "group opened", () -> shows(home, "中超"));
        clickText(home.getWindow().getDecorView(), "中超");
        // A competition inside a group first opens a choice dialog. The click inside that dialog's
        // recycler_view picks its row, and only then is RankDtActivity started.
        waitUntil("choice dialog", () -> Screen.dialog() != null);
        clickText(Screen.dialog().findViewById(R.id.recycler_view), "中超");
        assertDetail(nextStarted(RankDtActivity.class), RankDtActivity.MATCH_FLAG, "c3");

        // getNextStartedActivity removes each intent it returns, so the search and ranking checks
        // each see their own intent.
        clickText(home.getWindow().getDecorView(), "搜索");
        nextStarted(DatabaseSearchActivity.class);
        clickText(home.getWindow().getDecorView(), "FIFA排名");
        nextStarted(RankActivity.class);
    }

    @Test
    public void searchFindsByNameKeepsHistoryAndOpensRows() {
        DatabaseSearchActivity search = launch(DatabaseSearchActivity.class);
        ViewPager pager = search.findViewById(R.id.view_pager);
        search("曼城", search);
        await(search, "all results", () -> Screen.texts(page(pager, 0)).contains("曼城"));
        // The search history is read from prefs right after the results show, and it must already
        // contain the keyword.
        String history = PrefsHelper.getInstance(search).getString("database_history");
        assertTrue(history, history.contains("曼城"));
        clickText(page(pager, 0), "曼城");
        // A team row opens RankDtActivity with RANK_FLAG, the mode the team-detail test uses.
        assertDetail(nextStarted(RankDtActivity.class), RankDtActivity.RANK_FLAG, "t1");

        // The pager is moved to the player page before searching, so the test checks that a new
        // search refreshes that page. A player row opens PlayerDtActivity with the player's id.
        pager.setCurrentItem(3);
        search("哈兰德", search);
        await(search, "player tab", () -> Screen.texts(page(pager, 3)).contains("哈兰德"));
        clickText(page(pager, 3), "哈兰德");
        assertEquals("t1-9", nextStarted(PlayerDtActivity.class).getStringExtra("player_id"));

        pager.setCurrentItem(1);
        search("欧冠", search);
        await(search, "competition tab", () -> Screen.texts(page(pager, 1)).contains("欧冠"));
        clickText(page(pager, 1), "欧冠");
        assertDetail(nextStarted(RankDtActivity.class), RankDtActivity.MATCH_FLAG, "c4");
    }

    @Test
    public void competitionDetailShowsInfoTableMatchesBestPlayersAndTeams() {
        RankDtActivity dt = launch(RankDtActivity.class, detail(RankDtActivity.MATCH_FLAG, "c1"));
        // The intent carries the same two extras that assertDetail checks on the intents the home
        // page sends.
        await(dt, "title and season", () -> shows(dt, "英格兰超级联赛") && shows(dt, "2024/2025"));
        await(dt, "basic info", () -> shows(dt, "一级联赛") && shows(dt, "102.5亿欧"));

        ViewPager pager = dt.findViewById(R.id.view_pager);
        // Pages are visited in order from 1 to 4, and each one is awaited before the pager moves
        // on.
        pager.setCurrentItem(1);
        // The rule is matched by prefix because the shown text continues past those words.
        await(dt, "table and rule", () -> shows(dt, "阿森纳") && texts(dt).stream().anyMatch(t -> t.startsWith("英超联赛由20支球队组成")));
        pager.setCurrentItem(2);
        await(dt, "matches by stage", () -> texts(dt).stream().anyMatch(t -> t.startsWith("联赛") && t.contains("轮")));
        pager.setCurrentItem(3);
        await(dt, "best players", () -> shows(dt, "哈兰德"));
        pager.setCurrentItem(4);
        await(dt, "best teams", () -> shows(dt, "进球") && shows(dt, "利物浦"));
    }

    @Test
    public void teamDetailShowsInfoTableMatchesLineupAndTransfers() {
        RankDtActivity dt = launch(RankDtActivity.class, detail(RankDtActivity.RANK_FLAG, "t1"));
        await(dt, "title", () -> shows(dt, "曼城"));
        await(dt, "latest matches", () -> ((TextView) dt.findViewById(R.id.tv_end_match_time)).getText().toString().contains("完场"));

        ViewPager pager = dt.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        await(dt, "table", () -> shows(dt, "阿森纳") && shows(dt, "利物浦"));
        pager.setCurrentItem(2);
        await(dt, "matches", () -> shows(dt, "英超"));
        pager.setCurrentItem(3);
        await(dt, "lineup", () -> shows(dt, "瓜迪奥拉") && shows(dt, "哈兰德"));
        pager.setCurrentItem(4);
        await(dt, "best players", () -> shows(dt, "助攻"));

        pager.setCurrentItem(0);
        // Back on page 0, rl_into opens the transfer record. Its intent is then launched so the
        // record screen makes its own request.
        dt.findViewById(R.id.rl_into).performClick();
        Intent into = nextStarted(TransferRecordActivity.class);
        TransferRecordActivity record = launch(TransferRecordActivity.class, into);
        await(record, "transfers in", () -> shows(record, "转入记录") && shows(record, "哈兰德"));
    }

    @Test
    public void playerDetailShowsInfoHonoursTransfersStatsAndMatches() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerDtActivity.class).putExtra("player_id", "t1-9");
        PlayerDtActivity dt = launch(PlayerDtActivity.class, intent);
        await(dt, "name and basic info", () -> shows(dt, "哈兰德") && shows(dt, "挪威") && shows(dt, "1.8亿欧"));
        RadarView radar = dt.findViewById(R.id.radar_view);
        assertEquals(View.VISIBLE, radar.getVisibility());
        // Checked without a further wait, since the first await has already seen the basic info
        // arrive.
        assertTrue(shows(dt, "6000万欧"));

        dt.findViewById(R.id.tv_honors).performClick();
        waitUntil("honours", () -> Screen.dialog() != null);
        List<String> honours = Screen.texts(Screen.dialog().getWindow().getDecorView());
        assertTrue(honours.toString(), honours.contains("英格兰超级联赛") && honours.contains("2022/2023冠军"));
        // The honours dialog is dismissed by hand, so the pick() calls later wait for the picker
        // rather than finding this dialog on top.
        Screen.dialog().dismiss();

        ViewPager pager = dt.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        await(dt, "statistics", () -> shows(dt, "英格兰超级联赛 2024/2025") && shows(dt, "356'"));
        // Two pickers follow each other: the first pick confirms the competition and the second
        // the season. The statistics then change to that season's figures.
        dt.findViewById(R.id.rl_events_name).performClick();
        pick("英格兰超级联赛");
        pick("2023/2024");
        await(dt, "other season", () -> shows(dt, "英格兰超级联赛 2023/2024") && shows(dt, "2560'"));
        pager.setCurrentItem(2);
        await(dt, "matches", () -> shows(dt, "英超"));
    }

    @Test
    public void playerWithoutTransfersStillShowsHonours() {
        // The seed data is changed under the store's lock before any screen asks for it, and only
        // player t1-9 loses its transfers field.
        synchronized (server.store()) {
            for (JsonElement p : server.store().db().getAsJsonArray("players")) {
                if ("t1-9".equals(p.getAsJsonObject().get("id").getAsString())) p.getAsJsonObject().remove("transfers");
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerDtActivity.class).putExtra("player_id", "t1-9");
        PlayerDtActivity dt = launch(PlayerDtActivity.class, intent);
        // Both texts must still appear even though the player's transfers field is gone.
        await(dt, "honours", () -> shows(dt, "英格兰超级联赛") && shows(dt, "(2)"));
    }

    @Test
    public void fifaRankingShowsDatesRegionsAndOpensTheTeam() {
        RankActivity rank = launch(RankActivity.class);
        await(rank, "ranking", () -> shows(rank, "阿根廷") && shows(rank, "2025年04月"));

        rank.findViewById(R.id.tv_date).performClick();
        // The date picker entry is chosen by its label, and 1885.4 appearing shows the older list
        // has replaced the newer one.
        pick("2025年03月");
        await(rank, "older ranking", () -> shows(rank, "2025年03月") && shows(rank, "1885.4"));

        rank.findViewById(R.id.tv_global).performClick();
        waitUntil("regions", () -> Screen.dialog() != null);
        clickText(Screen.dialog().getWindow().getDecorView(), "亚洲");
        // Asia must both show 日本 and hide 阿根廷, so the list is filtered rather than appended to.
        await(rank, "asia only", () -> shows(rank, "日本") && !shows(rank, "阿根廷"));

        clickText(rank.getWindow().getDecorView(), "日本");
        // The intent from the tapped row is launched to check that the national team's page loads
        // for it.
        RankDtActivity team = launch(RankDtActivity.class, nextStarted(RankDtActivity.class));
        await(team, "national team", () -> shows(team, "日本"));
    }

    // ------------------------------------------------------------------ helpers

    /** Waits for the condition, naming what the screen shows when it times out. */
    static void await(Activity activity, String what, java.util.function.BooleanSupplier condition) {
        // Screen.waitUntil's AssertionError is rethrown with the activity's current texts
        // appended, so a timeout reads like "ranking: [...]" and shows what was on screen.
        try {
            waitUntil(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ": " + texts(activity));
        }
    }

    /** The view of the pager's page (its fragment's view). */
    static View page(ViewPager pager, int index) {
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Builds the intent a detail screen is opened with: flag_code is MATCH_FLAG for a competition
     * or RANK_FLAG for a team, and matchevent_id holds the id.
     */
    static Intent detail(int flag, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), RankDtActivity.class)
                .putExtra("flag_code", flag).putExtra("matchevent_id", id);
    }

    static void assertDetail(Intent intent, int flag, String id) {
        // A missing flag reads as 0, so an intent without flag_code fails unless 0 is the expected
        // flag.
        assertEquals(flag, intent.getIntExtra("flag_code", 0));
        assertEquals(id, intent.getStringExtra("matchevent_id"));
    }

    /**
     * Searches once the earlier searches' answers have come back (no new answer for half a
     * second), as a person reading the results would: the tabs don't drop an older answer.
     */
    static void search(String keyword, DatabaseSearchActivity search) {
        // seen[0] is the last count of search requests in the log and seen[1] the time it last
        // changed. Starting at -1 makes the first poll count as a change, so the quiet period
        // starts then.
        long[] seen = {-1, 0};
        waitUntil("earlier searches answered", () -> {
            if (server == null) return true; // the test stopped the server
            // Counts logged calls to the search endpoint, and any new call restarts the 500 ms
            // window.
            long n = server.store().log().stream().filter(l -> l.contains("api/FBMatchevent/QueryCompTeamPlayer")).count();
            long now = System.currentTimeMillis();
            if (n != seen[0]) {
                seen[0] = n;
                seen[1] = now;
            }
            // For example, calls logged at 0 ms and 300 ms end the wait at about 800 ms.
            return now - seen[1] >= 500;
        });
        EditText edit = search.findViewById(R.id.edt_search);
        edit.setText(keyword);
        // Sending the IME search action runs the screen's editor listener as a keyboard press
        // would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static List<String> texts(Activity activity) {
        return Screen.texts(activity);
    }

    static boolean shows(Activity activity, String text) {
        // Matches whole texts only, so a label inside a longer text is not found; the tests use
        // startsWith where they need a prefix.
        return Screen.texts(activity).contains(text);
    }

    /** Clicks the shown text's nearest clickable view (the row holding it). */
    static void clickText(View root, String text) {
        View view = Screen.findText(root, text);
        assertNotNull("no text " + text + " in " + Screen.texts(root), view);
        // Climbs to the first ancestor with a click listener. If none has one, the topmost view
        // reached is clicked, and performClick then runs no listener.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Picks an entry in the picker dialog on top and confirms it. */
    static void pick(String label) {
        // Waits for an AlertDialog specifically, so a different dialog left on top keeps this
        // waiting until the timeout.
        waitUntil("picker", () -> Screen.dialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) Screen.dialog();
        android.widget.ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are compared through String.valueOf, that is, by their toString(). Each
            // equal entry is clicked in list order.
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
            }
        }
        // The positive button is pressed even when no label matched, in which case no entry was
        // clicked first.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }
}
