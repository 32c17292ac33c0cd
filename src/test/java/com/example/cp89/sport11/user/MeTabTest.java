/*
 * Checks the main screen's "me" tab. For a logged-in user it verifies the profile numbers shown
 * and that each entry starts its screen with the right extras. It also covers the complete-profile
 * entry for an unfinished account, the daily sign-in that pays points once, and what sign-in and
 * exchange do when logged out. meTab() supplies the main activity on that tab. The expected values
 * (user 1001, LV2, 300 points, 1 follow, 3 likes) come from the tester account's seeded data.
 */
package com.example.cp89.sport11.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.ExpertApplyActivity;
import com.example.cp89.sport11.activity.FeedbackActivity;
import com.example.cp89.sport11.activity.FriendActivity;
import com.example.cp89.sport11.activity.JIfenActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.MessageListActivity;
import com.example.cp89.sport11.activity.PersonInfoActivity;
import com.example.cp89.sport11.activity.RealNameActivity;
import com.example.cp89.sport11.activity.RecordActivity;
import com.example.cp89.sport11.activity.SettingActivity;
import com.example.cp89.sport11.host.Screen;

import org.junit.Test;

import java.util.List;

public class MeTabTest extends UserTestBase {

    @Test
    public void meTabShowsTheUserAndEachEntryOpensItsScreen() {
        loginAs("tester");
        MainActivity main = meTab().get();
        // Waits for the unread-message request whose log line ends "-> 1", i.e. the tab's loads
        // have been answered before the texts are read.
        waitUntil("unread count", () -> server.store().log().stream().anyMatch(l -> l.contains("api/User/UnreadMessage") && l.endsWith("-> 1")));
        assertEquals("tester", text(main, R.id.tv_user_name));
        assertEquals("LV2", text(main, R.id.tv_level));
        assertEquals("300", text(main, R.id.tv_jifen));
        assertEquals("1", text(main, R.id.tv_guanzhu));
        assertEquals("0", text(main, R.id.tv_fensi));
        assertEquals("3", text(main, R.id.tv_huozan));
        // tester is not yet an expert, so the apply entry is shown.
        assertEquals("大神申请", text(main, R.id.tv_apply));
        // tester's profile is complete, so the complete-profile entry stays hidden, unlike for
        // newbie below.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_real_name).getVisibility());

        click(main, R.id.ll_fensi);
        Intent fans = nextStarted(FriendActivity.class);
        assertEquals("1001", fans.getStringExtra(FriendActivity.KEY_USER_ID));
        click(main, R.id.ll_guanzhu);
        // Following and fans open the same FriendActivity; only KEY_IS_FOLLOW tells the following
        // list apart.
        assertTrue(nextStarted(FriendActivity.class).getBooleanExtra(FriendActivity.KEY_IS_FOLLOW, false));
        click(main, R.id.ll_user_info);
        assertEquals("1001", nextStarted(PersonInfoActivity.class).getStringExtra("id"));
        // ids and screens are parallel arrays: ids[n] must open screens[n], so both need editing
        // together. The settings icon and its row both lead to SettingActivity, and the points and
        // task entries both lead to JIfenActivity.
        int[] ids = {R.id.iv_setting, R.id.ll_user_info_setting, R.id.ll_jifen, R.id.tv_task, R.id.ll_message,
                R.id.tv_faceback, R.id.tv_record, R.id.tv_apply};
        Class<?>[] screens = {SettingActivity.class, SettingActivity.class, JIfenActivity.class, JIfenActivity.class,
                MessageListActivity.class, FeedbackActivity.class, RecordActivity.class, ExpertApplyActivity.class};
        for (int n = 0; n < ids.length; n++) {
            click(main, ids[n]);
            // asSubclass is needed because the array is typed Class<?>, while nextStarted takes an
            // Activity class.
            nextStarted(screens[n].asSubclass(android.app.Activity.class));
        }
    }

    @Test
    public void unfinishedProfileShowsTheCompleteProfileEntry() {
        loginAs("newbie");
        MainActivity main = meTab().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_real_name).getVisibility());
        click(main, R.id.tv_real_name);
        nextStarted(RealNameActivity.class);
    }

    @Test
    public void signInGivesPointsOncePerDay() {
        loginAs("tester");
        MainActivity main = meTab().get();
        click(main, R.id.tv_sign);
        waitUntil("sign dialog", () -> Screen.dialog() != null);
        List<String> first = Screen.texts(Screen.dialog().getWindow().getDecorView());
        // The dialog's title and body are checked separately, and the body names the 10 points
        // earned.
        assertTrue(first.toString(), first.contains("签到成功") && first.contains("签到成功，获得10积分"));
        // The points reload after sign-in: 300 + 10 = 310.
        waitUntil("points reloaded", () -> text(main, R.id.tv_jifen).equals("310"));
        // performClick without idling, just to dismiss, so the next tap meets no open dialog.
        Screen.dialog().findViewById(R.id.tv_sure).performClick();

        click(main, R.id.tv_sign);
        waitUntil("second dialog", () -> Screen.dialog() != null);
        // A second sign-in the same day gets the already-signed message instead of more points.
        assertTrue(Screen.texts(Screen.dialog().getWindow().getDecorView()).contains("您今天已经签到过了"));
    }

    @Test
    public void signInWhenLoggedOutOpensLoginAndExchangeShowsTheTip() {
        MainActivity main = meTab().get();
        click(main, R.id.tv_sign);
        nextStarted(LoginActivity.class);
        // Exchange works without login and only shows a tip toast.
        assertEquals("积分可用于解锁专家推荐，更多兑换即将开放", toastOnClick(main, R.id.tv_jifen_exchange));
    }
}
