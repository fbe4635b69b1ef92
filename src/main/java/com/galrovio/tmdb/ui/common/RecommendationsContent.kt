/*
 * Shows a card with horizontal media rows for a recommendations response and a similar-items
 * response, and draws nothing when both are empty. Each response is turned into a remembered
 * immutable list keyed on its argument. When both lists have items, a two-tab row and a saveable
 * selected index choose which row shows, with a crossfade between them. When only one has items,
 * it gets a plain section header and its row. Item clicks go straight to onItemClick.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.common.Response
import kotlinx.collections.immutable.toPersistentList

@Composable
fun RecommendationsContent(
    recommendations: Response<out MediaResult>?,
    similar: Response<out MediaResult>?,
    similarTitle: String,
    onItemClick: (Int) -> Unit,
) {
    // The list is rebuilt whenever a different recommendations argument arrives, because remember
    // is keyed on it.
    val recommendationsItems = remember(recommendations) {
        // A null response or null results both become an empty list, so every later branch only
        // has to test for emptiness.
        mutableStateOf(recommendations?.results.orEmpty().toPersistentList<MediaResult>())
    }
    // Same as above: later similar responses are reflected while this composable stays in the
    // composition.
    val similarItems = remember(similar) { mutableStateOf(similar?.results.orEmpty().toPersistentList<MediaResult>()) }

    // This also covers both arguments being null: no card, spacer or header is emitted at all.
    if (recommendationsItems.value.isEmpty() && similarItems.value.isEmpty()) {
        return
    }

    ContentCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Tabs appear only when both lists have items; otherwise one of the single-section
            // branches below is used.
            if (recommendationsItems.value.isNotEmpty() && similarItems.value.isNotEmpty()) {
                // rememberSaveable keeps the chosen tab across configuration changes. It starts at
                // 0, which means recommendations.
                val selectedPage = rememberSaveable { mutableIntStateOf(0) }
                TabRow(
                    selectedTabIndex = selectedPage.intValue,
                    containerColor = Color.Transparent,
                ) {
                    // Index 0 here must match branch 0 in the Crossfade below, so reordering the
                    // tabs means renumbering both places.
                    Tab(
                        selected = selectedPage.intValue == 0,
                        onClick = {
                            selectedPage.intValue = 0
                        },
                        modifier = Modifier.height(40.dp),
                    ) {
                        Text(
                            text = stringResource(id = R.string.media_details_recommendations_title),
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // The second tab's label comes from the caller, so the same layout can name
                    // the similar list however the screen needs.
                    Tab(
                        selected = selectedPage.intValue == 1,
                        onClick = {
                            selectedPage.intValue = 1
                        },
                        modifier = Modifier.height(40.dp),
                    ) {
                        Text(
                            text = similarTitle,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Changing the selected index fades from one row to the other rather than swapping
                // instantly. The label only names the animation.
                Crossfade(targetState = selectedPage.intValue, label = "selected") {
                    // There is no else branch because only the two tab clicks set the index, and
                    // they set it only to 0 or 1.
                    when (it) {
                        0 -> MediaLazyRow(
                            items = recommendationsItems.value,
                            onItemClick = onItemClick,
                        )

                        1 -> MediaLazyRow(
                            items = similarItems.value,
                            onItemClick = onItemClick,
                        )
                    }
                }
            } else if (recommendationsItems.value.isNotEmpty()) {
                // With one list present, a fixed title replaces the tab row and the selected index
                // is not used.
                SectionHeader(title = stringResource(id = R.string.media_details_recommendations_title))
                Spacer(modifier = Modifier.height(8.dp))
                MediaLazyRow(
                    items = recommendationsItems.value,
                    onItemClick = onItemClick,
                )
            } else if (similarItems.value.isNotEmpty()) {
                // The caller's similarTitle serves as the header here, just as it does on the
                // second tab.
                SectionHeader(title = similarTitle)
                Spacer(modifier = Modifier.height(8.dp))
                MediaLazyRow(
                    items = similarItems.value,
                    onItemClick = onItemClick,
                )
            }
        }
    }
}
