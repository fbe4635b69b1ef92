/*
 * The four screen states; only Success carries data, the TvShow whose name and seasons the screen
 * renders.
 */
package com.galrovio.tmdb.ui.seasons_list

import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow

sealed class SeasonsListScreenState {
    data object Idle : SeasonsListScreenState()
    data object Loading : SeasonsListScreenState()
    data class Success(val tvShow: TvShow) : SeasonsListScreenState()
    data object Error : SeasonsListScreenState()
}
