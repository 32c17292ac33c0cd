/*
 * Exercises the expert board. open launches it and waits for its two seeded experts, follow reads
 * a row's follow label, and search types a nickname and fires the keyboard search action. The
 * tests cover the follow labels and toggling a follow, checked both on the server's follow
 * relation and on the label. They also cover narrowing by nickname and opening an expert, the
 * empty-search prompt and cancel, the login and self-follow refusals, and loading the next page.
 */
package com.example.cp89.sport11.recommend;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.OkamiDtActivity;
import com.example.cp89.sport11.activity.OkamiListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ExpertBoardTest extends RecommendTestBase {

    private OkamiListActivity board;

    private RecyclerView open() {
        board = launch(OkamiListActivity.class);
        RecyclerView list = board.findViewById(R.id.recycler_view);
        waitRows(list, 2);
        return list;
    }

    private String follow(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_follow)).getText().toString();
    }

    private void search(String nickname) {
        EditText search = board.findViewById(R.id.et_search);
        search.setText(nickname);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void boardListsSearchesFollowsAndOpensExperts() {
        loginAs("tester");
        RecyclerView list = open();
        assertEquals("足球老王", ((TextView) row(list, 0).findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("已关注", follow(list, 0));
        assertEquals("加关注", follow(list, 1));

        clickRow(list, 1, R.id.tv_follow);
        // Both the stored relation and the label are awaited, because either one may change first.
        waitUntil("followed", () -> follows(1001, 1003) && "已关注".equals(follow(list, 1)));
        assertEquals("已关注", follow(list, 1));
        clickRow(list, 1, R.id.tv_follow);
        waitUntil("unfollowed", () -> !follows(1001, 1003) && "加关注".equals(follow(list, 1)));
        assertEquals("加关注", follow(list, 1));

        search("小李");
        waitRows(list, 1);
        // The one match for "小李" opens its detail with user id 1003.
        clickRow(list, 0, 0);
        assertStarted(OkamiDtActivity.class, "user_id", "1003");
    }

    @Test
    public void emptySearchAsksForANicknameAndCancelListsAllAgain() {
        RecyclerView list = open();
        search("");
        assertEquals("请输入大神昵称", toast());
        search("老王");
        waitRows(list, 1);
        // Cancel brings the full list of two back.
        click(board, R.id.search_cancel);
        waitRows(list, 2);
    }

    @Test
    public void followNeedsLoginAndNeverOneself() {
        RecyclerView list = open();
        // Following while logged out goes to login first.
        clickRow(list, 1, R.id.tv_follow);
        nextStarted(LoginActivity.class);

        loginAs("laowang");
        // Row 0 is laowang's own entry, so the follow is refused and its label stays "加关注".
        clickRow(list, 0, R.id.tv_follow);
        assertEquals("自己不能关注自己", toast());
        assertEquals("加关注", follow(list, 0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // The store is locked while it is changed, since the test server reads it from its own
        // thread.
        synchronized (server.store()) {
            // 14 added experts plus the 2 seeded make 16; the first page is awaited at 15 rows,
            // and the 16th appears only after row 14, the last of them, is scrolled into view.
            for (int n = 0; n < 14; n++) {
                JsonObject u = new JsonObject();
                u.addProperty("userId", 2000 + n);
                u.addProperty("userName", "e" + n);
                u.addProperty("nickname", "专家" + n);
                u.addProperty("isExpert", 1);
                server.store().db().getAsJsonArray("users").add(u);
            }
        }
        board = launch(OkamiListActivity.class);
        RecyclerView list = board.findViewById(R.id.recycler_view);
        waitRows(list, 15);
        row(list, 14);
        waitRows(list, 16);
    }
}
