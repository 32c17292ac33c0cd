// Stands in for CheckVersionLib's OnCancelListener (com.allenliu.versionchecklib.callback).
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
