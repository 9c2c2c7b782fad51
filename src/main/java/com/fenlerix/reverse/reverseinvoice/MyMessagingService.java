/*
 * Receives Firebase Cloud Messaging callbacks and acts on them only while the FastSave value
 * LOGIN_SESSION equals STARTED, ignoring case. onMessageReceived reads the notification title and
 * body and hands them to sendMyNotification. That method builds a system notification which opens
 * NotificationActivity when tapped. onNewToken applies the same session check and then calls
 * GlobalFunctionsController.getToken_fcm. FastSave.init is called before any getInstance read in
 * both callbacks.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenlerix.reverse.reverseinvoice.Controller.GetOutletCompleted;
import com.fenlerix.reverse.reverseinvoice.Controller.GlobalFunctionsController;

public class MyMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);


        try {

            FastSave.init(this);
            if (FastSave.getInstance().getString("LOGIN_SESSION") != null
                    && FastSave.getInstance().getString("LOGIN_SESSION") != "" &&
                    FastSave.getInstance().getString("LOGIN_SESSION").equalsIgnoreCase("STARTED")) {


                // A message sent with only a data payload has no notification part, so
                // getNotification returns null. The exception is caught below and logged, and no
                // notification is shown.
                String Title = message.getNotification().getTitle();
                String body = message.getNotification().getBody();

                sendMyNotification(Title, body);

                Log.d("notification", "From: " + message.getFrom());
                Log.d("TAG", "onMessageReceived: " + Title + body);
            }
        } catch (Exception ex) {

            Log.e("notification_error","notification_error");

        }

    }


    /**
     * Builds and posts the tap-to-open notification. On Android O and later it first registers
     * channel Default, whose sound and vibration settings govern the notification there; older
     * versions use the builder's own settings.
     */
    private void sendMyNotification(String title, String message) {

        Intent intent = new Intent(this, NotificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification
        // and updates it in place rather than creating a new one each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationChannel mChannel = new NotificationChannel("Default", "Mynotification", NotificationManager.IMPORTANCE_DEFAULT);

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            mChannel.enableVibration(true);
            mChannel.setSound(defaultSoundUri, attributes);
            // Creating a channel whose id already exists leaves its sound and importance
            // unchanged, so the settings above take effect only the first time.
            mNotificationManager.createNotificationChannel(mChannel);

            mBuilder = new androidx.core.app.NotificationCompat.Builder(getApplicationContext(), mChannel.getId());
        } else
            mBuilder = new NotificationCompat.Builder(getApplicationContext());


        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.client_logo);
        // The large icon needs a Bitmap, which is taken from the drawable by casting it to
        // BitmapDrawable.
        Bitmap icon = ((BitmapDrawable) drawable).getBitmap();

        Notification notification = mBuilder.setSmallIcon(R.drawable.ic_notifications)
                .setVibrate(new long[]{1000, 1000})
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setLargeIcon(icon)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .build();


        // Because the id is fixed at 1, each new message replaces the notification still on screen
        // instead of adding another.
        mNotificationManager.notify(1, notification);

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        try {
            FastSave.init(this);
            if (FastSave.getInstance().getString("LOGIN_SESSION") != null
                    && FastSave.getInstance().getString("LOGIN_SESSION") != "" &&
                    FastSave.getInstance().getString("LOGIN_SESSION").equalsIgnoreCase("STARTED")) {

                GlobalFunctionsController mController = new GlobalFunctionsController(new GetOutletCompleted() {
                    @Override
                    public void onTaskCompleted() {

                    }
                });

                mController.getToken_fcm(this);
            }
        } catch (Exception ex) {

            Log.e("new_token_error","new_token_error");

        }

    }
}
