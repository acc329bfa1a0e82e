package com.example.l7_firetv.repository

import android.content.Context
import com.example.l7_firetv.utils.ApplicationPrefs

class PackRepository(private val context: Context) {
    suspend fun getAllPack(token: String, parentID: String) = Api.create(ApplicationPrefs(context).dnsUrl!!).getAllPack(token, parentID)
}
