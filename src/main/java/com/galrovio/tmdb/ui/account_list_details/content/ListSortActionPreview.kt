/*
 * Renders SortOptionsList with two sort options and remembered selection state, starting from
 * original order in descending direction.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import kotlinx.collections.immutable.toPersistentList

@Composable
fun ListSortActionPreview() {
    // Only two options are offered, so the preview shows a short list.
    val options = arrayOf(ListsSortOption.ORIGINAL_ORDER, ListsSortOption.TITLE)
        .toPersistentList()
    // remember keeps each MutableState across recompositions, and SortOptionsList gets the state
    // holders themselves, so any writes to them persist between redraws.
    val selectedOption = remember { mutableStateOf(ListsSortOption.ORIGINAL_ORDER) }
    val order = remember { mutableStateOf(SortOrder.DESC) }
    SortOptionsList(
        list = options,
        selectedOption = selectedOption,
        selectedOrder = order
    )
}
