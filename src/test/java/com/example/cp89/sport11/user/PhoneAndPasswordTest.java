/*
 * Covers the SMS-code flows of BindPhoneActivity and the password screens. In the forgot-password
 * flow the verified phone leads to a reset without the old password. In settings, binding a phone
 * starts a resend countdown and stores the number, while a phone already bound must be verified
 * before a new one is bound. Changing the password needs the old one, and the fields are checked
 * in a fixed order. The mode of BindPhoneActivity is chosen by its phoneExtra, and the tests read
 * the code the server issued from server.store().smsCode.
 */
package com.example.cp89.sport11.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.BindPhoneActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.ResetPassActivity;
import com.example.cp89.sport11.activity.SettingActivity;
import com.example.cp89.sport11.host.Screen;
import com.example.cp89.sport11.utils.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class PhoneAndPasswordTest extends UserTestBase {

    @Test
    public void forgotPasswordIsResetThroughTheSmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        // The forgot link opens BindPhoneActivity in verify mode, which the title text confirms.
        click(login, R.id.tv_forget_pwd);
        BindPhoneActivity bind = launch(BindPhoneActivity.class, nextStarted(BindPhoneActivity.class));
        assertTrue(Screen.texts(bind).contains("验证手机号"));
        type(bind, R.id.tv_phone, "13800000001");
        assertEquals("验证码发送成功", toastOnClick(bind, R.id.send_code));
        // The test reads the code the store recorded for this number, in place of receiving an
        // SMS.
        type(bind, R.id.tv_code, server.store().smsCode("13800000001"));
        click(bind, R.id.tv_sure);
        // A plain click and a wait: the code is checked by the server before the screen finishes
        // and starts the reset.
        waitUntil("code checked", bind::isFinishing);
        ResetPassActivity reset = launch(ResetPassActivity.class, nextStarted(ResetPassActivity.class));
        // In the forgot flow the old-password row is GONE, so only the new and confirm fields are
        // filled.
        assertEquals(View.GONE, reset.findViewById(R.id.ll_pass).getVisibility());
        type(reset, R.id.tv_new_pass, "newpass1");
        type(reset, R.id.tv_sure_new_pass, "newpass1");
        assertEquals("保存成功", toastOnClick(reset, R.id.tv_sure));
        assertTrue(reset.isFinishing());
        // The store's password field changes to the new value, which shows the reset reached the
        // server.
        assertEquals("newpass1", server.store().user("tester").get("password").getAsString());
    }

    @Test
    public void forgotPasswordNeedsPhoneAndTheRightCode() {
        // forgot() opens the screen directly with the forgot-password extra instead of going
        // through login.
        BindPhoneActivity bind = launch(BindPhoneActivity.class, forgot());
        assertEquals("请输入手机号", toastOnClick(bind, R.id.send_code));
        // Both buttons check the phone first, so the sure button asks for the phone before the
        // code.
        assertEquals("请输入手机号", toastOnClick(bind, R.id.tv_sure));
        type(bind, R.id.tv_phone, "13800000001");
        assertEquals("请输入验证码", toastOnClick(bind, R.id.tv_sure));
        assertEquals("验证码发送成功", toastOnClick(bind, R.id.send_code));
        // wrong() guarantees a code that differs from the issued one.
        type(bind, R.id.tv_code, wrong(server.store().smsCode("13800000001")));
        assertEquals("验证码错误", toastOnClick(bind, R.id.tv_sure));
        assertFalse(bind.isFinishing());
        // A rejected code starts no screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void phoneIsBoundFromSettingsWithTheSmsCode() {
        loginAs("newbie");
        SettingActivity settings = launch(SettingActivity.class);
        // newbie has no phone yet, so settings shows the unset text.
        assertEquals("暂未设置", text(settings, R.id.tv_phone));
        click(settings, R.id.rl_phone);
        BindPhoneActivity bind = launch(BindPhoneActivity.class, nextStarted(BindPhoneActivity.class));
        assertTrue(Screen.texts(bind).contains("绑定手机号"));
        type(bind, R.id.tv_phone, "13900000000");
        assertEquals("验证码发送成功", toastOnClick(bind, R.id.send_code));
        // After a send, the button shows the resend countdown and stays unclickable until the
        // countdown ends.
        assertTrue(text(bind, R.id.send_code).startsWith("重新发送"));
        assertFalse(bind.findViewById(R.id.send_code).isClickable());
        type(bind, R.id.tv_code, wrong(server.store().smsCode("13900000000")));
        assertEquals("验证码错误", toastOnClick(bind, R.id.tv_sure));
        type(bind, R.id.tv_code, server.store().smsCode("13900000000"));
        assertEquals("保存成功", toastOnClick(bind, R.id.tv_sure));
        assertTrue(bind.isFinishing());
        // UserManager keeps the masked number (middle four digits hidden: 13900000000 becomes
        // 139****0000), while the store keeps it in full.
        assertEquals("139****0000", UserManager.getInstance().getMobile2());
        assertEquals("13900000000", server.store().user("newbie").get("mobile").getAsString());
        // Advancing the main looper by 61 s runs out the countdown, so the countdown lasts no more
        // than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(bind.findViewById(R.id.send_code).isClickable());
    }

    @Test
    public void boundPhoneIsVerifiedBeforeANewOneIsBound() {
        loginAs("tester");
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.rl_phone);
        BindPhoneActivity bind = launch(BindPhoneActivity.class, nextStarted(BindPhoneActivity.class));
        // tester's bound number is prefilled, so only the code is typed.
        assertEquals("13800000001", text(bind, R.id.tv_phone));
        assertEquals("验证码发送成功", toastOnClick(bind, R.id.send_code));
        type(bind, R.id.tv_code, server.store().smsCode("13800000001"));
        click(bind, R.id.tv_sure);
        waitUntil("code verified", bind::isFinishing);
        // Verifying the old phone finishes this screen and reopens BindPhoneActivity with the
        // unset-phone extra, i.e. in bind-new mode.
        assertEquals("暂未设置", nextStarted(BindPhoneActivity.class).getStringExtra(BindPhoneActivity.phoneExtra));
    }

    @Test
    public void passwordIsChangedWithTheOldOne() {
        loginAs("tester");
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.tv_password_reset);
        ResetPassActivity reset = launch(ResetPassActivity.class, nextStarted(ResetPassActivity.class));
        type(reset, R.id.tv_pass, "test123");
        type(reset, R.id.tv_new_pass, "newpass1");
        type(reset, R.id.tv_sure_new_pass, "newpass1");
        assertEquals("保存成功", toastOnClick(reset, R.id.tv_sure));
        assertEquals("newpass1", server.store().user("tester").get("password").getAsString());
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheOldPassword() {
        loginAs("tester");
        ResetPassActivity reset = launch(ResetPassActivity.class);
        // The check order is original, new, confirm, match, then the old password on the server.
        // Each press reports the first failure only.
        assertEquals("请输入原密码", toastOnClick(reset, R.id.tv_sure));
        type(reset, R.id.tv_pass, "wrong-old");
        assertEquals("请输入新密码", toastOnClick(reset, R.id.tv_sure));
        type(reset, R.id.tv_new_pass, "newpass1");
        assertEquals("请输入确认密码", toastOnClick(reset, R.id.tv_sure));
        type(reset, R.id.tv_sure_new_pass, "newpass2");
        assertEquals("新密码与确认密码不同", toastOnClick(reset, R.id.tv_sure));
        type(reset, R.id.tv_sure_new_pass, "newpass1");
        // The mismatch check passes first, so the wrong old password is caught by the server last.
        assertEquals("原密码错误", toastOnClick(reset, R.id.tv_sure));
        // The refused change leaves the stored password as seeded.
        assertEquals("test123", server.store().user("tester").get("password").getAsString());
    }

    private static Intent forgot() {
        return new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra(BindPhoneActivity.phoneExtra, "忘记密码");
    }

    private static String wrong(String code) {
        // For example, an issued "123456" gives "000000", and an issued "000000" gives "111111",
        // so the result never equals the code.
        return code.equals("000000") ? "111111" : "000000";
    }
}
