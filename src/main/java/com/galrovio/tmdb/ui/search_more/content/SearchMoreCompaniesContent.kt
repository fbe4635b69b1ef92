/*
 * Collects the paged companies and shows them in a full-screen lazy column. Each row can be tapped
 * to report its company back to the caller.
 */
package com.galrovio.tmdb.ui.search_more.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.ui.common.Image
import kotlinx.coroutines.flow.Flow

/**
 * Every company found, one row each: the name and, where there is one, the logo.
 */
@Composable
fun SearchMoreCompaniesContent(
    model: Flow<PagingData<Company>>,
    onCompanyClick: (Company) -> Unit
) {
    // The paging items are remembered across recompositions and track the flow's current pages.
    val items = model.collectAsLazyPagingItems()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(8.dp)
    ) {
        // items[index] returns the item and also records the access for paging, so reading it here
        // is what pulls in further pages as the list scrolls.
        items(count = items.itemCount) { index ->
            // Pages not loaded yet give null items, which draw nothing.
            items[index]?.let { company ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onCompanyClick(company) }
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the name all the width the logo leaves free, so a long name
                    // wraps instead of pushing the logo off the row.
                    Text(text = company.name.orEmpty(), modifier = Modifier.weight(1f))
                    // With no logoPath the row holds only the name. With one, the logo is drawn in
                    // a 96 by 36 dp box, scaled with ContentScale.Fit.
                    company.logoPath?.let { logo ->
                        Image(
                            url = logo,
                            modifier = Modifier
                                .width(96.dp)
                                .height(36.dp),
                            scale = ContentScale.Fit
                        )
                    }
                }
            }
        }
    }
}
