package com.example.cp89.sport11.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.bean.ImageUploadBean;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

public class ImageUploader {
    /**
     * Values passed in the "type" form field.
     */
    public static String TYPE_1 = "1";
    public static String TYPE_2 = "2";
    public static String TYPE_3 = "3";
    public static String TYPE_4 = "4";

    /**
     * Read once when the class loads, so later changes to baseUrl are not seen.
     */
    private static final String uploadUrl = MyApplication.getInstance().baseUrl + "api/Upload/";

    // 上传图片
    public static void uploadImage(Activity activity, String filePath, String type, final ApiCallback callback) {
        // A null activity returns silently without calling the callback.
        if (activity == null) {
            return;
        }

        File file = new File(filePath);

        b.w multiPartBody = new b.w.a_2()
                .a(b.w.e)
                .a("file", file.getName(), b.ab.create(b.v.b("image/*"), file))
                .a("imagetype", "multipart/form-data")
                .a("type", type)
                .a("value", "binary")
                .a();
        // An empty token still sends an Authorization header with an empty value.
        String token = PrefsHelper.getInstance(ContextHolder.getAppContext()).getString("token");
        b.aa request = new b.aa.a_2()
                .a(uploadUrl)
                .b("Authorization", TextUtils.isEmpty(token) ? "" : "Bearer " + token)
                .a(multiPartBody)
                .a();

        b.x client = new b.x.a_2().a();
        client.a(request).a(new b.f() {
            @Override
            public void onFailure(b.e call, IOException e) {
                String msg = e.getMessage();
                callback.onError(1, msg);
                Log.i("result", msg);
            }

            @Override
            public void onResponse(b.e call, b.ac response) throws IOException {
                try {
                    int statusCode = response.c();

                    // Any status other than 200 reports that status with a generic message, and
                    // the body is not read.
                    if (statusCode != HttpURLConnection.HTTP_OK) {
                        activity.runOnUiThread(() -> {
                            callback.onError(statusCode, "服务器数据解析异常");
                        });
                        return;
                    }

                    final String result = response.h().string();
                    final ImageUploadBean model = JsonUtils.parseObject(result, ImageUploadBean.class);
                    activity.runOnUiThread(() -> {
                        // Only code 1 counts as success and passes the file name on. Any other
                        // code passes the raw response text.
                        if (model.getCode() == 1) {
                            callback.onSuccess(model.getFileName());
                        } else {
                            if (callback != null) {
                                callback.onError(model.getCode(), result);
                            }
                        }
                    });
                } catch (Exception e) {
                    com.c.a.a_2.a(response.h());
                    // Any exception while reading or parsing the response maps to code -1000.
                    activity.runOnUiThread(() -> {
                        if (callback != null) {
                            callback.onError(-1000, "服务器数据解析异常");
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }
}
