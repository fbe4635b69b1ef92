/*
 * Builds one lazy-list row for a crew credit and gives CreditItem the title, the job and a click
 * action bound to that credit.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCrew

internal class CrewItemContent(
    private val items: List<PersonMovieCrew>,
    private val onClick: (Int) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val crew = items[index]
        CreditItem(
            title = crew.title ?: "",
            subtitle = "... ${crew.job}",
            onClick = remember(onClick, crew) { CrewClickAction(onClick, crew) },
            year = crew.releaseDate?.substringBefore('-') ?: ""
        )
    }
}
