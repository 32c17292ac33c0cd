package com.example.cp89.sport11.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.cp89.sport11.R;

/**
 * Glide wrappers. The methods differ only in the options chained onto each request.
 */
public class ImageLoader {
    /**
     * 根据 url 加载图片
     */
    public static void loadImage(Context context, String url, int imageHeight, ImageView imageView) {
        com.bumptech.glide.c_2.b(context)
                .a(url)
                .a(new com.bumptech.glide.f.d()
                .f()
                .a(imageHeight)
                .b(imageHeight)
                .h())
                .a(imageView);
    }

    /**
     * 根据 url 加载图片
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.b(context)
                .a(url)
                .a(new com.bumptech.glide.f.d()
                        .f().a(R.color.weak_color_light).b(R.color.weak_color_light)
                        .h())
                .a(imageView);
    }


    public static void loadImageSkipMemoryCache(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.b(context)
                .a(url)
                .a(new com.bumptech.glide.f.d()
                        .f().a(R.color.weak_color_light).b(R.color.weak_color_light).b(com.bumptech.glide.c.b.h.b).a(true)
                        .h())
                .a(imageView);
    }

    public static void loadImageWithError(Context context, String url, int imageHeight, ImageView input) {
        // A null view fails fast before any request is built.
        if (input == null) {
            throw new IllegalArgumentException("argument error");
        }

        com.bumptech.glide.c_2.b(context).a(url)
                .a(new com.bumptech.glide.f.d().b(com.bumptech.glide.c.b.h.a).a(imageHeight).b(imageHeight))
                .a(0.5f)
                .a(input);
    }

    public static void loadImageResized(Context context, String url, int imageHeight, ImageView input) {
        // A null view fails fast before any request is built.
        if (input == null) {
            throw new IllegalArgumentException("argument error");
        }
        com.bumptech.glide.c_2.b(context)
                .a(url)
                .a(new com.bumptech.glide.f.d()
                        .f().b(com.bumptech.glide.c.b.h.a).a(imageHeight).b(imageHeight)
                        .h()).a(new com.bumptech.glide.f.a.f<Drawable>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
            @Override
            public void a(Drawable resource, com.bumptech.glide.f.b.b_2<? super Drawable> glideAnimation) {
                // The view is resized to screen width, with height scaled by the image's aspect
                // ratio. For example, a 400x300 image on a 1080px screen gives 1080*300/400 = 810.
                // A zero intrinsic width throws ArithmeticException.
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
                input.setImageDrawable(resource);
            }
        });
    }

    /**
     * The default trophy icon is passed to both resource options, and a new ImageTransformation is
     * created per call.
     */
    public static void loadTrophyImage(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.b(context)
                .a(url)
                .a(new com.bumptech.glide.f.d()
                        .f()
                        .a(new ImageTransformation(context))
                        .a(R.mipmap.icon_trophy_default)
                        .b(R.mipmap.icon_trophy_default)
                )
                .a(imageView);
    }

    /**
     * Same as loadTrophyImage with two extra cache-related options chained.
     */
    public static void loadTrophyImageSkipCache(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.b(context).a(url).a(new com.bumptech.glide.f.d()
                        .f()
                        .a(new ImageTransformation(context))
                        .a(R.mipmap.icon_trophy_default)
                        .b(R.mipmap.icon_trophy_default)
                        .a(true)
                        .b(com.bumptech.glide.c.b.h.b)
                )
                .a(imageView);
    }

    public static void loadTrophyImageResized(Context context, String url, int h, ImageView imageView) {
        com.bumptech.glide.c_2.b(context)
                .a(url)
                .a(new com.bumptech.glide.f.d()
                        .f()
                        .a(new ImageTransformation(context))
                        .a(h)
                        .b(h)
                )
                .a(imageView);
    }

    public static void loadImageWithDefaultOptions(Context context, String url, ImageView imageView) {
        // The options are set on the request manager before the url, unlike the other methods,
        // which apply them per request.
        com.bumptech.glide.c_2.b(context)
                .b(
                        new com.bumptech.glide.f.d()
                                .a(3000000L)
                                .f()
                )
                .a(url)
                .a(imageView);
    }
}
