package com.galrovio.tmdb.data.lists

import androidx.paging.Pager
import androidx.paging.PagingData
import com.galrovio.tmdb.data.defaultPagingConfig
import com.galrovio.tmdb.data.session.SessionRepository
import com.galrovio.tmdb.models.data.common.toStatusResponse
import com.galrovio.tmdb.models.data.lists.TmdbListItemsResponse
import com.galrovio.tmdb.models.data.lists.request.CreateListRequest
import com.galrovio.tmdb.models.data.lists.request.ItemsRequest
import com.galrovio.tmdb.models.data.lists.request.ListItemToOperate
import com.galrovio.tmdb.models.data.lists.request.UpdateListRequest
import com.galrovio.tmdb.models.data.lists.toClearListResponse
import com.galrovio.tmdb.models.data.lists.toCreateListResponse
import com.galrovio.tmdb.models.data.lists.toListItemsResponse
import com.galrovio.tmdb.models.data.lists.toListResponse
import com.galrovio.tmdb.models.domain.lists.ClearListResponse
import com.galrovio.tmdb.models.domain.lists.CreateListResponse
import com.galrovio.tmdb.models.domain.lists.ListItemsResponse
import com.galrovio.tmdb.models.domain.lists.ListResponse
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.models.presentation.lists.CreateListParams
import com.galrovio.tmdb.models.presentation.lists.ListItemMediaType
import com.galrovio.tmdb.models.presentation.lists.UpdateListParams
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.models.presentation.sort.toSortQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Authenticated calls read the session from SessionRepository per request; getListDetails and
 * getListsFlow send no bearer header.
 */
class ListsRepositoryImpl(
    private val listsService: ListsService,
    private val sessionRepository: SessionRepository
) : ListsRepository {
    /**
     * All network-bound calls below switch to the IO dispatcher through withContext, so callers
     * may invoke them from the main thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun getListsFlow(
        accountId: Int, sortBy: ListsSortOption, sortOrder: SortOrder
    ): Flow<PagingData<ListResponse>> {
        // A new Pager, and with it a new paging source factory, is built on each call, so every
        // collector gets its own paging state for the given account and sort.
        return Pager(
            config = defaultPagingConfig(),
            pagingSourceFactory = ListsPagingSourceFactory(
                repository = this,
                listSortBy = sortBy,
                listSortOrder = sortOrder,
                accountId = accountId
            )
        ).flow
    }

    override suspend fun getListDetails(
        listId: Int, listSortBy: ListsSortOption, listSortOrder: SortOrder
    ): ListResponse = withContext(dispatcher) {
        // The language is read from AppSettings at call time, so two calls made before and after a
        // language change can return text in different languages.
        listsService.getList(
            id = listId,
            language = AppSettings.language.value,
            sortBy = listSortBy.toSortQuery(listSortOrder)
        ).toListResponse()
    }

    override suspend fun createList(params: CreateListParams): CreateListResponse =
        withContext(dispatcher) {
            // The bearer header is rebuilt from the current session on every call and is not
            // cached, so each request sends the token the session flow holds at call time.
            val authHeader = "Bearer ${sessionRepository.observeSession().first().accessToken}"
            listsService.createList(
                accessToken = authHeader,
                createListRequest = CreateListRequest(
                    name = params.name,
                    iso6391 = params.iso6391,
                    description = params.description,
                    isPublic = params.isPublic,
                    iso31661 = params.iso31661
                )
            ).toCreateListResponse()
        }

    // Sends a single media item to the given list endpoint with the session's bearer token.
    private suspend fun updateItems(
        method: suspend (Int, String, ItemsRequest) -> TmdbListItemsResponse,
        accountId: Int,
        mediaType: ListItemMediaType,
        mediaId: Int
    ): ListItemsResponse {
        // Reads only the first value the session flow emits, so a token that changes after this
        // point does not affect the request being built.
        val session = sessionRepository.observeSession().first()
        return method(
            accountId,
            "Bearer ${session.accessToken}",
            ItemsRequest(
                listOf(
                    ListItemToOperate(
                        mediaType = mediaType.value,
                        mediaId = mediaId
                    )
                )
            )
        ).toListItemsResponse()
    }

    override suspend fun addItems(
        listId: Int, listItemMediaType: ListItemMediaType, listItemMediaId: Int
    ): ListItemsResponse = withContext(dispatcher) {
        // addItems passes its listId as the method's Int argument, which updateItems names
        // accountId, so the shared helper targets a list for both add and remove.
        updateItems(
            listsService::addToListItems,
            listId,
            listItemMediaType,
            listItemMediaId
        )
    }

    override suspend fun removeItems(
        listId: Int, listItemMediaType: ListItemMediaType, listItemMediaId: Int
    ): ListItemsResponse = withContext(dispatcher) {
        // Shares updateItems with addItems and differs only in the service call, so the bearer
        // header and the one-item ItemsRequest are built the same way for both.
        updateItems(
            listsService::removeFromListItems,
            listId,
            listItemMediaType,
            listItemMediaId
        )
    }

    override suspend fun updateList(listId: Int, params: UpdateListParams) =
        withContext(dispatcher) {
            val authHeader = "Bearer ${sessionRepository.observeSession().first().accessToken}"
            listsService.updateList(
                listId = listId,
                accessToken = authHeader,
                updateListRequest = UpdateListRequest(
                    description = params.description,
                    name = params.name,
                    isPublic = params.isPublic,
                    sortBy = params.sortOption?.toSortQuery(params.sortOrder)
                )
            ).toStatusResponse()
        }

    override suspend fun clearList(listId: Int): ClearListResponse =
        withContext(dispatcher) {
            // Clearing removes the list's items and is separate from deleteList, which removes the
            // list.
            val authHeader = "Bearer ${sessionRepository.observeSession().first().accessToken}"
            listsService.clearList(
                listId = listId,
                accessToken = authHeader
            ).toClearListResponse()
        }

    override suspend fun deleteList(listId: Int) = withContext(dispatcher) {
        val authHeader = "Bearer ${sessionRepository.observeSession().first().accessToken}"
        listsService.deleteList(
            listId = listId,
            accessToken = authHeader
        ).toStatusResponse()
    }
}
