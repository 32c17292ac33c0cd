/*
 * Exercises the news home InfoActivity, with its banner, classify tabs, paging, likes and grouped
 * tab, and the analysis and replay screens launched with a classifyId extra. openHome launches the
 * home and waits for a banner title, which shows that the first load is done. shownList finds the
 * list of the current tab page through the pager's adapter, so it always follows the tab last
 * tapped. Some tests add news to the store before opening, so the first load already sees them.
 */
package com.example.cp89.sport11.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.AnalyzeActivity;
import com.example.cp89.sport11.activity.BackPlayActivity;
import com.example.cp89.sport11.activity.InfoActivity;
import com.example.cp89.sport11.activity.InfoDtActivity;
import com.example.cp89.sport11.activity.InfoReclassifyMoreActivity;
import com.example.cp89.sport11.activity.InfoSearchActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.host.Screen;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The news home (头条), its classify tabs, and the analysis and replay screens built from them. */
public class NewsHomeTest extends NewsTestBase {

    private InfoActivity home;

    private View screen() {
        return home.getWindow().getDecorView();
    }

    private InfoActivity openHome() {
        home = launch(InfoActivity.class);
        waitForText(screen(), "皇马宣布签下新援");
        return home;
    }

    /** The list of the tab page now shown. */
    private RecyclerView shownList() {
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Takes the page fragment at the pager's current index. The list is read from that
        // fragment's view, so the page must already be created.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.recycler_view);
    }

    /** A finger's pull down the refresh layout, far enough to refresh. */
    private static void pullDown(View layout) {
        // All events share the down time t. The finger goes down at y 100, then makes 20 moves of
        // 40 px each, 10 ms apart, reaching y 900 at t+200. It lifts at y 900 at t+300, a pull of
        // 800 px in all.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 100 + i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    /**
     * classifyId is passed as a String, which is the form AnalyzeActivity and BackPlayActivity are
     * given here.
     */
    private static Intent withClassify(Class<?> type, String classifyId) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("classifyId", classifyId);
    }

    @Test
    public void bannerTabsAndListOpenTheNews() {
        openHome();
        List<String> texts = Screen.texts(home);
        // All four tab titles and the banner title show, but the 哈兰德 headline only appears once
        // the 英超 tab is picked.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("头条", "英超", "篮球", "专题", "皇马宣布签下新援")));
        assertFalse(texts.contains("哈兰德本赛季已打进7球"));

        tap(screen(), "英超");
        waitForText(screen(), "哈兰德本赛季已打进7球");

        // The first child of banner_guide_content is the slide pager, which has 3 slides. The
        // first slide opens n1, and the first row of the 英超 list opens n3.
        ViewPager slides = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_guide_content)).getChildAt(0);
        assertEquals(3, slides.getAdapter().getCount());
        click(slides.getChildAt(0));
        assertEquals("n1", nextStarted(InfoDtActivity.class).getStringExtra("id"));
        click(row(shownList(), 0));
        assertEquals("n3", nextStarted(InfoDtActivity.class).getStringExtra("id"));
        tap(screen(), "搜索");
        nextStarted(InfoSearchActivity.class);
    }

    @Test
    public void aPullToRefreshRebuildsTheTabs() {
        openHome();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Keeps the old adapter so the refresh can be detected by identity. A refresh installs a
        // new adapter with 4 pages, and the 英超 tab loads again.
        PagerAdapter before = pager.getAdapter();
        pullDown(home.findViewById(R.id.refreshLayout));
        waitUntil("tabs rebuilt", () -> pager.getAdapter() != before);
        assertEquals(4, pager.getAdapter().getCount());
        tap(screen(), "英超");
        waitForText(screen(), "哈兰德本赛季已打进7球");
    }

    @Test
    public void aTabListPagesTenAtATime() {
        // Adds eleven news items, p1 to p11, with classifyId "2" and upd_time 1001 to 1011. They
        // show up in the 英超 tab's list.
        for (int n = 1; n <= 11; n++) {
            JsonObject news = new JsonObject();
            news.addProperty("id", "p" + n);
            news.addProperty("classifyId", "2");
            news.addProperty("title", "英超快讯" + n);
            news.addProperty("newsType", 4);
            news.addProperty("upd_time", 1000 + n);
            server.store().db().getAsJsonArray("news").add(news);
        }
        openHome();
        tap(screen(), "英超");
        waitForText(screen(), "哈兰德本赛季已打进7球");
        RecyclerView list = shownList();
        // The first page gives 10 items. Reaching item 9 loads the next page, giving 13. Item 12,
        // the last, is 英超快讯1, which has the smallest upd_time, 1001.
        assertEquals(10, list.getAdapter().getItemCount());
        row(list, 9);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 13);
        row(list, 12);
        assertEquals("英超快讯1", text(list, 12, R.id.tv_name));
    }

    @Test
    public void likingANewsNeedsLoginThenCountsIt() {
        openHome();
        // The like icon on row 1 (news n2) opens LoginActivity when logged out and leaves n2's
        // thumbs empty.
        click(row(shownList(), 1).findViewById(R.id.tv_zan_num));
        nextStarted(LoginActivity.class);
        assertEquals(0, stored("news", "n2").getAsJsonArray("thumbs").size());

        loginAs("tester");
        // The list is fetched again after login and the like repeated. The count then shows 1, and
        // the store records tester's id u1001.
        RecyclerView list = shownList();
        pause();
        click(row(list, 1).findViewById(R.id.tv_zan_num));
        waitUntil("liked", () -> "1".equals(text(list, 1, R.id.tv_zan_num)));
        assertEquals("u1001", stored("news", "n2").getAsJsonArray("thumbs").get(0).getAsString());
    }

    @Test
    public void aGroupedTabShowsItsGroupsAndMoreOpensAllOfAGroup() {
        openHome();
        // The 专题 tab lists groups with their items. 更多 on the first group's row opens
        // InfoReclassifyMoreActivity, which is launched here with the recorded intent.
        tap(screen(), "专题");
        waitForText(screen(), "转会风云");
        assertTrue(Screen.texts(home).containsAll(Arrays.asList("夏窗转会汇总", "赛事前瞻", "欧冠小组赛第3轮前瞻")));
        tap(row(shownList(), 0), "更多");
        Intent more = nextStarted(InfoReclassifyMoreActivity.class);

        InfoReclassifyMoreActivity group = launch(InfoReclassifyMoreActivity.class, more);
        waitForText(group.getWindow().getDecorView(), "曼城有意引进中场");
        List<String> texts = Screen.texts(group);
        // The group screen shows only 转会风云 and its items, not 赛事前瞻's 欧冠 preview. 夏窗转会汇总 opens n7.
        assertTrue(texts.toString(), texts.contains("转会风云") && texts.contains("夏窗转会汇总"));
        assertFalse(texts.contains("欧冠小组赛第3轮前瞻"));
        tap(group.getWindow().getDecorView(), "夏窗转会汇总");
        assertEquals("n7", nextStarted(InfoDtActivity.class).getStringExtra("id"));
    }

    @Test
    public void analysisShowsClassify50InGroupsAndReplaysListClassify52() {
        // Analysis for classify 50 shows its items under 解盘分析, with 足球解盘 and 篮球解盘 sections.
        AnalyzeActivity analysis = launch(AnalyzeActivity.class, withClassify(AnalyzeActivity.class, "50"));
        waitForText(analysis.getWindow().getDecorView(), "湖人对勇士让分解析");
        List<String> texts = Screen.texts(analysis);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("解盘分析", "足球解盘", "曼城对阿森纳盘口解析", "篮球解盘")));

        BackPlayActivity replays = launch(BackPlayActivity.class, withClassify(BackPlayActivity.class, "52"));
        waitForText(replays.getWindow().getDecorView(), "欧冠决赛全场回放");
        assertTrue(Screen.texts(replays).contains("英超第4轮全场回放"));
        // The replay screen's search passes its classify as "classify_id", a different key from
        // the "classifyId" it was opened with.
        click(replays.findViewById(R.id.rl_search));
        assertEquals("52", nextStarted(InfoSearchActivity.class).getStringExtra("classify_id"));
    }
}
