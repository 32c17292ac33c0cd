/*
 * Drives an expert's detail screen. open launches it for a user id and waits until the "昵称"
 * placeholder is replaced by loaded data. The tests cover the expert's recommendation list opening
 * a recommendation, a follow that raises the fans count and is stored, sharing through QQ for
 * points, and the login and self-follow refusals.
 */
package com.example.cp89.sport11.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.OkamiDtActivity;
import com.example.cp89.sport11.activity.RecommendDtActivity;
import com.example.cp89.sport11.host.Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ExpertDetailTest extends RecommendTestBase {

    private OkamiDtActivity open(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OkamiDtActivity.class).putExtra("user_id", userId);
        OkamiDtActivity expert = launch(OkamiDtActivity.class, intent);
        waitUntil("expert", () -> !"昵称".equals(text(expert, R.id.tv_nick_name)));
        return expert;
    }

    @Test
    public void expertShowsTheirRecommendationsAndCanBeFollowedAndShared() {
        loginAs("tester");
        OkamiDtActivity expert = open("1003");
        assertEquals("篮球小李", text(expert, R.id.tv_nick_name));
        assertEquals("粉丝：1", text(expert, R.id.tv_fans));
        RecyclerView list = expert.findViewById(R.id.recycler_view);
        waitRows(list, 2);
        clickRow(list, 0, 0);
        assertStarted(RecommendDtActivity.class, "id", "r6");

        click(expert, R.id.tv_follow);
        waitToast("关注成功");
        // The fans count goes from 1 to 2 once the follow succeeds.
        assertEquals("粉丝：2", text(expert, R.id.tv_fans));
        assertEquals(true, follows(1001, 1003));

        click(expert, R.id.iv_right);
        // The share dialog appears later, so it is waited for before its QQ entry is clicked.
        waitUntil("share dialog", () -> Screen.dialog() != null);
        click(Screen.findText(Screen.dialog().getWindow().getDecorView(), "QQ"));
        waitToast("分享成功，获得5积分");
    }

    @Test
    public void followNeedsLoginAndNeverOneself() {
        OkamiDtActivity expert = open("1002");
        click(expert, R.id.tv_follow);
        nextStarted(LoginActivity.class);

        loginAs("laowang");
        click(expert, R.id.tv_follow);
        assertEquals("自己不能关注自己", toast());
        // The self-follow is refused before anything is stored.
        assertFalse(follows(1002, 1002));
    }
}
