/*
 * Fetches the discount with the given token through a new Api on each call.
 */
package com.example.l7_firetv.repository

import android.content.Context

class DiscountRepository(private val context: Context) {
    suspend fun getDiscount(token: String) = Api.create(context).getDiscount(token)
}
