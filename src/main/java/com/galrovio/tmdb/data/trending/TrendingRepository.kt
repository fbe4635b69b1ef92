/*
 * Contract for fetching one page of trending media for a chosen media type and time window,
 * returned as a domain Response.
 */
package com.galrovio.tmdb.data.trending

import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.models.domain.trending.TimeWindow
import com.galrovio.tmdb.models.domain.trending.TrendingMediaType

interface TrendingRepository {
    suspend fun getTrendingMedia(
        mediaType: TrendingMediaType,
        timeWindow: TimeWindow,
    ): Response<MediaResult>
}
