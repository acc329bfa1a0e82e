/*
 * Fetches every parent pack with the given token through a new Api on each call.
 */
package com.example.l7_firetv.repository

import android.content.Context

class ParentPackRepository(private val context: Context) {
    suspend fun getAllParentPack(token: String) = Api.create(context).getAllParentPack(token)
}
