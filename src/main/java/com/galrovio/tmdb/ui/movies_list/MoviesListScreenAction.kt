/*
 * Actions for the movies list screen; Init alone carries a MoviesScreenType.
 */
package com.galrovio.tmdb.ui.movies_list

sealed class MoviesListScreenAction {
    data class Init(val moviesScreenType: MoviesScreenType) : MoviesListScreenAction()
}
