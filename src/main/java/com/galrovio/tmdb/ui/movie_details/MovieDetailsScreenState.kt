/*
 * What the movie details screen renders: the loading status, a nullable movie whose absence hides
 * the content, and a paged flow of account lists.
 */
package com.galrovio.tmdb.ui.movie_details

import androidx.paging.PagingData
import com.galrovio.tmdb.models.domain.account.AccountList
import com.galrovio.tmdb.models.domain.movies.Movie
import com.galrovio.tmdb.models.presentation.ScreenState
import kotlinx.coroutines.flow.Flow

data class MovieDetailsScreenState(
    val screenState: ScreenState,
    val movie: Movie?,
    val listsFlow: Flow<PagingData<AccountList>>
)
