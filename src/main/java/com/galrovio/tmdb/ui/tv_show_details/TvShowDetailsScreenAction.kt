/*
 * These are the inputs the details screen sends to its view model: Init carries the show id,
 * OnRatingChange a rating, and the list actions a list id or creation params.
 */
package com.galrovio.tmdb.ui.tv_show_details

import com.galrovio.tmdb.models.presentation.lists.CreateListParams

sealed class TvShowDetailsScreenAction {

    data class Init(val tvShowId: Int) : TvShowDetailsScreenAction()

    data object OnFavoriteChange : TvShowDetailsScreenAction()

    data class OnRatingChange(val rating: Int) : TvShowDetailsScreenAction()

    data object OnWatchlistChange : TvShowDetailsScreenAction()

    data class OnAddToListList(val listId: Int) : TvShowDetailsScreenAction()

    data class OnCreateNewList(val params: CreateListParams) : TvShowDetailsScreenAction()
}
