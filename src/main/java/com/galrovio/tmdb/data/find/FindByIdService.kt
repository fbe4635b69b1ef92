/*
 * Builds a Retrofit client on the shared OkHttp client against the version 3 path of the API base
 * URL and exposes the generated FindByIdApi. Its Gson instance parses TmdbMediaResult through a
 * custom deserializer instead of default reflection.
 */
package com.galrovio.tmdb.data.find

import com.galrovio.tmdb.BuildConfig
import com.galrovio.tmdb.data.deserializer.TmdbMediaResultDeserializer
import com.galrovio.tmdb.models.data.common.TmdbMediaResult
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FindByIdService constructor(okHttpClient: OkHttpClient) {
    val api: FindByIdApi
    init {
        val retrofit = Retrofit.Builder()
            .baseUrl("${BuildConfig.TMDB_API_URL}3/")
            .client(okHttpClient)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(
                            TmdbMediaResult::class.java,
                            TmdbMediaResultDeserializer()
                        )
                        .create()
                )
            )
            .build()
        api = retrofit.create(FindByIdApi::class.java)
    }
}
