/*
 * Models what the search screen renders: either a Success snapshot or a bare Error.
 */
package com.galrovio.tmdb.ui.main.search

import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.common.Keyword
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.models.domain.movies.Collection
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.people.PeopleListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult

sealed class SearchScreenState {
    /**
     * Each category response is nullable on its own, so one snapshot can hold some categories
     * filled and others absent. The loading flag is separate from these values, and currentSearch
     * records the query the snapshot belongs to.
     */
    data class Success(
        val loading: Boolean,
        val companies: Response<Company>?,
        val collections: Response<Collection>?,
        val keywords: Response<Keyword>?,
        val movies: Response<MovieListResult>?,
        val people: Response<PeopleListResult>?,
        val tvShows: Response<TvShowListResult>?,
        val currentSearch: String,
    ) : SearchScreenState()

    /**
     * A single shared instance carries no failure details, so any cause must be handled before
     * this state is emitted.
     */
    data object Error : SearchScreenState()
}
