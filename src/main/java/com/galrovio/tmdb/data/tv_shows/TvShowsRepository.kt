package com.galrovio.tmdb.data.tv_shows

import com.galrovio.tmdb.data.AppendToResponse
import com.galrovio.tmdb.models.data.tv_shows.show.TmdbTvShow
import com.galrovio.tmdb.models.data.tv_shows.show.TmdbTvShowEpisode
import com.galrovio.tmdb.models.data.tv_shows.show.TmdbTvShowSeason

interface TvShowsRepository {
    suspend fun getTvShow(
        tvShowId: Int,
        appendToResponse: AppendToResponse,
    ): TmdbTvShow

    /**
     * Takes both a season number and an index; implementations decide how each is used.
     */
    suspend fun getSeason(
        tvShowId: Int,
        seasonNumber: Int,
        index: Int,
        appendToResponse: AppendToResponse,
    ): TmdbTvShowSeason

    /**
     * Looks up an episode by its own id instead of season and episode numbers.
     */
    suspend fun getEpisode(
        tvShowId: Int,
        episodeId: Int,
        appendToResponse: AppendToResponse,
    ): TmdbTvShowEpisode

    /**
     * Sets or replaces the user's rating for a show.
     */
    suspend fun rateTvShow(tvShowId: Int, rating: Double)

    suspend fun clearRating(tvShowId: Int)
}
