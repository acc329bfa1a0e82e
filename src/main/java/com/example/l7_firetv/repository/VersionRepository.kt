/*
 * Asks the stored server link for the version answer through a new Api.
 */
package com.example.l7_firetv.repository

import android.content.Context

class VersionRepository(private val context: Context) {
    suspend fun getVersion() = Api.create(context).getVersion()
}
