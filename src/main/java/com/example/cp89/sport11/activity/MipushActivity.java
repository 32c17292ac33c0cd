/*
 * Opened when a push notification is clicked: onCreate goes straight on to SplashActivity, and
 * onMessage receives the push intent after the base class has handled it.
 */
package com.example.cp89.sport11.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.message.UmengNotifyClickActivity;

public class MipushActivity extends UmengNotifyClickActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(MipushActivity.this, SplashActivity.class));
        // Passing 0 for both animations makes the switch to the splash screen show no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        final String body = intent.getStringExtra("body");
        if (!TextUtils.isEmpty(body)) runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }
}
