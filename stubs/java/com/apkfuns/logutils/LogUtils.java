// Stand-in for the LogUtils library (com.apkfuns.logutils), written for this build.
package com.apkfuns.logutils;

import android.util.Log;

/** Static logging front end; writes through android.util.Log while logging is allowed. */
public final class LogUtils {
    private static final String TAG = "LogUtils";
    private static final LogConfig CONFIG = new LogConfig();

    private LogUtils() {
    }

    public static LogConfig getLogConfig() {
        return CONFIG;
    }

    /** Logs any object, null included, at error level. */
    public static void e(Object message) {
        if (CONFIG.isAllowLog()) {
            Log.e(TAG, format(message));
        }
    }

    /** Logs any object, null included, at debug level. */
    public static void d(Object message) {
        if (CONFIG.isAllowLog()) {
            Log.d(TAG, format(message));
        }
    }

    private static String format(Object message) {
        String text = String.valueOf(message);
        if (!CONFIG.isShowBorders()) {
            return text;
        }
        String line = "────────────────────────────────";
        return "┌" + line + "\n│ " + text.replace("\n", "\n│ ") + "\n└" + line;
    }
}
