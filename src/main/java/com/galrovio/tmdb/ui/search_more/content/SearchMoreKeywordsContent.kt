/*
 * Collects the paged keywords and lists each one with KeywordItem in a full-screen lazy column.
 * The tapped keyword is passed back to the caller.
 */
package com.galrovio.tmdb.ui.search_more.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.galrovio.tmdb.models.domain.common.Keyword
import kotlinx.coroutines.flow.Flow

/**
 * Every keyword found, one row each.
 */
@Composable
fun SearchMoreKeywordsContent(
    model: Flow<PagingData<Keyword>>,
    onKeywordClick: (Keyword) -> Unit
) {
    val items = model.collectAsLazyPagingItems()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(8.dp)
    ) {
        // The count comes from the paging items, so the list grows as further pages arrive.
        items(count = items.itemCount) { index ->
            // Pages not loaded yet give null items, which draw nothing.
            items[index]?.let { keyword ->
                KeywordItem(keyword) { onKeywordClick(keyword) }
            }
        }
    }
}
