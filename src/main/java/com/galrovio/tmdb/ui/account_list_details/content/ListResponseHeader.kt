/*
 * Builds the list header by mapping the fields of a ListResponse onto accountDetailsItem, with 8
 * dp of space below.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.models.domain.lists.ListResponse
import com.galrovio.tmdb.ui.common.accountDetailsItem

@Composable
internal fun ListResponseHeader(
    listResponse: ListResponse
) {
    accountDetailsItem(
        modifier = Modifier.padding(bottom = 8.dp),
        backdropPath = listResponse.backdropPath,
        title = listResponse.name,
        description = listResponse.description,
        isPublic = listResponse.`public` == true,
        itemCount = listResponse.results?.size,
        averageRating = listResponse.averageRating,
        revenue = listResponse.revenue,
        runtime = listResponse.runtime,
        creator = listResponse.createdBy,
    )
}
