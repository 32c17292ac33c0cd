/*
 * Overlays a loading panel that switches between a loading state (progress indicator and loading
 * text) and a reload prompt, fading itself and a caller-supplied content view in and out. The
 * firstLoading flag lets showContent act once per cycle: showContent clears it, and
 * showReloadingText or setFirtst(true) sets it again. setOnStartLoading restores the loading state
 * without touching the flag. Taps on the reload text go to the OnReloadingListener when one is
 * set.
 */
package com.example.cp89.sport11.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cp89.sport11.R;

public class LoadingLayout extends RelativeLayout {

    private View loadingView;
    /**
     * 是否初次加载数据的标识
     */
    private boolean firstLoading = true;
    /**
     * 重新加载的监听回调
     */
    public OnReloadingListener reloadingListener;
    /**
     * 正在加载数据 ProgressBar
     */
    private CircularProgress progressBar;
    /**
     * 正在加载数据 TextView
     */
    private TextView loadingText;
    /**
     * 重新加载数据 TextView
     */
    private TextView reloadingText;


    public LoadingLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        // A null parent means the XML root's layout params are not applied; the params built below
        // fill this view instead, with -1 being MATCH_PARENT for the size and RelativeLayout.TRUE
        // for the centering rules.
        loadingView = LayoutInflater.from(context).inflate(R.layout.loading, null);
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        layoutParams.addRule(CENTER_VERTICAL, -1);
        layoutParams.addRule(CENTER_HORIZONTAL, -1);

        addView(loadingView, layoutParams);

        progressBar = (CircularProgress) loadingView.findViewById(R.id.loading_pb);
        loadingText = (TextView) loadingView.findViewById(R.id.loading_tv);
        reloadingText = (TextView) loadingView.findViewById(R.id.reloading_tv);


        reloadingText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (reloadingListener != null) {
                    reloadingListener.onReload(v);
                }
            }
        });
    }

    /**
     * 当用户点击按键准备加载时，重新加载显示
     *
     * @param needLoadingView 需要设置为gone的View
     */
    public void setOnStartLoading(View needLoadingView) {
        // Leaves firstLoading unchanged, so a following showContent only fades if the flag was
        // re-armed by a reload prompt or setFirtst(true).
        progressBar.setVisibility(VISIBLE);
        loadingText.setVisibility(VISIBLE);
        reloadingText.setVisibility(GONE);
        setVisibility(VISIBLE);
        if (needLoadingView != null) {
            needLoadingView.setVisibility(GONE);
        }
    }

    /**
     * 显示加载的内容
     * 不为空且第一次加载才显示
     * 加载动画显示
     *
     * @param mContext        上下文
     * @param needLoadingView 需要显示加载的组件
     */
    public void showContent(Context mContext, View needLoadingView) {
        // Animations are loaded from the context; without one nothing changes, not even the flag.
        if (mContext == null) {
            return;
        }
        if (firstLoading) {
            progressBar.setVisibility(VISIBLE);
            loadingText.setVisibility(VISIBLE);
            reloadingText.setVisibility(GONE);
            firstLoading = false;

            Animation fadeOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
            Animation fadeInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
            // The overlay fades out as it becomes GONE, and the content view, if given, fades in
            // as it becomes VISIBLE.
            startAnimation(fadeOutAnimation);
            setVisibility(GONE);

            if (needLoadingView != null) {
                needLoadingView.startAnimation(fadeInAnimation);
                needLoadingView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 显示重新加载数据提示
     *
     * @param mContext        上下文
     * @param needLoadingView 需要加载的组件
     */
    public void showReloadingText(Context mContext, View needLoadingView) {
        progressBar.setVisibility(GONE);
        loadingText.setVisibility(GONE);
        reloadingText.setVisibility(VISIBLE);
        // If loading an animation throws, the child visibilities above have already changed, but
        // this overlay, the content view and the flag keep their previous state.
        try {
            Animation fadeOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
            Animation fadeInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
            startAnimation(fadeInAnimation);
            setVisibility(VISIBLE);
            if (needLoadingView != null) {
                needLoadingView.startAnimation(fadeOutAnimation);
                needLoadingView.setVisibility(GONE);
            }
            firstLoading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnReloadingListener(@Nullable OnReloadingListener reloadingListener) {
        // A clickable overlay consumes touches, so they do not fall through to views beneath it
        // while it is shown.
        if (!isClickable()) {
            setClickable(true);
        }
        this.reloadingListener = reloadingListener;
    }

    /**
     * Setting true lets the next showContent run its fade again.
     */
    public void setFirtst(boolean firtst) {
        firstLoading = firtst;
    }

    /**
     * 重新加载数据的监听器
     */
    public interface OnReloadingListener {
        void onReload(View view);
    }
}
