/*
 * Runs login and logout against a new Api built from the stored server link on every call, so a
 * changed link applies to the next request.
 */
package com.example.l7_firetv.repository

import android.content.Context
import com.example.l7_firetv.model.Client

class ClientRepository(private val context: Context) {
    suspend fun loginClient(request: Client.ClientRequest) = Api.create(context).loginClient(request)

    suspend fun logoutClient(token: String) = Api.create(context).logoutClient(token)
}
