/*
 * Defines the actions MoviesScreenViewModel.onAction receives: a one-time Init and a section
 * expand toggle.
 */
package com.galrovio.tmdb.ui.main.movies

import com.galrovio.tmdb.ui.movies_list.MoviesScreenType

sealed class MoviesScreenAction {
    data object Init: MoviesScreenAction()
    data class OnSectionExpandClick(
        val type: MoviesScreenType,
        val expanded: Boolean
    ): MoviesScreenAction()
}
