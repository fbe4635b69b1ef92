/*
 * Implements list operations against a remote lists API: a paged read of a list's items, a
 * one-shot list fetch, and authenticated create, update, clear, delete and single-item add/remove
 * calls. Each suspend method switches to the IO dispatcher, calls listsService.api and maps the
 * network model to a domain model through a matching to...Response extension. The write calls
 * first read the current session once to build a bearer authorisation header. Paging goes through
 * a Pager whose factory is handed this repository together with the list id and sort choices.
 */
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
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.common.StatusResponse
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

class ListsRepositoryImpl(
    internal val listsService: ListsService,
    private val sessionRepository: SessionRepository
) : ListsRepository {
    /**
     * Every suspend method wraps its work in withContext on this dispatcher, so network calls run
     * on IO threads whatever thread the caller is on; it is fixed here rather than passed in.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun getListsFlow(
        listId: Int, sortOption: ListsSortOption?, sortOrder: SortOrder?
    ): Flow<PagingData<MediaResult>> {
        // A new Pager is built on each call, so every call returns its own independent flow; the
        // factory receives this repository and the same listId and sort values, which are all it
        // has to create paging sources with.
        return Pager(
            config = defaultPagingConfig(),
            pagingSourceFactory = ListsPagingSourceFactory(
                repository = this,
                sortOption = sortOption,
                sortOrder = sortOrder,
                listId = listId
            )
        ).flow
    }

    override suspend fun getList(
        listId: Int, listSortBy: ListsSortOption?, listSortOrder: SortOrder?
    ): ListResponse = withContext(dispatcher) {
        // No page number is passed, and language is read from AppSettings at call time; sortBy is
        // built by toSortQuery from the two nullable sort arguments.
        listsService.api.getList(
            listId = listId,
            page = null,
            language = AppSettings.language.value,
            sortBy = toSortQuery(listSortBy, listSortOrder)
        ).toListResponse()
    }

    override suspend fun createList(params: CreateListParams): CreateListResponse =
        withContext(dispatcher) {
            // first() takes the session's current value and stops collecting, so the token is read
            // once per call and a later token change does not alter a request already being built.
            val authHeader = "Bearer ${sessionRepository.observeSession().first().accessToken}"
            listsService.api.createList(
                authorisation = authHeader,
                body = CreateListRequest(
                    name = params.name,
                    isoLanguage = params.isoLanguage,
                    description = params.description,
                    public = params.public,
                    isoCountry = params.isoCountry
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
        val session = sessionRepository.observeSession().first()
        // method is an endpoint reference such as api::addItems; it receives the list id, the
        // header and a body holding exactly one item, e.g. a media id of 550 is sent as a
        // one-element list with mediaId 550 and the enum's value string as mediaType.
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

    override suspend fun addItem(
        listId: Int, listItemMediaType: ListItemMediaType, listItemMediaId: Int
    ): ListItemsResponse = withContext(dispatcher) {
        // addItem and removeItem differ only in the endpoint reference passed; listId fills the
        // updateItems parameter named accountId.
        updateItems(
            listsService.api::addItems,
            listId,
            listItemMediaType,
            listItemMediaId
        )
    }

    override suspend fun removeItem(
        listId: Int, listItemMediaType: ListItemMediaType, listItemMediaId: Int
    ): ListItemsResponse = withContext(dispatcher) {
        updateItems(
            listsService.api::removeItems,
            listId,
            listItemMediaType,
            listItemMediaId
        )
    }

    override suspend fun updateList(listId: Int, params: UpdateListParams): StatusResponse =
        withContext(dispatcher) {
            val authHeader = "Bearer ${sessionRepository.observeSession().first().accessToken}"
            // sortBy uses the same toSortQuery as getList, so the list's stored sort and the sort
            // requested when reading share one query format.
            listsService.api.updateList(
                listId = listId,
                authorisation = authHeader,
                body = UpdateListRequest(
                    description = params.description,
                    name = params.name,
                    public = params.public,
                    sortBy = toSortQuery(params.sortOption, params.sortOrder)
                )
            ).toStatusResponse()
        }

    override suspend fun clearList(listId: Int): ClearListResponse =
        withContext(dispatcher) {
            val authHeader = "Bearer ${sessionRepository.observeSession().first().accessToken}"
            // Clearing sends only the list id and header, with no request body.
            listsService.api.clearList(
                listId = listId,
                authorisation = authHeader
            ).toClearListResponse()
        }

    override suspend fun deleteList(listId: Int): StatusResponse = withContext(dispatcher) {
        val authHeader = "Bearer ${sessionRepository.observeSession().first().accessToken}"
        // Delete maps its reply through toStatusResponse, the same mapping updateList uses, so
        // both return the shared StatusResponse type.
        listsService.api.deleteList(
            listId = listId,
            authorisation = authHeader
        ).toStatusResponse()
    }
}
