package com.selvarex.cutpic.utils

import android.content.Context
import java.util.UUID

object MathUtils {

    /**
     * A stable id of this install, sent to the backend as blueId / uniquelyId. Made once as a
     * random UUID and kept in SharedPreferences, so it changes only when the app data is cleared.
     */
    @Synchronized
    fun getBlueId(context: Context): String {
        val sp = context.getSharedPreferences("blue_id", Context.MODE_PRIVATE)
        val saved = sp.getString("blue_id_key", null)
        if (!saved.isNullOrBlank()) return saved
        val id = UUID.randomUUID().toString().replace("-", "")
        sp.edit().putString("blue_id_key", id).commit()
        return id
    }
}
