/*
 * Robolectric tests that call MyMessagingService's onMessageReceived and onNewToken directly, once
 * before and once after AppTestSupport.loginToLanding. Before login neither call has any visible
 * effect; after login a push posts a notification in the shadow NotificationManager, and a token
 * refresh stores the instance token with the user in the stub's fcm_tokens.json.
 */
package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;

/** Push messages and token refreshes, which the host hands to MyMessagingService. */
@RunWith(RobolectricTestRunner.class)
public class MyMessagingServiceTest {
    @Before
    public void startWebApi() throws Exception {
        WebApiStub.start();
    }

    /**
     * The "gcm.n.title" and "gcm.n.body" values become the title and body of the notification.
     */
    private static RemoteMessage push(String title, String body) {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1"); // FCM's mark of a message with a notification payload
        data.putString("gcm.n.title", title);
        data.putString("gcm.n.body", body);
        return new RemoteMessage(data);
    }

    /**
     * A push before login posts nothing; after login it posts one notification with the same title
     * and text, whose content intent opens NotificationActivity.
     */
    @Test
    public void pushPostsANotificationOpeningMyMessagesOnlyWhileLoggedIn() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        MyMessagingService service = Robolectric.buildService(MyMessagingService.class).create().get();
        service.onMessageReceived(push("Before login", "dropped"));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        AppTestSupport.loginToLanding();
        service.onMessageReceived(push("New invoice ACM/INV/0004", "Please check and accept your invoice."));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New invoice ACM/INV/0004", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Please check and accept your invoice.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), opens.getComponent().getClassName());
    }

    /**
     * Returns "" while the file cannot be read, so idleUntil keeps polling instead of failing.
     */
    private static String kept() {
        try {
            return WebApiStub.read("fcm_tokens.json");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * A token refresh before login sends no register_fcm request; after login it stores the
     * instance token for user 9800000001.
     */
    @Test
    public void newTokenIsRegisteredWithTheWebApiOnlyWhileLoggedIn() throws Exception {
        MyMessagingService service = Robolectric.buildService(MyMessagingService.class).create().get();
        service.onNewToken("refreshed");
        AppTestSupport.idleFor(500);
        assertFalse(WebApiStub.read("server.log"), WebApiStub.read("server.log").contains("register_fcm"));

        AppTestSupport.loginToLanding();
        // A refresh may start the process for the service alone: FastSave is then not yet set up.
        Field preferences = FastSave.class.getDeclaredField("sPreferences");
        preferences.setAccessible(true);
        // Clears FastSave's static preferences through reflection, so the service must cope with
        // FastSave not being set up.
        preferences.set(null, null);
        service.onNewToken("refreshed");
        // The stored value is expected to be the instance token, not the "refreshed" string passed
        // to onNewToken.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        AppTestSupport.idleUntil(() -> kept().contains(token));
        String kept = kept();
        assertTrue(kept, kept.contains("\"" + token + "\"") && kept.contains("\"user\": \"9800000001\""));
    }
}
