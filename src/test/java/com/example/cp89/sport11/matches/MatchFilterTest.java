/*
 * Tests the competition filter screens opened by 筛选 on the match tab. Each test waits for the list
 * to load, opens the filter, changes the ticks and confirms, then waits for the tab's list to drop
 * the rows of unticked competitions.
 */
package com.example.cp89.sport11.matches;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.MatchFilterActivity;
import com.example.cp89.sport11.activity.MatchFilterBBActivity;
import com.example.cp89.sport11.fragment.BiSaiAllBBFragment;
import com.example.cp89.sport11.fragment.BiSaiAllFragment;

import org.junit.Test;

/** The competition filter from the filter button of the match tab. */
public class MatchFilterTest extends MatchesTestBase {

    private RecyclerView list(Class<? extends android.support.v4.app.Fragment> type) {
        return (RecyclerView) child(type).getView().findViewById(R.id.notify_recycler);
    }

    private MatchFilterActivity openFilter() {
        openMain();
        // Waits for a 中超 row so the list has loaded before 筛选 is tapped.
        waitForRow(list(BiSaiAllFragment.class), "上海海港");
        click(main, "筛选");
        return started(MatchFilterActivity.class);
    }

    /**
     * With only 中超 ticked, 曼城 leaves the list while the two 中超 teams stay.
     */
    @Test
    public void chosenCompetitionNarrowsTheList() {
        MatchFilterActivity filter = openFilter();
        click(filter, "全不选");
        tick(filter, "中超");
        click(filter, "确定");
        assertTrue(filter.isFinishing());
        RecyclerView list = list(BiSaiAllFragment.class);
        waitUntil("only 中超", () -> row(list, "曼城") == null);
        assertTrue(row(list, "上海海港") != null && row(list, "山东泰山") != null);
    }

    /**
     * The count tracks the ticks: 7 with all, 0 with none, 2 for 中超 alone. Confirming with nothing
     * ticked shows a toast and keeps the screen open.
     */
    @Test
    public void countsFollowTheTicksAndNothingTickedIsRefused() {
        MatchFilterActivity filter = openFilter();
        waitForText(filter, "已选择比赛7场");
        click(filter, "全不选");
        waitForText(filter, "已选择比赛0场");
        click(filter, "确定");
        waitForToast("至少选择一项赛事！");
        assertFalse(filter.isFinishing());
        tick(filter, "中超");
        waitForText(filter, "已选择比赛2场");
        click(filter, "全选");
        waitForText(filter, "已选择比赛7场");
    }

    /**
     * The basketball tab has its own filter screen; keeping only NBA removes 广东宏远 and 辽宁本钢 and
     * leaves 湖人.
     */
    @Test
    public void basketballFilterNarrowsTheBasketballList() {
        openMain();
        waitForRow(list(BiSaiAllFragment.class), "曼城");
        click(main, "篮球");
        RecyclerView list = list(BiSaiAllBBFragment.class);
        waitForRow(list, "广东宏远");
        click(main, "筛选");
        MatchFilterBBActivity filter = started(MatchFilterBBActivity.class);
        click(filter, "全不选");
        tick(filter, "NBA");
        click(filter, "确定");
        assertTrue(filter.isFinishing());
        waitUntil("only NBA", () -> row(list, "广东宏远") == null);
        assertTrue(row(list, "湖人") != null);
        assertNull(row(list, "辽宁本钢"));
    }
}
