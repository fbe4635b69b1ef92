/*
 * Shows the movie part of the search results as an expandable card. If the response is null or has
 * null results, nothing is drawn. An empty result list draws a card with count 0 and a
 * nothing-found text. Otherwise the card shows the total count and a horizontal row of the
 * returned movies.
 */
package com.galrovio.tmdb.ui.main.search.content.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Response
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.common.MediaLazyRow
import com.galrovio.tmdb.ui.main.search.ExpandableContentCard
import com.galrovio.tmdb.ui.main.search.SearchMoreClickHandler
import com.galrovio.tmdb.ui.utils.intOrMinusOne

import kotlinx.collections.immutable.toPersistentList

@Composable
fun SearchMoviesContent(
    response: Response<MovieListResult>?,
    onMoreClick: SearchMoreClickHandler,
    onItemClick: NavigationClickHandler
) {
    // The results are converted to a persistent list before MediaLazyRow receives them.
    val results = response?.results?.toPersistentList()
    if (results != null) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (results.isEmpty()) {
                ExpandableContentCard(
                    title = stringResource(id = R.string.screen_title_movies),
                    count = 0,
                    content = {
                        Text(text = stringResource(id = R.string.nothing_found))
                    }
                )
            } else {
                // The !! cannot fail here, because results is non-null only when response is
                // non-null.
                val totalResults = response!!.totalResults.intOrMinusOne()
                // The unnamed third argument is true only when the total is above 20. A total of
                // 35 passes true, and a total of exactly 20 passes false.
                ExpandableContentCard(
                    title = stringResource(id = R.string.screen_title_movies),
                    count = totalResults,
                    totalResults > 20,
                    onMoreClick = onMoreClick,
                    content = {
                        MediaLazyRow(
                            items = results,
                            onItemClick = onItemClick
                        )
                    }
                )
            }
        }
    }
}
