/*
 * Drives the app's start as a user meets it. The tests cover going from SplashActivity through the
 * agreement dialog into MainActivity, leaving the splash early, and starting with no server
 * reachable. Each test inherits AppTestBase's per-test server reset and process-state reset.
 * Robolectric records startActivity calls without running them, so MainActivity is launched by
 * hand from the recorded intent.
 */
package com.example.cp89.sport11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.activity.SplashActivity;
import com.example.cp89.sport11.host.Screen;
import com.example.cp89.sport11.utils.PrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class StartTest extends AppTestBase {

    @Test
    public void launcherAgreementThenMainScreenWithTabsAndMatches() {
        ApiClient.reset();
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil("agreement dialog", () -> Screen.dialog() != null);
        // The agreement flag is not set in this test, so the splash shows the agreement dialog.
        // Clicking the text 同意 inside it is what leads on to the main screen.
        Screen.findText(Screen.dialog().getWindow().getDecorView(), "同意").performClick();
        waitUntil("main screen started",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // nextStarted checks that the recorded intent targets MainActivity, and that same intent
        // builds the main screen.
        MainActivity main = launch(MainActivity.class, nextStarted(MainActivity.class));
        waitUntil("tabs", () -> main.tabController != null);
        // More than 10 texts on the screen is the sign used for match rows having loaded beyond
        // the tab labels.
        waitUntil("matches", () -> Screen.texts(main).size() > 10);
        assertEquals(4, main.tabController.getItemCount());
        // The splash must be finishing once it has handed over to the main screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashBeforeItsSecondIsUpOpensNoMainScreen() throws InterruptedException {
        // Setting the agreement flag first skips the dialog, so the splash goes straight to its
        // timed wait.
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("IS_AGREE_AGREEMENT", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The private timer field is read by reflection; it is non-null once the wait has begun.
        waitUntil("splash wait started", () -> ReflectionHelpers.getField(splash.get(), "timer") != null);
        // The splash is destroyed before its wait ends. Sleeping 1.5 s and then idling the main
        // looper runs anything the timer posted, so any start it made would appear in the check
        // below.
        splash.pause().stop().destroy();
        Thread.sleep(1500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void unreachableServerRetriesThenShowsTheErrorDialog() {
        server.stop();
        // Clearing the static field makes the next test's startServer build a new server, since it
        // only starts one when server is null.
        server = null;
        launch(SplashActivity.class);
        waitUntil("error dialog", () -> Screen.dialog() != null);
        java.util.List<String> texts = Screen.texts(Screen.dialog().getWindow().getDecorView());
        // Both texts must be present on the error dialog, and the full text list becomes the
        // failure message.
        assertTrue(texts.toString(), texts.contains("重试") && texts.contains("退出程序"));
    }
}
