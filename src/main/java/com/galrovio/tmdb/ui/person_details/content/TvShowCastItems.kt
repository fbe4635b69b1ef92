/*
 * Draws one lazy-list row of a person's TV cast credits: invoke takes the credit at index, builds
 * a subtitle from episode count and character, and hands CreditItem the shared title in the year
 * slot.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCast

internal class TvShowCastItems(
    private val items: List<PersonTvShowCast>,
    private val title: String,
    private val onClick: (Int) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // A null episode count or null character drops that part, and a blank character adds
        // nothing, so the subtitle can be empty.
        val date = with(StringBuilder()) {
            item.episodeCount?.let {
                append(pluralStringResource(R.plurals.episodes, it, it))
            }
            item.character?.let {
                if (it.isNotBlank()) {
                    append(" ")
                    append(stringResource(R.string.as_first_arg, it))
                }
            }
            toString()
        }
        CreditItem(
            year = title,
            title = item.name ?: "",
            subtitle = date,
            onClick = remember(onClick, item) {
                TvShowCastClick(onClick, item)
            }
        )
    }
}
