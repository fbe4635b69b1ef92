/*
 * Defines the list operations the app uses: a paged item stream, a one-off list fetch, list
 * creation, update, deletion and clearing, and adding or removing a single item. Each operation
 * returns a domain response rather than a network model.
 */
package com.galrovio.tmdb.data.lists

import androidx.paging.PagingData
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.common.StatusResponse
import com.galrovio.tmdb.models.domain.lists.ClearListResponse
import com.galrovio.tmdb.models.domain.lists.CreateListResponse
import com.galrovio.tmdb.models.domain.lists.ListItemsResponse
import com.galrovio.tmdb.models.domain.lists.ListResponse
import com.galrovio.tmdb.models.presentation.lists.CreateListParams
import com.galrovio.tmdb.models.presentation.lists.ListItemMediaType
import com.galrovio.tmdb.models.presentation.lists.UpdateListParams
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import kotlinx.coroutines.flow.Flow

interface ListsRepository {
    /**
     * Returns a paged stream of the list's items, whereas getList fetches the list with its first
     * page. A null sort option or order keeps the list's own sort.
     */
    fun getListsFlow(
        listId: Int,
        sortOption: ListsSortOption? = null,
        sortOrder: SortOrder? = null
    ): Flow<PagingData<MediaResult>>

    /**
     * Takes the same sort parameters as getListsFlow, with the same null defaults.
     */
    suspend fun getList(
        listId: Int,
        sortOption: ListsSortOption? = null,
        sortOrder: SortOrder? = null
    ): ListResponse

    suspend fun createList(newListParams: CreateListParams): CreateListResponse
    suspend fun updateList(listId: Int, params: UpdateListParams): StatusResponse
    suspend fun deleteList(listId: Int): StatusResponse
    suspend fun clearList(listId: Int): ClearListResponse
    /**
     * Adds or removes one item identified by media type and id, while the API underneath takes an
     * ItemsRequest body.
     */
    suspend fun addItem(listId: Int, mediaType: ListItemMediaType, mediaId: Int): ListItemsResponse
    suspend fun removeItem(listId: Int, mediaType: ListItemMediaType, mediaId: Int): ListItemsResponse
}
