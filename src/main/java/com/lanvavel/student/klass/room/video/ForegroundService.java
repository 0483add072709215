/*
 * Puts the process in the foreground with a low-importance notification titled with the app name
 * each time it is started; it cannot be bound.
 */
package com.lanvavel.student.klass.room.video;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.lanvavel.student.R;

/**
 * Keeps the app in the foreground while the Ali RTC room captures audio and video.
 */
public class ForegroundService extends Service {
    private static final String CHANNEL_ID = "klass_room";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        // From Android 8 a notification must name an existing channel, so the channel is created
        // first; creating it again with the same id on later starts adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(getString(R.string.app_name));
        // The id passed to startForeground must not be 0.
        startForeground(1, builder.build());
        // If the system kills the service, it is not recreated.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
