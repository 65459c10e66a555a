/*
 * Stand-in for Firebase Cloud Messaging's message (library not served here): the data payload of
 * one push message.
 */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    /**
     * Map here; the library's constructor takes a Bundle.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public Map<String, String> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RemoteMessage" + data;
    }
}
