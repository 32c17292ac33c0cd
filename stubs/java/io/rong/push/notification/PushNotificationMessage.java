// Stands in for RongCloud push's PushNotificationMessage (io.rong.push.notification); the code
// only names the type.
package io.rong.push.notification;

public class PushNotificationMessage {
}
