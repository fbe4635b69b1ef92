/*
 * Turns one parsed page of movie or show list results into the domain Response, keeping the page
 * number and total counts as they are.
 */
package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.data.movies.TmdbMovieListResult
import com.galrovio.tmdb.models.data.movies.toMovieListResult
import com.galrovio.tmdb.models.data.tv_shows.TmdbTvShowListResult
import com.galrovio.tmdb.models.data.tv_shows.toTvShowListResult
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult

/**
 * Each result goes through toMovieListResult in order; a null results list stays null.
 */
fun TmdbResponse<TmdbMovieListResult>.toMovieResponse(): Response<MovieListResult> = Response(
    page = page,
    results = results?.map { it.toMovieListResult() },
    totalResults = totalResults,
    totalPages = totalPages
)

/**
 * Same as toMovieResponse, but each result goes through toTvShowListResult.
 */
fun TmdbResponse<TmdbTvShowListResult>.toTvShowResponse(): Response<TvShowListResult> = Response(
    page = page,
    results = results?.map { it.toTvShowListResult() },
    totalResults = totalResults,
    totalPages = totalPages
)
