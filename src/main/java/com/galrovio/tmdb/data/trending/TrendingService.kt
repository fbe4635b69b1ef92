/*
 * Builds the Retrofit client for the trending endpoint once, at construction, using the given
 * OkHttpClient and a Gson instance that decodes TmdbMediaResult with a custom deserializer.
 */
package com.galrovio.tmdb.data.trending

import com.galrovio.tmdb.BuildConfig
import com.galrovio.tmdb.data.deserializer.TmdbMediaResultDeserializer
import com.galrovio.tmdb.models.data.common.TmdbMediaResult
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TrendingService(okHttpClient: OkHttpClient) {

    val api: TrendingApi =
        Retrofit.Builder().run {
            // Relative endpoint paths resolve beneath this base, so it has to end in a slash.
            baseUrl("${BuildConfig.TMDB_API_URL}3/")
            client(okHttpClient)
            val gson = GsonBuilder().run {
                registerTypeAdapter(TmdbMediaResult::class.java, TmdbMediaResultDeserializer())
                create()
            }
            addConverterFactory(GsonConverterFactory.create(gson))
            build()
        }.create(TrendingApi::class.java)

}
