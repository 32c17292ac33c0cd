/*
 * Drives the expert application form. open launches it and waits for the rules text, fill sets a
 * field's text directly, and commitExpecting clicks commit and compares the latest toast. The
 * tests cover a full application that is stored, with its pending status shown when the form is
 * opened again; typed fields surviving a trip away from the form; and an avatar upload from the
 * album, followed by each commit check in the order the form makes them.
 */
package com.example.cp89.sport11.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.BindPhoneActivity;
import com.example.cp89.sport11.activity.ExpertApplyActivity;
import com.example.cp89.sport11.host.Screen;
import com.example.cp89.sport11.utils.UserManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class ExpertApplyTest extends RecommendTestBase {

    private ExpertApplyActivity open() {
        ExpertApplyActivity apply = launch(ExpertApplyActivity.class);
        // tv_notice stays empty until the server's rules arrive, so nothing is checked before the
        // form has loaded.
        waitUntil("rules", () -> text(apply, R.id.tv_notice).length() > 0);
        return apply;
    }

    private static void fill(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private static void commitExpecting(Activity activity, String message) {
        click(activity, R.id.tv_commit);
        // The toast is read at once, with no waiting, so this only suits checks the form makes
        // before any server call.
        assertEquals(message, toast());
    }

    @Test
    public void applicationIsStoredAndItsStatusShown() {
        loginAs("tester");
        ExpertApplyActivity apply = open();
        assertTrue(text(apply, R.id.tv_notice).startsWith("申请条件"));
        // The nickname and phone are filled in from the logged-in user.
        assertEquals("测试球迷", text(apply, R.id.et_nickname));
        assertEquals("13800000001", text(apply, R.id.tv_phone));

        click(apply, R.id.et_wanfa);
        RecyclerView plays = Screen.dialog().findViewById(R.id.recycler_view);
        // The play choice offers 5 rows, and choosing rows 1 and 2 shows "让球,大小球": the chosen
        // names joined by a comma, in row order.
        waitRows(plays, 5);
        clickRow(plays, 1, 0);
        clickRow(plays, 2, 0);
        click(Screen.findText(Screen.dialog().getWindow().getDecorView(), "确定"));
        assertEquals("让球,大小球", text(apply, R.id.et_wanfa));
        fill(apply, R.id.et_liansai, "英超");
        fill(apply, R.id.et_introduce, "看球二十年");
        fill(apply, R.id.et_realname, "张三");
        click(apply, R.id.tv_commit);
        waitToast("申请已提交，请等待审核");
        // A successful submit also closes the form.
        assertTrue(apply.isFinishing());
        JsonObject stored = server.store().user("tester");
        // expertStatus goes to 1 on submit, while an untouched user stays at 0, as the last test
        // checks.
        assertEquals(1, stored.get("expertStatus").getAsInt());
        assertEquals("张三", stored.getAsJsonObject("expertApply").get("name").getAsString());

        ExpertApplyActivity again = open();
        // Reopened, the form shows the pending notice and restores the chosen plays from the
        // stored application.
        assertEquals("您的申请正在审核中，请耐心等待。", text(again, R.id.tv_notice));
        assertEquals("让球,大小球", text(again, R.id.et_wanfa));
    }

    @Test
    public void typedFieldsStayWhenTheUserComesBackToTheForm() {
        loginAs("tester");
        // The activity is built by hand so the test holds its controller and can drive the
        // lifecycle itself.
        ActivityController<ExpertApplyActivity> controller = Robolectric.buildActivity(ExpertApplyActivity.class).setup();
        ExpertApplyActivity form = controller.get();
        waitUntil("rules", () -> text(form, R.id.tv_notice).length() > 0);
        fill(form, R.id.et_liansai, "英超");
        fill(form, R.id.et_realname, "张三");
        // pause through resume is what leaving the form and coming back puts it through.
        controller.pause().stop().restart().start().resume();
        long end = System.currentTimeMillis() + 1000;
        // A full second of wall clock gives any reload that the return sets off time to land
        // before the typed values are checked.
        waitUntil("a second back on the form", () -> System.currentTimeMillis() >= end);
        assertEquals("英超", text(form, R.id.et_liansai));
        assertEquals("张三", text(form, R.id.et_realname));
    }

    @Test
    public void avatarIsUploadedFromTheAlbumAndTheChecksRunInOrder() throws Exception {
        loginAs("newbie");
        ExpertApplyActivity apply = open();
        // newbie has no avatar, so the avatar check comes first.
        commitExpecting(apply, "请选择头像");

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted storage and the write permission let the photo choice go on to the album instead
        // of stopping there.
        shadowOf(apply.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(apply, R.id.rl_choose_photo);
        click(Screen.findText(Screen.dialog().getWindow().getDecorView(), "从相册选择"));
        ShadowActivity.IntentForResult album = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File photo = File.createTempFile("avatar", ".jpg");
        // A real 300×300 JPEG is written so that the app can decode whatever it is given.
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The file's Uri comes back as the album's answer to that same request.
        shadowOf(apply).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil("avatar uploaded", () -> UserManager.getInstance().getLogo2() != null
                && UserManager.getInstance().getLogo2().contains("/upload/"));
        // The uploaded path the app keeps must equal the logo stored for newbie on the server.
        assertEquals(UserManager.getInstance().getLogo2(), server.store().user("newbie").get("logo").getAsString());

        // With an avatar in place, newbie's missing phone is the next refusal, and the phone field
        // opens phone binding with "暂未设置".
        commitExpecting(apply, "请设置手机号");
        click(apply, R.id.tv_phone);
        assertStarted(BindPhoneActivity.class, "phone", "暂未设置");

        // tester has an avatar and a phone, so the checks go on to play, league and intro, each
        // cleared by filling its field.
        loginAs("tester");
        ExpertApplyActivity form = open();
        commitExpecting(form, "请输入擅长玩法");
        fill(form, R.id.et_wanfa, "让球");
        commitExpecting(form, "请输入擅长联赛");
        fill(form, R.id.et_liansai, "英超");
        commitExpecting(form, "请输入专家简介");
        fill(form, R.id.et_introduce, "看球二十年");
        commitExpecting(form, "请输入真实姓名");
        // The real name is still empty, yet clearing the nickname brings up the nickname message,
        // which shows the nickname is checked before the real name.
        fill(form, R.id.et_nickname, "");
        commitExpecting(form, "请输入昵称");
        // None of the refused commits changed the stored status.
        assertEquals(0, server.store().user("tester").get("expertStatus").getAsInt());
    }
}
