// Stands in for RongCloud push's RongPushClient (io.rong.push); there is no push service.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {

    public static void setPushConfig(PushConfig config) {
    }
}
