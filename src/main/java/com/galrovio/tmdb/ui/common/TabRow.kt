/*
 * Wraps the Material 3 TabRow so that a list of string resource ids becomes a row of tabs tied to
 * a MutableIntState owned by the caller. Tapping a tab writes its index into that state, and the
 * next recomposition moves the selection to the new tab.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.PersistentList

@Composable
fun TabRow(
    modifier: Modifier = Modifier,
    items: PersistentList<Int>,
    selectedTab: MutableIntState,
) {
    TabRow(
        selectedTabIndex = selectedTab.intValue,
        modifier = modifier,
        containerColor = Color.Unspecified,
    ) {
        // Each item is a string resource id, and its position in the list is the index written to
        // selectedTab.
        items.forEachIndexed { index, title ->
            Tab(
                selected = selectedTab.intValue == index,
                onClick = { selectedTab.intValue = index },
                modifier = Modifier.height(40.dp),
            ) {
                Text(
                    text = stringResource(title),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
