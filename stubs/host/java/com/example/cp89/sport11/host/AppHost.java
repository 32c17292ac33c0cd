/*
 * The start command's host: starts the server stand-in, then runs the app in Robolectric from its
 * launcher (SplashActivity) through the agreement to the main screen, and prints what each screen
 * shows. Not part of the app; run by `mvn -B -q -DskipTests test-compile exec:exec@start`.
 */
package com.example.cp89.sport11.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.SplashActivity;
import com.example.cp89.sport11.server.StubServer;

import org.junit.Test;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

public final class AppHost {

    public static void main(String[] args) throws Exception {
        RunNotifier notifier = new RunNotifier();
        final boolean[] failed = {false};
        notifier.addListener(new RunListener() {
            @Override
            public void testFailure(Failure failure) {
                failed[0] = true;
                System.err.println(failure.getTrace());
            }
        });
        new RobolectricTestRunner(Start.class).run(notifier);
        System.exit(failed[0] ? 1 : 0);
    }

    /** The app's start, run inside Robolectric's sandbox. */
    public static class Start {
        @Test
        public void start() throws Exception {
            StubServer server = new StubServer().start();
            try {
                SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
                Screen.waitUntil("the agreement or an error dialog", () -> Screen.dialog() != null);
                show(splash);
                TextView agree = Screen.findText(Screen.dialog().getWindow().getDecorView(), "同意");
                if (agree == null) {
                    return;
                }
                agree.performClick();
                Screen.waitUntil("the main screen",
                        () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
                Screen.waitUntil("the tabs and the match list",
                        () -> main.tabController != null && Screen.texts(main).size() > 10);
                show(main);
            } finally {
                server.stop();
            }
        }

        private static void show(Activity activity) {
            System.out.println("== " + activity.getClass().getSimpleName());
            for (String text : Screen.texts(activity)) {
                System.out.println("  " + text);
            }
            Dialog dialog = Screen.dialog();
            if (dialog != null) {
                System.out.println("== dialog");
                for (String text : Screen.texts(dialog.getWindow().getDecorView())) {
                    System.out.println("  " + text);
                }
            }
        }
    }
}
