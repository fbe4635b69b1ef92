/*
 * Fetches trending media through TrendingService and maps the network response into the domain
 * Response, running both the call and the conversion on the injected dispatcher.
 */
package com.galrovio.tmdb.data.trending

import com.galrovio.tmdb.models.data.common.convert
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.models.domain.trending.TimeWindow
import com.galrovio.tmdb.models.domain.trending.TrendingMediaType
import com.galrovio.tmdb.models.presentation.AppSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TrendingRepositoryImpl(
    private val service: TrendingService,
    private val ioDispatcher: CoroutineDispatcher,
) : TrendingRepository {

    override suspend fun getTrendingMedia(
        mediaType: TrendingMediaType,
        timeWindow: TimeWindow,
    ): Response<MediaResult> = withContext(ioDispatcher) {
        // The language is read on every call, so a settings change applies from the next request
        // on.
        val language = AppSettings.language.value
        val response =
            service.api.getTrending(mediaType.value, timeWindow.name.lowercase(), language)
        Response(
            page = response.page,
            results = response.results?.convert(),
            totalResults = response.totalResults,
            totalPages = response.totalPages,
        )
    }

}
