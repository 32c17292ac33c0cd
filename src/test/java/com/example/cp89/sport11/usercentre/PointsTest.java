/*
 * Covers the points screen and its history. The points screen shows the level, experience and
 * progress toward the next level from the logged-in user's record. It also shows a seven-task list
 * with each task's done state and a bind-phone task that opens BindPhoneActivity when no phone is
 * bound. The history test writes twelve entries into tester's scoreLog in the store before logging
 * in. The first page then shows ten entries and the second page two, and no third request may
 * follow. Both screens send a logged-out user to login.
 */
package com.example.cp89.sport11.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.BindPhoneActivity;
import com.example.cp89.sport11.activity.JIfenActivity;
import com.example.cp89.sport11.activity.JIfenDetailActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class PointsTest extends UserCentreTestBase {

    @Test
    public void pointsScreenShowsLevelProgressAndTasks() {
        loginAs("tester");
        MainActivity main = meTab();
        main.findViewById(R.id.ll_jifen).performClick();
        JIfenActivity points = launch(JIfenActivity.class, nextStarted(JIfenActivity.class));
        RecyclerView tasks = points.findViewById(R.id.recycler_view);
        // Fetching row 2 first waits for the task list to bind before the header and rows are
        // read.
        View signIn = row(tasks, 2);
        assertEquals("LV2", text(points, R.id.tv_level));
        // The figures agree: 120 of 120 + 30 is 80 percent, the progress the bar shows.
        assertEquals("经验值:120", text(points, R.id.tv_jingyan_value));
        assertEquals("升级还需:30", text(points, R.id.tv_shengji_value));
        assertEquals(80, ((ProgressBar) points.findViewById(R.id.progress)).getProgress());
        assertEquals(7, ((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData().size());
        View register = row(tasks, 0);
        assertEquals("注册账号", text(register, R.id.tv_name));
        // The register task always shows as done for a registered user, while the daily sign-in
        // below is still open.
        assertTrue(((CheckBox) register.findViewById(R.id.checkbox_reg)).isChecked());
        assertEquals("每日签到", text(signIn, R.id.tv_name));
        assertEquals("+10", text(signIn, R.id.tv_score));
        assertEquals("每日任务", text(signIn, R.id.tv_status));
        assertFalse(((CheckBox) signIn.findViewById(R.id.checkbox_reg)).isChecked());
        // For tester the bind-phone task in row 1 hides its go-to button. For newbie, in the next
        // test, the button is shown.
        assertEquals(View.GONE, row(tasks, 1).findViewById(R.id.to_finish_phone).getVisibility());
    }

    @Test
    public void unboundPhoneTaskOpensBindPhone() {
        // newbie has no phone bound, so the task's button opens BindPhoneActivity with the
        // unset-phone placeholder.
        loginAs("newbie");
        JIfenActivity points = launch(JIfenActivity.class);
        View bindPhone = row(points.findViewById(R.id.recycler_view), 1);
        assertEquals("绑定手机", text(bindPhone, R.id.tv_name));
        bindPhone.findViewById(R.id.to_finish_phone).performClick();
        assertEquals("暂未设置", nextStarted(BindPhoneActivity.class).getStringExtra(BindPhoneActivity.phoneExtra));
    }

    @Test
    public void pointsHistoryPagesTenAtATime() {
        JsonObject tester = server.store().user("tester");
        JsonArray log = new JsonArray();
        // Entry n is n days after the base time and holds a remainder of 180 + 10n. So entry 12
        // holds 300 and entry 1 holds 190.
        for (int n = 1; n <= 12; n++) {
            JsonObject e = new JsonObject();
            e.addProperty("name", "每日签到");
            e.addProperty("score", "+10");
            e.addProperty("add_time", String.valueOf(1700000000L + n * 86400L));
            e.addProperty("remainder", String.valueOf(180 + n * 10));
            log.add(e);
        }
        tester.add("scoreLog", log);
        loginAs("tester");
        JIfenActivity points = launch(JIfenActivity.class);
        points.findViewById(R.id.ll_jifen_detail).performClick();
        JIfenDetailActivity history = launch(JIfenDetailActivity.class, nextStarted(JIfenDetailActivity.class));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        View newest = row(list, 0);
        // The first row shows 300, the n = 12 entry, and row 11 later shows 190, the n = 1 entry:
        // the newest entry comes first.
        assertEquals("剩余积分：300", text(newest, R.id.tv_jifen_shengyu));
        assertEquals("+10", text(newest, R.id.tv_jifen));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Scrolling to row 9, the last of the first ten, loads the next page.
        list.scrollToPosition(9);
        waitUntil("second page", () -> adapter.getData().size() == 12);
        assertEquals("剩余积分：190", text(row(list, 11), R.id.tv_jifen_shengyu));
        // The second page was short (two entries), so scrolling to the end does not fetch a third
        // page. The log holds exactly two ScoreDetail calls.
        list.scrollToPosition(11);
        waitUntil("settled", () -> true);
        assertEquals(2, server.store().log().stream().filter(l -> l.contains("api/User/ScoreDetail")).count());
    }

    @Test
    public void pointsScreensSendALoggedOutUserToLogin() {
        // Each screen, opened without a login, starts LoginActivity.
        launch(JIfenActivity.class);
        nextStarted(LoginActivity.class);
        launch(JIfenDetailActivity.class);
        nextStarted(LoginActivity.class);
    }
}
