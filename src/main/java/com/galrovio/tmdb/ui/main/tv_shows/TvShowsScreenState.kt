/*
 * Models the TV shows screen as one of four states, with Success carrying every list the screen
 * draws plus a flow of section expansion flags that can change without replacing the Success
 * value.
 */
package com.galrovio.tmdb.ui.main.tv_shows

import com.galrovio.tmdb.TvShowsSectionsState
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.StateFlow

sealed class TvShowsScreenState {
    data class Success(
        val topRatedTvShows: PersistentList<TvShowListResult>,
        val airingTodayTvShows: PersistentList<TvShowListResult>,
        val onTheAirTvShows: PersistentList<TvShowListResult>,
        val popularTvShows: PersistentList<TvShowListResult>,
        val dailyTrendingTvShows: PersistentList<MediaResult>,
        val weeklyTrendingTvShows: PersistentList<MediaResult>,
        val sectionsState: StateFlow<TvShowsSectionsState>,
        val trendingContentBackdropUrl: String
    ) : TvShowsScreenState()

    data object Idle : TvShowsScreenState()
    data object Loading : TvShowsScreenState()
    data object Error : TvShowsScreenState()
}
