/*
 * Shows either an external ad page or one of the server's agreement pages in a WebView with
 * JavaScript and DOM storage on. The type extra, when present, takes precedence: it fixes the
 * title and builds the URL from the current server address. Without it, the page's own title fills
 * the title bar. Back steps through the WebView's history before leaving the screen, and the
 * WebView is destroyed with the activity.
 */
package com.example.cp89.sport11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.views.NormalTitleBar;

/**
 * Shows a web page: an ad link passed to start(), or an agreement page chosen by the type passed
 * to startWithType() ("1" user agreement, "2" privacy policy), served by the app server at
 * agreement?type=N.
 */
public class WebUrlActivity extends BaseActivity {
    /**
     * Each start method sets only one of these two extras.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TYPE = "type";

    private NormalTitleBar mBarNormal;
    private WebView mWebView;

    /**
     * Opens the page at url as given. The title then comes from the page itself.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebUrlActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    /**
     * type is sent as text ("1" or "2") and is placed into the agreement URL as it stands.
     */
    public static void startWithType(Context context, String type) {
        Intent intent = new Intent(context, WebUrlActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_url);
        mBarNormal = (NormalTitleBar) findViewById(R.id.bar_normal);
        mWebView = (WebView) findViewById(R.id.web_view);
        mBarNormal.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings settings = mWebView.getSettings();
        // Without JavaScript and DOM storage, pages that rely on scripts or local storage do not
        // render correctly.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page instead of handing over to a browser.
        mWebView.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra(EXTRA_URL);
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        // A non-null type wins even if a url extra is also present.
        if (type != null) {
            // Only "2" gets the privacy title. Every other value, "1" included, is titled user
            // agreement.
            mBarNormal.setTitleText("2".equals(type) ? "隐私政策" : "用户协议");
            // Example: with type "2", this loads getServerUrl() + "agreement?type=2".
            url = getServerUrl() + "agreement?type=" + type;
        } else {
            // Ad pages name themselves.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    mBarNormal.setTitleText(title);
                }
            });
        }
        // A null or empty address loads nothing and leaves a blank page under the title bar.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * The server address from the start-up config, or the configured one before that has loaded.
     */
    private String getServerUrl() {
        MyApplication app = MyApplication.getInstance();
        // MyApplication's baseUrl is used only when the application instance exists and the value
        // is not empty.
        if (app != null && !TextUtils.isEmpty(app.baseUrl)) {
            return app.baseUrl;
        }
        return getString(R.string.api_base_url);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page in the WebView first, and closes the screen only when
        // there is no history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity still exists.
        mWebView.destroy();
        super.onDestroy();
    }
}
