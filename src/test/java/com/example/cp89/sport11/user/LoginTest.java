/*
 * Tests the login screen: opening it from the main screen's overlay, signing in with the image
 * captcha, refusing empty fields in a fixed order, passing on the server's error messages, and
 * switching to geetest when the server config turns it on. fill reads the captcha code the test
 * server last issued, so the code typed is the one the image shows. Success is judged by the toast
 * text, the screen finishing and the state of UserManager.
 */
package com.example.cp89.sport11.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.utils.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginTest extends UserTestBase {

    @Test
    public void overlayOpensLoginAndImageCodeLoginSignsIn() {
        // The controller is kept so that the main screen can be paused and resumed later, which
        // makes it re-read the login state.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitUntil("tabs", () -> main.tabController != null);
        // Logged out, the tag_view overlay starts login. The test then launches exactly the intent
        // that was started.
        click(main, R.id.tag_view);
        LoginActivity login = launch(LoginActivity.class, nextStarted(LoginActivity.class));
        fill(login, "tester", "test123");
        assertEquals("登录成功", toastOnClick(login, R.id.tv_login));
        assertTrue(login.isFinishing());
        assertEquals("tester", UserManager.getInstance().getUserName2());
        // Only after resume does the main screen hide the overlay for the signed-in user.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tag_view).getVisibility());
    }

    @Test
    public void emptyFieldsAreRefusedOneByOne() {
        LoginActivity login = launch(LoginActivity.class);
        // Each press reports only the first empty field, in the order account, password, code, so
        // the fields are filled one at a time.
        assertEquals("用户名不能为空", toastOnClick(login, R.id.tv_login));
        type(login, R.id.et_account, "tester");
        assertEquals("登录密码不能为空", toastOnClick(login, R.id.tv_login));
        type(login, R.id.et_password, "test123");
        assertEquals("验证码不能为空", toastOnClick(login, R.id.tv_login));
        // Checks the request log to prove that local validation stopped every press before any
        // login request.
        assertFalse(server.store().log().toString().contains("api/User/Login"));
    }

    @Test
    public void wrongPasswordOrCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = launch(LoginActivity.class);
        fill(login, "tester", "wrong-pass");
        assertEquals("密码错误", toastOnClick(login, R.id.tv_login));
        type(login, R.id.et_password, "test123");
        // "0000" is expected to differ from the issued captcha, so this press fails on the code
        // after the password passes.
        type(login, R.id.et_code, "0000");
        assertEquals("验证码错误", toastOnClick(login, R.id.tv_login));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void geetestTakesThePlaceOfTheImageCodeWhenTheConfigTurnsItOn() {
        // Changed before launch, so the screen's config load already sees geetest on. The wait
        // then holds until the image-code row is GONE.
        server.store().db().getAsJsonObject("config").getAsJsonObject("sys").addProperty("geetest_enabled", 1);
        LoginActivity login = launch(LoginActivity.class);
        waitUntil("config", () -> login.findViewById(R.id.ll_image_code).getVisibility() == View.GONE);
        type(login, R.id.et_account, "tester");
        type(login, R.id.et_password, "test123");
        assertEquals("登录成功", toastOnClick(login, R.id.tv_login));
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    /** Types the account and password, and the code the captcha image shows. */
    private static void fill(LoginActivity login, String user, String password) {
        // An empty code means the captcha image has not been requested yet. Typing it before then
        // would send a code the server never issued.
        waitUntil("captcha image", () -> !server.store().lastCaptchaCode().isEmpty());
        type(login, R.id.et_account, user);
        type(login, R.id.et_password, password);
        type(login, R.id.et_code, server.store().lastCaptchaCode());
    }
}
