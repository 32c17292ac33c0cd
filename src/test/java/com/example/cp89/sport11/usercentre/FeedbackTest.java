/*
 * Covers the feedback screen. Its list of feedback types comes from the server's config. The
 * chosen row and the typed text are posted, and the store's feedback array records the type, the
 * content and the sender. With no types in the config, the submit sends nothing. Blank,
 * whitespace-only or too-short text is refused with a toast before any request. Each test reads
 * the feedback array afterward, which may be absent when nothing was ever sent.
 */
package com.example.cp89.sport11.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.FeedbackActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class FeedbackTest extends UserCentreTestBase {

    @Test
    public void feedbackSendsTheChosenTypeAndTextAndCloses() {
        loginAs("tester");
        MainActivity main = meTab();
        main.findViewById(R.id.tv_faceback).performClick();
        FeedbackActivity feedback = launch(FeedbackActivity.class, nextStarted(FeedbackActivity.class));
        RecyclerView types = feedback.findViewById(R.id.recycler_view);
        // The type list has loaded from the config: four rows, the first named as expected.
        assertEquals("功能建议", text(row(types, 0), R.id.tv_name));
        assertEquals(4, types.getAdapter().getItemCount());
        // In this data the third row, at index 2, is sent as type "3".
        row(types, 2).performClick();
        ((TextView) feedback.findViewById(R.id.edt_content)).setText("比分刷新有点慢");

        assertEquals("感谢您的反馈", toastAfter(feedback.findViewById(R.id.tv_commit)));
        assertTrue(feedback.isFinishing());
        JsonObject sent = server.store().db().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("比分刷新有点慢", sent.get("content").getAsString());
        assertEquals("3", sent.get("type").getAsString());
        assertEquals("u1001", sent.get("user").getAsString());
    }

    @Test
    public void feedbackWithoutTypesFromTheServerIsNotSent() {
        // The store is read by the server as well as by the test, so the config is changed under
        // its lock before the screen asks for it.
        synchronized (server.store()) {
            server.store().db().getAsJsonObject("config").add("feedbackTypes", new JsonArray());
        }
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        ((TextView) feedback.findViewById(R.id.edt_content)).setText("比分刷新有点慢");
        // With no type to choose, a commit click neither closes the screen nor stores anything.
        feedback.findViewById(R.id.tv_commit).performClick();
        assertFalse(feedback.isFinishing());
        JsonArray sent = server.store().db().getAsJsonArray("feedback");
        // The array may not exist when nothing was stored, so null also counts as nothing sent.
        assertTrue(sent == null || sent.size() == 0);
    }

    @Test
    public void blankOrShortFeedbackIsRefusedBeforeSending() {
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        TextView content = feedback.findViewById(R.id.edt_content);
        // Looking up row 0 first ensures the types have loaded, so the toasts below come from the
        // content checks.
        row(feedback.findViewById(R.id.recycler_view), 0);
        assertEquals("意见反馈内容不能为空", toastAfter(feedback.findViewById(R.id.tv_commit)));
        content.setText("   ");
        // Whitespace-only text counts as empty, so the content is checked after trimming.
        assertEquals("意见反馈内容不能为空", toastAfter(feedback.findViewById(R.id.tv_commit)));
        content.setText("太慢了");
        // Three characters are below the five-character minimum.
        assertEquals("至少5个字符", toastAfter(feedback.findViewById(R.id.tv_commit)));
        assertFalse(feedback.isFinishing());
        JsonArray sent = server.store().db().getAsJsonArray("feedback");
        assertTrue(sent == null || sent.size() == 0);
    }
}
