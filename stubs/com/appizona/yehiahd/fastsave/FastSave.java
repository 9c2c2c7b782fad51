package com.appizona.yehiahd.fastsave;

// Stand-in for FastSave (com.appizona.yehiahd.fastsave), written from this app's calls: a key-value
// store kept in the app's SharedPreferences (file "FastSave"), so values outlive activities and
// the process. A missing string reads as "" (LandingActivity uses it without a null check), a
// missing int as 0, a missing object as null. Saving null removes the key.

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class FastSave {

    private static final FastSave INSTANCE = new FastSave();
    private static SharedPreferences sPreferences;
    private final Gson mGson = new Gson();

    public static void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences("FastSave", Context.MODE_PRIVATE);
    }

    public static FastSave getInstance() {
        return INSTANCE;
    }

    public void saveString(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sPreferences.getString(key, "");
    }

    public void saveInt(String key, int value) {
        sPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return sPreferences.getInt(key, 0);
    }

    public void saveObject(String key, Object value) {
        saveString(key, value == null ? null : mGson.toJson(value));
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = sPreferences.getString(key, null);
        return json == null ? null : mGson.fromJson(json, type);
    }

    public void clearSession() {
        sPreferences.edit().clear().apply();
    }
}
