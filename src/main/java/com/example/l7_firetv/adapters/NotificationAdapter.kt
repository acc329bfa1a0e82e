/*
 * Lists notifications with a title and a description in each row.
 */
package com.example.l7_firetv.adapters

import android.widget.TextView
import com.example.l7_firetv.R
import com.example.l7_firetv.model.Notification

/**
 * No row has position -1, so no row is marked selected.
 */
class NotificationAdapter(notifications: List<Notification>) :
    ItemAdapter<Notification>(notifications, R.layout.item_notif, -1, { view, notification ->
        view.findViewById<TextView>(R.id.tvTitle).text = notification.title
        view.findViewById<TextView>(R.id.tvDescriptionNotif).text = notification.description
    })
