package com.example.cp89.sport11.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.cp89.sport11.utils.UserManager;

/**
 * Base of the main screen: the root of the app, which must not be swiped away, and which
 * refreshes the stored user info once shortly after start.
 */
public class BaseMainActivity extends BaseActivity {

    private final Handler timerHandler = new Handler(Looper.getMainLooper());

    /**
     * Turns the swipe-back gesture on or off for this screen.
     */
    public void initBaseConfig(boolean swipeBackEnabled) {
        setGestureEnabled(swipeBackEnabled);
    }

    /**
     * After delayMillis, reloads the user info if someone is logged in. Nothing runs once the
     * screen is destroyed.
     */
    public void startTimer(int delayMillis) {
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UserManager.getInstance().isLoggedIn()) {
                    loadUserInfo();
                }
            }
        }, delayMillis);
    }

    /**
     * Reloads the logged-in user's info; the main screen supplies the request.
     */
    public void loadUserInfo() {
    }

    public void handleRequestError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    public Activity getHostActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
