/*
 * Builds the Retrofit client for the TV show endpoints once at construction, using the given
 * OkHttpClient and the same versioned base URL as TrendingService. Its Gson instance uses custom
 * deserializers for TmdbRated and TmdbWatchProviders wherever those types appear in a response,
 * while other types use Gson's default mapping.
 */
package com.galrovio.tmdb.data.tv_shows

import com.galrovio.tmdb.BuildConfig
import com.galrovio.tmdb.data.deserializer.TmdbRatedDeserializer
import com.galrovio.tmdb.data.deserializer.TmdbWatchProvidersDeserializer
import com.galrovio.tmdb.models.data.common.TmdbRated
import com.galrovio.tmdb.models.data.common.TmdbWatchProviders
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TvShowsService(okHttpClient: OkHttpClient) {

    val api: TvShowsApi =
        Retrofit.Builder().run {
            baseUrl("${BuildConfig.TMDB_API_URL}3/")
            client(okHttpClient)
            val gson = GsonBuilder().run {
                registerTypeAdapter(TmdbRated::class.java, TmdbRatedDeserializer())
                registerTypeAdapter(TmdbWatchProviders::class.java, TmdbWatchProvidersDeserializer())
                create()
            }
            addConverterFactory(GsonConverterFactory.create(gson))
            build()
        }.create(TvShowsApi::class.java)

}
