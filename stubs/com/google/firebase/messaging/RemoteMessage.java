// Stand-in for Firebase Cloud Messaging (no push service is reachable here): a delivered message,
// read from the extras of the intent it came in.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A push message built from an extras Bundle. Keys: {@link #KEY_FROM} the sender,
 * {@link #KEY_NOTIFICATION_TITLE} and {@link #KEY_NOTIFICATION_BODY} the notification part
 * (present when either key is); every other String extra is a data entry.
 */
public final class RemoteMessage {
    /** Extras key of the sender. */
    public static final String KEY_FROM = "from";
    /** Extras key of the notification title. */
    public static final String KEY_NOTIFICATION_TITLE = "notification_title";
    /** Extras key of the notification body. */
    public static final String KEY_NOTIFICATION_BODY = "notification_body";

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /** Reads a message from extras (null reads as an empty message). */
    @SuppressWarnings("deprecation")
    public RemoteMessage(Bundle extras) {
        Bundle bundle = extras != null ? extras : Bundle.EMPTY;
        Map<String, String> entries = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only the three keys below are held back from the data here; the SDK also holds back
            // its own reserved extras, such as keys starting with google. or gcm.
            if (value instanceof String && !isReservedKey(key)) {
                entries.put(key, (String) value);
            }
        }
        this.from = bundle.getString(KEY_FROM);
        this.data = Collections.unmodifiableMap(entries);
        // The notification part comes from these plain keys here, while the SDK builds it from its
        // own reserved notification extras.
        if (bundle.containsKey(KEY_NOTIFICATION_TITLE)
                || bundle.containsKey(KEY_NOTIFICATION_BODY)) {
            this.notification = new Notification(bundle.getString(KEY_NOTIFICATION_TITLE),
                    bundle.getString(KEY_NOTIFICATION_BODY));
        } else {
            this.notification = null;
        }
    }

    private static boolean isReservedKey(String key) {
        return KEY_FROM.equals(key) || KEY_NOTIFICATION_TITLE.equals(key)
                || KEY_NOTIFICATION_BODY.equals(key);
    }

    /** The sender, or null. */
    public String getFrom() {
        return from;
    }

    /** The data entries (never null; read-only). */
    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        return notification;
    }

    /** The notification part of a message. */
    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        /** The title, or null. */
        public String getTitle() {
            return title;
        }

        /** The body, or null. */
        public String getBody() {
            return body;
        }
    }
}
