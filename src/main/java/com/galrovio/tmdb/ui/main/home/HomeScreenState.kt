/*
 * The home screen is in one of four states; only Success carries data.
 */
package com.galrovio.tmdb.ui.main.home

import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import kotlinx.collections.immutable.PersistentList

sealed class HomeScreenState {
    data object Idle : HomeScreenState()
    data object Loading : HomeScreenState()
    /**
     * Holds daily and weekly trending media, free movies and free TV shows as persistent immutable
     * lists. Either backdrop URL may be null.
     */
    data class Success(
        val dailyTrending: PersistentList<MediaResult>,
        val weeklyTrending: PersistentList<MediaResult>,
        val freeMovies: PersistentList<MovieListResult>,
        val freeTvShows: PersistentList<TvShowListResult>,
        val welcomeContentBackdropUrl: String?,
        val trendingContentBackdropUrl: String?,
    ) : HomeScreenState()

    /**
     * Error carries no message or cause.
     */
    data object Error : HomeScreenState()
}
