/*
 * Builds the two Retrofit clients for account calls over one shared OkHttpClient, so whatever
 * interceptors that client carries apply to both.
 */
package com.galrovio.tmdb.data.account

import com.galrovio.tmdb.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Both APIs share the caller's OkHttpClient; apiV3 resolves under /3/, apiV4 under /4/.
 */
class AccountService(okHttpClient: OkHttpClient) {
    /**
     * TMDB_API_URL is read when this object is built, so a base URL changed later only reaches a
     * new AccountService.
     */
    val apiV3: AccountApiV3 = Retrofit.Builder()
        .baseUrl("${BuildConfig.TMDB_API_URL}3/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AccountApiV3::class.java)

    val apiV4: AccountApiV4 = Retrofit.Builder()
        .baseUrl("${BuildConfig.TMDB_API_URL}4/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AccountApiV4::class.java)
}
