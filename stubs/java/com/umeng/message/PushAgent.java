// Stands in for Umeng push's PushAgent (com.umeng.message); there is no push service.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }
}
