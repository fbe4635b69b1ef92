package com.galrovio.tmdb.data.collection

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CollectionsService(okHttpClient: OkHttpClient) {
    /**
     * The base URL must end with a slash so relative endpoint paths resolve under it.
     */
    val collectionsApi: CollectionsApi = Retrofit.Builder()
        .baseUrl("https://api.themoviedb.org/3/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(CollectionsApi::class.java)
}
