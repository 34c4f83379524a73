/*
 * Caches child views by id in a SparseArray, so rebinding a recycled row skips the tree search.
 */
package com.selvarex.cutpic.utils.baserecycler

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder that looks each child view up once and keeps it.
 */
class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(id: Int): T {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        // This cast is unchecked: T must match the view's real class, or the cast fails where the
        // result is used.
        return view as T
    }

    fun setText(id: Int, text: String?) {
        findViewById<TextView>(id).text = text
    }
}
