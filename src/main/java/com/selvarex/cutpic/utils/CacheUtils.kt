package com.selvarex.cutpic.utils

import android.content.Context

object CacheUtils {

    /**
     * Deletes everything inside the app's internal cache folder; the folder itself stays.
     */
    fun cleanInternalCache(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
