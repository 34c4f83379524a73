package com.selvarex.cutpic.utils

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Screens that exit() closes together, e.g. on log out.
 */
object ActivityManager {

    // Weak, so a screen that finished on its own is not kept alive here.
    private val activities = ArrayList<WeakReference<Activity>>()

    @Synchronized
    fun addActivity(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
    }

    /**
     * Finishes every added screen that is still open.
     */
    @Synchronized
    fun exit() {
        for (ref in activities) {
            val activity = ref.get()
            if (activity != null && !activity.isFinishing) activity.finish()
        }
        activities.clear()
    }
}
