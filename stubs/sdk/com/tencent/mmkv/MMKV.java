// Stand-in for MMKV, whose native library does not load on the JVM: a small working store with
// the members MMKVUtils calls. Values live in a map, written through to the SharedPreferences
// file "mmkv" when initialize was given a context; strings and ints are kept apart (reading a key
// as the other type gives the default).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static SharedPreferences prefs;
    private static MMKV defaultInstance;

    private final Map<String, Object> values = new HashMap<>();

    public static String initialize(Context context) {
        prefs = context == null ? null : context.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
        defaultInstance = null;
        return "mmkv";
    }

    public static MMKV defaultMMKV() {
        if (defaultInstance == null) {
            defaultInstance = new MMKV();
            if (prefs != null) defaultInstance.values.putAll(prefs.getAll());
        }
        return defaultInstance;
    }

    public boolean encode(String key, String value) {
        values.put(key, value);
        if (prefs != null) prefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        values.put(key, value);
        if (prefs != null) prefs.edit().putInt(key, value).apply();
        return true;
    }

    public String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public void remove(String key) {
        values.remove(key);
        if (prefs != null) prefs.edit().remove(key).apply();
    }

    public void clearAll() {
        values.clear();
        if (prefs != null) prefs.edit().clear().apply();
    }
}
