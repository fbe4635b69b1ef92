/*
 * Renders the companies section of the search results as a card. SearchCompaniesContent keeps only
 * the first ten results and hands each one to CompanyItem, which draws a single clickable row. A
 * click on the card's more action goes to onMoreClick, and a click on a row passes the company's
 * id, run through intOrMinusOne, to onCompanyClick. A null response draws nothing, while an empty
 * result list still draws the titled card with no rows.
 */
package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.common.Image
import com.galrovio.tmdb.ui.main.search.SearchMoreClickHandler
import com.galrovio.tmdb.ui.main.search.ExpandableContentCard
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import com.galrovio.tmdb.ui.utils.itemWidthSmall

@Composable
fun SearchCompaniesContent(
    response: Response<Company>?,
    onMoreClick: SearchMoreClickHandler,
    onCompanyClick: NavigationClickHandler
) {
    // Only the first 10 companies are shown in the preview card
    val companies = response?.results?.take(10) ?: return
    // This is reached only when both response and its results are non-null, so a missing response
    // takes no space in the screen at all.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val hasResults = companies.isNotEmpty()
        val header = stringResource(id = R.string.Companies)
        if (hasResults) {
            // The count comes from totalResults, not the trimmed list: 37 total results with 10
            // shown gives count 37 and expanded true, while exactly 10 gives false.
            val count = response.totalResults.intOrMinusOne()
            ExpandableContentCard(
                title = header,
                count = count,
                expanded = count > 10,
                onMoreClick = onMoreClick
            ) {
                companies.forEach { company ->
                    CompanyItem(company = company, onCompanyClick = onCompanyClick)
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
        } else {
            // Empty results still show the header, with count 0 and a null more handler, so the
            // card offers nothing further to open.
            ExpandableContentCard(
                title = header,
                count = 0,
                expanded = false,
                onMoreClick = null
            ) {

            }

        }
    }
}

@Composable
fun CompanyItem(
    company: Company,
    onCompanyClick: NavigationClickHandler
) {
    // Each row is a fixed 36dp tall and the whole row is the click target, not just the name.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .clickable { onCompanyClick.invoke(company.id.intOrMinusOne()) }
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A missing name shows as empty text rather than dropping the row.
        Text(text = company.name ?: "")
        // The logo is drawn after the name only when logoPath is non-null.
        company.logoPath?.let { logo ->
            Image(
                url = logo,
                modifier = Modifier
                    .padding(8.dp)
                    .width(itemWidthSmall),
                scale = ContentScale.Fit
            )
        }
    }
}
