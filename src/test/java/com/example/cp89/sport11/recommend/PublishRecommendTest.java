/*
 * Walks through publishing a recommendation. chooseFootballMatch opens the launch screen, waits
 * for its rules, picks football, and waits for the match choice's two day pages of two matches
 * each. today takes the list of the first fragment. openMatch and openForm reach the publishing
 * form, either from a match row or with the extras the match choice sends, and wait for its three
 * play tabs. The tests cover an expert's publish appearing on the recommend tab, the form's checks
 * in order, the competition filter, and the captcha result carried by the publish request.
 */
package com.example.cp89.sport11.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.JIfenActivity;
import com.example.cp89.sport11.activity.LaunchRecommendActivity;
import com.example.cp89.sport11.activity.MatchSelectActivity;
import com.example.cp89.sport11.activity.MatchSelectDtActivity;
import com.example.cp89.sport11.activity.MatchSelectFilterActivity;
import com.example.cp89.sport11.bean.RecommendListBean;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PublishRecommendTest extends RecommendTestBase {

    /** Launch screen -> football -> the match choice, with today's and tomorrow's pages loaded. */
    private MatchSelectActivity chooseFootballMatch() {
        LaunchRecommendActivity launcher = launch(LaunchRecommendActivity.class);
        waitUntil("rules", () -> text(launcher, R.id.tv_content).startsWith("1. 仅认证专家可发布推荐"));
        click(launcher, R.id.rl_football);
        MatchSelectActivity select = launch(MatchSelectActivity.class, nextStarted(MatchSelectActivity.class));
        ViewPager pager = select.findViewById(R.id.view_pager);
        // The day pages are added only after the server answers, so the pager's count is awaited.
        waitUntil("two days", () -> pager.getAdapter().getCount() == 2);
        assertTrue(pager.getAdapter().getPageTitle(0).toString().endsWith(" 2场"));
        assertTrue(pager.getAdapter().getPageTitle(1).toString().endsWith(" 2场"));
        return select;
    }

    private RecyclerView today(MatchSelectActivity select) {
        // The first fragment in the manager is taken to be today's page.
        Fragment page = select.getSupportFragmentManager().getFragments().get(0);
        return page.getView().findViewById(R.id.recycler_view);
    }

    private MatchSelectDtActivity openMatch(RecyclerView matches, int position) {
        clickRow(matches, position, 0);
        Intent intent = nextStarted(MatchSelectDtActivity.class);
        MatchSelectDtActivity form = launch(MatchSelectDtActivity.class, intent);
        waitRows(form.findViewById(R.id.rv_tab), 3);
        return form;
    }

    /** The form as the match choice opens it for a football match. */
    private MatchSelectDtActivity openForm(String matchId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchSelectDtActivity.class)
                .putExtra("match_id", matchId).putExtra("title", "主队VS客队").putExtra("type", 1);
        MatchSelectDtActivity form = launch(MatchSelectDtActivity.class, intent);
        waitRows(form.findViewById(R.id.rv_tab), 3);
        return form;
    }

    @Test
    public void expertPublishesARecommendationThatIsThenListed() {
        loginAs("laowang");
        RecyclerView matches = today(chooseFootballMatch());
        waitRows(matches, 2);
        MatchSelectDtActivity form = openMatch(matches, 0);
        // The title is built from the chosen match's two team names.
        assertEquals("拜仁慕尼黑 VS 巴黎圣日耳曼", form.getIntent().getStringExtra("title"));

        // Play option 1 and points option 2 are chosen; the listed recommendation then shows the
        // play 胜平负 and a price of 10 points.
        clickRow(form.findViewById(R.id.rv_recommend), 1, 0);
        clickRow(form.findViewById(R.id.rv_see_points), 2, 0);
        ((EditText) form.findViewById(R.id.edt_content)).setText("拜仁主场火力全开");
        click(form, R.id.tv_confirm);
        waitToast("发布成功");
        assertTrue(form.isFinishing());

        openTab();
        // The new recommendation is awaited at the head of the tab's list.
        waitRows(list(), 7);
        RecommendListBean.DataBean first = (RecommendListBean.DataBean) item(list(), 0);
        assertEquals("胜平负", first.getPlay_name());
        assertEquals("拜仁慕尼黑", first.getHome_name());
        assertEquals("10", first.getScore());
    }

    @Test
    public void formChecksChoiceReasonAndPointsAndShowsRefusals() {
        JsonObject laowang = server.store().user("laowang");
        // The points are set on the server before login; 15 is enough for points option 2 (10) but
        // too few for option 3.
        laowang.addProperty("score", 15);
        loginAs("laowang");
        MatchSelectDtActivity form = openForm("f5");

        click(form, R.id.tv_confirm);
        assertEquals("请选择推荐项", toast());
        // The third play tab is chosen before the first recommend option.
        clickRow(form.findViewById(R.id.rv_tab), 2, 0);
        clickRow(form.findViewById(R.id.rv_recommend), 0, 0);
        click(form, R.id.tv_confirm);
        assertEquals("推荐理由不能为空", toast());

        ((EditText) form.findViewById(R.id.edt_content)).setText("大球");
        clickRow(form.findViewById(R.id.rv_see_points), 3, 0);
        click(form, R.id.tv_confirm);
        // Too few points brings up a dialog whose confirm leads to the points tasks.
        answerDialog("积分不足，是否去做积分任务?", "确定");
        nextStarted(JIfenActivity.class);

        clickRow(form.findViewById(R.id.rv_see_points), 2, 0);
        click(form, R.id.tv_confirm);
        // This refusal comes from the server, since laowang already has a recommendation of this
        // play on f5, so the toast is waited for.
        waitToast("该比赛此玩法您已发布过推荐");
    }

    @Test
    public void filterNarrowsTheDayToTheChosenCompetitions() {
        loginAs("laowang");
        MatchSelectActivity select = chooseFootballMatch();
        RecyclerView matches = today(select);
        waitRows(matches, 2);
        click(select, R.id.iv_filter);
        MatchSelectFilterActivity filter = launch(MatchSelectFilterActivity.class, nextStarted(MatchSelectFilterActivity.class));
        RecyclerView events = filter.findViewById(R.id.recycler_view);
        waitRows(events, 2);

        // Clearing every competition is refused before the filter closes.
        click(filter, R.id.no_select);
        click(filter, R.id.sure);
        assertEquals("至少选择一项赛事！", toast());
        clickRow(events, 0, 0);
        click(filter, R.id.sure);
        assertTrue(filter.isFinishing());
        // Keeping only the first competition cuts today's list from 2 to 1.
        waitRows(matches, 1);
    }

    @Test
    public void withTheCaptchaOnThePublishCarriesItsResult() {
        // The captcha is switched on in the server's config before login, so the config the app
        // loads carries it.
        server.store().db().getAsJsonObject("config").getAsJsonObject("sys").addProperty("geetest_enabled", 1);
        loginAs("laowang");
        MatchSelectDtActivity form = openForm("f4");
        // String.valueOf turns a missing stored config into "null", so the wait keeps polling
        // instead of failing.
        waitUntil("config", () -> String.valueOf(PrefsHelper.getInstance(form).getString("sys_config")).contains("\"geetest_enabled\":1"));
        clickRow(form.findViewById(R.id.rv_recommend), 3, 0);
        ((EditText) form.findViewById(R.id.edt_content)).setText("客队不败");
        click(form, R.id.tv_confirm);
        waitToast("发布成功");
        // The publish request in the server log must carry the captcha's challenge.
        assertTrue(server.store().log().stream().anyMatch(l -> l.contains("Recommend/Add") && l.contains("geetest_challenge")));
    }
}
