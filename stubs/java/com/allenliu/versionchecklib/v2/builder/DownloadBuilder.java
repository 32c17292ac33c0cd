// Stands in for CheckVersionLib's DownloadBuilder (com.allenliu.versionchecklib.v2.builder).
// There is no download service: an optional update (one with a cancel listener) is declined at
// once, so the app goes on; a forced update is left waiting.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;

public class DownloadBuilder {

    private com.allenliu.versionchecklib.callback.OnCancelListener cancelListener;

    public DownloadBuilder setForceUpdateListener(com.allenliu.versionchecklib.v2.callback.ForceUpdateListener forceUpdateListener) {
        return this;
    }

    public DownloadBuilder setOnCancelListener(com.allenliu.versionchecklib.callback.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    public void executeMission(Context context) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }
}
