/*
 * Checks the message centre reached from the me tab. It has two tabs of messages. Reading a
 * message marks it read, first in the adapter and then on the server. Each row opens a screen
 * chosen by its module. openMessages stores the launched screen in the static messages field,
 * which list, title and titles all read, so each test calls it first.
 */
package com.example.cp89.sport11.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.InfoDtActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.MatchDetailActivity;
import com.example.cp89.sport11.activity.MessageDetailActivity;
import com.example.cp89.sport11.activity.MessageListActivity;
import com.example.cp89.sport11.activity.RecommendDtActivity;
import com.example.cp89.sport11.adapter.MessageAdapter;

import org.junit.Test;

public class MessagesTest extends UserCentreTestBase {

    static MessageListActivity messages;

    static MessageListActivity openMessages() {
        loginAs("tester");
        MainActivity main = meTab();
        main.findViewById(R.id.ll_message).performClick();
        return messages = launch(MessageListActivity.class, nextStarted(MessageListActivity.class));
    }

    static RecyclerView list() {
        return messages.findViewById(R.id.recycler_view);
    }

    /** The titles of the first two rows, once the list shows the given first title. */
    static String titles(String first) {
        // After a tab switch the first title shows that the new tab's data has arrived, and the
        // count pins the list to exactly two rows before both are read.
        waitUntil("rows from " + first, () -> title(0).equals(first) && list().getAdapter().getItemCount() == 2);
        // The result is formatted like List.toString, so both titles can be compared in one
        // string.
        return "[" + title(0) + ", " + title(1) + "]";
    }

    static String title(int i) {
        return text(row(list(), i), R.id.tv_title);
    }

    @Test
    public void messagesShowTheTwoTabsAndReadingOneMarksItRead() {
        openMessages();
        assertEquals("[比赛提醒, 英超焦点战前瞻]", titles("比赛提醒"));
        // Switching to the second tab loads a new set of rows from the server.
        messages.findViewById(R.id.rl_gonggao).performClick();
        assertEquals("[推荐结果, 系统通知]", titles("推荐结果"));
        MessageAdapter adapter = (MessageAdapter) list().getAdapter();
        // Row 1 of this tab starts unread (0).
        assertEquals(0, adapter.getItem(1).getRead());

        row(list(), 1).performClick();
        MessageDetailActivity detail = launch(MessageDetailActivity.class, nextStarted(MessageDetailActivity.class));
        // The adapter item is marked read as soon as the row is clicked. The server's MessageRead
        // call follows and is waited for separately.
        assertEquals(1, adapter.getItem(1).getRead());
        waitForCall("User/MessageRead", 1);
        // The store's third message now lists tester's id among its readers.
        assertTrue(server.store().db().getAsJsonArray("messages").get(2).getAsJsonObject()
                .getAsJsonArray("readBy").toString().contains("u1001"));
        // The detail screen fills in after its own load, so its title is awaited before the
        // content is read.
        waitUntil("detail", () -> text(detail, R.id.title).equals("系统通知"));
        assertEquals("欢迎使用，完善资料可获得积分奖励。", text(detail, R.id.content));
    }

    @Test
    public void messageRowsOpenTheirTargetsByModule() {
        openMessages();
        titles("比赛提醒");
        // In the first tab, row 0 opens a match by its matchid and row 1 opens an article by id.
        // In the second tab, row 0 opens a recommendation.
        row(list(), 0).performClick();
        assertEquals("f4", nextStarted(MatchDetailActivity.class).getStringExtra("matchid"));
        row(list(), 1).performClick();
        assertEquals("n1", nextStarted(InfoDtActivity.class).getStringExtra("id"));
        messages.findViewById(R.id.rl_gonggao).performClick();
        titles("推荐结果");
        row(list(), 0).performClick();
        assertEquals("r3", nextStarted(RecommendDtActivity.class).getStringExtra("id"));
    }
}
