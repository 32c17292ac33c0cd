// Stands in for CheckVersionLib's DownloadBuilder (its obfuscated name is never written in the
// code): a(ForceUpdateListener), a(OnCancelListener), a(boolean), a(Context) = executeMission.
// There is no download service: an optional update (one with a cancel listener) is declined at
// once, so the app goes on; a forced update is left waiting.
package com.allenliu.versionchecklib.v2.a;

import android.content.Context;

public class DownloadBuilder {

    private com.allenliu.versionchecklib.a.e cancelListener;

    public DownloadBuilder a(com.allenliu.versionchecklib.v2.b.e forceUpdateListener) {
        return this;
    }

    public DownloadBuilder a(com.allenliu.versionchecklib.a.e cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public DownloadBuilder a(boolean flag) {
        return this;
    }

    public void a(Context context) {
        if (cancelListener != null) {
            cancelListener.a();
        }
    }
}
