/*
 * Builds the Retrofit client for review endpoints, resolving paths against
 * BuildConfig.TMDB_API_URL followed by 3/ and parsing JSON bodies with Gson.
 */
package com.galrovio.tmdb.data.review

import com.galrovio.tmdb.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ReviewsService(okHttpClient: OkHttpClient) {

    val api: ReviewsApi = Retrofit.Builder()
        .baseUrl("${BuildConfig.TMDB_API_URL}3/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ReviewsApi::class.java)
}
