/*
 * Acts as the paging source factory for one list. Each invocation builds a new
 * ListsMediaResultPagingSource from the stored sort, converted to a query, and from the language
 * current at that moment.
 */
package com.galrovio.tmdb.data.lists

import com.galrovio.tmdb.data.lists.paging.ListsMediaResultPagingSource
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.models.presentation.sort.toSortQuery

class ListsPagingSourceFactory (
    private val repository: ListsRepositoryImpl,
    private val sortOption: ListsSortOption?,
    private val sortOrder: SortOrder?,
    private val listId: Int
) : () -> ListsMediaResultPagingSource {
    override fun invoke(): ListsMediaResultPagingSource {
        val sortByQuery = toSortQuery(sortOption, sortOrder)
        // The language is read on each invocation, so every new source uses the setting current
        // when it is built.
        val language = AppSettings.language.value
        return ListsMediaResultPagingSource(repository.listsService, listId, language, sortByQuery)
    }
}
