/*
 * Fills a lazy grid with people in up to three sections: cast, guest stars and crew, always in
 * that order and skipping empty lists. The class is itself a function of LazyGridScope, so it can
 * be passed wherever grid content is expected. Each invocation adds a header followed by item rows
 * for each non-empty section. Crew rows come from the job grouping held in crewGroup; the crew
 * list only decides whether the crew section appears.
 */
package com.galrovio.tmdb.ui.cast_and_crew

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import com.galrovio.tmdb.ui.account_data.content.ContentClickLambda

class CastAndCrewMovieGridContent(
    private val cast: List<CastMember>,
    private val castTitle: String,
    private val guestStars: List<CastMember>,
    private val guestStarsTitle: String,
    private val crew: List<CrewMember>,
    private val crewTitle: String,
    private val onPeopleClick: ContentClickLambda,
    val crewGroup: MutableState<MutableMap<String, List<CrewMember>>>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        if (cast.isNotEmpty()) {
            header(scope, castTitle)
            scope.items(
                count = cast.size,
                itemContent = castContent(
                    items = cast,
                    onPeopleClick = onPeopleClick,
                )
            )
        }
        if (guestStars.isNotEmpty()) {
            header(scope, guestStarsTitle)
            scope.items(
                count = guestStars.size,
                itemContent = guestStarsContent(
                    items = guestStars,
                    onPeopleClick = onPeopleClick,
                )
            )
        }
        if (crew.isNotEmpty()) {
            header(scope, crewTitle)
            // The grouping is read when the grid content is built, so the map's iteration order
            // sets the order of job subsections. A non-empty crew with an empty map adds only the
            // crew header.
            val crewMap = crewGroup.value
            crewMap.forEach {
                val (job, members) = it
                // Each job heading spans every column, so that job's members start on a fresh grid
                // line.
                scope.item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    subHeader(job)
                }
                scope.items(
                    count = members.size,
                    itemContent = crewContent(
                        items = members,
                        onPeopleClick = onPeopleClick,
                    )
                )
            }
        }
    }
}
