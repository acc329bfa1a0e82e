/*
 * Fetches one pack's events by the pack's id through a new Api on each call.
 */
package com.example.l7_firetv.repository

import android.content.Context

class EventRepository(private val context: Context) {
    suspend fun getAllEvent(token: String, packID: String) = Api.create(context).getAllEvent(token, packID)
}
