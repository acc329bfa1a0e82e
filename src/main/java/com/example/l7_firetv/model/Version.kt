package com.example.l7_firetv.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is version; SplashActivity compares it with the installed versionName.
 */
data class Version (
    @SerializedName("version")
    val version: String
)
