package com.example.cp89.sport11.forum;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.cp89.sport11.AppTestBase;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.ForumActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.host.Screen;
import com.example.cp89.sport11.utils.CommonUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Helpers shared by the forum and chat tests. */
abstract class ForumTestBase extends AppTestBase {

    /** Each test is a fresh app start: the system config is stored as the launcher leaves it. */
    @Before
    public void storeSysConfig() {
        loadSysConfig();
    }

    /**
     * Taps a view that the app guards against double taps (CommonUtils.isFastClick), as a user
     * would a while after any earlier tap.
     */
    static void guardedClick(View v) {
        try {
            Field last = CommonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -10000L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A talk in the server's store, or null. */
    static JsonObject talk(String id) {
        for (JsonElement e : server.store().db().getAsJsonArray("talks")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The main screen with this bottom tab shown (with recommend on: 1 recommend, 2 discover). */
    static MainActivity mainTab(int index) {
        MainActivity main = launch(MainActivity.class);
        waitUntil("tabs", () -> main.tabController != null);
        main.tabController.setSelect(index);
        waitUntil("tab " + index, () -> main.getSupportFragmentManager().getFragments().size() > 1);
        return main;
    }

    /** The forum (1 football, 2 basketball) as the discover tab opens it. */
    static ForumActivity forumFromDiscoverTab(int type) {
        MainActivity main = mainTab(2);
        click(main.getWindow().getDecorView(), type == 1 ? R.id.tv_im_football : R.id.tv_im_baskball);
        return open(ForumActivity.class);
    }

    /** Sets a system setting on the server (e.g. the level needed to post). */
    static void setSys(String key, String value) {
        server.store().db().getAsJsonObject("config").getAsJsonObject("sys").addProperty(key, value);
    }

    /** Opens the activity the app started last, as the system would. */
    static <T extends Activity> T open(Class<T> type) {
        Intent intent = nextStarted(type);
        return launch(type, intent);
    }

    /** The view of a list row (adapter position), once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        waitUntil("row " + position, () -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
    }

    static void waitForText(Activity activity, String text) {
        waitUntil("text " + text, () -> Screen.texts(activity).contains(text));
    }

    static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks the button with this text in the dialog on top. */
    static void answerDialog(String content, String button) {
        waitUntil("dialog " + content, () -> Screen.dialog() != null
                && Screen.texts(Screen.dialog().getWindow().getDecorView()).contains(content));
        Screen.findText(Screen.dialog().getWindow().getDecorView(), button).performClick();
    }

    /** How many server calls the log shows with all these parts (e.g. "api/Talk/Add {", "\"id\":\"k1\""). */
    static int calls(String... parts) {
        int n = 0;
        for (String l : server.store().log()) {
            boolean all = true;
            for (String part : parts) all &= l.contains(part);
            if (all) n++;
        }
        return n;
    }

    static boolean logged(String... parts) {
        return calls(parts) > 0;
    }
}
