/*
 * Builds the Retrofit client for the company endpoints on the supplied OkHttpClient, parsing JSON
 * with Gson.
 */
package com.galrovio.tmdb.data.company

import com.galrovio.tmdb.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

internal class CompaniesService(
    okHttpClient: OkHttpClient
) {
    /**
     * The path 3/ is appended to the configured base URL, and create() infers CompaniesApi from
     * the declared type.
     */
    val api: CompaniesApi = Retrofit.Builder()
        .baseUrl("${BuildConfig.TMDB_API_URL}3/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create()
}
