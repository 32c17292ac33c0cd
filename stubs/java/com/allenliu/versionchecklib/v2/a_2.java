// Stands in for CheckVersionLib's AllenVersionChecker, under the obfuscated name
// com.allenliu.versionchecklib.v2.a_2 the code uses: a() = getInstance, a(UIData) = downloadOnly,
// b() = cancelAllMission.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.a.DownloadBuilder;
import com.allenliu.versionchecklib.v2.a.e;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public DownloadBuilder a(e uiData) {
        return new DownloadBuilder();
    }

    public void b() {
    }
}
