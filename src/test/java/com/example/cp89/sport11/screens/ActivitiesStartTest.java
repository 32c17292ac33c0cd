/*
 * Starts every activity listed in the app's package info under Robolectric, one at a time, so that
 * one screen's crash does not hide another's. Each failure is recorded with the activity name and
 * the first 12 lines of its stack trace, and a single error reports the count and all of them at
 * the end. Activities whose start method puts required extras get their intent from that method
 * through intentFromCaller. MatchFilterActivity is skipped.
 */
package com.example.cp89.sport11.screens;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.example.cp89.sport11.AppTestBase;
import com.example.cp89.sport11.activity.ChangeQQActivity;
import com.example.cp89.sport11.activity.DiscussReplyActivity;
import com.example.cp89.sport11.activity.InfoReplyActivity;
import com.example.cp89.sport11.activity.MatchFilterActivity;
import com.example.cp89.sport11.activity.PictureShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivitiesStartTest extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityStartsWithItsLayout() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // GET_ACTIVITIES fills the activities array from the manifest, which is how new screens
        // join the test without editing it.
        ActivityInfo[] activities = pm.getPackageInfo("com.example.cp89.sport11", PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                // The manifest name loads the class. The cast is unchecked, because every declared
                // activity is expected to extend Activity.
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                if (type == MatchFilterActivity.class) {
                    continue; // opened over a loaded match list: see the matches tests
                }
                Intent intent = intentFromCaller(type);
                // setup() takes the activity through create, start, resume and visible, so layout
                // inflation and view binding both run.
                Robolectric.buildActivity(type, intent).setup();
                waitUntil("idle", () -> true);
            } catch (Throwable e) {
                StringWriter w = new StringWriter();
                e.printStackTrace(new PrintWriter(w));
                String[] lines = w.toString().split("\n");
                StringBuilder b = new StringBuilder(info.name);
                // A cap of 12 keeps one deep trace from swamping the report, e.g. a 40-line trace
                // contributes 12 indented lines.
                for (int i = 0; i < Math.min(12, lines.length); i++) b.append("\n   ").append(lines[i]);
                failures.add(b.toString());
            }
        }
        // Guards against passing vacuously if the package lookup returned few or no activities.
        org.junit.Assert.assertTrue(activities.length > 50);
        // The message reads like "3 of 60", followed by each failing activity and its trace.
        if (!failures.isEmpty()) throw new AssertionError(failures.size() + " of " + activities.length + "\n" + String.join("\n", failures));
    }

    /** The intent the activity's own start method builds, with what its callers pass. */
    private static Intent intentFromCaller(Class<? extends Activity> type) {
        // A bare Activity acts as the caller, so its shadow records exactly the intent that the
        // start method launches.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Context app = caller;
        if (type == ChangeQQActivity.class) {
            ChangeQQActivity.start(app, "12345");
        } else if (type == DiscussReplyActivity.class) {
            DiscussReplyActivity.start(app, "{\"id\":1,\"content\":\"x\"}");
        } else if (type == InfoReplyActivity.class) {
            InfoReplyActivity.start(app, "{\"id\":1,\"content\":\"x\"}");
        } else if (type == PictureShowActivity.class) {
            // Position 0 in a one-item list keeps the index in range.
            PictureShowActivity.start(app, 0, new ArrayList<>(Arrays.asList("img/a.png")));
        } else {
            // Activities without a special start method get a plain intent with no extras.
            return new Intent(app, type);
        }
        // Returns the intent the start method issued, with the extras its real callers would pass.
        return shadowOf(caller).getNextStartedActivity();
    }
}
