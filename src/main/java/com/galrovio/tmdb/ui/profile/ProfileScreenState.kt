/*
 * Models the profile screen as one of five exclusive states, of which only Success carries data:
 * the account plus immutable persistent lists of recommended movies and TV shows.
 */
package com.galrovio.tmdb.ui.profile

import com.galrovio.tmdb.models.domain.account.Account
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import kotlinx.collections.immutable.PersistentList

sealed class ProfileScreenState {
    data object Idle : ProfileScreenState()
    data object Loading : ProfileScreenState()
    /**
     * As a data class, two Success values are equal when the account and both lists hold equal
     * contents.
     */
    data class Success(
        val account: Account,
        val recommendedMovies: PersistentList<MovieListResult>,
        val recommendedTvShows: PersistentList<TvShowListResult>,
    ) : ProfileScreenState()
    data object LoggedOut : ProfileScreenState()
    data object Error : ProfileScreenState()
}
