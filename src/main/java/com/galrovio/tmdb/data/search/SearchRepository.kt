/*
 * Declares the search operations in domain types rather than the raw models SearchApi returns.
 * Callers pass only the query text. Page and language are not parameters at this level, so callers
 * never choose them.
 */
package com.galrovio.tmdb.data.search

import com.galrovio.tmdb.data.search.paging.SearchCollectionsPagingSource
import com.galrovio.tmdb.data.search.paging.SearchCompaniesPagingSource
import com.galrovio.tmdb.data.search.paging.SearchKeywordsPagingSource
import com.galrovio.tmdb.data.search.paging.SearchMoviesPagingSource
import com.galrovio.tmdb.data.search.paging.SearchPeoplePagingSource
import com.galrovio.tmdb.data.search.paging.SearchTvShowsPagingSource
import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.common.Keyword
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.models.domain.movies.Collection
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.people.PeopleListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult

/**
 * Each result type comes in two forms: a suspend call returning the first page, and a factory for a
 * paging source over the same query.
 */
interface SearchRepository {

    suspend fun getMovies(searchQuery: String): Response<MovieListResult>

    /**
     * A PagingSource cannot be reloaded once invalidated, so each new load sequence needs another
     * source from this factory.
     */
    fun moviesPagingSource(searchQuery: String): SearchMoviesPagingSource

    /**
     * Collection here is the movies domain type imported above, which shadows Kotlin's own
     * Collection inside this file.
     */
    suspend fun getCollections(searchQuery: String): Response<Collection>

    fun collectionsPagingSource(searchQuery: String): SearchCollectionsPagingSource

    suspend fun getPeople(searchQuery: String): Response<PeopleListResult>

    fun peoplePagingSource(searchQuery: String): SearchPeoplePagingSource

    suspend fun getCompanies(searchQuery: String): Response<Company>

    fun companiesPagingSource(searchQuery: String): SearchCompaniesPagingSource

    suspend fun getTvShows(searchQuery: String): Response<TvShowListResult>

    fun tvShowsPagingSource(searchQuery: String): SearchTvShowsPagingSource

    suspend fun getKeywords(searchQuery: String): Response<Keyword>

    fun keywordsPagingSource(searchQuery: String): SearchKeywordsPagingSource
}
