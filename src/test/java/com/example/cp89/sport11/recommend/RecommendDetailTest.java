/*
 * Drives a recommendation's detail screen. open launches it by id and waits until the play title,
 * which ends in "推荐", is shown. The tests cover unlocking the reason with points, refusal for too
 * few points, the login gate, and following and opening the author. The last test also opens the
 * match screen that suits the recommendation's sport.
 */
package com.example.cp89.sport11.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.MatchDetailActivity;
import com.example.cp89.sport11.activity.MatchDetailBBActivity;
import com.example.cp89.sport11.activity.OkamiDtActivity;
import com.example.cp89.sport11.activity.RecommendDtActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RecommendDetailTest extends RecommendTestBase {

    private RecommendDtActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendDtActivity.class).putExtra("id", id);
        RecommendDtActivity detail = launch(RecommendDtActivity.class, intent);
        waitUntil("recommendation", () -> text(detail, R.id.tv_player_name).endsWith("推荐"));
        return detail;
    }

    @Test
    public void pointsUnlockTheRecommendation() {
        loginAs("tester");
        RecommendDtActivity detail = open("r1");
        // A locked recommendation shows its bottom bar offering to pay 20 points.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals("需要使用20积分", text(detail, R.id.tv_integral));
        assertEquals("使用积分查看推荐理由", text(detail, R.id.tv_reason));
        assertEquals("让球推荐", text(detail, R.id.tv_player_name));
        assertTrue(text(detail, R.id.tv_title_name_1).startsWith("主队"));
        assertEquals("0.5球", text(detail, R.id.tv_title_name_2));
        assertEquals("no download block, no 立即更新", View.GONE, detail.findViewById(R.id.ll_open_vip).getVisibility());

        click(detail, R.id.tv_use);
        answerDialog("是否使用20积分进行查看？", "确定");
        waitToast("使用成功");
        waitUntil("reason shown", () -> text(detail, R.id.tv_reason).startsWith("利物浦主场攻击力强"));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_bottom).getVisibility());
        // score reads the server's stored points, so this shows the deduction was stored and not
        // only shown.
        assertEquals(280, score("tester"));
    }

    @Test
    public void tooFewPointsAreRefusedAndTheScreenSaysSo() {
        loginAs("newbie");
        RecommendDtActivity detail = open("r1");
        click(detail, R.id.tv_use);
        answerDialog("是否使用20积分进行查看？", "确定");
        // newbie holds 5 points against the 20 needed, and the server's refusal reports both
        // numbers.
        waitToast("积分不足，当前积分5，需要20");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bottom).getVisibility());
        // A refused unlock leaves the stored points at 5.
        assertEquals(5, score("newbie"));
    }

    @Test
    public void usingPointsNeedsLogin() {
        RecommendDtActivity detail = open("r1");
        click(detail, R.id.tv_use);
        nextStarted(LoginActivity.class);
        // The login gate stops the unlock before any points call reaches the server.
        assertTrue(server.store().log().stream().noneMatch(l -> l.contains("UseScore")));
    }

    @Test
    public void authorCanBeFollowedAndOpenedAndTheMatchOpensBySport() {
        loginAs("tester");
        RecommendDtActivity detail = open("r6");
        click(detail, R.id.tv_follow);
        waitUntil("followed", () -> follows(1001, 1003) && "已关注".equals(text(detail, R.id.tv_follow)));
        assertEquals("已关注", text(detail, R.id.tv_follow));
        click(detail, R.id.tv_see_data);
        // r6 opens the basketball match screen.
        nextStarted(MatchDetailBBActivity.class);
        click(detail, R.id.rl_head);
        assertStarted(OkamiDtActivity.class, "user_id", "1003");

        click(open("r1"), R.id.tv_see_data);
        // r1 opens the football match screen with its match id f4.
        assertStarted(MatchDetailActivity.class, "matchid", "f4");
    }
}
