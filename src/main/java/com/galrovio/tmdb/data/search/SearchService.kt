/*
 * Builds one Retrofit SearchApi when constructed, over the given OkHttpClient, and adds thin
 * wrappers that forward a query and an optional page. The JSON converter is a Gson instance with a
 * custom deserializer for TmdbMediaResult. The movie, collection and people wrappers add the
 * current AppSettings language, and the company and keyword wrappers do not.
 */
package com.galrovio.tmdb.data.search

import com.galrovio.tmdb.BuildConfig
import com.galrovio.tmdb.data.deserializer.TmdbMediaResultDeserializer
import com.galrovio.tmdb.models.data.common.TmdbMediaResult
import com.galrovio.tmdb.models.presentation.AppSettings
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SearchService(okHttpClient: OkHttpClient) {

    val api: SearchApi
    init {
        val client = Retrofit.Builder()
            .baseUrl("${BuildConfig.TMDB_API_URL}3/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().apply {
                    // Every TmdbMediaResult in a response body is decoded by
                    // TmdbMediaResultDeserializer instead of Gson's default reflection.
                    registerTypeAdapter(TmdbMediaResult::class.java, TmdbMediaResultDeserializer())
                }.create()
            ))
        // api is created once here, so the repository and every paging source given this service
        // share the same client and converter.
        api = client.build().create(SearchApi::class.java)
    }

    suspend fun searchMovies(query: String, page: Int?) =
        api.searchMovies(AppSettings.language.value, query, page)

    suspend fun searchCollections(query: String, page: Int?) =
        api.searchCollections(AppSettings.language.value, query, page)

    suspend fun searchPeople(query: String, page: Int?) =
        api.searchPeople(AppSettings.language.value, query, page)

    suspend fun searchCompanies(query: String, page: Int?) = api.searchCompanies(query, page)

    suspend fun searchKeywords(query: String, page: Int?) = api.searchKeywords(query, page)
}
