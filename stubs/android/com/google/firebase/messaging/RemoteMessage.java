// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage: the registry
// serves no firebase-messaging at a version this code fits (support libraries, no FirebaseApp).
// Only the members the app calls are here, plus the real class's Builder to make a message with.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/** A push message; the app reads only its data payload. */
public final class RemoteMessage {
    private final Map<String, String> data;

    private RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Builder {
        private final Map<String, String> data = new HashMap<>();

        /**
         * The address is ignored; the real builder keeps it as the message's destination.
         */
        public Builder(String to) {
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new HashMap<>(data));
        }
    }
}
