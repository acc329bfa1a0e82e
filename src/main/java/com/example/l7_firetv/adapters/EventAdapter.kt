/*
 * Shows each event's name in a row whose root view must be a TextView, or the cast fails.
 */
package com.example.l7_firetv.adapters

import android.widget.TextView
import com.example.l7_firetv.R
import com.example.l7_firetv.model.Event

class EventAdapter(events: List<Event>, selectedPosition: Int) :
    ItemAdapter<Event>(events, R.layout.item_event, selectedPosition, { view, event -> (view as TextView).text = event.name })
