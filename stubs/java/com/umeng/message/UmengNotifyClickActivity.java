// Stands in for Umeng push's UmengNotifyClickActivity (com.umeng.message): a plain Activity whose
// onMessage(Intent) is never called, as there is no push service.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

public class UmengNotifyClickActivity extends Activity {

    public void onMessage(Intent intent) {
    }
}
