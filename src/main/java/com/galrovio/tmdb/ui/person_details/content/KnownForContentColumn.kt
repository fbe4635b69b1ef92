/*
 * Lays out a person's known-for summary as two blocks placed one after the other into the caller's
 * column: a two-column count table, then a row of two equal-width buttons. The left column reports
 * cast counts and the right column crew counts, each followed by one line per titled group. Button
 * enablement comes straight from hasCastPage and hasCrewPage. Each click action is wrapped in
 * StateSetAction and built once per state object.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Tv
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.common.dialogs.StateSetAction
import kotlinx.collections.immutable.PersistentList

/**
 * Shows cast and crew counts side by side, then two buttons that set the dialog states to true. A
 * group is listed only when its title is non-blank, so null or blank keys never show a line.
 */
@Composable
internal fun ColumnScope.KnownForContentColumn(
    knownForItems: PersistentList<*>,
    castGroups: Map<String?, List<*>>,
    crewItems: PersistentList<*>,
    crewGroups: Map<String?, List<*>>,
    castSortState: MutableState<Boolean>,
    hasCastPage: Boolean,
    crewSortState: MutableState<Boolean>,
    hasCrewPage: Boolean
) {
    // This is the count table, and its horizontal 16.dp and vertical 8.dp padding wrap both
    // columns together.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both children use weight(1f), so each column gets half the row width, and their 8.dp end
        // and start paddings add up to a 16.dp gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The total is knownForItems.size, read independently of castGroups, so it need
                // not equal the sum of the group lines below.
                Text(
                    text = "${stringResource(id = R.string.cast)}: ${knownForItems.size}",
                    style = MaterialTheme.typography.titleSmall
                )
                // Groups appear in the map's own iteration order. For example, a key "Voice"
                // mapped to three items renders "Voice: 3", while a null, empty or whitespace-only
                // key renders nothing.
                castGroups.forEach { (title, items) ->
                    if (title.isNullOrBlank().not()) {
                        Text(
                            text = "$title: ${items.size}",
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                }
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This header uses the same label resource as the left one but counts crewItems.
                Text(
                    text = "${stringResource(id = R.string.cast)}: ${crewItems.size}",
                    style = MaterialTheme.typography.titleSmall
                )
                // The filtering matches the cast groups, so only keys with visible characters
                // produce a line.
                crewGroups.forEach { (title, items) ->
                    if (title.isNullOrBlank().not()) {
                        Text(
                            text = "$title: ${items.size}",
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                }
            }
        }
    }
    // The button row is emitted after the table, so it sits below it in the caller's column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Keying remember on castSortState keeps one action object across recompositions and
        // builds a new one only when a different state instance is passed. The 16.dp end padding
        // is the gap between the two buttons, and each button gets half the row.
        Button(
            onClick = remember(castSortState) { StateSetAction(castSortState as MutableState<Any>, 18) },
            modifier = Modifier
                .weight(1f)
                .height(60.dp)
                .padding(end = 16.dp),
            enabled = hasCastPage,
            shape = MaterialTheme.shapes.medium,
            content = {
                PersonDetailsKnownForButtonLabel(
                    showSecondaryText = hasCastPage
                )
            }
        )
        // Only the button's content differs from the cast button. Its action sets the crew state
        // to true.
        OutlinedButton(
            onClick = remember(crewSortState) { StateSetAction(crewSortState as MutableState<Any>, 19) },
            modifier = Modifier
                .weight(1f)
                .height(60.dp),
            enabled = hasCrewPage,
            shape = MaterialTheme.shapes.medium,
            content = {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                Icon(
                                    imageVector = Icons.Rounded.Tv,
                                    contentDescription = null,
                                    modifier = Modifier.padding(end = 8.dp)
                                )
                                Text(
                                    text = stringResource(id = R.string.series)
                                )
                            }
                        )
                        if (hasCrewPage.not()) {
                            // This extra line shows only when hasCrewPage is false, which is also
                            // when the button is disabled.
                            Text(
                                text = stringResource(id = R.string.sort_button_text)
                            )
                        }
                    }
                )
            }
        )
    }
}
