/*
 * Builds the Retrofit client for the configuration endpoints on the supplied OkHttpClient, parsing
 * JSON with Gson.
 */
package com.galrovio.tmdb.data.configuration

import com.galrovio.tmdb.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

internal class ConfigurationService(
    okHttpClient: OkHttpClient
) {
    /**
     * The path 3/ is appended to the configured base URL, and create() infers ConfigurationApi
     * from the declared type.
     */
    val api: ConfigurationApi = Retrofit.Builder()
        .baseUrl("${BuildConfig.TMDB_API_URL}3/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create()
}
