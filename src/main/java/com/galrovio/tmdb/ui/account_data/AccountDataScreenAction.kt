/*
 * Actions sent to the view model: load a list type, or remove a movie or TV show by id.
 */
package com.galrovio.tmdb.ui.account_data

sealed class AccountDataScreenAction {
    data class Init(val type: AccountDataScreenType) : AccountDataScreenAction()
    data class RemoveMovieItem(val id: Int) : AccountDataScreenAction()
    data class RemoveTvShowItem(val id: Int) : AccountDataScreenAction()
}
