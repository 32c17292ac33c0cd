package com.example.cp89.sport11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.SplashActivity;
import com.example.cp89.sport11.host.Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void launcherAgreementThenMainScreenWithTabsAndMatches() {
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil("agreement dialog", () -> Screen.dialog() != null);
        System.out.println(Screen.texts(Screen.dialog().getWindow().getDecorView()));
        Screen.findText(Screen.dialog().getWindow().getDecorView(), "同意").performClick();
        waitUntil("main screen started",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = launch(MainActivity.class, nextStarted(MainActivity.class));
        waitUntil("tabs", () -> main.tabController != null);
        waitUntil("matches", () -> Screen.texts(main).size() > 10);
        System.out.println(Screen.texts(main));
        assertEquals(4, main.tabController.getItemCount());
        assertTrue(splash.isFinishing());
    }
}
