/*
 * Receives Firebase Cloud Messaging messages for the app and only logs them: it always logs the
 * sender, and logs the notification body only when the message carries a notification payload.
 * Nothing is shown to the user or stored.
 */
package com.dormetro.tamilvideosongs;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());// Log data to Logcat
        // Data-only messages carry no notification payload
        if (remoteMessage.getNotification() != null)
            Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());
    }
}
