/*
 * Every call opens the named private preferences file. Reads go through getAll, so a key stored
 * with another type never throws: it is turned into text or replaced by the default.
 */
package com.selvarex.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences by file name and key. A missing string reads as "". */
public class SPUtil {

    private static SharedPreferences sp(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /** Saves a Boolean, an Integer or (as text) anything else; null removes the key. */
    public static void save(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = sp(context, fileName).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any other type is stored as text. For example, a Long 5 becomes "5", which getString
            // returns and getBoolean ignores in favour of defValue.
            editor.putString(key, value.toString());
        }
        // commit writes synchronously, so the value is on disk before save returns.
        editor.commit();
    }

    public static String getString(Context context, String fileName, String key) {
        Object value = sp(context, fileName).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        Object value = sp(context, fileName).getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }
}
