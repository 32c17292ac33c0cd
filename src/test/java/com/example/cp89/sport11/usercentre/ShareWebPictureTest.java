/*
 * Drives the app in Robolectric against a test server to check five user-centre flows: sharing
 * from the me tab and its score reward, a share whose info request fails, the picture viewer
 * opened from a posted record, the me tab's advert link, and the agreement and privacy pages
 * opened from settings. Each test logs in, reaches a screen through the base class's helpers, and
 * clicks views. Where a click starts an activity, the test builds that started activity itself. It
 * then checks texts, toasts, loaded URLs, or the server's stored data and call log.
 */
package com.example.cp89.sport11.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.DiscussAreaActivity;
import com.example.cp89.sport11.activity.MainActivity;
import com.example.cp89.sport11.activity.PictureShowActivity;
import com.example.cp89.sport11.activity.RecordActivity;
import com.example.cp89.sport11.activity.SettingActivity;
import com.example.cp89.sport11.activity.WebUrlActivity;
import com.example.cp89.sport11.fragment.PersonFragment;
import com.example.cp89.sport11.fragment.RecordPostFragment;
import com.example.cp89.sport11.host.Screen;
import com.example.cp89.sport11.views.dialog.ShareDialog2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareWebPictureTest extends UserCentreTestBase {

    @Test
    public void shareFromTheMeTabIsCountedAfterTheShare() {
        loginAs("tester");
        MainActivity main = meTab();
        main.findViewById(R.id.tv_share).performClick();
        waitUntil("share dialog", () -> Screen.dialog() != null);
        // Waits for a logged api/User/Share call answered with code 1. Opening the dialog alone
        // triggers this call, before any share target is chosen.
        waitForCall("User/Share", 1);
        // The whole log is searched as one string, so the check passes if any logged entry carries
        // type "10".
        assertTrue(server.store().log().toString().contains("\"type\":\"10\""));
        Screen.dialog().findViewById(R.id.tv_qq).performClick();
        // Choosing QQ closes the dialog at once, before the reward toast arrives.
        assertNull(Screen.dialog());
        waitUntil("share counted", () -> "分享成功，获得5积分".equals(ShadowToast.getTextOfLatestToast()));
        // 305 is the stored score read back from the server after the five points that the toast
        // names.
        assertEquals(305, server.store().user("tester").get("score").getAsInt());
    }

    @Test
    public void failedShareInfoShowsTheMessageAndNoDialog() {
        loginAs("tester");
        MainActivity main = meTab();
        // Clearing earlier toasts makes the count in the next wait see only toasts raised by this
        // dialog.
        ShadowToast.reset();
        // The dialog is built directly with the id n404, which the server answers with the message
        // asserted below. The dialog is expected never to show.
        new ShareDialog2(1, "n404", main, () -> {
        });
        waitUntil("toast", () -> ShadowToast.shownToastCount() > 0);
        assertEquals("资讯不存在", ShadowToast.getTextOfLatestToast());
        assertNull(Screen.dialog());
    }

    @Test
    public void postPicturesOpenInTheViewerWithTheirCount() {
        loginAs("laowang");
        meTab().findViewById(R.id.tv_record).performClick();
        // Under Robolectric a click only records the intent, so each next screen is launched by
        // hand from that intent.
        RecordActivity records = launch(RecordActivity.class, nextStarted(RecordActivity.class));
        row(tabList(records, RecordPostFragment.class), 0).performClick();
        DiscussAreaActivity post = launch(DiscussAreaActivity.class, nextStarted(DiscussAreaActivity.class));
        RecyclerView images = post.findViewById(R.id.rv_img);
        // Row 1 is the post's second picture, so the viewer opens on it and its 1-based counter
        // reads 2/2.
        row(images, 1).performClick();
        PictureShowActivity viewer = launch(PictureShowActivity.class, nextStarted(PictureShowActivity.class));
        assertEquals("2/2", text(viewer, R.id.tv_num));
        ((ViewPager) viewer.findViewById(R.id.images_view)).setCurrentItem(0);
        assertEquals("1/2", text(viewer, R.id.tv_num));
    }

    @Test
    public void meTabAdOpensItsLinkInAWebPage() {
        JsonObject ad = new JsonObject();
        ad.addProperty("id", 10);
        ad.addProperty("enabled", 1);
        ad.addProperty("mode", 1);
        ad.addProperty("coverImg", "ad/me.png");
        ad.addProperty("content", "积分商城");
        ad.addProperty("link", "https://example.org/ad/10");
        // The advert is added to the server's config before login, so the app receives it when the
        // me tab loads.
        server.store().db().getAsJsonObject("config").getAsJsonArray("adImages").add(ad);
        loginAs("tester");
        MainActivity main = meTab();
        main.tabController.setSelect(0);
        main.tabController.setSelect(main.tabController.getItemCount() - 1);
        View image = main.getSupportFragmentManager().findFragmentByTag(PersonFragment.class.getName())
                .getView().findViewById(R.id.ad_image);
        // The ad view appears only once its data has arrived, so it is polled until shown before
        // being clicked.
        waitUntil("ad", image::isShown);
        image.performClick();
        WebUrlActivity page = launch(WebUrlActivity.class, nextStarted(WebUrlActivity.class));
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://example.org/ad/10", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void agreementAndPolicyOpenTheServersPages() {
        loginAs("tester");
        SettingActivity settings = launch(SettingActivity.class);
        String[] titles = {"用户协议", "隐私政策"};
        int[] entries = {R.id.tv_agreement, R.id.tv_policy};
        // Entry n maps to agreement type n + 1: the user agreement is type 1 and the privacy
        // policy is type 2.
        for (int n = 0; n < 2; n++) {
            settings.findViewById(entries[n]).performClick();
            WebUrlActivity page = launch(WebUrlActivity.class, nextStarted(WebUrlActivity.class));
            assertTrue(Screen.texts(page).contains(titles[n]));
            assertEquals(server.baseUrl() + "agreement?type=" + (n + 1),
                    shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
            // A condition that is already true still idles the main looper for one 20 ms step.
            // This lets the click debounce pass before the next entry is clicked.
            waitUntil("click debounce", () -> true);
        }
    }
}
