package com.example.cp89.sport11.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class UriUtils {

    // 获取文件的输出Uri
    public static Uri getFileUri(Context context, File file) {
        String authority = context.getPackageName() + ".android7.fileprovider";
        // API 24 and later gets a FileProvider Uri, whose authority must match the manifest
        // provider. Older ones get a plain file Uri.
        Uri photoUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(context, authority, file) : Uri.fromFile(file);
        return photoUri;
    }
}
