// Stands in for CheckVersionLib's UIData, under the obfuscated name
// com.allenliu.versionchecklib.v2.a.e the code uses: a() = create, a(url) = setDownloadUrl,
// b(title) = setTitle, c(content) = setContent. Nothing is downloaded, so nothing is kept.
package com.allenliu.versionchecklib.v2.a;

public class e {

    public static e a() {
        return new e();
    }

    public e a(String downloadUrl) {
        return this;
    }

    public e b(String title) {
        return this;
    }

    public e c(String content) {
        return this;
    }
}
