/*
 * Exercises the new-post screen opened from the football forum. The image grid gets pictures from
 * the camera or the album; each picture is uploaded, and its server URL is kept in the grid
 * adapter's data. That data keeps an empty string as the trailing add slot until three images fill
 * it. pick and fromAlbum work through Robolectric's record of activities started for result and
 * feed results back as a camera or gallery app would. Confirming sends the talk to the server.
 */
package com.example.cp89.sport11.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.DiscussAreaActivity;
import com.example.cp89.sport11.activity.ForumActivity;
import com.example.cp89.sport11.activity.PictureShowActivity;
import com.example.cp89.sport11.activity.PostingActivity;
import com.example.cp89.sport11.adapter.PostingImgAdapter;
import com.example.cp89.sport11.host.Screen;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** New post (PostingActivity): title, content and up to three images uploaded through ImageUploader. */
public class PostingTest extends ForumTestBase {

    /**
     * Set by openPosting so a test can return to the forum list after the posting screen finishes.
     */
    private ForumActivity forum;

    /** The posting screen as the football forum's post button opens it. */
    private PostingActivity openPosting() {
        // Camera and storage permissions and mounted external storage are set up before the screen
        // opens, for the photo choices.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loginAs("tester");
        forum = forumFromDiscoverTab(1);
        click(forum.getWindow().getDecorView(), R.id.tv_posting);
        return open(PostingActivity.class);
    }

    private static PostingImgAdapter images(PostingActivity posting) {
        return (PostingImgAdapter) ((RecyclerView) posting.findViewById(R.id.recycler_view)).getAdapter();
    }

    private static File png(String name) throws Exception {
        File file = File.createTempFile(name, ".png");
        // An 800 by 700 black RGB image written as a real PNG file, so the upload sends an actual
        // image.
        ImageIO.write(new BufferedImage(800, 700, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Taps the grid's add slot and chooses camera or album in the dialog; returns the request. */
    private static ShadowActivity.IntentForResult pick(PostingActivity posting, String choice) {
        RecyclerView grid = posting.findViewById(R.id.recycler_view);
        // Each call consumes one pending request; draining them means the request returned below
        // is the one this pick makes.
        while (shadowOf(posting).getNextStartedActivityForResult() != null) {
            // only the requests this pick makes count
        }
        // The last grid cell is the add slot.
        row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        waitUntil("photo dialog", () -> Screen.dialog() != null);
        Screen.findText(Screen.dialog().getWindow().getDecorView(), choice).performClick();
        return shadowOf(posting).getNextStartedActivityForResult();
    }

    private static void fromAlbum(PostingActivity posting, File image) {
        int before = images(posting).getData().size();
        ShadowActivity.IntentForResult request = pick(posting, "从相册选择");
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(posting).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Either condition shows the upload landed. With free slots the list grows, for example
        // [u1, ""] becoming [u1, u2, ""], size 2 to 3. The third image takes the add slot's place,
        // [u1, u2, ""] becoming [u1, u2, u3], so the size stays 3 and only the empty string's
        // removal shows it.
        waitUntil("uploaded", () -> images(posting).getData().size() > before
                || !images(posting).getData().contains(""));
    }

    private static void type(PostingActivity posting, String title, String content) {
        ((EditText) posting.findViewById(R.id.edt_title)).setText(title);
        ((EditText) posting.findViewById(R.id.edt_content)).setText(content);
    }

    @Test
    public void talkPostedWithAnImageIsListedAndOpensWithIt() throws Exception {
        PostingActivity posting = openPosting();
        fromAlbum(posting, png("album"));
        String url = images(posting).getData().get(0);
        // The stored URL points at the test server, and fetching it later returns 200, so the
        // image really was uploaded.
        assertTrue(url, url.startsWith(server.baseUrl()));

        type(posting, "新帖测试标题", "新帖测试内容");
        click(posting.getWindow().getDecorView(), R.id.tv_confirm);
        waitUntil("posted", posting::isFinishing);
        waitForText(forum, "新帖测试标题");

        RecyclerView list = forum.findViewById(R.id.recycler_view);
        row(list, 0).performClick();
        DiscussAreaActivity detail = open(DiscussAreaActivity.class);
        waitForText(detail, "新帖测试内容");
        RecyclerView pictures = detail.findViewById(R.id.rv_img);
        waitUntil("image", () -> pictures.getAdapter().getItemCount() == 1);
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        // The server log must also hold a "type 3" entry.
        assertTrue(server.store().log().toString().contains("type 3"));
    }

    @Test
    public void cameraAndAlbumFillThreeSlotsThatOpenInTheViewer() throws Exception {
        PostingActivity posting = openPosting();
        ShadowActivity.IntentForResult shot = pick(posting, "拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes its photo to the file the provider's path "sport_images" names
        File photo = new File(posting.getExternalFilesDir("sport"), "sport_images/" + output.getLastPathSegment());
        // The photo must exist before the result comes back; the result carries no data, so the
        // image is found through the file behind the output URI.
        ImageIO.write(new BufferedImage(640, 640, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(posting).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // One photo plus the add slot makes two entries.
        waitUntil("photo uploaded", () -> images(posting).getData().size() == 2);
        fromAlbum(posting, png("second"));
        fromAlbum(posting, png("third"));

        List<String> urls = new ArrayList<>(images(posting).getData());
        assertEquals(3, urls.size());
        assertFalse("the add slot is gone", urls.contains(""));
        // The viewer gets the whole list and the tapped index, not only the tapped image.
        row(posting.findViewById(R.id.recycler_view), 1).performClick();
        Intent viewer = nextStarted(PictureShowActivity.class);
        assertEquals(urls, viewer.getStringArrayListExtra("imageLists"));
        assertEquals(1, viewer.getIntExtra("imgPostion", -1));

        type(posting, "三张图", "内容");
        click(posting.getWindow().getDecorView(), R.id.tv_confirm);
        waitUntil("posted", posting::isFinishing);
        // The new talk is read at index 4 of the store's talks; its coverImage joins the three
        // URLs with "||".
        JsonObject added = server.store().db().getAsJsonArray("talks").get(4).getAsJsonObject();
        assertEquals(3, added.get("coverImage").getAsString().split("\\|\\|").length);
    }

    /**
     * An empty title is refused before an empty content, each with its own toast; neither reaches
     * api/Talk/Add or closes the screen.
     */
    @Test
    public void titleAndContentAreRequired() {
        PostingActivity posting = openPosting();
        type(posting, "", "内容");
        click(posting.getWindow().getDecorView(), R.id.tv_confirm);
        waitForToast("标题不能为空");
        type(posting, "标题", "");
        click(posting.getWindow().getDecorView(), R.id.tv_confirm);
        waitForToast("内容不能为空");
        assertFalse(logged("api/Talk/Add"));
        assertFalse(posting.isFinishing());
    }
}
