package com.example.l7_firetv.repository

import android.content.Context
import com.example.l7_firetv.utils.ApplicationPrefs

class VersionRepository(private val context: Context) {
    suspend fun getVersion() = Api.create(ApplicationPrefs(context).dnsUrl!!).getVersion()
}
