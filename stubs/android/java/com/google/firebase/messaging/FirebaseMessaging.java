/*
 * Stand-in for Firebase Cloud Messaging's client library, which no registry here serves; the push
 * service itself is not rebuilt. It hands out this install's registration token, made once per
 * process, as the real client does through a Play services Task.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        // Needs no FirebaseApp here; the library's getInstance throws without one.
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
