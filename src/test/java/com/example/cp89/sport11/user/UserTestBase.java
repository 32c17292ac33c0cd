package com.example.cp89.sport11.user;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.example.cp89.sport11.AppTestBase;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.fragment.PersonFragment;
import com.example.cp89.sport11.host.Screen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Steps the account screens share: typing, clicking to a toast, the me tab, picking a picture. */
abstract class UserTestBase extends AppTestBase {

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks the view and lets the main looper run, as a device would before the next tap:
     * ButterKnife's click listeners ignore clicks until a task they post has run.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the toast that follows (after the server's answer, if any). */
    static String toastOnClick(Activity a, int id) {
        ShadowToast.reset();
        click(a, id);
        waitUntil("toast", () -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The main screen with its last tab, the me tab, selected. */
    static ActivityController<MainActivity> meTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitUntil("tabs", () -> main.tabController != null);
        main.tabController.setSelect(main.tabController.getItemCount() - 1);
        waitUntil("me tab", () -> main.findViewById(R.id.tv_user_name) != null
                && main.getSupportFragmentManager().findFragmentByTag(PersonFragment.class.getName()).isVisible());
        return controller;
    }

    /**
     * With storage mounted, taps the avatar row, allows the permissions, takes "album" in the chooser and answers the
     * picker with a picture file, as the gallery would.
     */
    static void pickAvatarFromAlbum(Activity a, int avatarRow) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, avatarRow);
        Screen.dialog().findViewById(R.id.tv_choose_album).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        org.junit.Assert.assertEquals(Intent.ACTION_PICK, pick.getAction());
        org.junit.Assert.assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(null))));
    }

    /** A 200x200 PNG written where the camera is asked to put its photo (the FileProvider's folder). */
    static void pictureAt(Activity a, Uri output) {
        picture(new File(a.getExternalFilesDir("sport"), "sport_images/" + output.getLastPathSegment()));
    }

    /** A 200x200 PNG written to the given file (a new temporary one when null). */
    static File picture(File file) {
        try {
            File out = file != null ? file : File.createTempFile("avatar", ".png");
            ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", out);
            return out;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
