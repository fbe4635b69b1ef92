/*
 * Actions for the season details screen. The only case, Init, carries the id as a string.
 */
package com.galrovio.tmdb.ui.season_details

sealed class SeasonDetailsScreenAction {
    data class Init(val id: String) : SeasonDetailsScreenAction()
}
