package com.example.cp89.sport11.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.cp89.sport11.AppTestBase;
import com.example.cp89.sport11.host.Screen;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Opens match detail screens as the app does (AppTestBase ends them, and their 5 s timers, after each test). */
abstract class DetailTestBase extends AppTestBase {

    /** The intent a match row builds (MatchDetailActivity.start / MatchDetailBBActivity.start). */
    static Intent matchIntent(Class<? extends Activity> type, String matchId) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("matchid", matchId);
    }

    <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    static <F extends Fragment> F page(FragmentActivity activity, Class<F> type) {
        waitUntil(type.getSimpleName(), () -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            F child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Clicks and lets the main looper run, as a user's next tap comes later: ButterKnife ignores a
     * click until its own re-enable message has run.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a shown text under root contains the given text. */
    static void waitForText(View root, String text) {
        waitUntil("text " + text, () -> hasText(root, text));
    }

    static boolean hasText(View root, String text) {
        for (String t : Screen.texts(root)) if (t.contains(text)) return true;
        return false;
    }

    static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row's view at an adapter position, scrolled into place. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int calls(String route) {
        int n = 0;
        for (String line : server.store().log()) if (line.contains("api/" + route + " ")) n++;
        return n;
    }

    /** Adds an entry of the server's upgrade switch (FBMatch/UpgradeAppConfigList). */
    static void upgradeEntry(String name, String type, String content) {
        JsonObject entry = new JsonObject();
        entry.addProperty("name", name);
        entry.addProperty("type", type);
        entry.addProperty("content", content);
        entry.addProperty("link", "https://example.org/upgrade");
        synchronized (server.store()) {
            server.store().db().getAsJsonObject("config").getAsJsonArray("upgrade").add(entry);
        }
    }

    /** Lets the app run for a while (real time, for its timers), then returns. */
    static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil("time", () -> System.currentTimeMillis() >= end);
    }
}
