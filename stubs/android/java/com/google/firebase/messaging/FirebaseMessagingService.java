/*
 * Stand-in for Firebase Cloud Messaging's service base class (library not served here). The device
 * calls onNewToken and onMessageReceived; here a test or the start program calls them, as the push
 * service would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder; the library's service returns its own.
        return null;
    }
}
