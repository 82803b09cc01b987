/*
 * Covers two standalone pieces. YoutubePlayerActivity must load the embed URL built from its
 * video_id extra. MyFirebaseMessagingService must log the sender of every message under the tag
 * "FCM Service" and log the notification body as well when one is present.
 */
package com.dormetro.tamilvideosongs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerAndMessagingTest {

    @Test
    public void playerLoadsTheEmbeddedVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubePlayerActivity.class)
                .putExtra("video_id", "abc123");
        YoutubePlayerActivity activity = Robolectric.buildActivity(YoutubePlayerActivity.class, intent).setup().get();

        // The activity's content view is the WebView itself, so its last loaded URL is exactly the
        // one built from the extra.
        assertEquals("https://www.youtube.com/embed/abc123",
                shadowOf((WebView) shadowOf(activity).getContentView()).getLastLoadedUrl());
    }

    @Test
    public void serviceLogsTheSenderAndAnyNotificationBody() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle message = new Bundle();
        message.putString("from", "sender-1");
        service.onMessageReceived(new RemoteMessage(message));
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("FCM Service");
        // A message that carries only "from" gives exactly one log line.
        assertEquals(1, logged.size());
        assertEquals("From: sender-1", logged.get(0).msg);

        // "gcm.n.e" set to "1" marks the bundle as a notification message, so RemoteMessage
        // exposes a notification whose body is "gcm.n.body".
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "New song");
        service.onMessageReceived(new RemoteMessage(message));
        logged = ShadowLog.getLogsForTag("FCM Service");
        // The count is 3: one line from the first message, then the "From" line and the body line
        // from the second.
        assertEquals(3, logged.size());
        assertEquals("Notification Message Body: New song", logged.get(2).msg);
    }
}
