package com.example.cp89.sport11.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Writes a copy of srcPath, scaled down by powers of two to about width x height, as a JPEG
     * to dstPath and returns dstPath. When the image cannot be read or written, returns srcPath.
     */
    public static String compressImage(Context context, String srcPath, String dstPath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null || dstPath == null) {
            return srcPath;
        }
        try (FileOutputStream out = new FileOutputStream(dstPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return dstPath;
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        } finally {
            bitmap.recycle();
        }
    }
}
