/*
 * Lists events by name in the video menu and marks one of them.
 */
package com.example.l7_firetv.adapters

import android.view.View
import android.widget.TextView
import com.example.l7_firetv.R
import com.example.l7_firetv.model.Event

/**
 * The event that is playing, the selected one, shows ivSelected.
 */
class VideoEventMenuAdapter(events: List<Event>, selectedPosition: Int) :
    ItemAdapter<Event>(events, R.layout.item_video_menu_event, selectedPosition, { view, event ->
        view.findViewById<TextView>(R.id.tvNameEvent).text = event.name
        /**
         * ItemAdapter sets isSelected before it calls bind, so the flag is current here. INVISIBLE
         * keeps the marker's space, so the names stay aligned.
         */
        view.findViewById<View>(R.id.ivSelected).visibility = if (view.isSelected) View.VISIBLE else View.INVISIBLE
    })
