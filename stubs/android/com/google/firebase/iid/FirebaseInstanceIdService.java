// Stand-in for Firebase Cloud Messaging's FirebaseInstanceIdService (firebase-iid), which is not
// served at a version this code fits. The push service would call onTokenRefresh when the token
// changes; a test can call it the same way.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
