/*
 * Glide BitmapTransformation that hands the work to TransformationUtils.circleCrop. Equality, the
 * hash code and the disk cache key all derive from the fixed ID string, so every instance counts
 * as the same transformation and shares cached results.
 */
package com.example.cp89.sport11.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation for round logos and avatars: the image is centre-cropped to a circle.
 */
public class ImageTransformation extends BitmapTransformation {
    private static final String ID = "com.example.cp89.sport11.utils.ImageTransformation";

    public ImageTransformation(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Changing ID changes the cache key, so images cached under the old key are no longer
        // found.
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
