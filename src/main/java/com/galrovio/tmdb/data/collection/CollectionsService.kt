/*
 * Builds the CollectionsApi once for each service instance. It targets the configured TMDB base
 * URL plus the v3 segment, reuses the given OkHttpClient and decodes JSON with Gson.
 */
package com.galrovio.tmdb.data.collection

import com.galrovio.tmdb.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CollectionsService(okHttpClient: OkHttpClient) {
    val collectionsApi: CollectionsApi = Retrofit.Builder()
        .baseUrl("${BuildConfig.TMDB_API_URL}3/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(CollectionsApi::class.java)
}
