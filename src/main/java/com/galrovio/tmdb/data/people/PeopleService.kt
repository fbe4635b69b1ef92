/*
 * Builds the Retrofit client for PeopleApi once at construction on the given OkHttpClient. It uses
 * a Gson converter in which every TmdbMediaResult value is parsed by the custom deserializer.
 */
package com.galrovio.tmdb.data.people

import com.galrovio.tmdb.BuildConfig
import com.galrovio.tmdb.data.deserializer.TmdbMediaResultDeserializer
import com.galrovio.tmdb.models.data.common.TmdbMediaResult
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PeopleService(okHttpClient: OkHttpClient) {

    val api: PeopleApi

    init {
        val builder = Retrofit.Builder().apply {
            // Retrofit requires a base URL ending in "/". With a TMDB_API_URL of "X/", this
            // becomes "X/3/", and paths such as "person/popular" resolve beneath it.
            baseUrl("${BuildConfig.TMDB_API_URL}3/")
            client(okHttpClient)
        }

        val gsonBuilder = GsonBuilder().apply {
            registerTypeAdapter(TmdbMediaResult::class.java, TmdbMediaResultDeserializer())
        }

        val gson = gsonBuilder.create()

        builder.addConverterFactory(GsonConverterFactory.create(gson))

        api = builder.build().create(PeopleApi::class.java)
    }

}
