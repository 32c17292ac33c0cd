package com.example.cp89.sport11.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.AppTestBase;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.fragment.RecommendFragment;
import com.example.cp89.sport11.host.Screen;

import org.robolectric.shadows.ShadowToast;

/** What the expert and recommendation screens' tests share: rows, dialogs and toasts. */
abstract class RecommendTestBase extends AppTestBase {

    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The main screen's recommend tab, once opened. */
    View tab;

    void openTab() {
        MainActivity main = launch(MainActivity.class);
        waitUntil("tabs", () -> main.tabController != null);
        main.tabController.setSelect(1);
        waitUntil("recommend tab", () -> main.getSupportFragmentManager()
                .findFragmentByTag(RecommendFragment.class.getName()) != null);
        tab = main.getSupportFragmentManager().findFragmentByTag(RecommendFragment.class.getName()).getView();
    }

    RecyclerView list() {
        return tab.findViewById(R.id.rv_recommend);
    }

    static Object item(RecyclerView list, int position) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position);
    }

    static void waitRows(RecyclerView list, int count) {
        waitUntil(count + " rows", () -> rows(list) == count);
    }

    /** The row's view, the list laid out so far that it is bound. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** Clicks the row, or the child with the given id in it when childId != 0. */
    static void clickRow(RecyclerView list, int position, int childId) {
        View row = row(list, position);
        click(childId == 0 ? row : row.findViewById(childId));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** Checks the shown dialog's message and presses its button with the given text. */
    static void answerDialog(String message, String button) {
        waitUntil("dialog " + message, () -> Screen.dialog() != null
                && Screen.findText(Screen.dialog().getWindow().getDecorView(), message) != null);
        Dialog dialog = Screen.dialog();
        click(Screen.findText(dialog.getWindow().getDecorView(), button));
    }

    /**
     * Clicks and lets the main looper run what the click posted, as a device would before the next
     * tap: ButterKnife's click listeners take no click until a task they post has run.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether the server's store has user from following user to. */
    static boolean follows(int from, int to) {
        synchronized (server.store()) {
            for (com.google.gson.JsonElement f : server.store().db().getAsJsonArray("follows")) {
                if (f.getAsJsonArray().get(0).getAsInt() == from && f.getAsJsonArray().get(1).getAsInt() == to) {
                    return true;
                }
            }
        }
        return false;
    }

    static int score(String user) {
        return server.store().user(user).get("score").getAsInt();
    }

    static void assertStarted(Class<? extends Activity> type, String extra, String value) {
        assertEquals(value, String.valueOf(nextStarted(type).getExtras().get(extra)));
    }
}
