/*
 * Fetches one parent pack's packs by its id through a new Api on each call.
 */
package com.example.l7_firetv.repository

import android.content.Context

class PackRepository(private val context: Context) {
    suspend fun getAllPack(token: String, parentID: String) = Api.create(context).getAllPack(token, parentID)
}
