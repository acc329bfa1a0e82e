package com.example.l7_firetv.repository

import android.content.Context
import com.example.l7_firetv.utils.ApplicationPrefs

class EventRepository(private val context: Context) {
    suspend fun getAllEvent(token: String, packID: String) = Api.create(ApplicationPrefs(context).dnsUrl!!).getAllEvent(token, packID)
}
