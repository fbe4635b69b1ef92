/*
 * Every user intent the details screen passes to the view model's onAction: loading a movie by id,
 * rating, creating or adding to a list, toggling watchlist or favorite.
 */
package com.galrovio.tmdb.ui.movie_details

import com.galrovio.tmdb.models.presentation.lists.CreateListParams

sealed class MovieDetailsScreenAction {
    data class Init(val movieId: Int) : MovieDetailsScreenAction()
    data class OnRatingChange(val rating: Int) : MovieDetailsScreenAction()
    data class OnCreateNewList(val params: CreateListParams) : MovieDetailsScreenAction()
    data class OnAddToListList(val listId: Int) : MovieDetailsScreenAction()
    data object OnWatchlistChange : MovieDetailsScreenAction()
    data object OnFavoriteChange : MovieDetailsScreenAction()
}
