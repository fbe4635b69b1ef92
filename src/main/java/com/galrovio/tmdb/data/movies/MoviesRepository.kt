package com.galrovio.tmdb.data.movies

import com.galrovio.tmdb.data.AppendToResponse

interface MoviesRepository {

    suspend fun getMovie(movieId: Int): Any

    suspend fun getMovieWithAppendedResponse(
        movieId: Int,
        appendToResponse: AppendToResponse,
    ): Any

    suspend fun rateMovie(movieId: Int, rating: Double): Any
}
