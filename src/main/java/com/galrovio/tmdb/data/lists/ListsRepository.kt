package com.galrovio.tmdb.data.lists

import androidx.paging.PagingData
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.lists.List
import com.galrovio.tmdb.models.presentation.lists.CreateListParams
import com.galrovio.tmdb.models.presentation.lists.ListItemMediaType
import com.galrovio.tmdb.models.presentation.lists.UpdateListParams
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import kotlinx.coroutines.flow.Flow

interface ListsRepository {
    /**
     * Returns a paged stream for on-demand loading, whereas getList fetches a single result.
     */
    fun getListsFlow(listId: Int, sortOption: ListsSortOption, sortOrder: SortOrder): Flow<PagingData<MediaResult>>
    suspend fun getList(listId: Int, sortOption: ListsSortOption, sortOrder: SortOrder): Result<List>
    /**
     * The String in the Result carries what creation returns to the caller.
     */
    suspend fun createList(params: CreateListParams): Result<String>
    suspend fun updateList(listId: Int, params: UpdateListParams): Result<Unit>
    suspend fun deleteList(listId: Int): Result<Unit>
    suspend fun clearList(listId: Int): Result<Unit>
    /**
     * Item changes act on one media item at a time, identified by its type and ID.
     */
    suspend fun addItem(listId: Int, mediaType: ListItemMediaType, mediaId: Int): Result<Unit>
    suspend fun removeItem(listId: Int, mediaType: ListItemMediaType, mediaId: Int): Result<Unit>
}
