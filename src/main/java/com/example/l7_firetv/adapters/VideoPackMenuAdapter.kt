package com.example.l7_firetv.adapters

import android.widget.TextView
import com.example.l7_firetv.R
import com.example.l7_firetv.model.Pack

class VideoPackMenuAdapter(packs: List<Pack>, selectedPosition: Int) :
    ItemAdapter<Pack>(packs, R.layout.item_video_menu_pack, selectedPosition, { view, pack -> (view as TextView).text = pack.name }) {

    private var canChangeFocus = true

    /**
     * The menu's items take focus only while the video screen shows the menu; elsewhere they
     * would draw focus away from the screen's own list.
     */
    fun setCanChangeFocus(canChangeFocus: Boolean) {
        this.canChangeFocus = canChangeFocus
        // Rebinds every row so that views already on screen pick up the new flag.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Applied after the base bind and on every bind, so recycled views also follow the current
        // flag.
        holder.itemView.isFocusable = canChangeFocus
    }
}
