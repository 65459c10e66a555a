/*
 * Stand-in for a Firebase Performance trace (library not served here): records its start and stop
 * times, metrics and attributes.
 */
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public final class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private final Map<String, String> attributes = new HashMap<>();
    private long startMillis;
    private long durationMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMillis = System.currentTimeMillis();
    }

    public void stop() {
        // Unchecked: stopping an unstarted trace measures from zero, where the library logs an
        // error and ignores it.
        durationMillis = System.currentTimeMillis() - startMillis;
    }

    public void incrementMetric(String metricName, long by) {
        metrics.merge(metricName, by, Long::sum);
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    @Override
    public String toString() {
        return "Trace(" + name + ", " + durationMillis + " ms, " + metrics + ", " + attributes + ")";
    }
}
