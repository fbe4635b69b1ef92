/*
 * Builds one lazy-list row for a cast credit, chosen by index from items, and hands it to
 * CreditItem with a click action bound to that movie.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCast

internal class CastItemContent(
    private val items: List<PersonMovieCast>,
    private val title: String,
    private val onClick: (Int) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val movieItem = items[index]
        // Stays empty unless a character name exists, so credits without a role show no subtitle
        // text.
        var subtitleStr = ""
        if (!movieItem.character.isNullOrBlank()) {
            subtitleStr += stringResource(R.string.role, movieItem.character)
        }
        CreditItem(
            year = title,
            title = movieItem.title ?: "",
            subtitle = subtitleStr,
            onClick = remember(onClick, movieItem) { CastClickAction(onClick, movieItem) }
        )
    }
}
