/*
 * Wraps Glide for the app's image views. Each method sends one URL request with its own
 * RequestOptions, which vary the placeholder and error image, caching, cropping and transform. The
 * trophy variants add ImageTransformation and a default trophy icon. loadImageResized uses its own
 * target to size the view from the picture's aspect ratio. Glide.with ties each request to the
 * given context.
 */
package com.example.cp89.sport11.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.cp89.sport11.R;

public class ImageLoader {
    /**
     * 根据 url 加载图片
     */
    public static void loadImage(Context context, String url, int imageHeight, ImageView imageView) {
        // The imageHeight argument is passed as both the placeholder and the error resource, so it
        // must be a drawable or color resource id; dontAnimate skips the crossfade.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                .centerCrop()
                .placeholder(imageHeight)
                .error(imageHeight)
                .dontAnimate())
                .into(imageView);
    }

    /**
     * 根据 url 加载图片
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop().placeholder(R.color.weak_color_light).error(R.color.weak_color_light)
                        .dontAnimate())
                .into(imageView);
    }


    public static void loadImageSkipMemoryCache(Context context, String url, ImageView imageView) {
        // Turning off both memory and disk cache makes every call fetch the URL again.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop().placeholder(R.color.weak_color_light).error(R.color.weak_color_light).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .dontAnimate())
                .into(imageView);
    }

    public static void loadImageWithError(Context context, String url, int imageHeight, ImageView input) {
        // Throws on a null ImageView before any request is built.
        if (input == null) {
            throw new IllegalArgumentException("argument error");
        }

        // DiskCacheStrategy.ALL keeps both source and transformed data on disk; thumbnail(0.5f)
        // shows a half-size load first.
        Glide.with(context).load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(imageHeight).error(imageHeight))
                .thumbnail(0.5f)
                .into(input);
    }

    public static void loadImageResized(Context context, String url, int imageHeight, ImageView input) {
        if (input == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the drawable arrives at full
        // size and the view is resized by hand in the callback.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(imageHeight).error(imageHeight)
                        .dontAnimate()).into(new SimpleTarget<Drawable>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                // The view's width becomes the screen width and its height keeps the picture's
                // ratio, e.g. a 600×400 image on a 1080 px screen gives 1080×720.
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                //计算高度
                int h = DisplayUtils.getScreenWidth(context) * height / width;
                // 获取imageView的布局参数
                ViewGroup.LayoutParams lp = input.getLayoutParams();
                //将布局的高度改为imageView显示后的高度
                lp.height = h;
                //将布局的宽度改为imageView显示后的宽度
                lp.width = DisplayUtils.getScreenWidth(context);
                //设置控件的宽高
                input.setLayoutParams(lp);
                // A custom target does not update the view, so the drawable must be set here,
                // after the layout change.
                input.setImageDrawable(resource);
            }
        });
    }

    /**
     * Applies ImageTransformation after centerCrop and shows icon_trophy_default while loading and
     * on failure.
     */
    public static void loadTrophyImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new ImageTransformation(context))
                        .placeholder(R.mipmap.icon_trophy_default)
                        .error(R.mipmap.icon_trophy_default)
                )
                .into(imageView);
    }

    /**
     * Same as loadTrophyImage, but with memory and disk cache turned off.
     */
    public static void loadTrophyImageSkipCache(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions()
                        .centerCrop()
                        .transform(new ImageTransformation(context))
                        .placeholder(R.mipmap.icon_trophy_default)
                        .error(R.mipmap.icon_trophy_default)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .into(imageView);
    }

    /**
     * h is used as the placeholder and error resource, not as a size.
     */
    public static void loadTrophyImageResized(Context context, String url, int h, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new ImageTransformation(context))
                        .placeholder(h)
                        .error(h)
                )
                .into(imageView);
    }

    /**
     * frame(3000000L) asks Glide for the frame at 3,000,000 µs (3 s) when the URL points to a
     * video.
     */
    public static void loadImageWithDefaultOptions(Context context, String url, ImageView imageView) {
        // The options are applied to this request only, like the other methods.
        Glide.with(context)
                .load(url)
                .apply(
                        new RequestOptions()
                                .frame(3000000L)
                                .centerCrop()
                )
                .into(imageView);
    }
}
