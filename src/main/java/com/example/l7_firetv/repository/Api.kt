/*
 * Declares the REST endpoints for Retrofit and builds clients for them. Each method is a suspend
 * call that returns the raw Response, so an error status comes back with isSuccessful false rather
 * than as an exception, while a network failure throws. DNS, version and login send no
 * Authorization header. Both create functions build a new Retrofit instance on every call.
 */
package com.example.l7_firetv.repository

import android.content.Context
import com.example.l7_firetv.model.Client
import com.example.l7_firetv.model.DNS
import com.example.l7_firetv.model.Discount
import com.example.l7_firetv.model.Event
import com.example.l7_firetv.model.Notification
import com.example.l7_firetv.model.Pack
import com.example.l7_firetv.model.ParentPack
import com.example.l7_firetv.model.Version
import com.example.l7_firetv.utils.ApplicationPrefs
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The TV provider's API. The token travels in the Authorization header of every request after
 * login.
 */
interface Api {
    @GET("dns")
    suspend fun getDNS(): Response<DNS>

    @GET("version")
    suspend fun getVersion(): Response<Version>

    @POST("client/login")
    suspend fun loginClient(@Body request: Client.ClientRequest): Response<Client.ClientResponse>

    /**
     * Response<Unit> means any body in the logout answer is ignored.
     */
    @POST("client/logout")
    suspend fun logoutClient(@Header("Authorization") token: String): Response<Unit>

    @GET("parentpack")
    suspend fun getAllParentPack(@Header("Authorization") token: String): Response<List<ParentPack>>

    /**
     * Retrofit URL-encodes parentID before it puts the value into the path.
     */
    @GET("pack/{parentID}")
    suspend fun getAllPack(@Header("Authorization") token: String, @Path("parentID") parentID: String): Response<List<Pack>>

    @GET("event/{packID}")
    suspend fun getAllEvent(@Header("Authorization") token: String, @Path("packID") packID: String): Response<List<Event>>

    @GET("discount")
    suspend fun getDiscount(@Header("Authorization") token: String): Response<Discount>

    @GET("notification")
    suspend fun getAllNotification(@Header("Authorization") token: String): Response<List<Notification>>

    companion object {
        /** The API at the server link that the splash stored; every request after the DNS one goes there. */
        fun create(context: Context): Api {
            // Throws NullPointerException if no server link has been stored yet.
            return create(ApplicationPrefs(context).dnsUrl!!)
        }

        fun create(baseUrl: String): Api {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
        }
    }
}
