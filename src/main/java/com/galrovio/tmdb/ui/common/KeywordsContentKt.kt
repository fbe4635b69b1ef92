/*
 * Shows a titled card of tappable keyword chips when there are keywords to show. A null wrapper, a
 * null list or an empty list renders nothing. Chips wrap across lines in a FlowRow, and each tap
 * hands that chip's own Keyword back to the caller's onClick.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Keyword
import com.galrovio.tmdb.models.domain.common.Keywords

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun KeywordsContent(keywords: Keywords?, onClick: (Keyword) -> Unit) {
    keywords?.keywords?.let {
        // This return leaves the whole composable, so no card with only a title appears for an
        // empty list.
        if (it.isEmpty()) return
        ContentCard2(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            title = stringResource(id = R.string.media_content_keywords_title)
        ) {
            FlowRow(
                modifier = Modifier
                    .padding(start = 4.dp, end = 4.dp, bottom = 8.dp)
            ) {
                // Keywords with a null name are skipped, so a list whose names are all null still
                // shows the card, with no chips.
                it.forEach { keyword ->
                    keyword.name?.let { name ->
                        TagChip(
                            text = name,
                            onClick = remember(onClick, keyword) {
                                { onClick(keyword) }
                            },
                            modifier = Modifier.padding(start = 2.dp, end = 2.dp, top = 4.dp, bottom = 0.dp)
                        )
                    }
                }
            }
        }
    }
}
