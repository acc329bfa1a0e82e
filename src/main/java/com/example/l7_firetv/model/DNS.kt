/*
 * Wraps one link string that Gson reads from the JSON key dns.
 */
package com.example.l7_firetv.model

import com.google.gson.annotations.SerializedName

data class DNS (
    @SerializedName("dns")
    val link: String
)
