/*
 * Renders one of several clickable list composables, chosen by an integer mode, from a list and a
 * click handler that are stored untyped. invoke runs in a composable context. It casts the list
 * and the handler to the types the chosen composable takes and passes both on. Generic casts are
 * unchecked, so a wrong element type only fails once the composable reads an element or calls the
 * handler.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdMoviesContent
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdPeopleContent
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdTvShowEpisodesContent
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdTvShowSeasonsContent
import com.galrovio.tmdb.ui.main.search.content.find.FindByIdTvShowsContent
import com.galrovio.tmdb.ui.media_content.BackdropsContent
import com.galrovio.tmdb.ui.media_content.MediaContentClickHandler
import com.galrovio.tmdb.ui.media_content.PostersContent
import kotlinx.collections.immutable.PersistentList

class ClickableListLambda(
    private val mode: Int,
    private val list: PersistentList<*>?,
    private val onClick: Any,
) {
    // Untyped lists and callbacks: PersistentList<Nothing> and (Any?) -> Unit fit any expected element type.
    @Composable
    operator fun invoke() {
        // Modes 0 and 1 keep the list nullable. Every other branch casts it to a non-null list, so
        // a null list throws there. Any mode outside 0 to 10, including negatives, falls to the
        // posters-content branch, which expects a MediaContentClickHandler.
        when (mode) {
            0 -> ProductionCompaniesItem(
                companies = list as PersistentList<Company>?,
                onCompanyClick = onClick as (Company) -> Unit,
            )
            // Mode 1 renders exactly as mode 0.
            1 -> ProductionCompaniesItem(
                companies = list as PersistentList<Company>?,
                onCompanyClick = onClick as (Company) -> Unit,
            )
            // Modes 2, 3, 4 and 10 take a plain (Any?) -> Unit handler. Nothing here checks which
            // element type the composable hands to it.
            2 -> BackdropsRow(
                backdrops = list as PersistentList<Nothing>,
                onClick = onClick as (Any?) -> Unit,
            )
            3 -> PostersRow(
                posters = list as PersistentList<Nothing>,
                onClick = onClick as (Any?) -> Unit,
            )
            4 -> MediaLazyRow(
                items = list as PersistentList<Nothing>,
                onItemClick = onClick as (Any?) -> Unit,
            )
            // Modes 5 to 9 expect onClick to be a NavigationClickHandler rather than a lambda, so
            // passing a lambda here fails at the cast.
            5 -> FindByIdMoviesContent(
                movies = list as PersistentList<Nothing>,
                onItemClick = onClick as NavigationClickHandler,
            )
            6 -> FindByIdPeopleContent(
                people = list as PersistentList<Nothing>,
                onClick = onClick as NavigationClickHandler,
            )
            // Episodes and seasons are cast to their concrete element types instead of Nothing.
            7 -> FindByIdTvShowEpisodesContent(
                episodes = list as PersistentList<TvShowEpisode>,
                onClick = onClick as NavigationClickHandler,
            )
            8 -> FindByIdTvShowSeasonsContent(
                seasons = list as PersistentList<TvShowSeason>,
                onSeasonSelected = onClick as NavigationClickHandler,
            )
            9 -> FindByIdTvShowsContent(
                tvShows = list as PersistentList<Nothing>,
                onShowSelected = onClick as NavigationClickHandler,
            )
            10 -> BackdropsContent(
                backdrops = list as PersistentList<Nothing>,
                onClick = onClick as (Any?) -> Unit,
            )
            else -> PostersContent(
                posters = list as PersistentList<Nothing>,
                onClick = onClick as MediaContentClickHandler,
            )
        }
    }
}
