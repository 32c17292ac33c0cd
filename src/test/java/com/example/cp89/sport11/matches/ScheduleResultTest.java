/*
 * Covers the schedule (赛程) and results (赛果) screens reached from the match tab's state tabs, for
 * football and basketball, and the competition filter opened from the schedule. fromStateTab opens
 * the main screen, waits until the football list has data, and picks the sport and then the tab.
 * It then builds the requested screen with started(), because under Robolectric a startActivity
 * call is only recorded. Tests then pick days or a date and check which teams' rows appear, the
 * scores they show, and which match id a row opens.
 */
package com.example.cp89.sport11.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.MatchDetailActivity;
import com.example.cp89.sport11.activity.MatchDetailBBActivity;
import com.example.cp89.sport11.activity.MatchFilterActivity;
import com.example.cp89.sport11.activity.MatchResultActivity;
import com.example.cp89.sport11.activity.MatchResultBBActivity;
import com.example.cp89.sport11.activity.MatchScheduleActivity;
import com.example.cp89.sport11.activity.MatchScheduleBBActivity;
import com.example.cp89.sport11.fragment.BiSaiAllFragment;
import com.example.cp89.sport11.host.Screen;

import org.junit.Test;

import java.util.Calendar;

/** Schedule and results from the state tabs, and the competition filter from there. */
public class ScheduleResultTest extends MatchesTestBase {

    /**
     * All four schedule and result screens list their rows in recycler_view.
     */
    private static RecyclerView rows(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.recycler_view);
    }

    /** Taps a day of the seven-day strip (0 = first). */
    private static void day(Activity screen, int index) {
        // Scrolling first makes the strip create a holder for a day that may be off screen. The
        // holder only exists after a layout pass, so it is polled before its itemView is clicked.
        RecyclerView strip = (RecyclerView) screen.findViewById(R.id.indicator_two);
        strip.scrollToPosition(index);
        waitUntil("day " + index, () -> strip.findViewHolderForAdapterPosition(index) != null);
        click(strip.findViewHolderForAdapterPosition(index).itemView);
    }

    /**
     * Waits for the 曼城 row so the main screen has loaded its matches before the sport and state
     * tabs are tapped.
     */
    private <T extends Activity> T fromStateTab(String sport, String tab, Class<T> screen) {
        openMain();
        waitForRow((RecyclerView) child(BiSaiAllFragment.class).getView().findViewById(R.id.notify_recycler), "曼城");
        click(main, sport);
        click(main, tab);
        return started(screen);
    }

    @Test
    public void footballScheduleShowsEachDayAndThePickedDate() {
        MatchScheduleActivity schedule = fromStateTab("足球", "赛程", MatchScheduleActivity.class);
        RecyclerView list = rows(schedule);
        // The first day lists 切尔西, 拜仁慕尼黑 and 山东泰山 but not the running 曼城. Day 1 shows 曼城 and drops
        // 切尔西, so the list is rebuilt per day.
        waitForRow(list, "切尔西");
        assertTrue(row(list, "拜仁慕尼黑") != null && row(list, "山东泰山") != null);
        assertNull("running match", row(list, "曼城"));
        day(schedule, 1);
        waitForRow(list, "曼城");
        assertNull(row(list, "切尔西"));

        // 日期 opens a DatePickerDialog, which Screen.dialog() returns. Calendar.MONTH is
        // zero-based, which is the form updateDate expects. Confirming with the positive button
        // loads the day three days ahead, where the 山东泰山 row opens f15.
        click(schedule, "日期");
        Calendar in3 = Calendar.getInstance();
        in3.add(Calendar.DATE, 3);
        DatePickerDialog picker = (DatePickerDialog) Screen.dialog();
        picker.updateDate(in3.get(Calendar.YEAR), in3.get(Calendar.MONTH), in3.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForRow(list, "山东泰山").performClick();
        assertEquals("f15", nextStarted(MatchDetailActivity.class).getStringExtra("matchid"));
    }

    @Test
    public void footballResultsShowTheFinishedMatchesOfEachDay() {
        MatchResultActivity results = fromStateTab("足球", "赛果", MatchResultActivity.class);
        RecyclerView list = rows(results);
        // The first day's results show 阿森纳 with the score text "2 - 1" and no running 曼城. Day 5
        // shows 切尔西 with "1 - 3", and 巴塞罗那 opens f9.
        waitForRowText(list, "阿森纳", "2 - 1");
        assertNull("running match", row(list, "曼城"));
        day(results, 5);
        waitForRowText(list, "切尔西", "1 - 3");
        waitForRow(list, "巴塞罗那").performClick();
        assertEquals("f9", nextStarted(MatchDetailActivity.class).getStringExtra("matchid"));
    }

    @Test
    public void scheduleFilterNarrowsTheSchedule() {
        MatchScheduleActivity schedule = fromStateTab("足球", "赛程", MatchScheduleActivity.class);
        RecyclerView list = rows(schedule);
        waitForRow(list, "切尔西");
        click(schedule, "筛选");
        MatchFilterActivity filter = started(MatchFilterActivity.class);
        // Waiting for the count label shows that the filter has loaded its competitions. 全不选
        // clears them all, and tick() then selects only 欧冠 before 确定 returns to the schedule.
        waitForText(filter, "已选择比赛3场");
        click(filter, "全不选");
        tick(filter, "欧冠");
        click(filter, "确定");
        waitUntil("only 欧冠", () -> row(list, "切尔西") == null);
        assertTrue(row(list, "拜仁慕尼黑") != null);
    }

    @Test
    public void basketballScheduleAndResults() {
        // The 凯尔特人 row opens the basketball detail with id g3. Then 赛果 is tapped on the main
        // screen, which is still alive behind the schedule.
        MatchScheduleBBActivity schedule = fromStateTab("篮球", "赛程", MatchScheduleBBActivity.class);
        waitForRow(rows(schedule), "凯尔特人").performClick();
        assertEquals("g3", nextStarted(MatchDetailBBActivity.class).getStringExtra("matchid"));

        click(main, "赛果");
        MatchResultBBActivity results = started(MatchResultBBActivity.class);
        // The first day has no results, so 暂无数据 shows. Day 5 lists both 勇士 and 辽宁本钢.
        waitForText(results, "暂无数据");
        day(results, 5);
        RecyclerView list = rows(results);
        waitForRow(list, "勇士");
        waitForRow(list, "辽宁本钢");
    }
}
