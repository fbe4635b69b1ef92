package com.galrovio.tmdb.ui.tv_show_details.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.ui.common.AccountStatesContent
import com.galrovio.tmdb.ui.common.CreditsContent
import com.galrovio.tmdb.ui.common.HeaderContent
import com.galrovio.tmdb.ui.common.KeywordsContent
import com.galrovio.tmdb.ui.common.MediaContent
import com.galrovio.tmdb.ui.common.OverviewContent
import com.galrovio.tmdb.ui.common.RecommendationsContent
import com.galrovio.tmdb.ui.common.ReviewsContent
import com.galrovio.tmdb.ui.common.TvShowWatchProvider
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow

/**
 * Renders every section of a TV show as one LazyColumn item each, in a fixed top-to-bottom order.
 * All navigation is done here by building route strings, so the route patterns must match those
 * registered in the navigation graph.
 */
@Composable
fun TvShowDetailsContent(
    modifier: Modifier,
    navController: NavController,
    tvShow: TvShow,
    accountStatesFlow: Flow<String>,
    isBusy: Boolean,
    onAccountStateFavoriteClick: () -> Unit,
    onAccountStateWatchlistClick: () -> Unit,
    onAccountStateRateClick: (Float) -> Unit,
    onAccountStateListClick: (Int) -> Unit,
    onAccountStateLoginClick: (String) -> Unit
) {
    // The bottom padding keeps the last section from sitting flush against the screen edge.
    LazyColumn(modifier = modifier,
        contentPadding = PaddingValues(bottom = 16.dp),
        content = {
            item {
                // Converted once and kept for the lifetime of the item
                val genresImmutableList = remember {
                    // remember has no key, so if tvShow is replaced while this item stays
                    // composed, the header keeps the genres of the first show. A null genres list
                    // stays null rather than becoming empty.
                    tvShow.genres?.toPersistentList()
                }
                HeaderContent(
                    title = tvShow.name,
                    posterPath = tvShow.posterPath,
                    date = tvShow.firstAirDate,
                    genres = genresImmutableList,
                    contentRatings = tvShow.contentRatings,
                    runtime = tvShow.episodeRunTime?.getOrNull(0),
                    voteAverage = tvShow.voteAverage,
                    tagline = tvShow.tagline,
                    voteCount = tvShow.voteCount
                )
            }
            item {
                // The flow and isBusy are passed through so this section can update account state
                // while the rest of the screen keeps showing the same tvShow.
                AccountStatesContent(
                    accountStates = tvShow.accountStates,
                    accountStatesFlow = accountStatesFlow,
                    isBusy = isBusy,
                    onFavoriteClick = onAccountStateFavoriteClick,
                    onWatchlistClick = onAccountStateWatchlistClick,
                    onRateClick = onAccountStateRateClick,
                    onListClick = onAccountStateListClick,
                    onLoginClick = onAccountStateLoginClick
                )
            }
            item {
                OverviewContent(
                    overview = tvShow.overview,
                )
            }
            item {
                // The id is the clicked show's id, not this show's, so the same details screen is
                // pushed again for it.
                val onTvShowClick = { id: Int -> navController.navigate("tv_show_details/$id") }
                TvShowDetailsAboutContent(
                    tvShow = tvShow,
                    onTvShowClick = onTvShowClick
                )
            }
            item {
                val onNavClick = { navController.navigate("tv_show_seasons/${tvShow.id}") }
                val onMoreClick = { navController.navigate("tv_show_episodes/${tvShow.id}") }
                // Season routes carry both the show id and the season number, e.g. show 1399,
                // season 3 gives "tv_show_season/1399/3".
                val onItemClick = { seasonNumber: Int ->
                    navController.navigate("tv_show_season/${tvShow.id}/$seasonNumber")
                }
                TvShowDetailsLastSeasonContent(
                    tvShow = tvShow,
                    onNavClick = onNavClick,
                    onMoreClick = onMoreClick,
                    onItemClick = onItemClick,
                )
            }
            item {
                val onNavClick = { navController.navigate("tv_show_videos/${tvShow.id}") }
                // The item click ignores which item was tapped and always opens the full image
                // list for this show.
                val onItemClick = { navController.navigate("tv_show_images/${tvShow.id}") }
                MediaContent(
                    videos = tvShow.videos,
                    images = tvShow.images,
                    onNavClick = onNavClick,
                    onItemClick = onItemClick
                )
            }
            item {
                // The cast heading reuses the string resource from the accounts tabs.
                CreditsContent(
                    type = stringResource(R.string.accounts_tabs_name_cast),
                    onNavClick = { id: Int -> navController.navigate("person_details/$id") },
                    onMoreClick = { navController.navigate("tv_show_credits/${tvShow.id}") },
                    credits = tvShow.aggregateCredits
                )
            }
            item {
                TvShowWatchProvider(
                    tvShow = tvShow
                )
            }
            item {
                ReviewsContent(
                    reviews = tvShow.reviews,
                    onProfileClick = { id: String -> navController.navigate("review_details/$id") },
                    onMoreClick = { navController.navigate("tv_show_reviews/${tvShow.id}") }
                )
            }
            item {
                val onTvShowClick = { id: Int -> navController.navigate("tv_show_details/$id") }
                // Recommendations and similar shows share one section, and both navigate to the TV
                // show details route.
                RecommendationsContent(
                    tvShowList = tvShow.recommendations,
                    context = stringResource(R.string.type_tvshow),
                    onItemClick = onTvShowClick,
                    similarTvShowList = tvShow.similarTvShows
                )
            }
            item {
                val onTagClick = { id: Int -> navController.navigate("keyword/$id") }
                KeywordsContent(
                    keywords = tvShow.keywords,
                    onTagClick = onTagClick
                )
            }
        })
}
