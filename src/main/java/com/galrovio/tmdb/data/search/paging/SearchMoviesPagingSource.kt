/*
 * Loads movie search results for one fixed query page by page, mapping each item to
 * MovieListResult; a null key starts at page 1 and each response decides the key after it.
 */
package com.galrovio.tmdb.data.search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.getNextPageKey
import com.galrovio.tmdb.data.search.SearchService
import com.galrovio.tmdb.models.data.movies.toMovieListResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult

class SearchMoviesPagingSource(
    private val searchService: SearchService,
    private val query: String
) : PagingSource<Int, MovieListResult>() {
    override fun getRefreshKey(state: PagingState<Int, MovieListResult>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieListResult> {
        return try {
            val pageNumber = params.key ?: 1
            val response = searchService.searchMovies(query = query, page = pageNumber)
            // A null results list yields an empty page rather than an exception.
            val movies = response.results?.map { it.toMovieListResult() } ?: emptyList()
            LoadResult.Page(
                movies,
                null,
                response.getNextPageKey(pageNumber)
            )
        } catch (exception: Exception) {
            // Failures from the network call or the mapping are returned as an error result rather
            // than thrown.
            LoadResult.Error(exception)
        }
    }
}
