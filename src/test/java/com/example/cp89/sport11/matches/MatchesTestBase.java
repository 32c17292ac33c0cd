package com.example.cp89.sport11.matches;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.cp89.sport11.AppTestBase;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.fragment.BiSaiParentFragment;
import com.example.cp89.sport11.host.Screen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** The main screen's match tab, tall enough that every row of a list is laid out. */
@Config(qualifiers = "h2400dp")
public abstract class MatchesTestBase extends AppTestBase {

    protected MainActivity main;
    protected BiSaiParentFragment parent;

    /** Starts a screen the way the app would (AppTestBase ends it after the test). */
    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Starts the screen the app just asked for. */
    protected <T extends Activity> T started(Class<T> type) {
        return start(type, nextStarted(type)).get();
    }

    /** The main screen as the launcher leaves it, on its first tab (足球 / 全部). */
    protected ActivityController<MainActivity> openMain() {
        ActivityController<MainActivity> controller =
                start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main = controller.get();
        waitUntil("match tab", () -> main.getSupportFragmentManager()
                .findFragmentByTag(BiSaiParentFragment.class.getName()) != null);
        parent = (BiSaiParentFragment) main.getSupportFragmentManager()
                .findFragmentByTag(BiSaiParentFragment.class.getName());
        return controller;
    }

    /** The child list fragment of the match tab, once it is shown. */
    protected <T extends Fragment> T child(Class<T> type) {
        waitUntil(type.getSimpleName(), () -> {
            Fragment f = parent.getChildFragmentManager().findFragmentByTag(type.getName());
            return f != null && f.isVisible();
        });
        return type.cast(parent.getChildFragmentManager().findFragmentByTag(type.getName()));
    }

    protected static void click(Activity activity, String text) {
        TextView view = Screen.findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' shown", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks a competition: its column (FB groups) or its cell (BB grid) takes the click. */
    protected static void tick(Activity filter, String competition) {
        View name = Screen.findText(filter.getWindow().getDecorView(), competition);
        View target = name;
        while (target.getParent() instanceof View && !target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        click(target);
    }

    protected static void waitForText(Activity activity, String text) {
        waitUntil("'" + text + "' shown", () -> Screen.texts(activity).contains(text));
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The laid-out row of a list that shows the text, or null. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    protected static View waitForRow(RecyclerView list, String text) {
        waitUntil("row " + text, () -> row(list, text) != null);
        return row(list, text);
    }

    /** Waits until the row of a list that shows the team shows the text too. */
    protected static void waitForRowText(RecyclerView list, String team, String text) {
        waitUntil(team + " shows " + text, () -> row(list, team) != null && Screen.texts(row(list, team)).contains(text));
    }

    protected static long calls(String path) {
        return server.store().log().stream().filter(l -> l.contains(path)).count();
    }
}
