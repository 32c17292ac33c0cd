/*
 * Drives the main screen's recommend tab against the test server's seeded store. It checks that
 * the expert and recommendation lists load, that the match and basketball filters reload the same
 * list, and that row clicks start the right screen with the right extra. It also checks that
 * following and launching a recommendation are gated by login and by the user's status. Each test
 * calls openTab first, because the base class's tab field, list() and the row helpers all read the
 * view it sets. The expected counts and ids (6 rows, r8, f5, g3, user 1002) come from the seeded
 * data.
 */
package com.example.cp89.sport11.recommend;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.ExpertApplyActivity;
import com.example.cp89.sport11.activity.ForumActivity;
import com.example.cp89.sport11.activity.LaunchRecommendActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.MatchDetailActivity;
import com.example.cp89.sport11.activity.MatchDetailBBActivity;
import com.example.cp89.sport11.activity.OkamiDtActivity;
import com.example.cp89.sport11.activity.OkamiListActivity;
import com.example.cp89.sport11.activity.RealNameActivity;
import com.example.cp89.sport11.activity.RecommendDtActivity;
import com.example.cp89.sport11.bean.RecommendListBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class RecommendTabTest extends RecommendTestBase {

    @Test
    public void tabShowsExpertsAndListsWhoseRowsOpenTheirScreens() {
        // Must come first: it sets tab, which every findViewById below and list() depend on.
        openTab();
        RecyclerView experts = tab.findViewById(R.id.rv_okami);
        waitRows(experts, 2);
        // waitRows waits for an exact size, so the seed is expected to give 2 experts and 6
        // recommendations, no more.
        waitRows(list(), 6);
        assertEquals("r8", ((RecommendListBean.DataBean) item(list(), 0)).getId());
        // A childId of 0 clicks the whole row rather than a view inside it.
        clickRow(list(), 0, 0);
        assertStarted(RecommendDtActivity.class, "id", "r8");
        clickRow(experts, 0, 0);
        assertStarted(OkamiDtActivity.class, "user_id", "1002");

        // The match filter reuses rv_recommend, so list() now holds the 3 match rows, and a row
        // opens the football match detail by its match id.
        click(tab.findViewById(R.id.tv_match));
        waitRows(list(), 3);
        clickRow(list(), 0, 0);
        assertStarted(MatchDetailActivity.class, "matchid", "f5");

        click(tab.findViewById(R.id.tv_basketball));
        waitRows(list(), 1);
        clickRow(list(), 0, 0);
        assertStarted(MatchDetailBBActivity.class, "matchid", "g3");
        // Position 1 is the second forum row, so rv_forum needs at least two items.
        clickRow(tab.findViewById(R.id.rv_forum), 1, 0);
        nextStarted(ForumActivity.class);
        click(tab.findViewById(R.id.tv_more));
        nextStarted(OkamiListActivity.class);
    }

    @Test
    public void followListNeedsLoginAndShowsFollowedExpertsOnly() {
        openTab();
        waitRows(list(), 6);
        // Logged out, the follow filter starts login instead of loading.
        click(tab.findViewById(R.id.tv_follow));
        nextStarted(LoginActivity.class);

        loginAs("laowang");
        click(tab.findViewById(R.id.tv_follow));
        // Zero rows means laowang follows no one with a recommendation under the default filter,
        // while basketball shows 2.
        waitRows(list(), 0);
        click(tab.findViewById(R.id.tv_basketball));
        waitRows(list(), 2);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Takes the same lock that follows() holds while reading the store, so the array is not
        // read half-edited.
        synchronized (server.store()) {
            JsonArray recommends = server.store().db().getAsJsonArray("recommends");
            JsonObject r2 = recommends.get(1).getAsJsonObject();
            // Adds six copies of the second recommendation (old0..old5), each timed 1,000,000+n
            // below it. With the 6 seeded rows that makes 12, and the copies are expected after
            // the others.
            for (int n = 0; n < 6; n++) {
                JsonObject copy = r2.deepCopy();
                copy.addProperty("id", "old" + n);
                copy.addProperty("recommend_time", r2.get("recommend_time").getAsLong() - 1000000 - n);
                recommends.add(copy);
            }
        }
        openTab();
        // The first page stops at 10 of the 12 rows.
        waitRows(list(), 10);
        // Laying out position 9 binds the last loaded row, which is what makes the list fetch the
        // next page: 10 + 2 = 12.
        row(list(), 9);
        waitRows(list(), 12);
    }

    @Test
    public void launchingIsGatedByLoginRealNameAndExpertStatus() {
        openTab();
        waitRows(list(), 6);
        // Fetched once: the tab is not reopened between logins, so the same view is clicked each
        // time.
        View launch = tab.findViewById(R.id.tv_launch);
        click(launch);
        nextStarted(LoginActivity.class);

        // Each user hits a different gate: newbie must complete the profile, tester must apply as
        // an expert, and laowang may launch.
        loginAs("newbie");
        click(launch);
        // The message must match the dialog text exactly, or answerDialog waits until it times
        // out.
        answerDialog("只有完善资料后才能发起推荐哦，是否完善资料?", "确定");
        nextStarted(RealNameActivity.class);

        loginAs("tester");
        click(launch);
        answerDialog("只有成为大神后才能发起推荐哦，是否发起大神申请?", "确定");
        nextStarted(ExpertApplyActivity.class);

        loginAs("laowang");
        click(launch);
        nextStarted(LaunchRecommendActivity.class);
    }
}
