package com.galrovio.tmdb.ui.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Movie
import androidx.compose.material.icons.rounded.People
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Tv
import androidx.compose.ui.graphics.vector.ImageVector
import com.galrovio.tmdb.R

// --- Screen Type sealed class ---

sealed class ScreenType(
    val route: String,
    val labelResId: Int,
    val icon: ImageVector
) {
    /**
     * Screen type: Home.
     */
    data object Home : ScreenType(
        route = "home",
        labelResId = R.string.home,
        icon = Icons.Rounded.Home
    )

    /**
     * Screen type: Movies.
     */
    data object Movies : ScreenType(
        route = "movies",
        labelResId = R.string.movies,
        icon = Icons.Rounded.Movie
    )

    /**
     * Screen type: TV Shows.
     */
    data object TvShows : ScreenType(
        route = "tv_shows",
        labelResId = R.string.tv_shows,
        icon = Icons.Rounded.Tv
    )

    /**
     * Screen type: Search.
     */
    data object Search : ScreenType(
        route = "search",
        labelResId = R.string.search,
        icon = Icons.Rounded.Search
    )

    /**
     * Screen type: People.
     */
    data object People : ScreenType(
        route = "people",
        labelResId = R.string.people,
        icon = Icons.Rounded.People
    )
}
