package com.example.l7_firetv.repository

import android.content.Context
import com.example.l7_firetv.utils.ApplicationPrefs

class ParentPackRepository(private val context: Context) {
    suspend fun getAllParentPack(token: String) = Api.create(ApplicationPrefs(context).dnsUrl!!).getAllParentPack(token)
}
