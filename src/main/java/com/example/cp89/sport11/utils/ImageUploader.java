/*
 * Uploads one image file as a multipart form POST to baseUrl plus "api/Upload/", with a Bearer
 * token read from PrefsHelper. OkHttp runs the call on its own thread, and every reported outcome
 * is posted back to the activity's UI thread. onSuccess receives the returned file name when the
 * server's code is 1. Transport failures, non-200 status codes, unparsable bodies and other server
 * codes reach onError, each with its own code.
 */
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ImageUploader {
    /**
     * These values are sent as the "type" form field.
     */
    public static String TYPE_1 = "1";
    public static String TYPE_2 = "2";
    public static String TYPE_3 = "3";
    public static String TYPE_4 = "4";

    /**
     * Built once when the class loads, so a later change to baseUrl is not picked up.
     */
    private static final String uploadUrl = MyApplication.getInstance().baseUrl + "api/Upload/";

    // 上传图片
    public static void uploadImage(Activity activity, String filePath, String type, final ApiCallback callback) {
        // A null activity returns without ever calling the callback.
        if (activity == null) {
            return;
        }

        File file = new File(filePath);

        MultipartBody multiPartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .addFormDataPart("imagetype", "multipart/form-data")
                .addFormDataPart("type", type)
                .addFormDataPart("value", "binary")
                .build();
        // The token is read through ContextHolder, so setAppContext must have run first; an empty
        // token sends an empty Authorization value.
        String token = PrefsHelper.getInstance(ContextHolder.getAppContext()).getString("token");
        Request request = new Request.Builder()
                .url(uploadUrl)
                .addHeader("Authorization", TextUtils.isEmpty(token) ? "" : "Bearer " + token)
                .post(multiPartBody)
                .build();

        // A new client is built for each upload.
        OkHttpClient client = new OkHttpClient.Builder().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure runs on OkHttp's thread, so error code 1 and the exception message are
                // posted to the UI thread.
                String msg = e.getMessage();
                activity.runOnUiThread(() -> {
                    callback.onError(1, msg);
                });
                Log.i("result", String.valueOf(msg));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    int statusCode = response.code();

                    // Any status other than 200 closes the response and reports that status code.
                    if (statusCode != HttpURLConnection.HTTP_OK) {
                        response.close();
                        activity.runOnUiThread(() -> {
                            callback.onError(statusCode, "服务器数据解析异常");
                        });
                        return;
                    }

                    final String result = response.body().string();
                    final ImageUploadBean model = JsonUtils.parseObject(result, ImageUploadBean.class);
                    activity.runOnUiThread(() -> {
                        // A body that JsonUtils cannot parse is reported as -1000.
                        if (model == null) {
                            if (callback != null) {
                                callback.onError(-1000, "服务器数据解析异常");
                            }
                            return;
                        }
                        // Only code 1 counts as success; other codes pass the raw response text as
                        // the message.
                        if (model.getCode() == 1) {
                            callback.onSuccess(model.getFileName());
                        } else {
                            if (callback != null) {
                                callback.onError(model.getCode(), result);
                            }
                        }
                    });
                } catch (Exception e) {
                    com.c.a.a_2.a(response.body());
                    // Exceptions while reading or parsing the body are also reported as -1000.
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
