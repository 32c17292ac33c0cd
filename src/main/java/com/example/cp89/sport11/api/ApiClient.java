/*
 * Sends every request as an encrypted form POST through one shared Retrofit service, which is
 * built lazily on the current base URL. The service is rebuilt after setBaseUrl or reset. send
 * builds the fields, calls onStart, and queues the call. The answer arrives on the main thread,
 * because the callback executor posts to the main looper. An answer is then either dropped
 * (cancelled call, no callback, destroyed activity) or unpacked from its JSON envelope and passed
 * to finish. finish always ends with onComplete. buildUrl makes the same encrypted fields as a GET
 * query string for content loaded by URL.
 */
package com.example.cp89.sport11.api;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.encryption.RequestEncryption;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Talks to the app server: POSTs the encrypted params (RequestEncryption.buildParams) as a form to
 * baseUrl + "api/" + controller [+ "/" + action] and reads the envelope {code, msg, data}.
 * Code 1 hands data, parsed into the given type, to onSuccess; anything else goes to onError.
 * A cancelled call, or one whose host activity is destroyed, calls nothing back.
 */
public class ApiClient {

    /**
     * The body is returned as a raw String, so the envelope can be parsed by hand below.
     */
    interface Service {
        @FormUrlEncoded
        @POST
        Call<String> post(@Url String url, @FieldMap Map<String, String> fields);
    }

    /**
     * One Gson instance is shared by every response parse.
     */
    private static final Gson gson = new Gson();
    /**
     * Guarded by the class lock together with service. When null, the next request reads it again
     * from resources.
     */
    private static String baseUrl;
    /**
     * Built on first use; setting it to null forces the next request to build a client on the
     * current baseUrl.
     */
    private static Service service;

    /**
     * tag is accepted but not used by this class.
     */
    public static <T> Call<String> request(String controller, String action, Map<String, String> params,
                                           Type type, Object ctx, ApiCallback<T> callback, Object tag) {
        return send(path(controller, action), params, type, ctx, callback);
    }

    /**
     * One path segment only, e.g. "info" or "SysConfig".
     */
    public static <T> Call<String> request(String name, Map<String, String> params, Type type,
                                           Object ctx, ApiCallback<T> callback, Object tag) {
        return send(path(name, null), params, type, ctx, callback);
    }

    /**
     * GET form of a call, for content loaded by URL (the captcha image).
     */
    public static String buildUrl(String controller, String action, HashMap<String, String> params) {
        // buildUrl sends only the data and version fields of the encrypted set; any other field
        // that buildParams adds is left out of the URL.
        HashMap<String, String> fields = RequestEncryption.buildParams(params);
        return getBaseUrl(null) + path(controller, action) + "?data=" + Uri.encode(fields.get("data"))
                + "&version=" + Uri.encode(fields.get("version"));
    }

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
        // The existing service is bound to the old base URL, so it is dropped here.
        service = null;
    }

    /**
     * Back to the configured first base URL, with a new client.
     */
    public static synchronized void reset() {
        baseUrl = null;
        service = null;
    }

    private static String path(String controller, String action) {
        // Example: ("match", "list") gives "api/match/list", and ("info", null) gives "api/info".
        return "api/" + controller + (action == null ? "" : "/" + action);
    }

    private static synchronized String getBaseUrl(Object ctx) {
        if (baseUrl == null) {
            // The application context is preferred; ctx is used only before the application
            // exists, and must then be a Context.
            Context context = MyApplication.getInstance() != null ? MyApplication.getInstance()
                    : (Context) ctx;
            baseUrl = context.getString(R.string.api_base_url);
        }
        return baseUrl;
    }

    private static synchronized Service getService(Object ctx) {
        // The lazy build runs under the class lock, so concurrent first requests share one client.
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // The callback executor posts every response callback to the main thread.
            service = new Retrofit.Builder()
                    .baseUrl(getBaseUrl(ctx))
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build()
                    .create(Service.class);
        }
        return service;
    }

    private static <T> Call<String> send(String path, Map<String, String> params, final Type type,
                                         final Object ctx, final ApiCallback<T> callback) {
        // buildParams gets a copy of the caller's map, so nothing it does to the map reaches the
        // caller. A null map is passed on as null.
        HashMap<String, String> fields = RequestEncryption.buildParams(
                params == null ? null : new HashMap<>(params));
        Call<String> call = getService(ctx).post(path, fields);
        if (callback != null) {
            // onStart runs on the caller's thread, before the call is queued.
            callback.onStart();
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // In these cases no callback method runs at all, not even onComplete.
                if (call.isCanceled() || callback == null || isGone(ctx)) {
                    return;
                }
                // An HTTP error such as 500, or an empty body, reaches onError with the HTTP
                // status and message.
                if (!response.isSuccessful() || response.body() == null) {
                    finish(callback, false, null, response.code(), response.message());
                    return;
                }
                int code;
                String msg;
                T data;
                try {
                    JsonObject envelope = new JsonParser().parse(response.body()).getAsJsonObject();
                    // A missing code becomes -1 and counts as a failure.
                    code = envelope.has("code") ? envelope.get("code").getAsInt() : -1;
                    // A missing or JSON-null msg becomes an empty string.
                    msg = envelope.has("msg") && !envelope.get("msg").isJsonNull()
                            ? envelope.get("msg").getAsString() : "";
                    // data is parsed only when code is 1. Failure envelopes never touch the data
                    // field.
                    data = code == 1 ? ApiClient.<T>parse(envelope.get("data"), type) : null;
                } catch (RuntimeException e) {
                    // Covers a body that is not a JSON object, a code that is not a number, and
                    // data that does not fit the requested type.
                    finish(callback, false, null, -1, "数据解析异常");
                    return;
                }
                // Example: {"code":0,"msg":"x"} leads to onError(0, "x"), then onComplete.
                finish(callback, code == 1, data, code, msg);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (call.isCanceled() || callback == null || isGone(ctx)) {
                    return;
                }
                // Network and timeout failures report code -1 with the exception's message, which
                // may be null.
                finish(callback, false, null, -1, t.getMessage());
            }
        });
        return call;
    }

    /** A request whose host screen is gone calls nothing back, as its views are released. */
    private static boolean isGone(Object ctx) {
        // Only an Activity is checked. Any other ctx, null included, never counts as gone.
        return ctx instanceof Activity && ((Activity) ctx).isDestroyed();
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(JsonElement data, Type type) {
        // A missing or null data field gives onSuccess(null), not an error.
        if (data == null || data.isJsonNull()) {
            return null;
        }
        // For String, a JSON string gives its text without quotes. Any other element gives its
        // JSON text, for example an object as "{...}".
        if (type == String.class) {
            return (T) (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()
                    ? data.getAsString() : data.toString());
        }
        return gson.fromJson(data, type);
    }

    private static <T> void finish(ApiCallback<T> callback, boolean success, T data, int code, String msg) {
        if (success) {
            callback.onSuccess(data);
        } else {
            callback.onError(code, msg);
        }
        // onComplete runs after either outcome.
        callback.onComplete();
    }
}
