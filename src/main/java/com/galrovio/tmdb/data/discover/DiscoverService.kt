/*
 * Builds one Retrofit api for discover requests at construction. It uses the given OkHttpClient
 * and Gson to decode response bodies, under the configured base URL plus "3/".
 */
package com.galrovio.tmdb.data.discover

import com.galrovio.tmdb.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DiscoverService(okHttpClient: OkHttpClient) {
    val api: DiscoverApi

    init {
        val retrofit = Retrofit.Builder()
            .baseUrl("${BuildConfig.TMDB_API_URL}3/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        api = retrofit.create(DiscoverApi::class.java)
    }
}
