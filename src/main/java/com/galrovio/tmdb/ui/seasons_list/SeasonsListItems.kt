package com.galrovio.tmdb.ui.seasons_list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason
import com.galrovio.tmdb.ui.common.SeasonItem
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * Content type of the seasons list rows: all rows are of one kind.
 */
fun SeasonsListItems3(seasons: List<*>): (Int) -> Any? = { null }

/**
 * One row of the seasons list. Each tap navigates with the show id plus the number reported by the
 * tapped item.
 */
fun SeasonsListItems4(
    seasons: List<*>,
    navController: NavController,
    showId: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    SeasonItem(
        season = seasons[index] as TvShowSeason,
        onClick = { number ->
            reportMetricaEvent("SeasonsListScreen OnSeasonClick")
            navController.navigateTo(Screen.SeasonsDetails(showId, number))
        },
    )
}
