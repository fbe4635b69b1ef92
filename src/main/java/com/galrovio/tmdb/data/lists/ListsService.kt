/*
 * Builds the Retrofit client for the version 4 path of the API on the shared OkHttp client and
 * exposes the generated ListsApi. Its Gson instance registers custom deserializers for TmdbRated,
 * TmdbWatchProviders and TmdbMediaResult. Any field of those types in a lists response is
 * therefore parsed by these deserializers instead of by Gson's default reflection.
 */
package com.galrovio.tmdb.data.lists

import com.galrovio.tmdb.BuildConfig
import com.galrovio.tmdb.data.deserializer.TmdbMediaResultDeserializer
import com.galrovio.tmdb.data.deserializer.TmdbRatedDeserializer
import com.galrovio.tmdb.data.deserializer.TmdbWatchProvidersDeserializer
import com.galrovio.tmdb.models.data.common.TmdbMediaResult
import com.galrovio.tmdb.models.data.common.TmdbRated
import com.galrovio.tmdb.models.data.common.TmdbWatchProviders
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ListsService constructor(okHttpClient: OkHttpClient) {
    val api: ListsApi

    init {
        val retrofit = Retrofit.Builder()
            .baseUrl("${BuildConfig.TMDB_API_URL}4/")
            .client(okHttpClient)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(TmdbRated::class.java, TmdbRatedDeserializer())
                        .registerTypeAdapter(TmdbWatchProviders::class.java, TmdbWatchProvidersDeserializer())
                        .registerTypeAdapter(TmdbMediaResult::class.java, TmdbMediaResultDeserializer())
                        .create()
                )
            )
            .build()
        api = retrofit.create(ListsApi::class.java)
    }
}
