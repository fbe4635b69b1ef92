/*
 * Builds the main screen's trending section: a 300 dp surface with a faded backdrop image, a title
 * row with a Day/Week toggle, and a snapping horizontal row of media cards. TrendingContent owns
 * the selected TimeWindow in saveable state and hands the same MutableState to
 * TrendingTitleContent, whose cards write to it. The Crossfade in TrendingContent reads that state
 * to choose which list goes to TrendingItemsRow. TrendingContent passes its title argument to
 * BackdropImage as the image path, and pickRandomTitle returns a backdrop path from a random list
 * entry.
 */
package com.galrovio.tmdb.ui.main.content

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.trending.TimeWindow
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.Image
import com.galrovio.tmdb.ui.common.ListItem
import com.galrovio.tmdb.ui.common.rememberImageSize
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import kotlinx.collections.immutable.PersistentList
import kotlin.random.Random

/**
 * Emits the image and a full-size gradient Spacer with no layout of its own, so the caller's
 * container decides how they stack; inside TrendingContent's Surface, which lays out like a Box,
 * the Spacer is drawn over the image. The stops keep the background at 60% alpha from 0.2 to 0.8
 * of the height, so the image stays dimmed across the middle as well as faded at the edges.
 */
@Composable
fun BackdropImage(path: String?) {
    Image(
        url = path,
        modifier = Modifier
            .padding(bottom = 2.dp)
            .fillMaxSize(),
        size = rememberImageSize(),
    )
    // Fades the backdrop into the background at the top and bottom edges
    Spacer(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colorStops = arrayOf(
                        0.0f to MaterialTheme.colorScheme.background,
                        0.2f to MaterialTheme.colorScheme.background.copy(alpha = 0.6f),
                        0.8f to MaterialTheme.colorScheme.background.copy(alpha = 0.6f),
                        1.0f to MaterialTheme.colorScheme.background,
                    ),
                ),
            ),
    )
}

@Composable
fun TrendingContent(
    dayItems: PersistentList<MediaResult>?,
    weekItems: PersistentList<MediaResult>?,
    title: String?,
    movieClick: (Int?) -> Unit = {},
    tvShowClick: (Int?) -> Unit = {},
) {
    // Both lists must be non-empty, so the section renders nothing if either one is null or empty,
    // even when the other has items. The isNullOrEmpty contract smart-casts both lists to non-null
    // below, which lets them go to TrendingItemsRow as they are.
    if (weekItems.isNullOrEmpty() || dayItems.isNullOrEmpty()) {
        return
    }
    // The selection survives configuration changes and starts on DAY; the whole MutableState is
    // passed down so the toggle can write it.
    val selectedWindow = rememberSaveable {
        mutableStateOf(TimeWindow.DAY)
    }
    Surface(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .height(300.dp),
    ) {
        BackdropImage(title)
        Column {
            TrendingTitleContent(selectedWindow)
            // Changing the window fades the old row out and the new one in; each list gets its own
            // TrendingItemsRow and list state, so scroll position does not carry from one list to
            // the other.
            Crossfade(
                targetState = selectedWindow.value,
                label = "items",
            ) { selected ->
                when (selected) {
                    TimeWindow.WEEK -> {
                        TrendingItemsRow(weekItems, movieClick, tvShowClick)
                    }

                    TimeWindow.DAY -> {
                        TrendingItemsRow(dayItems, movieClick, tvShowClick)
                    }
                }
            }
        }
    }
}

@Composable
fun TrendingItemsRow(
    items: PersistentList<MediaResult>,
    onMovieClick: (Int?) -> Unit,
    onTvShowClick: (Int?) -> Unit,
) {
    val state = rememberLazyListState()
    // The snap fling behaviour shares the row's state, so a fling settles on an item boundary
    // instead of stopping mid-card.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(start = 8.dp, end = 8.dp),
        flingBehavior = rememberSnapFlingBehavior(lazyListState = state),
    ) {
        // Items are keyed by position, so this Crossfade runs when the object at an index changes
        // between compositions.
        items(items) { item ->
            Crossfade(
                targetState = item,
                label = "item",
            ) { target ->
                ListItem(
                    item = target,
                    onClick = { _ ->
                        when (target) {
                            is MovieListResult -> {
                                // The id goes through intOrMinusOne before reaching the callback;
                                // a click on any result that is neither a movie nor a TV show does
                                // nothing, because the when has no other branch.
                                onMovieClick(target.id.intOrMinusOne())
                            }

                            is TvShowListResult -> {
                                onTvShowClick(target.id.intOrMinusOne())
                            }
                        }
                    },
                )
            }
        }
    }
}

@Composable
fun TrendingTitleContent(
    selectedWindow: MutableState<TimeWindow>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.trending_screen_trending),
            modifier = Modifier
                .padding(12.dp)
                .weight(1f),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        // Both toggle colours are derived from the one shared state, so only the selected half
        // shows secondaryContainer and the other shows surface, and each change animates.
        ContentCard(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
        ) {
            val dayColor by animateColorAsState(
                targetValue = if (selectedWindow.value == TimeWindow.DAY) {
                    MaterialTheme.colorScheme.secondaryContainer
                } else {
                    MaterialTheme.colorScheme.surface
                },
                label = "backgroundColorDay",
            )
            val weekColor by animateColorAsState(
                targetValue = if (selectedWindow.value == TimeWindow.WEEK) {
                    MaterialTheme.colorScheme.secondaryContainer
                } else {
                    MaterialTheme.colorScheme.surface
                },
                label = "backgroundColorWeek",
            )
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .shadow(2.dp, shape = RoundedCornerShape(8.dp)),
            ) {
                // The Day card rounds only its left corners and the Week card only its right, so
                // together they read as one segmented control; tapping the half that is already
                // selected writes the same value and changes nothing.
                Card(
                    modifier = Modifier
                        .clickable {
                            selectedWindow.value = TimeWindow.DAY
                        },
                    shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = dayColor,
                    ),
                ) {
                    Text(
                        text = "Day",
                    )
                }
                Card(
                    modifier = Modifier
                        .clickable {
                            selectedWindow.value = TimeWindow.WEEK
                        },
                    shape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = weekColor,
                    ),
                ) {
                    Text(
                        text = "Week",
                    )
                }
            }
        }
    }
}

/**
 * Returns null for a null or empty list, and also when the drawn entry is some other MediaResult
 * type, so a non-empty list can still give null.
 */
fun pickRandomTitle(list: PersistentList<MediaResult>?): String? {
    if (list.isNullOrEmpty()) {
        return null
    }
    // nextInt(size) draws from 0 to size - 1, so for a list of 5 it picks an index from 0 to 4 and
    // never goes out of bounds.
    val result = list[Random.nextInt(list.size)]
    return when (result) {
        is MovieListResult -> {
            result.backdropPath
        }

        is TvShowListResult -> {
            result.backdropPath
        }

        else -> null
    }
}
