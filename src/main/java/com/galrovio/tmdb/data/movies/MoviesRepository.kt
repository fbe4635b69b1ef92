/*
 * Domain-level movie access that fetches a movie with optional appended sections and sets or
 * removes its rating, returning domain models rather than TMDB wire types.
 */
package com.galrovio.tmdb.data.movies

import com.galrovio.tmdb.data.AppendToResponse
import com.galrovio.tmdb.models.domain.common.StatusResponse
import com.galrovio.tmdb.models.domain.movies.Movie

interface MoviesRepository {

    suspend fun getMovieWithAppendedResponse(
        movieId: Int,
        appendToResponse: AppendToResponse?,
    ): Movie

    suspend fun deleteRating(movieId: Int): StatusResponse

    suspend fun rateMovie(movieId: Int, rating: Double): StatusResponse
}
