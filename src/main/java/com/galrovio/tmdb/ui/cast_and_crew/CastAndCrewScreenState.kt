/*
 * Models the cast-and-crew screen's possible states; only Success carries data, namely the title
 * and Credits to display.
 */
package com.galrovio.tmdb.ui.cast_and_crew

import com.galrovio.tmdb.models.domain.common.Credits

sealed class CastAndCrewScreenState {
    data object Idle : CastAndCrewScreenState()
    data object Error : CastAndCrewScreenState()
    data object Loading : CastAndCrewScreenState()
    data class Success(val title: String, val credits: Credits) : CastAndCrewScreenState()
}
