package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCrew

internal class TvShowCrewItems(
    private val items: List<PersonTvShowCrew>,
    private val onClick: (Int) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Row year is the part of firstAirDate before the first dash, so "2011-04-17" gives
        // "2011"; a null date gives an empty year.
        val item = items[index]
        CreditItem(
            year = item.firstAirDate?.substringBefore('-') ?: "",
            title = item.name ?: "",
            subtitle = "... ${item.job}",
            onClick = remember(onClick, item) {
                TvShowCrewClick(onClick, item)
            }
        )
    }
}
