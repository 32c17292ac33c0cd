/*
 * Tests the chat rooms reached from the discover tab, the recommend tab and the match detail
 * screens, against the test server. openRoom and chatTab each wait for a given text before
 * returning, either the joined notice or the closed-room notice, so both open and closed rooms can
 * be awaited. The two say overloads fill the room's or the chat tab's input and press its send
 * button. Tests then check what the screen lists and which request bodies the server logged, such
 * as ChatIntegral and ChatroomJoin.
 */
package com.example.cp89.sport11.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.InteractAreaActivity;
import com.example.cp89.sport11.activity.JIfenActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.MatchDetailActivity;
import com.example.cp89.sport11.activity.MatchDetailBBActivity;
import com.example.cp89.sport11.fragment.IMFragment;
import com.example.cp89.sport11.host.Screen;

import org.junit.Test;

/** Chat rooms: InteractAreaActivity (discover and recommend tabs) and IMFragment, the match-detail chat tab. */
public class ChatRoomTest extends ForumTestBase {

    /** The football or basketball room as the discover tab's 聊球 entries open it, joined. */
    private static InteractAreaActivity openRoom(int type, String joined) {
        // Tab 2 is the discover tab; type 1 picks the football entry and any other value the
        // basketball one.
        MainActivity main = mainTab(2);
        click(main.getWindow().getDecorView(), type == 1 ? R.id.tv_liao_football : R.id.tv_liao_baskball);
        InteractAreaActivity room = open(InteractAreaActivity.class);
        waitForText(room, joined);
        return room;
    }

    private static void say(InteractAreaActivity room, String text) {
        ((EditText) room.findViewById(R.id.edt_comment)).setText(text);
        click(room.getWindow().getDecorView(), R.id.send);
    }

    /** The chat tab of a match detail screen, joined. */
    private static View chatTab(FragmentActivity detail, String joined) {
        // Selects page 1, the chat tab, only after the pager has an adapter.
        ViewPager pages = detail.findViewById(R.id.view_pager);
        waitUntil("tabs", () -> pages.getAdapter() != null);
        pages.setCurrentItem(1);
        // A one-element array lets the lambda hand the found view back, since a lambda cannot
        // assign a local variable.
        View[] chat = new View[1];
        waitUntil("joined", () -> {
            // The fragments are scanned on every poll because the chat fragment may appear only
            // after the page is selected; if several IMFragments exist, the last one wins.
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof IMFragment) chat[0] = f.getView();
            }
            return chat[0] != null && Screen.texts(chat[0]).contains(joined);
        });
        return chat[0];
    }

    private static void say(View chat, String text) {
        ((EditText) chat.findViewById(R.id.et_im)).setText(text);
        click(chat, R.id.tv_send);
    }

    @Test
    public void footballRoomShowsTheSentMessageAndReportsTheFirstSendOnly() {
        loginAs("tester");
        InteractAreaActivity room = openRoom(1, "已进入聊天室");
        assertTrue(Screen.texts(room).contains("聊足球"));
        say(room, "曼城今晚必胜");
        waitForText(room, "曼城今晚必胜");
        assertTrue(Screen.texts(room).contains("测试球迷:"));
        say(room, "再说一句");
        waitForText(room, "再说一句");
        // Two messages are sent but the ChatIntegral report for fb-lobby must be logged exactly
        // once, so only the first send is reported.
        waitUntil("first send reported", () -> calls("api/User/ChatIntegral {", "\"id\":\"fb-lobby\"") > 0);
        assertEquals(1, calls("api/User/ChatIntegral {", "\"id\":\"fb-lobby\""));

        // Reopening the room after finishing it must show the earlier message again.
        room.finish();
        InteractAreaActivity again = openRoom(1, "已进入聊天室");
        waitForText(again, "曼城今晚必胜");
    }

    @Test
    public void recommendTabOpensTheBasketballRoom() {
        MainActivity main = mainTab(1);
        // Row 3 of the recommend tab's forum list is the basketball room entry; the join is
        // confirmed through the logged ChatroomJoin body for bb-lobby.
        row(main.findViewById(R.id.rv_forum), 3).performClick();
        InteractAreaActivity room = open(InteractAreaActivity.class);
        waitForText(room, "已进入聊天室");
        assertTrue(Screen.texts(room).contains("聊篮球"));
        assertTrue(logged("api/IM/ChatroomJoin {", "\"id\":\"bb-lobby\""));
    }

    @Test
    public void closedRoomRefusesToSend() {
        loginAs("tester");
        // Setting fb-lobby to 0 in the store's lobby config closes the room before it opens, so
        // openRoom waits for the closed notice instead.
        server.store().db().getAsJsonObject("config").getAsJsonObject("lobbies").addProperty("fb-lobby", 0);
        InteractAreaActivity room = openRoom(1, "聊天室未开放");
        say(room, "有人吗");
        waitForToast("聊天室未开放");
        // The refused message must neither appear in the list nor be reported.
        assertFalse(Screen.texts(room.findViewById(R.id.recycler_view)).contains("有人吗"));
        assertFalse(logged("api/User/ChatIntegral"));
    }

    @Test
    public void sendAsksForTextLoginAndLevel() {
        InteractAreaActivity room = openRoom(1, "已进入聊天室");
        // Logged out, empty text gets a toast first, and only real text starts login.
        say(room, "");
        waitForToast("请输入聊天内容");
        say(room, "你好");
        nextStarted(LoginActivity.class);

        loginAs("tester");
        // Raises the interact level to 3 and reloads the config, so tester is refused with the
        // level dialog, and its upgrade button opens JIfenActivity.
        setSys("interact", "3");
        loadSysConfig();
        say(room, "你好");
        answerDialog("用户LV3才能参与互动，快去提升等级吧！", "如何升级");
        nextStarted(JIfenActivity.class);
        assertFalse(logged("api/User/ChatIntegral"));
    }

    @Test
    public void matchChatTabShowsTheSentMessage() {
        loginAs("tester");
        MainActivity main = launch(MainActivity.class);
        // Waits for tabController before starting the detail, because the recommend flag decides
        // the tab set and page 1 is the chat tab only in the full set.
        waitUntil("the recommend flag", () -> main.tabController != null);
        MatchDetailActivity.start(main, "f1");
        View chat = chatTab(open(MatchDetailActivity.class), "已进入聊天室");
        say(chat, "这球进得漂亮");
        waitUntil("message shown", () -> Screen.texts(chat).contains("这球进得漂亮"));
        assertTrue(Screen.texts(chat).contains("测试球迷:"));
        waitUntil("send reported", () -> logged("api/User/ChatIntegral {", "\"id\":\"match-f1\""));
    }

    @Test
    public void finishedBasketballMatchChatIsClosed() {
        loginAs("tester");
        MainActivity main = launch(MainActivity.class);
        waitUntil("the recommend flag", () -> main.tabController != null);
        MatchDetailBBActivity.start(main, "g4");
        View chat = chatTab(open(MatchDetailBBActivity.class), "聊天室未开放");
        say(chat, "还能聊吗");
        waitForToast("聊天室未开放");
        // For a basketball match the join body carries the match id with type 2, and the finished
        // match gets the closed notice.
        assertTrue(logged("api/IM/ChatroomJoin {", "\"id\":\"g4\",\"type\":\"2\""));
    }
}
