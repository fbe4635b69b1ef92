/*
 * Loads one list's media results page by page for Paging. Each load asks the lists API for one
 * page and converts the results. It keeps handing out a next key until the reported page reaches
 * the total page count.
 */
package com.galrovio.tmdb.data.lists.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galrovio.tmdb.data.lists.ListsService
import com.galrovio.tmdb.models.data.common.convert
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.ui.utils.intOrMinusOne

class ListsMediaResultPagingSource(
    private val listsService: ListsService,
    private val listId: Int,
    private val language: String?,
    private val sessionId: String?,
) : PagingSource<Int, MediaResult>() {

    /**
     * With no refresh key, a refresh calls load with a null key, which starts again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MediaResult>) = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaResult> {
        return try {
            val page = params.key ?: 1
            val response =
                listsService.api.getList(listId, page, language, sessionId)
            // A missing results field yields an empty page rather than an error.
            val movies = response.results?.convert() ?: emptyList()
            LoadResult.Page(
                data = movies,
                prevKey = null,
                nextKey = if (response.totalPages.intOrMinusOne() <= response.page.intOrMinusOne()) {
                    null
                } else {
                    page + 1
                },
            )
        } catch (e: Exception) {
            // Any exception from the call or the conversion becomes an error result instead of
            // propagating.
            LoadResult.Error(e)
        }
    }
}
