/*
 * Process-wide wrapper over the private SharedPreferences file "smsq". init must run before
 * getInstance, which returns null until then. Writes use apply, so reads see the new value at once
 * while the disk write happens in the background.
 */
package com.telvolor.smsq.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvolor.smsq.R;

/**
 * The app's settings: "UserID" is the signed-in user, "BaseUrl" the backend's address (the
 * base_url resource when unset).
 */
public class SPUtils {
    private static SPUtils instance;
    private final Context context;
    private final SharedPreferences preferences;

    private SPUtils(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("smsq", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is stored so the singleton never holds an Activity alive.
        instance = new SPUtils(context.getApplicationContext());
    }

    public static SPUtils getInstance() {
        return instance;
    }

    public int getInt(String key) {
        // A key that was never written reads as 0.
        return preferences.getInt(key, 0);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getBaseUrl() {
        return getString("BaseUrl", context.getString(R.string.base_url));
    }
}
