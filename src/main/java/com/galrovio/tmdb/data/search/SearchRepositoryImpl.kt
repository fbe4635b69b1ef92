/*
 * Runs TMDB searches in two ways: as single suspend lookups and as factories for per-type paging
 * sources. Each lookup switches to ioDispatcher, calls searchService.api with a null page and maps
 * the raw reply into a domain Response. Movies, TV shows, collections and people are searched in
 * the language held in AppSettings at call time, while companies and keywords are searched without
 * a language argument. The paging factories only hand the shared service and the query to a new
 * source, and that source does its own fetching.
 */
package com.galrovio.tmdb.data.search

import com.galrovio.tmdb.data.search.paging.SearchCollectionsPagingSource
import com.galrovio.tmdb.data.search.paging.SearchCompaniesPagingSource
import com.galrovio.tmdb.data.search.paging.SearchKeywordsPagingSource
import com.galrovio.tmdb.data.search.paging.SearchMoviesPagingSource
import com.galrovio.tmdb.data.search.paging.SearchPeoplePagingSource
import com.galrovio.tmdb.data.search.paging.SearchTvShowsPagingSource
import com.galrovio.tmdb.models.data.common.toCompany
import com.galrovio.tmdb.models.data.common.toKeyword
import com.galrovio.tmdb.models.data.common.toMovieResponse
import com.galrovio.tmdb.models.data.common.toTvShowResponse
import com.galrovio.tmdb.models.data.movies.toDomainCollection
import com.galrovio.tmdb.models.data.people.toPeopleListResult
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.models.presentation.AppSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * ioDispatcher wraps each lookup, so both the network call and the mapping of the results run off
 * the caller's thread.
 */
class SearchRepositoryImpl(val searchService: SearchService, val ioDispatcher: CoroutineDispatcher) : SearchRepository{
    override suspend fun getMovies(query: String) = withContext(ioDispatcher) {
        // The language is read on every call, so a change in AppSettings affects the next search
        // but not one already in flight; the null page means only the single page the api returns
        // is mapped.
        val movies = searchService.api.searchMovies(AppSettings.language.value, query, null)
        movies.toMovieResponse()
    }

    override suspend fun getTvShows(query: String) = withContext(ioDispatcher) {
        val tvShows = searchService.api.searchTvShows(AppSettings.language.value, query, null)
        tvShows.toTvShowResponse()
    }

    override suspend fun getCollections(query: String) = withContext(ioDispatcher) {
        val collections = searchService.api.searchCollections(AppSettings.language.value, query, null)
        // Response is built field by field: page and totals are copied unchanged, and results stay
        // null when the api gives null, because of the ?.map.
        Response(
            page = collections.page,
            results = collections.results?.map { it.toDomainCollection() },
            totalResults = collections.totalResults,
            totalPages = collections.totalPages
        )
    }

    override suspend fun getPeople(query: String) = withContext(ioDispatcher) {
        val people = searchService.api.searchPeople(AppSettings.language.value, query, null)
        Response(
            page = people.page,
            results = people.results?.map { it.toPeopleListResult() },
            totalResults = people.totalResults,
            totalPages = people.totalPages
        )
    }

    override suspend fun getCompanies(query: String) = withContext(ioDispatcher) {
        // Unlike the other four lookups, companies and keywords pass no language, so their results
        // do not follow AppSettings.
        val companies = searchService.api.searchCompanies(query, null)
        Response(
            page = companies.page,
            results = companies.results?.map { it.toCompany() },
            totalResults = companies.totalResults,
            totalPages = companies.totalPages
        )
    }

    override suspend fun getKeywords(query: String) = withContext(ioDispatcher) {
        val keywords = searchService.api.searchKeywords(query, null)
        Response(
            page = keywords.page,
            results = keywords.results?.map { it.toKeyword() },
            totalResults = keywords.totalResults,
            totalPages = keywords.totalPages
        )
    }

    /**
     * Each call builds a new source over the same searchService; the dispatcher is not passed on,
     * so the source decides where its own calls run.
     */
    override fun moviesPagingSource(query: String) =
        SearchMoviesPagingSource(searchService, query)

    override fun tvShowsPagingSource(query: String) =
        SearchTvShowsPagingSource(searchService, query)

    override fun collectionsPagingSource(query: String) =
        SearchCollectionsPagingSource(searchService, query)

    override fun peoplePagingSource(query: String) =
        SearchPeoplePagingSource(searchService, query)

    override fun companiesPagingSource(query: String) =
        SearchCompaniesPagingSource(searchService, query)

    override fun keywordsPagingSource(query: String) =
        SearchKeywordsPagingSource(searchService, query)

}
