/*
 * Turns a mixed list of parsed media results into domain MediaResult values by checking each
 * element's runtime type.
 */
package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.data.movies.TmdbMovieListResult
import com.galrovio.tmdb.models.data.movies.toMovieListResult
import com.galrovio.tmdb.models.data.tv_shows.TmdbTvShowListResult
import com.galrovio.tmdb.models.data.tv_shows.toTvShowListResult
import com.galrovio.tmdb.models.domain.common.MediaResult

/**
 * Maps movie and TV results to their domain types, which share MediaResult.
 */
fun List<TmdbMediaResult?>.convert(): ArrayList<MediaResult> {
    val list = ArrayList<MediaResult>()
    forEach {
        // Null elements and other implementers match no branch and are skipped, so the output may
        // be shorter than the input; kept items stay in order.
        when (it) {
            is TmdbMovieListResult -> {
                list.add(it.toMovieListResult())
            }
            is TmdbTvShowListResult -> {
                list.add(it.toTvShowListResult())
            }
        }
    }
    return list
}
