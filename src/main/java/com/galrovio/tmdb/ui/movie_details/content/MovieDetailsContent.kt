/*
 * Renders a movie's detail screen as a single lazily composed column whose sections all read from
 * one Movie value. Favorite, watchlist, rating and list actions are not handled here; they go
 * straight to callbacks supplied by the caller. Every navigation click is turned into a handler
 * built from the NavController. Sections appear in a fixed order from the header down to keywords,
 * with 16 dp of padding left below the last one.
 */
package com.galrovio.tmdb.ui.movie_details.content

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
import com.galrovio.tmdb.models.domain.movies.Movie
import com.galrovio.tmdb.models.presentation.lists.CreateListParams
import com.galrovio.tmdb.ui.account_data.content.ContentClickLambda
import com.galrovio.tmdb.ui.account_data.content.ContentClickLambda2
import com.galrovio.tmdb.ui.common.AccountStatesContent
import com.galrovio.tmdb.ui.common.CreditsContent
import com.galrovio.tmdb.ui.common.HeaderContent
import com.galrovio.tmdb.ui.common.KeywordsContent
import com.galrovio.tmdb.ui.common.MediaContent
import com.galrovio.tmdb.ui.common.MovieWatchProvider
import com.galrovio.tmdb.ui.common.OverviewContent
import com.galrovio.tmdb.ui.common.RecommendationsContent
import com.galrovio.tmdb.ui.common.ReviewsContent
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsClickHandler
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow

// The first argument of TvShowsClickHandler, ContentClickLambda and ContentClickLambda2
// selects which navigation action the handler performs.
@Composable
fun MovieDetailsContent(
    modifier: Modifier,
    navController: NavController,
    movie: Movie,
    listsFlow: Flow<PagingData<AccountList>>,
    isLoading: Boolean,
    onAddToWatchList: () -> Unit,
    onAddToFavoriteList: () -> Unit,
    onRatingChanged: (Int) -> Unit,
    onCreateNewList: (CreateListParams) -> Unit,
    onAddToList: (Int) -> Unit
) = LazyColumn(
    modifier = modifier,
    contentPadding = PaddingValues(bottom = 16.dp)
) {
    item {
        // remember keeps the converted list across recompositions of this item, and the safe call
        // keeps a null genres value as null instead of turning it into an empty list.
        val genresList = remember { movie.genres?.toPersistentList() }
        HeaderContent(
            title = movie.title,
            imageUrl = movie.posterPath,
            releaseDate = movie.releaseDate,
            genres = genresList,
            runtime = movie.runtime,
            voteAverage = movie.voteAverage,
            voteCount = movie.voteCount,
            tagline = movie.tagline
        )
    }
    // AccountStatesContent gets the movie's own account states and the user's lists for the add
    // dialog; its controls are disabled while a change is loading.
    item {
        AccountStatesContent(
            movie.accountStates,
            listsFlow,
            isLoading,
            onFavoriteClick = onAddToFavoriteList,
            onWatchlistClick = onAddToWatchList,
            onRate = onRatingChanged,
            onCreateList = onCreateNewList,
            onAddToList = onAddToList
        )
    }
    item {
        OverviewContent(text = movie.overview)
    }
    item {
        // The clicked company's id is passed through intOrMinusOne inside a lambda, so the handler
        // gets the converted id rather than the company object.
        MovieDetailsAboutContent(
            movie,
            onCompanyClick = { TvShowsClickHandler(8, navController)(it.id.intOrMinusOne()) }
        )
    }
    item {
        // Both media callbacks capture the whole movie as well as the NavController, unlike the
        // handlers below that take only the controller.
        MediaContent(
            videos = movie.videos,
            images = movie.images,
            onMoreMediaClick = ContentClickLambda(4, movie, navController),
            onImageClick = ContentClickLambda2(2, movie, navController)
        )
    }
    item {
        // Arguments are positional: the section title, the credits, and then two click handlers,
        // the second of which is bound to this movie.
        CreditsContent(
            stringResource(R.string.movie_detail_credits),
            movie.credits,
            TvShowsClickHandler(9, navController),
            MovieDetailsNavigationClick(movie, navController)
        )
    }
    item {
        // The collection click uses the same id conversion as the company click above, with a
        // different action selector.
        BelongsToCollectionContent(
            movie,
            onClick = { TvShowsClickHandler(10, navController)(it.id.intOrMinusOne()) }
        )
    }
    item {
        MovieWatchProvider(movie = movie)
    }
    item {
        // A null review id is passed on as an empty string, so the handler always receives a
        // non-null String.
        ReviewsContent(
            reviews = movie.reviews,
            onReviewClick = { TvShowsClickHandler(11, navController)(it.id.orEmpty()) },
            // Argument order selects the reviews action, unlike the credits one above.
            onShowAll = MovieDetailsNavigationClick(navController, movie)
        )
    }
    item {
        ReleaseDatesContent(
            movie,
            response = movie.releaseDates
        )
    }
    item {
        // Recommendations and similar movies share one click handler, so clicks in either list go
        // through the same action.
        RecommendationsContent(
            recommendations = movie.recommendations,
            similar = movie.similarMovies,
            similarTitle = stringResource(R.string.movie_detail_recommendations),
            onItemClick = TvShowsClickHandler(6, navController)
        )
    }
    item {
        // Keyword clicks pass their handler directly, without the id conversion used for companies
        // and collections.
        KeywordsContent(
            movie.keywords,
            TvShowsClickHandler(7, navController)
        )
    }
}
