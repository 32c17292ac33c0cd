/*
 * Exercises news search on the search screen. openSearch launches the screen and waits until its
 * private classifyId, read by reflection, leaves "0". search types a keyword and fires the
 * keyboard's search action on the box. The tests cover matching results and opening one, a search
 * history that outlives the screen until it is cleared, and a like that is answered after a newer
 * search has emptied the list.
 */
package com.example.cp89.sport11.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.InfoDtActivity;
import com.example.cp89.sport11.activity.InfoSearchActivity;
import com.example.cp89.sport11.adapter.InfoTabAdapter;
import com.example.cp89.sport11.host.Screen;

import org.junit.Test;

import java.lang.reflect.Field;

/** News search (InfoSearchActivity) as the news home opens it: keyword search and the search history. */
public class NewsSearchTest extends NewsTestBase {

    private static InfoSearchActivity openSearch() {
        InfoSearchActivity search = launch(InfoSearchActivity.class);
        // Searches go to the first classify once its answer is read; the server's log alone shows
        // an earlier screen's call too.
        waitUntil("classifies", () -> !"0".equals(classifyId(search)));
        return search;
    }

    /**
     * The field is read by reflection because it is private, and a missing field fails the test
     * with an AssertionError instead of returning a value.
     */
    private static Object classifyId(InfoSearchActivity search) {
        try {
            Field classifyId = InfoSearchActivity.class.getDeclaredField("classifyId");
            classifyId.setAccessible(true);
            return classifyId.get(search);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void search(InfoSearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.edt_search);
        box.setText(keyword);
        // onEditorAction runs the box's own editor listener, just as pressing the keyboard's
        // search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aKeywordListsTheMatchingNews() {
        InfoSearchActivity search = openSearch();
        search(search, "曼城");
        View results = search.findViewById(R.id.ll_result);
        waitForText(results, "英超第5轮前瞻：曼城主场迎战阿森纳");
        // The other news does not mention the keyword, so its absence shows the results are
        // filtered.
        assertFalse(Screen.texts(results).contains("皇马宣布签下新援"));
        tap(results, "英超第5轮前瞻：曼城主场迎战阿森纳");
        // Tapping a result starts the detail with that news id.
        assertEquals("n1", nextStarted(InfoDtActivity.class).getStringExtra("id"));
    }

    @Test
    public void theHistoryIsKeptForTheNextSearchUntilCleared() {
        // The screen that stored this search is left behind, so the next screen can only show it
        // from stored history.
        search(openSearch(), "皇马");
        InfoSearchActivity again = openSearch();
        View history = again.findViewById(R.id.ll_history);
        tap(history, "皇马");
        waitForText(again.findViewById(R.id.ll_result), "皇马宣布签下新援");

        click(again.findViewById(R.id.tv_cancel));
        tap(history, "清空历史");
        assertNull(Screen.findText(history, "皇马"));
        // A fresh screen proves that clearing reached the stored history, not only the shown list.
        assertNull(Screen.findText(openSearch().findViewById(R.id.ll_history), "皇马"));
    }

    @Test
    public void aLikeAnsweredAfterANewSearchLikesTheTappedNews() throws InterruptedException {
        loginAs("tester");
        InfoSearchActivity search = openSearch();
        search(search, "曼城");
        InfoTabAdapter adapter = (InfoTabAdapter) ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter();
        waitForText(search.findViewById(R.id.ll_result), "英超第5轮前瞻：曼城主场迎战阿森纳");
        // The new search's empty answer is queued on the main thread before the like is tapped and answered.
        search(search, "哈兰德");
        while (!server.store().log().toString().contains("哈兰德")) Thread.sleep(10);
        // The extra wait lets the new search's empty answer reach the queue, where it stays
        // because the main looper has not been idled.
        Thread.sleep(200);
        // The queued empty answer has not run, so the one 曼城 result, and its like button, are
        // still bound.
        assertEquals(1, adapter.getData().size());
        search.findViewById(R.id.tv_zan_num).performClick();
        // Both must hold: the like call succeeded, and the queued empty answer has since been
        // applied.
        waitUntil("liked", () -> called("News/ThumbUp") && adapter.getData().isEmpty());
        // The like lands on n1, the news that was tapped, even though the list is empty by the
        // time the answer is handled.
        assertTrue(stored("news", "n1").toString().contains("u1001"));
    }
}
