// Stand-in for Firebase Cloud Messaging (no push service is reachable here): the service that
// receives push messages. Each start intent is one delivered message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Receives push messages: each intent that starts the service is read as a {@link RemoteMessage}
 * (from its extras, see RemoteMessage for the keys) and handed to
 * {@link #onMessageReceived(RemoteMessage)}.
 */
public class FirebaseMessagingService extends Service {
    /** Not bindable. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Delivers the intent's message, then stops this start. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Here onMessageReceived runs on the main thread, unlike the SDK, which calls it on a
            // background thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Called with each delivered message; does nothing unless overridden. */
    public void onMessageReceived(RemoteMessage message) {
    }
}
