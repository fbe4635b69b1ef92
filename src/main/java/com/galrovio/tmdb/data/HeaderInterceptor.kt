package com.galrovio.tmdb.data

import com.galrovio.tmdb.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the API token as bearer to requests that carry no Authorization header, so the user's own
 * token on list and auth writes is kept.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A header the caller already set wins, so the user's token is sent instead of the app's.
        if (request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        // The token is read on every request from its system property.
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", "Bearer ${BuildConfig.TMDB_TOKEN}")
                .build()
        )
    }
}
