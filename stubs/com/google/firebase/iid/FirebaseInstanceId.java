package com.google.firebase.iid;

// Stand-in for FirebaseInstanceId (com.google.firebase.iid, firebase-iid), as far as this app uses
// it. The real token comes from Google's servers, which cannot be had here, so getInstanceId()
// gives a token made for this app instance: a random UUID, made on the first call and kept in the
// app's SharedPreferences (file "FirebaseInstanceId"), so it stays the same across runs until the
// app's data is cleared (FastSave.clearSession does not touch it).
// getInstance() takes no Context. FirebaseApp cannot give one: the app has no google-services
// options, so FirebaseApp.initializeApp(context) in GlobalFunctionsController.getToken_fcm
// returns null and FirebaseApp.getInstance() throws. The context is the running Application,
// asked of android.app.ActivityThread.currentApplication() by reflection (the same process-wide
// Application an activity's getApplicationContext() gives). Should that fail, the Task fails with
// the cause, and getToken_fcm registers nothing.

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            SharedPreferences preferences = context.getSharedPreferences("FirebaseInstanceId", Context.MODE_PRIVATE);
            String token = preferences.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                preferences.edit().putString("token", token).apply();
            }
            final String kept = token;
            return Tasks.forResult(() -> kept);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
