package com.galrovio.tmdb.ui.season_details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason

// Content of the season details list: overview, episodes, cast and media sections.
fun SuccessContentBuilder(
    navController: NavController,
    season: TvShowSeason,
    showId: Int,
    seasonNumber: Int
) : LazyListScope.() -> Unit = {
    val seasonOverview = season.overview

    if (!seasonOverview.isNullOrBlank()) item { SeasonOverviewItem(seasonOverview) }

    val episodes = season.episodes
    if (episodes != null) item { SeasonEpisodesItem(episodes, navController, showId) }

    item { SeasonCastItem(showId, seasonNumber, navController, season) }
    item { SeasonMediaItem(showId, seasonNumber, navController, season) }
    item { Spacer(Modifier.navigationBarsPadding()) }
}
