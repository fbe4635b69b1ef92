package com.galrovio.tmdb.ui.account_list_details

import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.presentation.lists.ListItemMediaType
import com.galrovio.tmdb.ui.account_list_details.content.RemoveItemAction

/**
 * Turns an item's confirmed removal (the item and whether it is a movie) into the id and media type
 * that [onRemoveItem] takes.
 */
class AccountListItemRemoveHandler(
    private val onRemoveItem: (Int, ListItemMediaType) -> Unit
) : (MediaResult, Boolean) -> Unit {
    /**
     * isMovie picks the third argument: 0 for a movie, 1 otherwise.
     */
    override fun invoke(item: MediaResult, isMovie: Boolean) {
        RemoveItemAction(onRemoveItem, item, if (isMovie) 0 else 1).invoke()
    }
}
