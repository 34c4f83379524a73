package com.selvarex.cutpic.utils.baserecycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a list the caller owns and changes in place (then calls notifyDataSetChanged).
 * Subclasses give the row layout and fill each row.
 */
abstract class RecyclerAdapter<T>(private val list: ArrayList<T>) :
    RecyclerView.Adapter<RecyclerViewHolder>() {

    private var onItemClickListener: ((View, Int) -> Unit)? = null

    abstract fun getLayoutIdType(viewType: Int): Int

    abstract fun bindData(holder: RecyclerViewHolder, item: T, position: Int)

    /**
     * Called with the tapped row view and its position.
     */
    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(getLayoutIdType(viewType), parent, false)
        val holder = RecyclerViewHolder(view)
        view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.invoke(it, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        bindData(holder, list[position], position)
    }

    override fun getItemCount(): Int = list.size
}
