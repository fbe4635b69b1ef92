/*
 * Action type for the seasons list screen, whose only case is Init.
 */
package com.galrovio.tmdb.ui.seasons_list

sealed class SeasonsListScreenAction {
    class Init : SeasonsListScreenAction()
}
