package com.example.cp89.sport11;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.content.Intent;

import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.bean.SysConfigBean;
import com.example.cp89.sport11.bean.UserInfoBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.host.Screen;
import com.example.cp89.sport11.server.StubServer;

import androidx.test.platform.app.InstrumentationRegistry;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against the server stand-in (port: system property sport11.server.port), started
 * once and given a fresh store per test; the app's ApiClient is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    /** The activities alive in this test, with 1 created, 2 started, 3 resumed. */
    private final Map<Activity, Integer> screens = new LinkedHashMap<>();

    @Before
    public void trackScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { screens.put(a, 1); }
            public void onActivityStarted(Activity a) { screens.put(a, 2); }
            public void onActivityResumed(Activity a) { screens.put(a, 3); }
            public void onActivityPaused(Activity a) { screens.put(a, 2); }
            public void onActivityStopped(Activity a) { screens.put(a, 1); }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { screens.remove(a); }
        });
    }

    /**
     * Ends the screens a test left open, so that their polling timers stop with them, then runs
     * what is left on the main looper: ButterKnife's click listeners stay disabled until the task
     * they post after a click has run.
     */
    @After
    public void closeScreens() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Map.Entry<Activity, Integer> e : new ArrayList<>(screens.entrySet())) {
            try {
                if (e.getValue() >= 3) instrumentation.callActivityOnPause(e.getKey());
                if (e.getValue() >= 2) instrumentation.callActivityOnStop(e.getKey());
                instrumentation.callActivityOnDestroy(e.getKey());
            } catch (RuntimeException ignored) {
                // a screen that can't be ended cleanly does not fail the test that left it
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Static state of the app and its libraries starts over as in a new process: ButterKnife's
     * click guard, the app's double-tap guard, and FileProvider's roots (each test has its own
     * files folder).
     */
    @Before
    public void freshProcessState() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field lastClick = CommonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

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


    /** Stores the system config as SplashActivity leaves it (prefs sys_config), read by the gates. */
    protected static void loadSysConfig() {
        final SysConfigBean[] config = new SysConfigBean[1];
        ApiClient.request("SysConfig", new HashMap<String, String>(), SysConfigBean.class, null,
                new ApiCallback<SysConfigBean>() {
                    @Override
                    public void onSuccess(SysConfigBean data) {
                        config[0] = data;
                    }
                }, null);
        waitUntil("system config", () -> config[0] != null);
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication())
                .putString("sys_config", JsonUtils.toJsonString(config[0]));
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

    /** Types this into the screen's comment box and presses the keyboard's Send action. */
    protected static void sendByKeyboard(Activity screen, String text) {
        android.widget.EditText box = screen.findViewById(com.example.cp89.sport11.R.id.edt_comment);
        box.setText(text);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
    }
}
