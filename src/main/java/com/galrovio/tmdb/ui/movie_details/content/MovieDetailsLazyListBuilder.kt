/*
 * Fills a lazy list with the movie details sections: invoke appends twelve items, one per
 * MovieDetailsContentItem composable, in the order they are shown. Every item reads the same
 * captured movie, and all fields are vals, so a new builder is needed whenever the movie, favorite
 * state or callbacks change. Only the second item receives the images flow and the callbacks,
 * several items take navController for their own navigation, and the fifth takes no arguments.
 */
package com.galrovio.tmdb.ui.movie_details.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.movies.Movie
import kotlinx.coroutines.flow.Flow

class MovieDetailsLazyListBuilder(
    val movie: Movie,
    val imagesList: Flow<*>,
    val isFavorite: Boolean,
    val onAction: () -> Unit,
    val onDismiss: () -> Unit,
    val onSelect: (Int) -> Unit,
    val onOpenCast: (Int) -> Unit,
    val onOpenReviews: (Int) -> Unit,
    val navController: NavController,
) : (LazyListScope) -> Unit {
    /**
     * item is called without a key, so each section is identified by its index; inserting,
     * removing or reordering a call shifts the index of every later section.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            MovieDetailsContentItem1(
                movie = movie,
            )
        }
        scope.item {
            // The favorite flag, the images flow and all five callbacks reach the list only
            // through this item.
            MovieDetailsContentItem2(
                movie = movie,
                imagesList = imagesList,
                isFavorite = isFavorite,
                onAction = onAction,
                onDismiss = onDismiss,
                onSelect = onSelect,
                onOpenCast = onOpenCast,
                onOpenReviews = onOpenReviews,
            )
        }
        scope.item {
            MovieDetailsContentItem3(
                movie = movie,
            )
        }
        scope.item {
            MovieDetailsContentItem4(
                movie = movie,
                navController = navController,
            )
        }
        scope.item {
            MovieDetailsContentItem5()
        }
        scope.item {
            MovieDetailsContentItem6(
                movie = movie,
                navController = navController,
            )
        }
        scope.item {
            MovieDetailsContentItem7(
                movie = movie,
                navController = navController,
            )
        }
        scope.item {
            MovieDetailsContentItem8(
                movie = movie,
            )
        }
        scope.item {
            MovieDetailsContentItem9(
                movie = movie,
                navController = navController,
            )
        }
        scope.item {
            MovieDetailsContentItem10(
                movie = movie,
            )
        }
        scope.item {
            MovieDetailsContentItem11(
                movie = movie,
                navController = navController,
            )
        }
        scope.item {
            MovieDetailsContentItem12(
                movie = movie,
                navController = navController,
            )
        }
    }
}
