// Stand-in for the UCloud RTC SDK (not served): supplies the notification for screen capture.
package com.ucloudrtclib.sdkengine.openinterface;

import android.app.Notification;

public interface UCloudRTCNotification {
    Notification createNotificationChannel();
}
