package com.example.l7_firetv.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of focusable, clickable items, one layout each; the item at selectedPosition is marked as
 * selected. The lists of the app differ only in their layout and in what bind shows of an item.
 */
open class ItemAdapter<T>(
    private val items: List<T>,
    private val layout: Int,
    var selectedPosition: Int,
    private val bind: (View, T) -> Unit
) : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private var onItemClick: ((T, Int) -> Unit)? = null
    private var onItemFocus: ((T, Int) -> Unit)? = null

    fun setOnItemClick(listener: (T, Int) -> Unit) {
        onItemClick = listener
    }

    fun setOnItemFocus(listener: (T, Int) -> Unit) {
        onItemFocus = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Selection is drawn only at bind time, so after selectedPosition changes, the old and new
     * rows must be rebound to update. isSelected is set before bind runs, so bind can read it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.isSelected = position == selectedPosition
        bind(holder.itemView, item)
        // Listeners are set again on every bind, so a recycled view reports the item it now shows,
        // not one it showed before.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item, position) }
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onItemFocus?.invoke(item, position)
        }
    }
}
