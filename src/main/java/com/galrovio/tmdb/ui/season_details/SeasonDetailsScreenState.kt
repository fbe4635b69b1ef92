/*
 * Models the season details screen as one of four states; only Success carries data, the loaded
 * season.
 */
package com.galrovio.tmdb.ui.season_details

import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason

sealed class SeasonDetailsScreenState {
    data object Idle : SeasonDetailsScreenState()
    data object Error : SeasonDetailsScreenState()
    data object Loading : SeasonDetailsScreenState()
    data class Success(val season: TvShowSeason) : SeasonDetailsScreenState()
}
