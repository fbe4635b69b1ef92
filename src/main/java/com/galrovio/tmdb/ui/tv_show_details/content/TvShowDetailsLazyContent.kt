/*
 * Builds the show details list as a lambda over LazyListScope rather than as a composable, so the
 * caller can use the result as a lazy list's content block. Each call of that lambda adds twelve
 * items in a fixed order: the eleven numbered detail sections, with an ad banner between the
 * fourth and the fifth. Only the second item receives the callbacks, the categories flow and the
 * shades flag. Most later sections receive the NavController instead.
 */
package com.galrovio.tmdb.ui.tv_show_details.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import kotlinx.coroutines.flow.Flow

/**
 * The expression body only returns the function, so nothing is added until it is invoked with a
 * scope, and invoking it twice adds every item twice.
 */
fun TvShowDetailsLazyContent(
    tvShow: TvShow,
    categoriesFlow: Flow<*>,
    enableShades: Boolean,
    onBackClick: () -> Unit,
    onReviewsClick: () -> Unit,
    onCastOrCrewClick: (Any?) -> Unit,
    onSeasonClick: (Int) -> Unit,
    onEpisodeClick: (Int) -> Unit,
    navController: NavController,
) = { scope: LazyListScope ->
    scope.item {
        // Items are added without keys, so the list tells them apart by position, and inserting an
        // item shifts every item after it.
        TvShowDetailsItem1(
            tvShow = tvShow
        )
    }
    scope.item {
        TvShowDetailsItem2(
            tvShow = tvShow,
            categoriesFlow = categoriesFlow,
            enableShades = enableShades,
            onBackClick = onBackClick,
            onReviewsClick = onReviewsClick,
            onCastOrCrewClick = onCastOrCrewClick,
            onSeasonClick = onSeasonClick,
            onEpisodeClick = onEpisodeClick
        )
    }
    scope.item {
        TvShowDetailsItem3(
            tvShow = tvShow
        )
    }
    scope.item {
        TvShowDetailsItem4(
            tvShow = tvShow,
            navController = navController
        )
    }
    scope.item {
        // The banner is the fifth item, so the numbered sections after it sit one position later
        // than their numbers.
        AdBannerItem()
    }
    scope.item {
        TvShowDetailsItem5(
            tvShow = tvShow,
            navController = navController
        )
    }
    scope.item {
        TvShowDetailsItem6(
            tvShow = tvShow,
            navController = navController
        )
    }
    scope.item {
        TvShowDetailsItem7(
            tvShow = tvShow,
            navController = navController
        )
    }
    scope.item {
        TvShowDetailsItem8(
            tvShow = tvShow
        )
    }
    scope.item {
        TvShowDetailsItem9(
            tvShow = tvShow,
            navController = navController
        )
    }
    scope.item {
        TvShowDetailsItem10(
            tvShow = tvShow,
            navController = navController
        )
    }
    scope.item {
        TvShowDetailsItem11(
            tvShow = tvShow,
            navController = navController
        )
    }
}
