/*
 * Supports storing picked or captured images. createImageFile names a .jpg under the app's
 * external "sport/sport_images" folder and creates that folder through ensureParentDirExists,
 * which is built on getParentPath. getRealPathFromUri maps a file or content Uri back to a
 * filesystem path.
 */
package com.example.cp89.sport11.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.example.cp89.sport11.application.MyApplication;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class FileUtils {

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取文件路径的父路径
     *
     * @param path
     * @return 父路径，不存在则为空， /mnt/sdcard/abc.txt返回 /mnt/sdcard
     */
    public static String getParentPath(String path) {
        // A null or empty path is returned unchanged.
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        int posFileSep = path.lastIndexOf(File.separator);
        // "abc.txt" has no separator and gives "", and "/abc.txt" also gives "" because the
        // separator sits at index 0.
        if (posFileSep == -1) { // 不存在路径分隔符，返回空
            return "";
        }
        return path.substring(0, posFileSep);
    }

    /**
     * 确保文件所在路径存在，不存在则创建目录
     *
     * @param filePath 文件路径
     * @return false则无法保证路径存在
     */
    public static boolean ensureParentDirExists(String filePath) {
        String parentPath = getParentPath(filePath);
        // An empty parent, including the root-level case, returns false without touching the disk.
        if (TextUtils.isEmpty(parentPath)) {
            return false;
        }
        File file = new File(parentPath);
        // && binds tighter than ||, so mkdirs runs only when the path is not already a directory;
        // if a plain file occupies that path, mkdirs fails and the result is false.
        if (file.exists() && file.isDirectory()
                || file.mkdirs()) {
            return true;
        }
        return false;
    }

    // 生成一个文件
    public static synchronized File createImageFile() {
        // 随机生成两个数字拼接成字符串
        Random rand=new Random();
        StringBuffer sb=new StringBuffer();
        int numBit = 2;
        for(int i=0;i<numBit;i++){
            // Each value is 0 to 61 and is appended in decimal, so the suffix has 2 to 4 digits,
            // e.g. 7 and 45 give "745".
            sb.append(rand.nextInt(62));
        }
        // 时间字符串加上随机字符串
        String fileName = DateFormat.format("yyyyMMdd_hhhmmss", Calendar.getInstance(Locale.CHINA)) + sb.toString() + ".jpg";

        // Without mounted external storage the method returns null, so callers must check the
        // result.
        if (isExternalStorageMounted()) {
            File externalFilesDir = MyApplication.getInstance().getExternalFilesDir("sport");
            File file = new File(externalFilesDir + File.separator + "sport_images" + File.separator + fileName);
            // The result of ensureParentDirExists is not checked; the File is returned even if the
            // folder could not be created.
            ensureParentDirExists(file.getPath());
            return file;
        }

        return null;
    }

    // 将Uri转成文件路径
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        String scheme = uri.getScheme();
        String path = null;
        // A Uri without a scheme is treated as a bare path.
        if (scheme == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Content Uris are resolved through the MediaStore DATA column; any other scheme
            // leaves path null.
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);

            try {
                // If query returned null, the NullPointerException raised here is caught and path
                // stays null.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    path = cursor.getString(column_index);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        return path;
    }
}
