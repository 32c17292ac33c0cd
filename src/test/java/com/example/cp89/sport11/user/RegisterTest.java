/*
 * Exercises registration through RegisterActivity against the test server. A complete form,
 * including the captcha code the server last issued, creates the account and leaves the app logged
 * in as the new user. The form's checks are tested field by field in a fixed order, and the two
 * passwords are compared only after every field is filled. Neither a failing check nor an
 * already-taken name may log anyone in. The fill helper waits for the captcha before typing,
 * because the code is known only once the server has served the image.
 */
package com.example.cp89.sport11.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.RegisterActivity;
import com.example.cp89.sport11.utils.UserManager;

import org.junit.Test;

public class RegisterTest extends UserTestBase {

    @Test
    public void registerFromTheLoginScreenLogsTheNewUserIn() {
        LoginActivity login = launch(LoginActivity.class);
        // Opening registration finishes the login screen.
        click(login, R.id.tv_register);
        assertTrue(login.isFinishing());
        RegisterActivity register = launch(RegisterActivity.class, nextStarted(RegisterActivity.class));
        fill(register, "fan2024", "secret1", "secret1");
        type(register, R.id.et_nickname, "新球迷");
        assertEquals("注册成功", toastOnClick(register, R.id.tv_register));
        // The success toast appears before the login completes, so the test waits for the screen
        // to close before reading UserManager.
        waitUntil("registered and logged in", register::isFinishing);
        assertEquals("fan2024", UserManager.getInstance().getUserName2());
        assertEquals("新球迷", UserManager.getInstance().getNickname2());
        // The store holds the password exactly as typed, so it can be compared directly.
        assertEquals("secret1", server.store().user("fan2024").get("password").getAsString());
    }

    @Test
    public void formChecksRunInOrder() {
        RegisterActivity register = launch(RegisterActivity.class);
        // Each click reports only the first empty field, so every message is reached by filling
        // one more field.
        assertEquals("用户名不能为空", toastOnClick(register, R.id.tv_register));
        type(register, R.id.et_account, "fan2024");
        assertEquals("登录密码不能为空", toastOnClick(register, R.id.tv_register));
        type(register, R.id.et_password, "secret1");
        assertEquals("确认密码不能为空", toastOnClick(register, R.id.tv_register));
        type(register, R.id.et_sure_password, "secret2");
        // The captcha is required before the passwords are compared: with mismatched passwords and
        // no code, the code message is shown.
        assertEquals("验证码不能为空", toastOnClick(register, R.id.tv_register));
        type(register, R.id.et_code, "ABCD");
        assertEquals("两次密码输入不同", toastOnClick(register, R.id.tv_register));
        // No failed check reached the Register endpoint.
        assertFalse(server.store().log().toString().contains("api/User/Register"));
    }

    @Test
    public void takenNameIsRefused() {
        RegisterActivity register = launch(RegisterActivity.class);
        // The name "tester" already exists in the store, so the server refuses it and the screen
        // stays open, still logged out.
        fill(register, "tester", "secret1", "secret1");
        assertEquals("用户名已被注册", toastOnClick(register, R.id.tv_register));
        assertFalse(register.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    private static void fill(RegisterActivity register, String user, String password, String again) {
        // A captcha code exists only after the screen has fetched the image, so typing waits until
        // the store holds a non-empty code.
        waitUntil("captcha image", () -> !server.store().lastCaptchaCode().isEmpty());
        type(register, R.id.et_account, user);
        type(register, R.id.et_password, password);
        type(register, R.id.et_sure_password, again);
        type(register, R.id.et_code, server.store().lastCaptchaCode());
    }
}
