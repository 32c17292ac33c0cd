// Stands in for RongCloud push's PushMessageReceiver (io.rong.push.notification): a
// BroadcastReceiver with the two notification callbacks; with no push service, no broadcast
// carries a notification, so onReceive does nothing.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType,
                                                         PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType,
                                                         PushNotificationMessage message);
}
