/*
 * Holds the request and response bodies that trade an access code for an access token under Gson's
 * snake_case keys.
 */
package com.example.l7_firetv.model

import com.google.gson.annotations.SerializedName

class Client {
    data class ClientRequest(
        @SerializedName("access_code")
        val accessCode: String
    )

    data class ClientResponse(
        @SerializedName("access_token")
        val token: String
    )
}
