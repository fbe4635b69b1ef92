/*
 * Turns a click on a domain item into a call on an untyped handler. The mode picks the item type,
 * the handler signature and the fields passed. Ids and numbers go through intOrMinusOne before the
 * call, and review ids go through orEmpty. In the last branch the handler is a MutableState, so
 * the click writes the chosen sort option into that state instead of calling back.
 */
package com.galrovio.tmdb.ui.common

import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.common.Keyword
import com.galrovio.tmdb.models.domain.common.Review
import com.galrovio.tmdb.models.domain.people.PeopleListResult
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import androidx.compose.runtime.MutableState

class ItemClickAction(
    private val mode: Int,
    private val handler: Any?,
    private val item: Any?,
) {
    /**
     * A null item, or an item of the wrong type, throws at its cast before any handler is called.
     */
    operator fun invoke() {
        when (mode) {
            0 -> {
                val company = item as Company
                (handler as (Int) -> Unit).invoke(company.id.intOrMinusOne())
            }
            1 -> {
                val person = item as PeopleListResult
                (handler as (Int) -> Unit).invoke(person.id.intOrMinusOne())
            }
            2 -> {
                val keyword = item as Keyword
                (handler as (Keyword) -> Unit).invoke(keyword)
            }
            3 -> {
                val review = item as Review
                (handler as (String) -> Unit).invoke(review.id.orEmpty())
            }
            4 -> {
                val season = item as TvShowSeason
                (handler as (Int) -> Unit).invoke(season.seasonNumber.intOrMinusOne())
            }
            // Mode 5 is the only two-argument handler: the season number comes first, then the
            // episode number.
            5 -> {
                val episode = item as TvShowEpisode
                (handler as (Int, Int) -> Unit).invoke(
                    episode.seasonNumber.intOrMinusOne(),
                    episode.episodeNumber.intOrMinusOne()
                )
            }
            else -> {
                val sort = item as SortOption
                val mutableState = handler as MutableState<SortOption>
                mutableState.value = sort
            }
        }
    }
}
