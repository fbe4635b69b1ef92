/*
 * Builds the scrolling TV show details screen from one already-loaded TvShow, handing each field
 * to a shared or show-specific section composable. Data flows one way, from tvShow into the
 * sections. User actions flow back out in two ways: account actions go to the caller's callbacks,
 * and every other tap goes to a click handler built here from navController, tvShow and, for some
 * handlers, a number.
 */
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
import androidx.paging.PagingData
import com.galrovio.tmdb.models.domain.account.AccountList
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShow
import com.galrovio.tmdb.models.presentation.lists.CreateListParams
import com.galrovio.tmdb.ui.ads.AdBannerHeight
import com.galrovio.tmdb.ui.ads.AdBannerType
import com.galrovio.tmdb.ui.ads.showAdBanner
import com.galrovio.tmdb.ui.common.AccountStatesContent
import com.galrovio.tmdb.ui.common.CreditsContent
import com.galrovio.tmdb.ui.common.HeaderContent
import com.galrovio.tmdb.ui.common.KeywordsContent
import com.galrovio.tmdb.ui.common.MediaContent
import com.galrovio.tmdb.ui.common.OverviewContent
import com.galrovio.tmdb.ui.common.RecommendationsContent
import com.galrovio.tmdb.ui.common.ReviewsContent
import com.galrovio.tmdb.ui.common.TvShowWatchProvider
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsClickHandler
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow

/**
 * Renders every section of a TV show as one LazyColumn item each, in a fixed top-to-bottom order.
 * All navigation goes through the click handlers, which build the routes from Screen.
 */
@Composable
fun TvShowDetailsContent(
    modifier: Modifier,
    navController: NavController,
    tvShow: TvShow,
    listsFlow: Flow<PagingData<AccountList>>,
    isLoading: Boolean,
    onFavoriteToggled: () -> Unit,
    onWatchlistToggled: () -> Unit,
    onRatingChanged: (Int) -> Unit,
    onAddToList: (Int) -> Unit,
    onCreateAndAddToList: (CreateListParams) -> Unit
) {
    // Each item block is composed lazily, only when it scrolls into view. The 16dp bottom padding
    // keeps the last section, keywords, off the bottom edge.
    LazyColumn(modifier = modifier,
        contentPadding = PaddingValues(bottom = 16.dp),
        content = {
            item {
                // Converted once and kept for the lifetime of the item
                val genresImmutableList = remember {
                    // A null genre list stays null through the safe call, so HeaderContent gets
                    // null rather than an empty list.
                    tvShow.genres?.toPersistentList()
                }
                // runtime takes only the first entry of episodeRunTime: [45, 60] gives 45, and a
                // null or empty list gives null.
                HeaderContent(
                    title = tvShow.name,
                    imageUrl = tvShow.posterPath,
                    releaseDate = tvShow.firstAirDate,
                    genres = genresImmutableList,
                    contentRatings = tvShow.contentRatings,
                    runtime = tvShow.episodeRunTime?.getOrNull(0),
                    voteAverage = tvShow.voteAverage,
                    tagline = tvShow.tagline,
                    voteCount = tvShow.voteCount
                )
            }
            item {
                // The lists flow and isLoading are passed through so this section can update
                // account state while the rest of the screen keeps showing the same tvShow.
                AccountStatesContent(
                    tvShow.accountStates,
                    listsFlow,
                    isLoading,
                    onFavoriteClick = onFavoriteToggled,
                    onWatchlistClick = onWatchlistToggled,
                    onRate = onRatingChanged,
                    onCreateList = onCreateAndAddToList,
                    onAddToList = onAddToList
                )
            }
            item {
                // Only the overview text is passed, so this section has no click behaviour.
                OverviewContent(
                    text = tvShow.overview,
                )
            }
            item {
                // The creator handler is the same TvShowsClickHandler type used by the credits,
                // reviews, recommendations and keywords sections, each built with a different
                // number.
                TvShowDetailsAboutContent(
                    tvShow = tvShow,
                    onCreatorClick = TvShowsClickHandler(26, navController)
                )
            }
            item {
                // The large ad banner sits between the about section and the last-season section,
                // so it appears partway down the page rather than at the top.
                showAdBanner(height = AdBannerHeight.LARGE, type = AdBannerType.TV_SHOW_DETAILS)
            }
            item {
                // The "more" handler here takes 0 as its third argument, while the reviews section
                // passes 2 to the same constructor.
                TvShowDetailsLastSeasonContent(
                    tvShow = tvShow,
                    onSeasonClick = TvShowDetailsNavClickHandler(navController, tvShow),
                    onMoreClick = TvShowDetailsMoreClickHandler(navController, tvShow, 0),
                    onEpisodeClick = TvShowDetailsItemClickHandler(navController, tvShow),
                )
            }
            item {
                // These handlers get tvShow before navController, the reverse of the order used in
                // the last-season section, so each call site uses whichever constructor matches
                // its order.
                MediaContent(
                    videos = tvShow.videos,
                    images = tvShow.images,
                    onMoreMediaClick = TvShowDetailsNavClickHandler(tvShow, navController),
                    onImageClick = TvShowDetailsItemClickHandler(tvShow, navController)
                )
            }
            item {
                // The arguments are positional: the cast title string, the aggregate credits, the
                // person click handler and the "more" handler.
                CreditsContent(
                    stringResource(R.string.accounts_tabs_name_cast),
                    tvShow.aggregateCredits,
                    TvShowsClickHandler(27, navController),
                    TvShowDetailsMoreClickHandler(tvShow, navController)
                )
            }
            item {
                // The whole tvShow is passed, so this section reads the watch-provider data it
                // needs from the show itself.
                TvShowWatchProvider(
                    tvShow = tvShow
                )
            }
            item {
                // The lambda turns the tapped review into its id and turns a null id into an empty
                // string before the handler gets it. It also builds a new handler on each tap
                // instead of once during composition.
                ReviewsContent(
                    reviews = tvShow.reviews,
                    onReviewClick = { TvShowsClickHandler(28, navController)(it.id.orEmpty()) },
                    onShowAll = TvShowDetailsMoreClickHandler(navController, tvShow, 2)
                )
            }
            item {
                // Recommendations and similar shows share one section, and both open the TV show
                // details of the tapped show.
                RecommendationsContent(
                    recommendations = tvShow.recommendations,
                    similar = tvShow.similarTvShows,
                    similarTitle = stringResource(R.string.type_tvshow),
                    onItemClick = TvShowsClickHandler(24, navController)
                )
            }
            item {
                // Keyword taps go through their own numbered TvShowsClickHandler, separate from
                // the handlers used by the other sections.
                KeywordsContent(
                    keywords = tvShow.keywords,
                    onClick = TvShowsClickHandler(25, navController)
                )
            }
        })
}
