// Stands in for CheckVersionLib's cancel listener (OnCancelListener), under the obfuscated name
// com.allenliu.versionchecklib.a.e the code uses: a() = onCancel.
package com.allenliu.versionchecklib.a;

public interface e {
    void a();
}
