/*
 * Drives the profile-completion screen against the test server's store. A forum user with an
 * incomplete profile is stopped at posting by a confirm dialog. The user then fills in an avatar
 * and a nickname on RealNameActivity, and after that posting goes straight to PostingActivity. The
 * second test checks that the screen validates the avatar, then the nickname, then the phone. It
 * also checks that no RealName request is sent while any of these checks fails. Results are read
 * both from UserManager's state and from the store's user record.
 */
package com.example.cp89.sport11.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.BindPhoneActivity;
import com.example.cp89.sport11.activity.ForumActivity;
import com.example.cp89.sport11.activity.PostingActivity;
import com.example.cp89.sport11.activity.RealNameActivity;
import com.example.cp89.sport11.host.Screen;
import com.example.cp89.sport11.utils.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


public class RealNameTest extends UserTestBase {

    @Test
    public void completedProfileLetsTheUserPastTheGate() {
        // Giving the user a mobile number first leaves only the avatar and nickname to fill in.
        // The second test shows that a missing phone otherwise blocks the commit.
        server.store().user("newbie").addProperty("mobile", "13900000004");
        loginAs("newbie");
        loadSysConfig();
        ForumActivity forum = launch(ForumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumActivity.class).putExtra("type", 1));
        // While the profile is incomplete, the posting tap raises the confirm dialog instead of
        // starting PostingActivity.
        click(forum, R.id.tv_posting);
        assertTrue(Screen.texts(Screen.dialog().getWindow().getDecorView()).contains("只有完善资料后才能发帖哦，是否完善资料?"));
        Screen.dialog().findViewById(R.id.tv_confirm).performClick();
        RealNameActivity realName = launch(RealNameActivity.class, nextStarted(RealNameActivity.class));
        pickAvatarFromAlbum(realName, R.id.ll_head);
        // The upload runs in the background, and the stored logo becomes a URL under the server's
        // upload path only once it succeeds. Typing and committing wait for that.
        waitUntil("avatar uploaded", () -> UserManager.getInstance().getLogo2().startsWith(server.baseUrl() + "upload/"));
        type(realName, R.id.edt_nick_name, "小张看球");
        assertEquals("资料已完善", toastOnClick(realName, R.id.tv_commit));
        assertTrue(realName.isFinishing());
        assertTrue(UserManager.getInstance().isRealName());
        assertEquals(1, server.store().user("newbie").get("isRealName").getAsInt());
        assertEquals("小张看球", server.store().user("newbie").get("nickname").getAsString());

        // The same tap on the forum, which is still open, now starts PostingActivity with no
        // dialog.
        click(forum, R.id.tv_posting);
        nextStarted(PostingActivity.class);
    }

    @Test
    public void avatarNicknameAndPhoneAreRequired() {
        loginAs("newbie");
        RealNameActivity realName = launch(RealNameActivity.class);
        // Each commit stops at the first missing field, in the order avatar, nickname, phone.
        assertEquals("请上传头像", toastOnClick(realName, R.id.tv_commit));
        // Setting the logo directly on UserManager passes the avatar check without an upload.
        UserManager.getInstance().setLogo(server.baseUrl() + "img/user/1004.png");
        // A single space is rejected as an empty nickname, so the nickname is checked after
        // trimming.
        type(realName, R.id.edt_nick_name, " ");
        assertEquals("请输入昵称", toastOnClick(realName, R.id.tv_commit));
        type(realName, R.id.edt_nick_name, "小张看球");
        assertEquals("请填写手机号", toastOnClick(realName, R.id.tv_commit));
        // None of the failed commits sent the RealName request.
        assertFalse(server.store().log().toString().contains("api/User/RealName"));
        click(realName, R.id.ll_phone);
        // With no phone bound, the phone row passes BindPhoneActivity the placeholder text for an
        // unset phone, not an empty value.
        assertEquals("暂未设置", nextStarted(BindPhoneActivity.class).getStringExtra(BindPhoneActivity.phoneExtra));
    }
}
