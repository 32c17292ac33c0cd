/*
 * Keeps the running Application in a static field for code without a Context, and sets the
 * starting server address from resources. It also hands itself to ContextHolder and UserManager as
 * their context. All of this happens in onCreate, so getInstance returns null before then.
 */
package com.example.cp89.sport11.application;

import android.app.Application;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.UpdateBean;
import com.example.cp89.sport11.utils.ContextHolder;
import com.example.cp89.sport11.utils.UserManager;

public class MyApplication extends Application {

    /**
     * Set once in onCreate and never cleared.
     */
    private static MyApplication instance;

    /**
     * The app server address; the configured bootstrap address until SplashActivity stores the one
     * the "info" call answers.
     */
    public String baseUrl;

    /**
     * Only stored here; this class never reads it back.
     */
    private UpdateBean baseUrlBean;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the calls below, so code they run can already use getInstance.
        instance = this;
        // Starts as the configured address from resources; other code replaces it later.
        baseUrl = getString(R.string.api_base_url);
        ContextHolder.setAppContext(this);
        UserManager.getInstance().setContext(this);
    }

    public void setBaseUrlBean(UpdateBean baseUrlBean) {
        this.baseUrlBean = baseUrlBean;
    }
}
