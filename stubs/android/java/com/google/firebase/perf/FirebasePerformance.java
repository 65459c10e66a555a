/*
 * Stand-in for Firebase Performance Monitoring (library not served here; the service is not
 * rebuilt): hands out traces that time themselves.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        // Needs no FirebaseApp, unlike the library's getInstance.
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
