package com.galrovio.tmdb.models.data.find

import com.galrovio.tmdb.models.data.movies.TmdbMovieListResult
import com.galrovio.tmdb.models.data.people.TmdbPeopleListResult
import com.galrovio.tmdb.models.data.tv_shows.TmdbTvShowListResult
import com.galrovio.tmdb.models.data.tv_shows.show.TmdbTvShowEpisode
import com.galrovio.tmdb.models.data.tv_shows.show.TmdbTvShowSeason
import com.google.gson.annotations.SerializedName

/**
 * Answer of find/{external_id}: one list per kind of thing.
 */
data class TmdbFindByIdResponse(
    @SerializedName("movie_results")
    val movieResults: List<TmdbMovieListResult>? = null,
    @SerializedName("person_results")
    val personResults: List<TmdbPeopleListResult>? = null,
    @SerializedName("tv_results")
    val tvShowResults: List<TmdbTvShowListResult>? = null,
    @SerializedName("tv_episode_results")
    val tvEpisodeResults: List<TmdbTvShowEpisode>? = null,
    @SerializedName("tv_season_results")
    val tvSeasonResults: List<TmdbTvShowSeason>? = null
)
