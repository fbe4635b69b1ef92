/*
 * Domain-level contract for TV show data: callers pass ids and an optional AppendToResponse for
 * extra sections and get domain models back, while the rating methods take only the show id and
 * rating, so the session id the API needs must be supplied by the implementation.
 */
package com.galrovio.tmdb.data.tv_shows

import com.galrovio.tmdb.data.AppendToResponse
import com.galrovio.tmdb.models.domain.common.StatusResponse
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason

interface TvShowsRepository {
    suspend fun getTvShow(
        tvShowId: Int,
        appendToResponse: AppendToResponse?,
    ): TvShow

    suspend fun getSeason(
        tvShowId: Int,
        seasonNumber: Int,
        appendToResponse: AppendToResponse?,
    ): TvShowSeason

    suspend fun getEpisode(
        tvShowId: Int,
        seasonNumber: Int,
        episodeNumber: Int,
        appendToResponse: AppendToResponse?,
    ): TvShowEpisode

    suspend fun rateTvShow(tvShowId: Int, rating: Double): StatusResponse

    suspend fun deleteRating(tvShowId: Int): StatusResponse
}
