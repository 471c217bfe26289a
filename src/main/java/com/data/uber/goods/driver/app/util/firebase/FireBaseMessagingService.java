/*
 * onMessageReceived works in a fixed order: store the trip fields, send the broadcast, then post
 * the notification, so a dashboard reacting to the broadcast already finds the new trip values
 * stored. Only the push's data map is read.
 */
package com.data.uber.goods.driver.app.util.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.authentication.LoginActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives the trip pushes. The data's "id" tells the kind: 7 payment received, 5 and 6 trip
 * cancelled, anything else a new request. The trip details are stored under the keys the
 * dashboard reads, the dashboard is told through the local broadcast "NotificationReceived"
 * (int extra "tripState": 7, 5, 6 or 0 for a request), and a notification is posted whose tap
 * opens LoginActivity with the data as extras, which it forwards to the dashboard.
 */
public class FireBaseMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "trips";
    private static final String[] TRIP_KEYS = {"tripId", "pickUp", "destination", "pickUpStr",
            "destinationStr", "customerId", "amount", "medium"};

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Only keys present in the push are written; a key that is missing keeps the previous
        // trip's value.
        for (String key : TRIP_KEYS) {
            if (data.containsKey(key)) {
                AppEngine.getInstance().sharedPrefUtils.putPref(key, data.get(key), this);
            }
        }
        String id = data.get("id");
        // parseInt only ever sees "7", "5" or "6"; a missing id (null) or any other text, such as
        // "3", becomes 0 without parsing.
        int tripState = "7".equals(id) || "5".equals(id) || "6".equals(id) ? Integer.parseInt(id) : 0;

        Intent broadcast = new Intent("NotificationReceived");
        broadcast.putExtra("tripState", tripState);
        // The broadcast reaches only receivers registered inside this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);

        showNotification(data, tripState);
    }

    private void showNotification(Map<String, String> data, int tripState) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Every data entry, "id" included, becomes a string extra for LoginActivity to forward.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap always carries the latest push's data.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        int text = tripState == 7 ? R.string.push_payment_received
                : tripState == 0 ? R.string.push_trip_request : R.string.push_trip_cancelled;
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; creating the same channel again on each push is
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.car)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(text))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The fixed id 0 makes each push replace the notification shown before it.
        manager.notify(0, builder.build());
    }
}
