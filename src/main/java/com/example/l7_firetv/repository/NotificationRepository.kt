package com.example.l7_firetv.repository

import android.content.Context
import com.example.l7_firetv.utils.ApplicationPrefs

class NotificationRepository(private val context: Context) {
    suspend fun getAllNotification(token: String) = Api.create(ApplicationPrefs(context).dnsUrl!!).getAllNotification(token)
}
