/*
 * Renders each intelligence entry's content as HTML inside a WebView row. bindWeb turns on
 * JavaScript, scales text to 80 percent and installs WebClient, which keeps link navigation inside
 * the same row's WebView instead of handing it to another app.
 */
package com.example.cp89.sport11.adapter;

import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MatchDetailIntelligenceBean;

import java.util.List;

public class IntelligenceWebAdapter extends BaseQuickAdapter<MatchDetailIntelligenceBean.NeutralBean, BaseViewHolder> {

    public IntelligenceWebAdapter(@Nullable List<MatchDetailIntelligenceBean.NeutralBean> data) {
        super(R.layout.item_intelligence_web, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchDetailIntelligenceBean.NeutralBean item) {
        bindWeb(helper, item);
    }

    protected void bindWeb(BaseViewHolder helper, MatchDetailIntelligenceBean.NeutralBean neutralBean) {
        // The WebView is set up again on every bind, so its settings and client apply to whichever
        // entry the recycled row now shows.
        WebView webView = helper.getView(R.id.tv_name);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(80);
        // The client is installed before the entry's HTML string is loaded, so links clicked in
        // that content already go through WebClient.
        webView.setWebViewClient(new WebClient());
        // 加载数据
        webView.loadDataWithBaseURL(null, neutralBean.getContent(), "text/html", "UTF-8", null);
    }

    // 复写shouldOverrideUrlLoading()方法，使得打开网页时不调用系统浏览器，而是在本WebView中显示
    private class WebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true makes the WebView handle every link itself
            // rather than passing it to the system.
            view.loadUrl(url);
            return true;
        }
    }
}
