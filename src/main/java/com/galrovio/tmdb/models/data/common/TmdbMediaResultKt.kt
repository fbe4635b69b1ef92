package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.data.movies.TmdbMovieListResult
import com.galrovio.tmdb.models.data.movies.toMovieListResult
import com.galrovio.tmdb.models.data.tv_shows.TmdbTvShowListResult
import com.galrovio.tmdb.models.data.tv_shows.toTvShowListResult

/**
 * Returns an untyped list because movie and TV results map to different domain types.
 */
fun List<TmdbMediaResult>.convert(): ArrayList<Any> {
    val list = ArrayList<Any>()
    forEach {
        // Items that are neither type are skipped silently, so the output can be shorter.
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
