package com.galrovio.tmdb.ui.main.home

import kotlinx.collections.immutable.PersistentList

/**
 * Success carries every list and backdrop URL at once; the other states hold no data.
 */
internal sealed class HomeScreenState {
    data object Idle : HomeScreenState()
    data object Loading : HomeScreenState()
    /**
     * Backdrop URLs are nullable, so the UI must handle a missing image.
     */
    data class Success(
        val dailyTrending: PersistentList<*>,
        val weeklyTrending: PersistentList<*>,
        val freeMovies: PersistentList<*>,
        val freeTvShows: PersistentList<*>,
        val welcomeContentBackdropUrl: String?,
        val trendingContentBackdropUrl: String?,
    ) : HomeScreenState()

    data object Error : HomeScreenState()
}
