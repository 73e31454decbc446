package cn.com.gallelia.carfinance.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.gallelia.carfinance.app.MyApplication;

import com.google.gson.Gson;

/**
 * Object cache kept across starts: each value is stored as JSON under its key.
 */
public class CacheUtils {

    private static final Gson gson = new Gson();

    private static SharedPreferences preferences() {
        // Every call opens the same "cache" file, so MyApplication.appContext must be set before
        // first use.
        return MyApplication.appContext.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key.
     */
    public static void put(String key, Object value) {
        if (value == null) {
            preferences().edit().remove(key).apply();
        } else {
            preferences().edit().putString(key, gson.toJson(value)).apply();
        }
    }

    public static <T> T get(String key, Class<T> type) {
        String json = preferences().getString(key, null);
        // A missing key gives null; a value must be read back with the type it was stored as.
        return json == null ? null : gson.fromJson(json, type);
    }
}
