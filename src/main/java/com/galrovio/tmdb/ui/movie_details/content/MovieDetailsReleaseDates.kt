/*
 * Renders a movie's release-date information in Compose: a card for the entry matching the user's
 * region, plus a bottom sheet listing the entries of every country. ReleaseDatesContent picks the
 * result whose isoCountry equals AppSettings.region and draws it through ReleaseDatesItem. Its
 * button sets a saveable Boolean that brings up ReleaseDatesBottomSheet, and the sheet writes
 * false back into that same MutableState on dismiss. The sheet's list is read from
 * movie.releaseDates, while the card uses the response parameter.
 */
package com.galrovio.tmdb.ui.movie_details.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.ReleaseDates
import com.galrovio.tmdb.models.domain.common.ReleaseDatesResponse
import com.galrovio.tmdb.models.domain.movies.Movie
import com.galrovio.tmdb.models.presentation.AppSettings
import com.galrovio.tmdb.ui.common.AppModalBottomSheet
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.ContentCard2
import com.galrovio.tmdb.ui.common.SectionHeader
import com.galrovio.tmdb.ui.common.themeGradient
import com.galrovio.tmdb.ui.utils.countryCodeToFlagEmoji
import com.galrovio.tmdb.ui.utils.formatDate

import java.util.Locale

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * Builds a table column by column rather than row by row. Each of the four columns walks the same
 * releaseDates list in order and emits one Text per entry, so the nth value in every column
 * belongs to the same release entry.
 */
@Composable
fun ReleaseDatesItem(item: ReleaseDates) {
    // IntrinsicSize.Min gives the Row a finite height equal to its tallest column, which lets the
    // dividers' fillMaxHeight stretch to that height. The horizontal scroll keeps long notes
    // reachable instead of squeezing the columns.
    Row(
        modifier = Modifier
            .padding(8.dp)
            .horizontalScroll(rememberScrollState())
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The column index 0..3 chooses both the header and the field shown below it. The else
        // branches cannot be reached, because repeat(4) only yields 0 to 3.
        repeat(4) { column ->
            Column(
                modifier = Modifier.wrapContentWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val textStringRes = when (column) {
                    0 -> R.string.dateReleased
                    1 -> R.string.certification
                    2 -> R.string.movieTypeReleaseDate
                    3 -> R.string.note
                    else -> throw IllegalStateException()
                }

                Text(
                    text = stringResource(id = textStringRes),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Normal
                )
                // A null list leaves each column with only its header.
                item.releaseDates?.forEach { releaseDate ->
                    val value: String = when (column) {
                        // A null date is turned into an empty string before it is handed to
                        // formatDate.
                        0 -> formatDate(releaseDate.releaseDate.orEmpty())
                        // Null and blank certifications both show "-". For example, "" becomes
                        // "-", while "PG-13" is shown unchanged.
                        1 -> releaseDate.certification?.takeIf { it.isNotBlank() } ?: "-"
                        // The release type supplies its own string resource through stringRes, and
                        // a null type falls back to "-".
                        2 -> releaseDate.type?.let { stringResource(id = it.stringRes) }
                            ?: "-"

                        3 -> releaseDate.note?.takeIf { it.isNotBlank() } ?: "-"
                        else -> throw IllegalStateException()
                    }
                    Text(
                        text = value,
                        modifier = Modifier.padding(bottom = 2.dp),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            // Separator between the columns, none after the last one
            if (column != 3) {
                VerticalDivider(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp
                        )
                        .fillMaxHeight()
                )
            }
        }
    }
}

/**
 * Skipping the partially expanded state makes the sheet open at full height. Dismissing the sheet
 * only clears isVisible; the caller must stop composing it when that flag turns false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ReleaseDatesBottomSheet(
    isVisible: MutableState<Boolean>,
    list: PersistentList<ReleaseDates>
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    AppModalBottomSheet(
        onDismissRequest = { isVisible.value = false },
        sheetState = sheetState
    ) {
        LazyColumn {
            // Emits one card per country entry, in list order.
            items(list) { item ->
                ContentCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                ) {
                    // Header text is a flag emoji plus the country's display name in the default
                    // locale's language. A null isoCountry gives an empty header.
                    val country = item.isoCountry?.let { code ->
                        "${code.countryCodeToFlagEmoji()} • ${
                            Locale("", code).displayCountry
                        }"
                    }
                    SectionHeader(country ?: "")
                    ReleaseDatesItem(item = item)
                }
            }
        }
    }
}

@Composable
fun ReleaseDatesContent(movie: Movie, response: ReleaseDatesResponse?) {
    // Recomputed when response or AppSettings.region changes. Null when no result matches the
    // current region, in which case nothing is shown.
    val region by AppSettings.region.collectAsState()
    val item = remember(response, region) {
        mutableStateOf(response?.results?.firstOrNull { it.isoCountry == region })
    }
    item.value?.let { data ->
        if (data.releaseDates.isNullOrEmpty()) return
        // rememberSaveable keeps the sheet open across configuration changes.
        // ReleaseDatesBottomSheet resets the flag through the shared MutableState.
        val isExpandedListVisible = rememberSaveable { mutableStateOf(false) }
        ContentCard2(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            title = stringResource(id = R.string.releaseInfo) + remember(data.isoCountry) {
                // Remembered per country, so the flag follows the currently matched entry.
                data.isoCountry?.let { "  •  ${it.countryCodeToFlagEmoji()}" }.orEmpty()
            }
        ) {
            // Shows only the entry for the current region; the button opens every country's
            // entries.
            ReleaseDatesItem(item = data)
            OutlinedButton(
                onClick = { isExpandedListVisible.value = true },
                modifier = Modifier.padding(
                    start = 8.dp,
                    bottom = 8.dp
                ),
                border = BorderStroke(2.dp, brush = themeGradient()),
                content = { releaseDatesLabel() }
            )
        }

        // The sheet exists only while the flag is true, so a dismiss removes it from composition.
        if (isExpandedListVisible.value) {
            // A missing releaseDates or results value becomes an empty list, and the sheet then
            // opens with no cards.
            ReleaseDatesBottomSheet(
                isVisible = isExpandedListVisible,
                list = (movie.releaseDates?.results ?: emptyList()).toPersistentList()
            )
        }
    }
}

/**
 * Declared on RowScope because OutlinedButton's content lambda runs in a RowScope. The label stays
 * on a single line and ends in an ellipsis when it is too long.
 */
@Composable
private fun RowScope.releaseDatesLabel() {
    Text(
        text = stringResource(id = R.string.fullList),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelLarge
    )
}
