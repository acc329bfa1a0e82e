package com.example.l7_firetv.repository

import android.content.Context
import com.example.l7_firetv.R

/**
 * The DNS request goes to the address of the dns_url setting; its answer is the server link that
 * every other repository asks.
 */
class DNSRepository(private val context: Context) {
    /**
     * Uses the built-in address, because no server link is stored yet.
     */
    suspend fun getDNS() = Api.create(context.getString(R.string.dns_url)).getDNS()
}
