/*
 * Shows a season's episodes in a card: at most ten appear inline, and a longer list also gets a
 * button that opens a modal bottom sheet listing every episode lazily. EpisodesContent owns a
 * saveable boolean for the sheet and passes it down as MutableState. The button sets it true and
 * the sheet's dismiss lambda sets it false. Inline and sheet rows both forward the same onClick to
 * EpisodeItem.
 */
package com.galrovio.tmdb.ui.season_details.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.ui.common.AppModalBottomSheet
import com.galrovio.tmdb.ui.common.ContentCard2
import com.galrovio.tmdb.ui.common.EpisodeItem
import com.galrovio.tmdb.ui.main.MainScreenLambda
import kotlinx.collections.immutable.PersistentList

@Composable
fun EpisodesContent(episodes: PersistentList<TvShowEpisode>, onClick: MainScreenLambda) {
    // An empty list renders nothing, not even the card title.
    if (episodes.isEmpty()) {
        return
    }
    Column() {
        ContentCard2(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            title = stringResource(id = R.string.episodes),
        ) {
            // Only the first 10 episodes are shown inline; the rest are in the bottom sheet
            episodes.take(10).forEach { episode ->
                EpisodeItem(episode, onClick)
            }
            if (episodes.size > 10) {
                // The flag exists only when there are more than ten episodes, and rememberSaveable
                // keeps it across configuration changes.
                val isSheetVisible = rememberSaveable { mutableStateOf(false) }
                FilledTonalButton(
                    onClick = { isSheetVisible.value = true },
                    modifier = Modifier
                        .fillMaxWidth()
                        .size(100.dp)
                        .padding(8.dp),
                    shape = MaterialTheme.shapes.large,
                ) {
                    // The count is the total size, not the hidden remainder: with 12 episodes, ten
                    // rows show and the label reads "(12)".
                    Text(text = "${stringResource(id = R.string.episodes)} (${episodes.size})")
                }
                // The sheet is composed only while the flag is true, so clearing the flag removes
                // it.
                if (isSheetVisible.value) {
                    EpisodesBottomSheet(isSheetVisible, episodes, onClick)
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EpisodesBottomSheet(
    isSheetVisible: MutableState<Boolean>,
    episodes: PersistentList<TvShowEpisode>,
    onClick: MainScreenLambda,
) {
    // skipPartiallyExpanded opens the sheet fully expanded instead of half.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The first argument is the dismiss lambda; it clears the shared flag read by EpisodesContent.
    AppModalBottomSheet(
        { isSheetVisible.value = false },
        sheetState = sheetState,
    ) {
        LazyColumn {
            // The arguments are count, key, contentType and itemContent in that order. The null
            // key leaves rows identified by position. Indices 0 until size map to episodes[index],
            // so the sheet repeats the first ten.
            items(episodes.size, null, EpisodesContentTypeFunction(episodes), EpisodesItemContent(episodes, onClick))
        }
    }
}

/**
 * Content type of the sheet's rows: all rows are of one kind.
 */
fun EpisodesContentTypeFunction(episodes: PersistentList<TvShowEpisode>): (Int) -> Any? = { null }

/**
 * One row of the sheet: the episode at the index, opening its details on click.
 */
fun EpisodesItemContent(
    episodes: PersistentList<TvShowEpisode>,
    onClick: MainScreenLambda,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    EpisodeItem(episodes[index], onClick)
}
