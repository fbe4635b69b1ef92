package com.galrovio.tmdb.data.configuration

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

internal class ConfigurationService(
    okHttpClient: OkHttpClient
) {
    /**
     * Built once per service instance; the base URL's trailing slash is required for relative
     * paths.
     */
    val api: ConfigurationApi = Retrofit.Builder()
        .baseUrl("https://api.themoviedb.org/3/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create()
}
