/*
 * Defines the actions the list screen can send; Init carries the category to load.
 */
package com.galrovio.tmdb.ui.tv_shows_list

sealed class TvShowsListScreenAction {
    data class Init(val tvShowsScreenType: TvShowsScreenType) : TvShowsListScreenAction()
}
