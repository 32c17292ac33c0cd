/*
 * Checks that each entry of the discover tab starts its screen with the expected extras, and that
 * turning recommend_enabled off hides some entries and one main tab. discoverTab launches
 * MainActivity, waits for its tab controller, taps 发现, and waits for 头条资讯 to show the tab has
 * rendered. open taps an entry by its text and returns the intent the app recorded for the
 * expected screen.
 */
package com.example.cp89.sport11.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.AnalyzeActivity;
import com.example.cp89.sport11.activity.BackPlayActivity;
import com.example.cp89.sport11.activity.DatabaseActivity;
import com.example.cp89.sport11.activity.ForumActivity;
import com.example.cp89.sport11.activity.InfoActivity;
import com.example.cp89.sport11.activity.InteractAreaActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.host.Screen;

import org.junit.Test;

/** The main screen's discover tab ("发现") and the screens its entries open. */
public class DiscoverTest extends NewsTestBase {

    private MainActivity discoverTab() {
        MainActivity main = launch(MainActivity.class);
        // tabController stays null until the tabs are built, and tapping 发现 before that would find
        // no tab.
        waitUntil("tabs", () -> main.tabController != null);
        tap(main.findViewById(R.id.tab), "发现");
        waitForText(main.getWindow().getDecorView(), "头条资讯");
        return main;
    }

    private Intent open(Activity main, String entry, Class<? extends Activity> screen) {
        tap(main.getWindow().getDecorView(), entry);
        return nextStarted(screen);
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity main = discoverTab();
        open(main, "头条资讯", InfoActivity.class);
        // Analysis and replay open with classifyId "50" and "52". The two forums get type 1 and 2,
        // and the default 0 makes a missing extra fail.
        assertEquals("50", open(main, "赛事分析", AnalyzeActivity.class).getStringExtra("classifyId"));
        assertEquals("52", open(main, "比赛回放", BackPlayActivity.class).getStringExtra("classifyId"));
        Intent football = open(main, "足球聊球", ForumActivity.class);
        Intent basketball = open(main, "篮球聊球", ForumActivity.class);
        assertEquals(1, football.getIntExtra("type", 0));
        assertEquals(2, basketball.getIntExtra("type", 0));
        open(main, "足球资料库", DatabaseActivity.class);
        open(main, "篮球资料库", DatabaseActivity.class);
        // The default -1 tells a missing PARAM_KEY apart from either chat room type.
        assertEquals(InteractAreaActivity.TYPE_FOOTBALL,
                open(main, "足球聊天室", InteractAreaActivity.class).getIntExtra(InteractAreaActivity.PARAM_KEY, -1));
        assertEquals(InteractAreaActivity.TYPE_BASKETBALL,
                open(main, "篮球聊天室", InteractAreaActivity.class).getIntExtra(InteractAreaActivity.PARAM_KEY, -1));
    }

    @Test
    public void withRecommendOffTheAnalysisAndChatRoomEntriesStayHidden() {
        // The flag goes into the store's system config before launch, so the main screen starts
        // with it off.
        sys().addProperty("recommend_enabled", 0);
        MainActivity main = discoverTab();
        // With the flag off, the main screen has three tabs and the analysis and chat room entries
        // are gone. 比赛回放 still shows, so the tab itself rendered.
        assertEquals(3, main.tabController.getItemCount());
        assertNull(Screen.findText(main.getWindow().getDecorView(), "赛事分析"));
        assertNull(Screen.findText(main.getWindow().getDecorView(), "足球聊天室"));
        assertNull(Screen.findText(main.getWindow().getDecorView(), "篮球聊天室"));
        assertNotNull(Screen.findText(main.getWindow().getDecorView(), "比赛回放"));
    }
}
