// Stands in for the Sina Weibo SDK's AuthInfo (com.sina.weibo.sdk.auth): the app's key, redirect
// URL and scope, which nothing reads here.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
