/*
 * Delivers intents to MyFirebaseMessagingService and inspects what the notification manager
 * recorded. A message carrying notification_title, with or without notification_body, posts a
 * notification on the AlarmRecPush channel that opens MainActivity. A message without those extras
 * posts nothing.
 */
package net.zalnovan.alarmrec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Taken from the application once per test; deliver returns this same manager's shadow, so
     * posted notifications accumulate over several deliveries in one test.
     */
    private final NotificationManager manager =
            RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    private ShadowNotificationManager deliver(Intent message) {
        // Every message gets a from extra and goes through create and one start command, the path
        // by which the service receives it here.
        Robolectric.buildService(MyFirebaseMessagingService.class, message.putExtra("from", "sender"))
                .create().startCommand(0, 1);
        return shadowOf(manager);
    }

    @Test
    public void aNotificationMessageIsPostedAndOpensTheMainScreen() {
        ShadowNotificationManager notifications = deliver(new Intent()
                .putExtra("notification_title", "Hello").putExtra("notification_body", "News"));
        Notification posted = notifications.getNotification(0);
        assertEquals("Hello", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("News", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("AlarmRecPush", posted.getChannelId());
        assertNotNull(manager.getNotificationChannel("AlarmRecPush"));
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(shadowOf(posted.contentIntent).isActivity());
    }

    @Test
    public void onlyAMessageWithANotificationPartPostsOneEvenWithoutBody() {
        // Index 0 in the next check works only because this first, data-only message posted
        // nothing.
        assertEquals(0, deliver(new Intent().putExtra("key", "value")).size());
        Notification posted = deliver(new Intent().putExtra("notification_title", "Hello")).getNotification(0);
        assertEquals("Hello", posted.extras.getString(Notification.EXTRA_TITLE));
    }
}
