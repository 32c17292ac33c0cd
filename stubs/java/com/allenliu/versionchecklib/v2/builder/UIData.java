// Stands in for CheckVersionLib's UIData (com.allenliu.versionchecklib.v2.builder). Nothing is
// downloaded, so nothing is kept.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        return this;
    }

    public UIData setTitle(String title) {
        return this;
    }

    public UIData setContent(String content) {
        return this;
    }
}
