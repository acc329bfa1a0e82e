/*
 * Fetches every notification with the given token through a new Api on each call.
 */
package com.example.l7_firetv.repository

import android.content.Context

class NotificationRepository(private val context: Context) {
    suspend fun getAllNotification(token: String) = Api.create(context).getAllNotification(token)
}
