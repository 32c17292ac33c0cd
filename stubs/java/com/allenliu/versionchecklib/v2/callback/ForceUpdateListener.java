// Stands in for CheckVersionLib's ForceUpdateListener (com.allenliu.versionchecklib.v2.callback).
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
