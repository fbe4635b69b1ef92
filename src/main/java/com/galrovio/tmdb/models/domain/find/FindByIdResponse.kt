/*
 * Groups the results of a find-by-id lookup by kind into one value, with a nullable list each for
 * movies, people, TV shows, episodes and seasons.
 */
package com.galrovio.tmdb.models.domain.find

import androidx.compose.runtime.Immutable
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.people.PeopleListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason

/**
 * Every list is nullable, so callers must tell an absent category apart from an empty one.
 */
@Immutable
data class FindByIdResponse(
    val movieResults: List<MovieListResult>?,
    val personResults: List<PeopleListResult>?,
    val tvShowResults: List<TvShowListResult>?,
    val tvEpisodeResults: List<TvShowEpisode>?,
    val tvSeasonResults: List<TvShowSeason>?
)
