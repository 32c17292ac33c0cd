// Stands in for CheckVersionLib's force-update listener (ForceUpdateListener), under the
// obfuscated name com.allenliu.versionchecklib.v2.b.e the code uses.
package com.allenliu.versionchecklib.v2.b;

public interface e {
    void a();
}
