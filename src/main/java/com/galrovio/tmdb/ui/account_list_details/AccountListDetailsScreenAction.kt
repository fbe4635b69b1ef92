/*
 * Lists every user intent the list details screen sends to its view model through onAction. Init
 * carries the id of the list to load, and the object cases carry no data.
 */
package com.galrovio.tmdb.ui.account_list_details

import com.galrovio.tmdb.models.presentation.lists.ListItemMediaType
import com.galrovio.tmdb.models.presentation.lists.UpdateListParams
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder

sealed class AccountListDetailsScreenAction {
    data class Init(val listId: Int) : AccountListDetailsScreenAction()
    data class UpdateList(val params: UpdateListParams) : AccountListDetailsScreenAction()
    /**
     * Sorting needs both an option and a direction.
     */
    data class SortList(val option: ListsSortOption, val sortOrder: SortOrder) : AccountListDetailsScreenAction()
    data object ClearList : AccountListDetailsScreenAction()
    data object DeleteList : AccountListDetailsScreenAction()
    /**
     * Names an entry by its media id together with its type.
     */
    data class RemoveItem(val mediaId: Int, val type: ListItemMediaType) : AccountListDetailsScreenAction()
}
