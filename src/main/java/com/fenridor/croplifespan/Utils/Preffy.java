package com.fenridor.croplifespan.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, read and written under the PrefConstants keys. A key never written reads
 * as "".
 */
public class Preffy {
    private final SharedPreferences sharedPreferences;

    private Preffy(Context context) {
        sharedPreferences = context.getSharedPreferences("CropLifeSpan", Context.MODE_PRIVATE);
    }

    public static Preffy getInstance(Context context) {
        return new Preffy(context);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
