/*
 * Checks the match tab's live score polling and the alerts it raises. Tests switch alert
 * preferences on, open the main screen, change a match in the server store and wait for its row to
 * show the new score. They then look at which sounds started, how long the device vibrated and
 * what the latest toast showed. Media players are stubbed as long sounds and collected as they are
 * created, so played() can report them; settings screens run under ActivityController so their
 * lifecycle is ended by hand.
 */
package com.example.cp89.sport11.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.BiSaiSettingActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.VoliceSelectActivity;
import com.example.cp89.sport11.adapter.ScoreAdapter;
import com.example.cp89.sport11.eventbus.ScoreInfoEventBus;
import com.example.cp89.sport11.fragment.BiSaiAllBBFragment;
import com.example.cp89.sport11.fragment.BiSaiAllFragment;
import com.example.cp89.sport11.fragment.BiSaiFollowFragment;
import com.example.cp89.sport11.fragment.BiSaiIngBBFragment;
import com.example.cp89.sport11.utils.CustomToast;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Live updates by polling, their alerts, and the alert settings. */
public class LiveAlertTest extends MatchesTestBase {

    /**
     * Shadows of every MediaPlayer the app creates during a test, in creation order.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * The device can play the app's sounds, each longer than a test, so a started player is still
     * playing at the end; every player made is kept to see which ones started.
     */
    @Before
    public void soundDevice() {
        // Every source reports 600000 ms, ten minutes, so a started sound is still STARTED when it
        // is checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * Resource ids of the players that started, in creation order; a player that was only created
     * or prepared is left out.
     */
    private List<Integer> played() {
        List<Integer> out = new ArrayList<>();
        for (ShadowMediaPlayer p : players) {
            if (p.getState() == ShadowMediaPlayer.State.STARTED || p.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED) {
                out.add(p.getSourceResId());
            }
        }
        return out;
    }

    private static long vibrated() {
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Length of the last vibration the shadow recorded; the tests expect 0 when shaking is
        // off.
        return shadowOf(vibrator).getMilliseconds();
    }

    /**
     * Turns each named alert switch on in the app's preferences before the screen reads them.
     */
    private static void prefs(String... keys) {
        for (String key : keys) {
            PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean(key, true);
        }
    }

    private RecyclerView allList() {
        return (RecyclerView) child(BiSaiAllFragment.class).getView().findViewById(R.id.notify_recycler);
    }

    /**
     * With sound, shake and toast on, a home goal from 1-1 to 2-1 plays the home goal sound and
     * vibrates for 100 ms. It also shows a CustomToast whose first score row gives both teams and
     * the new score.
     */
    @Test
    public void scoreChangedBetweenPollsIsMergedAndAlerted() {
        prefs("Is_PLAY_VOLICE", "Is_SHAKE", "Is_TOAST");
        openMain();
        RecyclerView list = allList();
        waitForRowText(list, "曼城", "1 - 1");
        server.store().setScore("f1", 2, 1);
        waitForRowText(list, "曼城", "2 - 1");
        assertEquals("home goal sound", Collections.singletonList(R.raw.fb_goal_voice), played());
        assertEquals(100L, vibrated());
        assertTrue(ShadowToast.getLatestToast() instanceof CustomToast);
        RecyclerView scores = (RecyclerView) ShadowToast.getLatestToast().getView().findViewById(R.id.recycler_view);
        ScoreInfoEventBus.ScoreInfoItem item = (ScoreInfoEventBus.ScoreInfoItem) ((ScoreAdapter) scores.getAdapter()).getData().get(0);
        assertEquals("曼城 2-1 阿森纳", item.getHome_name() + " " + item.getHome_score() + "-" + item.getAway_score() + " " + item.getAway_name());
    }

    /**
     * Ending f1 in the store while f2 scores must not stop the poll from merging f2's new score.
     */
    @Test
    public void aMatchThatEndsDoesNotStopTheOtherMatchesUpdating() {
        openMain();
        RecyclerView list = allList();
        waitForRowText(list, "皇家马德里", "0 - 0");
        server.store().setStatus("f1", 3, 8);
        server.store().setScore("f2", 1, 0);
        waitForRowText(list, "皇家马德里", "1 - 0");
    }

    /**
     * The switches set in BiSaiSettingActivity and the away sound picked in VoliceSelectActivity
     * (item 3, shown as 鼓声) land in PrefsHelper. An away goal with a red entry on f1 then plays
     * the chosen away sound and the red card sound, in that order, with no vibration since shake
     * stays off.
     */
    @Test
    public void settingsStoreTheSwitchesAndTheChosenAwaySoundIsPlayed() {
        openMain();
        RecyclerView list = allList();
        waitForRowText(list, "曼城", "1 - 1");
        click(main.findViewById(R.id.iv_settings));
        ActivityController<BiSaiSettingActivity> settings = start(BiSaiSettingActivity.class, nextStarted(BiSaiSettingActivity.class));
        click(settings.get(), "进球声音");
        click(settings.get(), "红牌声音");
        assertTrue(settings.get().findViewById(R.id.tv_volice_switch).isActivated());
        click(settings.get().findViewById(R.id.tv_away_volice));
        ActivityController<VoliceSelectActivity> picker = start(VoliceSelectActivity.class, nextStarted(VoliceSelectActivity.class));
        ListView sounds = (ListView) picker.get().findViewById(R.id.list_view);
        shadowOf(sounds).performItemClick(3);
        assertTrue(picker.get().isFinishing());
        // The picker is ended before the settings screen is checked for the chosen sound's name.
        picker.pause().stop().destroy();
        waitForText(settings.get(), "鼓声");
        settings.pause().stop().destroy();
        PrefsHelper prefs = PrefsHelper.getInstance(main);
        assertTrue(prefs.getBoolean("Is_PLAY_VOLICE") && prefs.getBoolean("Is_RED_PLAY_VOLICE"));
        assertEquals(3, prefs.getInt("FB_AWAY_VILOCE", 0));

        JsonArray red = new JsonArray();
        red.add(0);
        red.add(1);
        server.store().match("f1").add("red", red);
        server.store().setScore("f1", 1, 2);
        waitForRowText(list, "曼城", "1 - 2");
        assertEquals(Arrays.asList(R.raw.fb_goal_voice3, R.raw.fb_red_voice), played());
        assertEquals(0L, vibrated());
    }

    /**
     * The switches are off by default, so an update is merged silently. They go on while the
     * screen is paused, so any poll that slipped through would show up as a sound.
     */
    @Test
    public void alertsStayQuietWhenSwitchedOffAndPollsPauseAndStopWithTheScreen() throws InterruptedException {
        ActivityController<MainActivity> controller = openMain();
        RecyclerView list = allList();
        waitForRowText(list, "曼城", "1 - 1");
        server.store().setScore("f1", 2, 1);
        waitForRowText(list, "曼城", "2 - 1");
        assertTrue(played().isEmpty());
        assertEquals(0L, vibrated());
        assertFalse(ShadowToast.getLatestToast() instanceof CustomToast);
        prefs("Is_PLAY_VOLICE", "Is_SHAKE", "Is_TOAST");
        controller.pause();
        // Half a second lets a request already in flight finish before the polls are counted.
        Thread.sleep(500);
        long pausedPolls = calls("FBMatch/ScoreLive");
        server.store().setScore("f1", 3, 1);
        // Six seconds with no new FBMatch/ScoreLive call shows polling is held while paused;
        // resuming brings the 3-1 through.
        Thread.sleep(6000);
        assertEquals(pausedPolls, calls("FBMatch/ScoreLive"));
        assertTrue(played().isEmpty());
        controller.resume();
        waitForRowText(list, "曼城", "3 - 1");

        // After destroy, the same count check shows polling has stopped.
        controller.pause().stop().destroy();
        long polls = calls("FBMatch/ScoreLive");
        Thread.sleep(6000);
        assertEquals(polls, calls("FBMatch/ScoreLive"));
    }

    /**
     * Logged in with the follow-only switch on, a change to followed f1 and unfollowed f2 gives a
     * toast with just one score row; the All list is then checked to show 曼城 at 1 - 1.
     */
    @Test
    public void onlyFollowedMatchesAlertWhenThatSwitchIsOn() {
        loginAs("tester");
        prefs("Is_FOLLOW", "Is_TOAST");
        openMain();
        RecyclerView all = allList();
        waitForRow(all, "切尔西");
        click(main, "关注");
        RecyclerView follows = (RecyclerView) child(BiSaiFollowFragment.class).getView().findViewById(R.id.notify_recycler);
        waitForRow(follows, "曼城");
        server.store().setScore("f2", 1, 0);
        server.store().setScore("f1", 2, 1);
        waitForRowText(follows, "曼城", "2 - 1");
        RecyclerView scores = (RecyclerView) ShadowToast.getLatestToast().getView().findViewById(R.id.recycler_view);
        assertEquals(1, ((ScoreAdapter) scores.getAdapter()).getData().size());
        click(main, "全部");
        waitForRowText(all, "曼城", "1 - 1");
    }

    /**
     * The basketball settings hide the football-only group and keep a goal sound switch separate
     * from football's. The in-progress list shows only started games, and a score change on g1
     * plays the basketball goal sound.
     */
    @Test
    public void basketballSettingsSwitchTheSoundOnAndALiveBasketballScoreChangePlaysIt() {
        openMain();
        waitForRowText(allList(), "曼城", "1 - 1");
        click(main, "篮球");
        waitForRow((RecyclerView) child(BiSaiAllBBFragment.class).getView().findViewById(R.id.notify_recycler), "湖人");
        click(main.findViewById(R.id.iv_settings));
        ActivityController<BiSaiSettingActivity> settings = start(BiSaiSettingActivity.class, nextStarted(BiSaiSettingActivity.class));
        assertEquals(View.GONE, settings.get().findViewById(R.id.rl_football_three).getVisibility());
        click(settings.get(), "进球声音");
        settings.pause().stop().destroy();
        PrefsHelper prefs = PrefsHelper.getInstance(main);
        assertTrue(prefs.getBoolean("Is_PLAY_VOLICE_BB") && !prefs.getBoolean("Is_PLAY_VOLICE"));

        click(main, "进行中");
        RecyclerView live = (RecyclerView) child(BiSaiIngBBFragment.class).getView().findViewById(R.id.notify_recycler);
        waitForRow(live, "广东宏远");
        assertNull("not started", row(live, "凯尔特人"));
        server.store().setScore("g1", 80, 70);
        waitForRowText(live, "湖人", "80");
        assertEquals(Collections.singletonList(R.raw.bb_goal_voice), played());
    }
}
