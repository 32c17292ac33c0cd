package com.example.cp89.sport11.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.cp89.sport11.AppTestBase;
import com.example.cp89.sport11.activity.JIfenActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.RealNameActivity;
import com.example.cp89.sport11.host.Screen;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/** Helpers shared by the news tests: tapping what the user sees, list rows, the server's state. */
abstract class NewsTestBase extends AppTestBase {

    /** Taps the shown text: the nearest view (itself or a parent) that takes clicks. */
    static void tap(View root, String text) {
        View view = Screen.findText(root, text);
        assertNotNull("no \"" + text + "\" shown in " + Screen.texts(root), view);
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Clicks and lets the main looper run what the click posted (ButterKnife takes clicks again after it). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits out the app's guard against fast repeated taps (CommonUtils.isFastClick, wall clock). */
    static void pause() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the list row at an adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view in a list row (as bound now), or null while the row is not laid out. */
    static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    static void waitForText(View root, String text) {
        waitUntil("\"" + text + "\" in " + Screen.texts(root), () -> Screen.findText(root, text) != null);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static JsonObject sys() {
        return server.store().db().getAsJsonObject("config").getAsJsonObject("sys");
    }

    /** The stored item of a collection ("news", "newsComments") with this id. */
    static JsonObject stored(String collection, String id) {
        for (com.google.gson.JsonElement e : server.store().db().getAsJsonArray(collection)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean called(String route) {
        for (String line : server.store().log()) {
            if (line.contains(" api/" + route + " ") && line.endsWith("-> 1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sending text goes through the gates in order: login, complete profile, the level that the
     * config's levelKey asks, then the empty-text check; nothing reaches the action.
     */
    static void passesTheSendGates(Activity screen, Consumer<String> send, String levelKey, String action) {
        send.accept("来了");
        nextStarted(LoginActivity.class);

        loginAs("newbie");
        loadSysConfig();
        send.accept("来了");
        View dialog = Screen.dialog().getWindow().getDecorView();
        assertNotNull(Screen.findText(dialog, "只有完善资料后才能评论哦，是否完善资料?"));
        tap(dialog, "确定");
        nextStarted(RealNameActivity.class);

        loginAs("tester");
        sys().addProperty(levelKey, "3");
        loadSysConfig();
        send.accept("来了");
        dialog = Screen.dialog().getWindow().getDecorView();
        assertNotNull(Screen.findText(dialog, "用户LV3才能评论，快去提升等级吧！"));
        tap(dialog, "如何升级");
        nextStarted(JIfenActivity.class);
        sendByKeyboard(screen, "来了");
        dialog = Screen.dialog().getWindow().getDecorView();
        assertNotNull(Screen.findText(dialog, "用户LV3才能评论，快去提升等级吧！"));
        tap(dialog, "知道了");

        sys().addProperty(levelKey, "1");
        loadSysConfig();
        send.accept("");
        assertEquals("请输入评论内容", toast());
        assertFalse(called(action));
    }
}
