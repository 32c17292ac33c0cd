/*
 * A LinearLayout overlay that shows one of several states for a content area: a loading indicator,
 * no network, server error, empty data, or hidden. Every constructor inflates the same child
 * layout into this view and starts it hidden. setLoadingTip then toggles child visibility, the
 * texts and the logo image for the chosen state. Taps on the reload text are forwarded to whatever
 * OnReloadListener the caller has set.
 */
package com.example.cp89.sport11.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cp89.sport11.R;

public class LoadingTip extends LinearLayout {
    private ImageView logoImage;
    private TextView checkNetText, tipsText, reloadText;
    private OnReloadListener reloadListener;
    private LinearLayout loadingLayout;
    private String customTips;

    public LoadingTip(Context context) {
        super(context);
        initView(context);
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadingTip(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout's children directly under this view, so
        // each findViewById below relies on that layout holding these ids.
        inflate(context, R.layout.dialog_loading_tip, this);
        logoImage = (ImageView) findViewById(R.id.img_tip_logo);
        LinearLayout rootView = (LinearLayout) findViewById(R.id.ll_content);
        // setOnClickListener marks the view clickable even with a null listener, so taps on the
        // content area are consumed here instead of reaching views underneath.
        rootView.setOnClickListener(null);

        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
        checkNetText = (TextView) findViewById(R.id.tv_check_net);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        reloadText = (TextView) findViewById(R.id.tv_loading);

        reloadText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check allows the reload text to be tapped before any listener is set.
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        });

        // Stays hidden until a state other than finish is requested.
        setVisibility(View.GONE);
    }

    /**
     * The text is written directly, so a later no_network, serever_error or empty state overwrites
     * it.
     */
    public void setTips(String tips) {
        if (tipsText != null) {
            tipsText.setText(tips);
        }
    }

    /**
     * Every state except finish sets the visibility of all five children, so states can follow
     * each other in any order; finish only hides the whole tip and leaves the children as they
     * were.
     */
    public void setLoadingTip(LoadingState state) {
        switch (state) {
            case loading:
                setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                checkNetText.setVisibility(View.GONE);
                reloadText.setVisibility(View.GONE);
                tipsText.setVisibility(View.GONE);
                break;
            case no_network:
                setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);
                reloadText.setVisibility(View.VISIBLE);
                reloadText.setText("重新加载");
                checkNetText.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                tipsText.setVisibility(View.VISIBLE);
                // A null or empty customTips falls back to the net_delay string resource.
                if (TextUtils.isEmpty(customTips)) {
                    tipsText.setText(getContext().getText(R.string.net_delay).toString());
                } else {
                    tipsText.setText(customTips);
                }
                logoImage.setImageResource(R.mipmap.ic_no_net);
                break;
            // Differs from no_network only in the logo image shown.
            case serever_error:
                setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);
                reloadText.setVisibility(View.VISIBLE);
                reloadText.setText("重新加载");
                tipsText.setVisibility(View.VISIBLE);
                checkNetText.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(customTips)) {
                    tipsText.setText(getContext().getText(R.string.net_delay).toString());
                } else {
                    tipsText.setText(customTips);
                }
                logoImage.setImageResource(R.mipmap.ic_wrong);
                break;
            case empty:
                setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);
                reloadText.setVisibility(View.GONE);
                // The label is changed here even though the reload text is hidden in this state.
                reloadText.setText("刷新");
                loadingLayout.setVisibility(View.GONE);
                checkNetText.setVisibility(View.GONE);
                tipsText.setVisibility(View.VISIBLE);
                tipsText.setText(getContext().getText(R.string.empty).toString());
                logoImage.setImageResource(R.mipmap.empty_data);
                break;
            case finish:
                setVisibility(View.GONE);
                break;
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.reloadListener = listener;
    }

    public enum LoadingState {
        serever_error, no_network, empty, loading, finish
    }

    public interface OnReloadListener {
        void onReload();
    }
}
