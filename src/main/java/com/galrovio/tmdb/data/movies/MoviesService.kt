/*
 * Builds the Retrofit client for the movie endpoints once, at construction, and exposes it as api.
 * HTTP goes through the injected OkHttpClient. A Gson instance with two custom deserializers turns
 * the JSON responses into data models.
 */
package com.galrovio.tmdb.data.movies

import com.galrovio.tmdb.BuildConfig
import com.galrovio.tmdb.data.deserializer.TmdbRatedDeserializer
import com.galrovio.tmdb.data.deserializer.TmdbWatchProvidersDeserializer
import com.galrovio.tmdb.models.data.common.TmdbRated
import com.galrovio.tmdb.models.data.common.TmdbWatchProviders
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Сервис для работы с API фильмов TMDb.
 */
class MoviesService(
    okHttpClient: OkHttpClient
) {
    /**
     * API для работы с данными о фильмах.
     */
    val api: MoviesApi

    /**
     * These adapters make Gson use the custom deserializers wherever TmdbRated or
     * TmdbWatchProviders appear in a response.
     */
    init {
        val gson = GsonBuilder()
            .registerTypeAdapter(TmdbRated::class.java, TmdbRatedDeserializer())
            .registerTypeAdapter(TmdbWatchProviders::class.java, TmdbWatchProvidersDeserializer())
            .create()
        // Endpoint paths resolve under BuildConfig.TMDB_API_URL plus "3/". The trailing slash lets
        // relative paths append under it, and Retrofit requires it in a base URL.
        api = Retrofit.Builder()
            .baseUrl("${BuildConfig.TMDB_API_URL}3/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(MoviesApi::class.java)
    }
}
