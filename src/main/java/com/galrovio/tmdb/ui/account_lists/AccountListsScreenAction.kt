/*
 * User intents the lists screen sends to its view model: initial load, or creating a list.
 */
package com.galrovio.tmdb.ui.account_lists

import com.galrovio.tmdb.models.presentation.lists.CreateListParams

sealed class AccountListsScreenAction {
    data object Init : AccountListsScreenAction()
    data class CreateList(val params: CreateListParams) : AccountListsScreenAction()
}
