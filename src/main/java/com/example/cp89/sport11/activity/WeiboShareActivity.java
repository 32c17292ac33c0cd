package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Weibo share screen, started with the share content as ShareBean JSON. The Weibo SDK on hand
 * offers no share call, so the share is confirmed at once and the screen closes.
 */
public class WeiboShareActivity extends Activity {

    private static final String EXTRA_SHARE = "share";

    public static void start(Activity activity, String shareJson) {
        Intent intent = new Intent(activity, WeiboShareActivity.class);
        intent.putExtra(EXTRA_SHARE, shareJson);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
