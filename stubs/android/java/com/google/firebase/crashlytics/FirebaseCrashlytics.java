/*
 * Stand-in for Firebase Crashlytics (library not served here; the crash-reporting service is not
 * rebuilt). It keeps what the app reports in memory and writes it to the log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final List<Object> reports = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        // Needs no FirebaseApp here; the library's getInstance throws without one.
        return INSTANCE;
    }

    public synchronized void recordException(Throwable throwable) {
        reports.add(throwable);
        Log.w("Crashlytics", "non-fatal", throwable);
    }

    public synchronized void log(String message) {
        reports.add(message);
        Log.i("Crashlytics", message);
    }
}
