/*
 * Renders the keywords section of the search results as a card of tag chips that wrap across lines
 * inside a FlowRow. Unlike the companies section, it shows every returned keyword, with no cap on
 * the list. A null response or null results draws nothing, while an empty list draws the titled
 * card with count 0 and no more handler.
 */
package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Keyword
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.common.TagChip
import com.galrovio.tmdb.ui.main.search.SearchMoreClickHandler
import com.galrovio.tmdb.ui.main.search.ExpandableContentCard
import com.galrovio.tmdb.ui.utils.intOrMinusOne

@Composable
fun SearchKeywordsContent(
    response: Response<Keyword>?,
    onMoreClick: SearchMoreClickHandler,
    onKeywordClick: NavigationClickHandler
) {
    val keywords = response?.results ?: return
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val hasResults = keywords.isNotEmpty()
        val header = stringResource(id = R.string.Keywords)
        if (hasResults) {
            // The count comes from totalResults, so 45 total results gives expanded true and 20 or
            // fewer gives false. All returned keywords are listed either way.
            val count = response.totalResults.intOrMinusOne()
            ExpandableContentCard(
                title = header,
                count = count,
                expanded = count > 20,
                onMoreClick = onMoreClick
            ) {
                FlowRow(modifier = Modifier.padding(8.dp)) {
                    keywords.onEach {
                        // Keywords with a null name are skipped, so fewer chips may appear than
                        // results returned. Clicking a chip passes the keyword itself to
                        // onKeywordClick.
                        it.name?.let { name ->
                            TagChip(
                                text = name,
                                modifier = Modifier.padding(start = 8.dp, top = 4.dp),
                                onClick = { onKeywordClick.invoke(it) }
                            )
                        }
                    }
                }
                // Adds 8dp below the chips inside the card.
                Spacer(modifier = Modifier.height(8.dp))
            }
        } else {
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
