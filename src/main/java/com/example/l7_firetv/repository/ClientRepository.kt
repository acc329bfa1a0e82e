package com.example.l7_firetv.repository

import android.content.Context
import com.example.l7_firetv.model.Client
import com.example.l7_firetv.utils.ApplicationPrefs

class ClientRepository(private val context: Context) {
    suspend fun loginClient(request: Client.ClientRequest) =
        Api.create(ApplicationPrefs(context).dnsUrl!!).loginClient(request)

    suspend fun logoutClient(token: String) = Api.create(ApplicationPrefs(context).dnsUrl!!).logoutClient(token)
}
