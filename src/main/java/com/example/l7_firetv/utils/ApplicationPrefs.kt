package com.example.l7_firetv.utils

import android.content.Context

/**
 * The app's stored settings: the access token of the logged-in client and the server link that
 * the splash receives from the DNS request.
 */
class ApplicationPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("application_prefs", Context.MODE_PRIVATE)

    var dnsUrl: String?
        get() = prefs.getString("dns_url", null)
        set(value) = prefs.edit().putString("dns_url", value).apply()

    fun getAccessToken(): String? {
        return prefs.getString("access_token", null)
    }

    fun editAccessToken(token: String) {
        prefs.edit().putString("access_token", token).apply()
    }

    /**
     * Removing the key, rather than storing an empty value, makes getAccessToken return null
     * again.
     */
    fun removeAccessToken() {
        prefs.edit().remove("access_token").apply()
    }
}
