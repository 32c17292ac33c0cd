package com.example.cp89.sport11;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.bean.UserInfoBean;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.host.Screen;
import com.example.cp89.sport11.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against the server stand-in (port: system property sport11.server.port), started
 * once and given a fresh store per test; the app's ApiClient is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = new StubServer().start();
        }
        server.reset();
        ApiClient.setBaseUrl(server.baseUrl());
        MyApplication.getInstance().baseUrl = server.baseUrl();
    }

    /** Logs a seed user in as LoginActivity leaves it: the token stored, the user info saved. */
    protected static void loginAs(String userName) {
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication())
                .putString("token", server.store().tokenFor(userName));
        final UserInfoBean[] info = new UserInfoBean[1];
        ApiClient.request("User", "UserInfo", new HashMap<String, String>(), UserInfoBean.class, null,
                new ApiCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data) {
                        info[0] = data;
                    }
                }, null);
        waitUntil("user info", () -> info[0] != null);
        UserManager.getInstance().saveUserInfo(info[0]);
    }

    /**
     * Runs what the test left on the main looper; ButterKnife's click listeners stay disabled
     * until the task they post after a click has run.
     */
    @After
    public void runMainLooper() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void waitUntil(String what, BooleanSupplier condition) {
        Screen.waitUntil(what, condition);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the app started, checked to be of the given type. */
    protected static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity started", intent);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
