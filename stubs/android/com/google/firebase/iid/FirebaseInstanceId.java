// Stand-in for Firebase Cloud Messaging's instance id (firebase-iid), which is not served at a
// version this code fits. The push token is a random UUID made once and kept for the install.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        // Never null, unlike the real token before generation.
        return token;
    }
}
