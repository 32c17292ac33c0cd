// Stands in for the Tencent QQ SDK's Tencent (com.tencent.tauth). There is no QQ client: a share
// is reported complete at once.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(null);
    }
}
