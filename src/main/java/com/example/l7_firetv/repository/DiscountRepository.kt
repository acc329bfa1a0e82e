package com.example.l7_firetv.repository

import android.content.Context
import com.example.l7_firetv.utils.ApplicationPrefs

class DiscountRepository(private val context: Context) {
    suspend fun getDiscount(token: String) = Api.create(ApplicationPrefs(context).dnsUrl!!).getDiscount(token)
}
