/*
 * Builds two Retrofit clients over one shared OkHttpClient that differ only in base path, and
 * exposes each as the same SessionApi interface, so callers pick the API version by choosing v3Api
 * or v4Api.
 */
package com.galrovio.tmdb.data.session

import com.galrovio.tmdb.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SessionService(okHttpClient: OkHttpClient) {
    /**
     * The version is appended directly, so TMDB_API_URL must end in a slash; the trailing slash
     * satisfies Retrofit's baseUrl rule.
     */
    private val baseUrlV3 = "${BuildConfig.TMDB_API_URL}3/"
    private val baseUrlV4 = "${BuildConfig.TMDB_API_URL}4/"

    private val retrofitV3 = Retrofit.Builder()
        .baseUrl(baseUrlV3)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private val retrofitV4 = Retrofit.Builder()
        .baseUrl(baseUrlV4)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val v3Api: SessionApi = retrofitV3.create(SessionApi::class.java)
    val v4Api: SessionApi = retrofitV4.create(SessionApi::class.java)
}
