/*
 * Shows a bottom sheet of share targets (QQ, WeChat chat, WeChat Moments, Weibo) for one item,
 * after fetching that item's share data from the "User"/"Share" API. The constructor builds the
 * dialog, wires the buttons and calls requestShareInfo. Its success callback stores the returned
 * ShareBean in the shareBean field and only then shows the dialog, so the buttons read fetched
 * data. Every share button starts a thread that calls the caller's callback after delayMillis,
 * hands shareBean to the matching SDK path and dismisses the dialog. WeChat sending runs on a
 * worker thread and reports a failed send through handler, while the QQ call is posted to the main
 * thread.
 */
package com.example.cp89.sport11.views.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.WeiboShareActivity;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.bean.ShareBean;
import com.example.cp89.sport11.eventbus.ShareUiListener;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.DisplayUtils;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.LayoutDialog;
import com.example.cp89.sport11.utils.ToastUtils;
import com.c.a.a_2;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 社会化分享的工具类
 */
public class ShareDialog2 {
    /**
     * Read by the QQ paths and by the WeChat worker thread through ShareDialog2.this;
     * shareToWeixin overwrites it with the activity it receives.
     */
    private Activity activity;
    /**
     * Milliseconds that each share-button thread sleeps before calling ShareCallback.onClick; it
     * is package-private, so it can be changed before a button is tapped.
     */
    long delayMillis = 5000;
    /**
     * Created afresh inside the worker thread on every WeChat share.
     */
    private IWXAPI wxApi;
    /**
     * Assigned in shareToQq and read later by the Runnable that sendQqShare posts, so shareToQq
     * must run first.
     */
    private Tencent tencentApi;
    /**
     * Keys for shareToWeixin: weixinPlatform selects the chat scene, and any other value, such as
     * friendCirclePlatform, selects the timeline scene.
     */
    public static String weixinPlatform = "weixin";
    public static String friendCirclePlatform = "pengyouquan";

    private static String qzonePlatform = "qqQone";
    /**
     * shareToQq compares its platform argument with this value to choose cflag.
     */
    private static String qqPlatform = "qq";
    private static String weiboPlatform = "weiBo";

    private LayoutDialog dialog;
    /**
     * Starts as an empty ShareBean and is replaced in requestShareInfo's success callback; the
     * button handlers read whatever it holds at the moment they are tapped.
     */
    private ShareBean shareBean;

    public ShareDialog2(int moudle_id, String new_id, Activity activity, ShareCallback callback) {
        // Full screen width, content height, anchored to the bottom edge.
        dialog = new LayoutDialog(activity, R.style.custom_dialog, R.layout.dialog_share,
                DisplayUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        this.activity = activity;
        shareBean = new ShareBean();

        TextView tv_qq = (TextView) dialog.findViewById(R.id.tv_qq);
        TextView tv_wx = (TextView) dialog.findViewById(R.id.tv_wx);
        TextView tv_pengyouquan = (TextView) dialog.findViewById(R.id.tv_pengyouquan);
        TextView tv_weibo = (TextView) dialog.findViewById(R.id.tv_weibo);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        // The dialog is not shown here; it appears only once the request succeeds, so on an error
        // the user sees a toast instead of the sheet.
        requestShareInfo(moudle_id, new_id, activity);


        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the sleep, the callback runs on this background thread, not the main
                // thread, and an interrupt during the sleep skips it. The share below starts at
                // once and does not wait.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(delayMillis);
                            callback.onClick();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                shareToQq(qqPlatform, shareBean);
                dialog.dismiss();
            }
        });

        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(delayMillis);
                            callback.onClick();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();


                // weixinPlatform makes shareToWeixin pick the WeChat chat scene.
                shareToWeixin(ShareDialog2.this.activity, weixinPlatform, shareBean);
                dialog.dismiss();
            }
        });

        tv_pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(delayMillis);
                            callback.onClick();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();


                // Any key other than weixinPlatform sends to the timeline scene.
                shareToWeixin(ShareDialog2.this.activity, friendCirclePlatform, shareBean);
                dialog.dismiss();
            }
        });

        tv_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(delayMillis);
                            callback.onClick();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                // The Weibo SDK is installed on every tap with the app key, redirect URL and scope
                // list, before the share activity opens.
                WbSdk.install(ShareDialog2.this.activity, new AuthInfo(ShareDialog2.this.activity, "YOUR_WEIBO_APP_KEY", "http://www.sina.com", "email,direct_messages_read,direct_messages_write," +
                        "friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog," + "invitation_write"));

                // The bean reaches WeiboShareActivity as a JSON string, not as an object.
                WeiboShareActivity.start(ShareDialog2.this.activity, JsonUtils.toJsonString(shareBean));

                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses; the ShareCallback is not called.
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the module id as a decimal string under "type" (for example, 3 becomes "3") and new_id
     * under "id".
     */
    public void requestShareInfo(int moudle_id, String new_id, final Activity activity) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + moudle_id);
        params.put("id", new_id);

        ApiClient.request("User", "Share", params, ShareBean.class, activity, new ApiCallback<ShareBean>() {
            @Override
            public void onSuccess(ShareBean model) {
                shareBean = model;
                // The image URL from the response is replaced with the mobile logo from the system
                // config, so every share carries that logo as its image.
                shareBean.setImgUrl(CommonUtils.getSysConfig(activity).getMobile_logo());
                dialog.show();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(int errorCode, String msg) {
                // On failure the message is shown as a toast and passed to a_2.error, and the
                // dialog stays hidden.
                ToastUtils.showToast(msg);
                a_2.error(msg);
            }
        }, null);
    }

    /**
     * Builds the Bundle for the QQ SDK from the bean; the title fills both title and summary.
     */
    private void shareToQq(String platform, ShareBean shareBean) {
        tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareBean.getTitle());
        params.putString("summary", shareBean.getTitle());
        params.putString("targetUrl", shareBean.getWebpageUrl());
        params.putString("imageUrl", shareBean.getImgUrl());
        //分享应用的名称
        params.putString("appName", activity.getString(R.string.app_name));
        // qqPlatform gives cflag 2 and any other platform gives 1; the value goes to the QQ SDK
        // unchanged.
        if (platform.equals(qqPlatform)) {
            params.putInt("cflag", 2);
        } else {
            params.putInt("cflag", 1);
        }

        sendQqShare(params, shareBean);
    }

    /**
     * 分享到微信
     */

    public void shareToWeixin(final Activity activity, final String platform, final ShareBean shareBean) {
        // Overwrites the shared activity field, which the QQ path reads afterwards as well.
        this.activity = activity;


        // Runs off the main thread because the thumbnail may be downloaded over the network.
        new Thread() {
            public void run() {
                try {
                    wxApi = WXAPIFactory.createWXAPI(ShareDialog2.this.activity, "YOUR_WECHAT_APP_ID");
                    wxApi.registerApp("YOUR_WECHAT_APP_ID");

                    WXWebpageObject localWXWebpageObject = new WXWebpageObject();
                    localWXWebpageObject.webpageUrl = shareBean.getWebpageUrl();

                    WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
                    localWXMediaMessage.title = shareBean.getTitle();
                    localWXMediaMessage.description = shareBean.getDescription();
                    Bitmap bmp = null;
                    // An image value that is a URL is downloaded and decoded; anything else is
                    // decoded as Base64 image data. If decoding yields null, the message is sent
                    // without a thumbnail.
                    if (CommonUtils.isUrl(shareBean.getImgUrl())) {
                        URL url = new URL(shareBean.getImgUrl());
                        InputStream in = url.openStream();
                        try {
                            bmp = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                    } else
                        bmp = CommonUtils.decodeBase64ToBitmap(shareBean.getImgUrl());

                    if (bmp != null) {
                        // The image is scaled to 150x150 and then compressed against a 32 * 1024 =
                        // 32768 byte limit for thumbData.
                        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                        localWXMediaMessage.thumbData = compressBitmap(thumb, 32 * 1024);
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds serves as the request's transaction id.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = localWXMediaMessage;

                    if (platform.equals(weixinPlatform))
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    else
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;

                    // A false return is sent to handler with arg1 0, which shows the
                    // WeChat-not-installed toast on handler's thread. Any exception, including a
                    // failed download, is only printed, and no message is sent.
                    boolean isSuccess = wxApi.sendReq(req);

                    if (!isSuccess) {
                        Message message = Message.obtain();
                        message.arg1 = 0;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    private void sendQqShare(final Bundle params, ShareBean shareBean) {

        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {

                // ShareUiListener receives the QQ SDK's result for this share.
                tencentApi.shareToQQ(activity, params, new ShareUiListener(activity));
            }
        });
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs ShareDialog2; the WeChat worker uses it to get back to that thread. Only arg1 0
     * has an effect.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 0:
                    ToastUtils.showToast("抱歉，您未安装微信客户端");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Compresses once at quality 100 and, while the output exceeds maxLength, compresses again at
     * a lower value. The result can still be larger than maxLength when the last attempt does not
     * fit.
     */
    public static byte[] compressBitmap(Bitmap bitmap, int maxLength) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.PNG, options, baos);

        // Trace with output that never fits: the loop compresses at 100, 90, … 20, and options
        // then reaches 10 and ends the loop. That is at most nine more passes, and the bytes from
        // quality 20 are returned.
        while (baos.toByteArray().length > maxLength && options != 10) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.PNG, options, baos);
            options -= 10;
        }

        return baos.toByteArray();
    }

    /**
     * Called after delayMillis on a background thread once any share button is tapped.
     */
    public interface ShareCallback {
        void onClick();
    }

}
