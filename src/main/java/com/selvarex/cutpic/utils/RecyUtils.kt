/*
 * Sets a RecyclerView's layout manager: either a horizontal list in normal order, or a vertical
 * grid of spanCount columns.
 */
package com.selvarex.cutpic.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyUtils {

    //横向列表
    fun setRyLayoutManagerHor(recyclerView: RecyclerView, context: Context) {
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    //网格列表
    fun setRyLaSpanCount(recyclerView: RecyclerView, context: Context, spanCount: Int) {
        // spanCount must be at least 1, because GridLayoutManager throws for smaller values.
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
    }
}
