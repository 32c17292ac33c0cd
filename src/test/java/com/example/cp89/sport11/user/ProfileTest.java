/*
 * Tests profile editing from the settings screen. An avatar picked from the album or taken with
 * the camera is uploaded to the test server and stored on the user. Nickname, sex and QQ are
 * saved, shown again after relaunch and written to the store, while an empty or taken nickname and
 * an empty QQ are refused. Logout clears the user and sends the main screen back to the login
 * overlay. The picture helpers and meTab come from UserTestBase.
 */
package com.example.cp89.sport11.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.ChangeNickNameActivity;
import com.example.cp89.sport11.activity.ChangeQQActivity;
import com.example.cp89.sport11.activity.ChangeSexActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.SettingActivity;
import com.example.cp89.sport11.host.Screen;
import com.example.cp89.sport11.utils.UserManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

public class ProfileTest extends UserTestBase {

    @Test
    public void avatarFromAlbumOrCameraIsUploadedAndStored() {
        loginAs("tester");
        SettingActivity settings = launch(SettingActivity.class);
        pickAvatarFromAlbum(settings, R.id.rl_logo);
        // Waits until the logo is a URL under the server's upload path, proving the album picture
        // was uploaded rather than kept local.
        waitUntil("album picture uploaded", () -> UserManager.getInstance().getLogo2().startsWith(server.baseUrl() + "upload/"));
        String fromAlbum = UserManager.getInstance().getLogo2();
        assertEquals(fromAlbum, server.store().user("tester").get("logo").getAsString());

        click(settings, R.id.rl_logo);
        // The second time, the camera option is chosen from the same picker dialog.
        Screen.dialog().findViewById(R.id.tv_take_photo).performClick();
        Intent capture = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo is written to the Uri the app passed in EXTRA_OUTPUT before the result
        // arrives, because that is where the app reads it from.
        pictureAt(settings, (Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Delivers RESULT_OK for the capture request, the way the camera app would on return.
        shadowOf(settings).receiveResult(capture, Activity.RESULT_OK, null);
        // Waits for the logo to change from the album URL, so the photo's upload is distinct from
        // the first one.
        waitUntil("photo uploaded", () -> !UserManager.getInstance().getLogo2().equals(fromAlbum));
        assertEquals(UserManager.getInstance().getLogo2(), server.store().user("tester").get("logo").getAsString());
    }

    @Test
    public void nicknameSexAndQqAreSavedAndShown() {
        loginAs("tester");
        SettingActivity settings = launch(SettingActivity.class);
        assertEquals("测试球迷", text(settings, R.id.tv_nickname));
        click(settings, R.id.rl_nickname);
        ChangeNickNameActivity nickname = launch(ChangeNickNameActivity.class, nextStarted(ChangeNickNameActivity.class));
        assertEquals("测试球迷", text(nickname, R.id.tv_content));
        type(nickname, R.id.tv_content, "看球达人");
        assertEquals("保存成功", toastOnClick(nickname, R.id.tv_sure));

        click(settings, R.id.rl_sex);
        ChangeSexActivity sex = launch(ChangeSexActivity.class, nextStarted(ChangeSexActivity.class));
        click(sex, R.id.checkbox_woman);
        assertEquals("保存成功", toastOnClick(sex, R.id.tv_sure));

        click(settings, R.id.rl_qq);
        ChangeQQActivity qq = launch(ChangeQQActivity.class, nextStarted(ChangeQQActivity.class));
        assertEquals("10001", text(qq, R.id.tv_content));
        type(qq, R.id.tv_content, "123456789");
        assertEquals("保存成功", toastOnClick(qq, R.id.tv_sure));

        // Relaunched so the shown values come from a fresh load rather than the screen that was
        // edited.
        settings = launch(SettingActivity.class);
        assertEquals("看球达人", text(settings, R.id.tv_nickname));
        assertEquals("女", text(settings, R.id.tv_sex));
        assertEquals("123456789", text(settings, R.id.tv_qq));
        com.google.gson.JsonObject stored = server.store().user("tester");
        // The three store fields are joined with "|" to check them in one assertion. The QQ number
        // is kept under "im".
        assertEquals("看球达人|女|123456789", stored.get("nickname").getAsString() + "|" + stored.get("sex").getAsString()
                + "|" + stored.get("im").getAsString());
    }

    @Test
    public void emptyOrTakenNicknameAndEmptyQqAreRefused() {
        loginAs("tester");
        ChangeNickNameActivity nickname = launch(ChangeNickNameActivity.class);
        assertEquals("请输入昵称", toastOnClick(nickname, R.id.tv_sure));
        // A nickname the seeded data already gives another user, so the server refuses it and the
        // screen stays open.
        type(nickname, R.id.tv_content, "足球老王");
        assertEquals("昵称已被使用", toastOnClick(nickname, R.id.tv_sure));
        assertFalse(nickname.isFinishing());
        // Opened with the unset QQ text as its extra, which the screen shows as an empty field
        // rather than as that text.
        ChangeQQActivity qq = launch(ChangeQQActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChangeQQActivity.class)
                .putExtra(ChangeQQActivity.qqExtra, "暂未设置"));
        assertEquals("", text(qq, R.id.tv_content));
        assertEquals("请输入QQ号", toastOnClick(qq, R.id.tv_sure));
    }

    @Test
    public void logoutClearsTheUserAndSendsTheMainScreenBackToLogin() {
        loginAs("tester");
        ActivityController<MainActivity> main = meTab();
        // the main screen's user-info loads (one delayed by 3 s) are answered before the logout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // seen[0] is the last request count and seen[1] the wall time it last changed. Starting at
        // -1 makes the first poll record the time.
        long[] seen = {-1, 0};
        waitUntil("the user-info loads answered", () -> {
            long n = server.store().log().stream().filter(l -> l.contains("api/User/UserInfo")).count();
            long now = System.currentTimeMillis();
            if (n != seen[0]) {
                seen[0] = n;
                seen[1] = now;
            }
            // Holds until the count has stayed the same for 1 s, e.g. counts seen at 0 ms and 300
            // ms pass at 1300 ms.
            return now - seen[1] >= 1000;
        });
        click(main.get(), R.id.iv_setting);
        SettingActivity settings = launch(SettingActivity.class, nextStarted(SettingActivity.class));
        click(settings, R.id.tv_exit);
        assertTrue(Screen.texts(Screen.dialog().getWindow().getDecorView()).contains("是否确认退出登录？"));
        // Confirming clears the user, finishes settings and starts login, all checked below.
        Screen.dialog().findViewById(R.id.tv_confirm).performClick();
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
        nextStarted(LoginActivity.class);
        // More than one role-config request means the role was reloaded after logout.
        waitUntil("role reloaded", () -> server.store().log().stream().filter(l -> l.contains("api/SysConfig/Role")).count() > 1);
        // The main screen only shows the overlay again once it resumes and re-reads the now
        // logged-out state.
        main.pause().resume();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tag_view).getVisibility());
        assertNotEquals("tester", UserManager.getInstance().getUserName2());
    }
}
