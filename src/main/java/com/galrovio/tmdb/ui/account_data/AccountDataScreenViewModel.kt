/*
 * Drives a screen that lists the account's movies and TV shows for one list type: watchlist, rated
 * or favorites. Callers send actions through onAction. Init picks the list type, builds paged
 * movie and TV flows and publishes them in a Compose state. The remove actions call the matching
 * server operation and then hide the item by filtering the flow already in state. One-shot
 * snackbar messages go out through a channel, separate from the state, and each step reports
 * analytics events, with failures also sent to AppMetrica as errors.
 */
package com.galrovio.tmdb.ui.account_data

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.filter
import com.galrovio.tmdb.R
import com.galrovio.tmdb.data.ResourceManager
import com.galrovio.tmdb.data.account.AccountRepository
import com.galrovio.tmdb.data.movies.MoviesRepository
import com.galrovio.tmdb.data.tv_shows.TvShowsRepository
import com.galrovio.tmdb.models.domain.common.StatusResponse
import com.galrovio.tmdb.models.presentation.ScreenState
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountDataScreenViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val moviesRepository: MoviesRepository,
    private val tvShowsRepository: TvShowsRepository,
    private val resourceManager: ResourceManager
): ViewModel() {
    /**
     * Set only by Init; both remove paths read it to choose the server call, so Init must run
     * before any removal.
     */
    private lateinit var screenType: AccountDataScreenType
    private val state = mutableStateOf(
        AccountDataScreenState(
            screenState = ScreenState.IDLE,
            movies = emptyFlow(),
            tvShows = emptyFlow(),
        )
    )
    /**
     * This is the same object as state, so a composable reading its value recomposes on each copy
     * written here.
     */
    val stateRef = state
    /**
     * Created with the default rendezvous capacity, so send suspends until the UI collector takes
     * the effect, and receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<AccountDataScreenEffect>()
    val effects = effectChannel.receiveAsFlow()

    /**
     * Each action starts its own coroutine in viewModelScope, so a removal and an Init can
     * overlap, and whichever copy is written to state last wins.
     */
    fun onAction(action: AccountDataScreenAction){
        when(action){
            is AccountDataScreenAction.Init -> init(action.type)
            is AccountDataScreenAction.RemoveMovieItem -> removeMovie(action.id)
            is AccountDataScreenAction.RemoveTvShowItem -> removeTvShow(action.id)
        }
    }

    private fun init(
        type: AccountDataScreenType,
    ) = viewModelScope.launch {
        // The catch only sees exceptions thrown while the flows are built; pages load later, when
        // the UI collects them, so paging errors never reach the ERROR state from here.
        try {
            screenType = type
            state.value = state.value.copy(screenState = ScreenState.LOADING)
            reportMetricaEvent(
                "AccountDataScreen Loading",
                mapOf("Type" to type)
            )
            // The movie flow and the TV flow are chosen by the same type, so both lists always
            // show the same kind of account data.
            val movies = when (type){
                AccountDataScreenType.WATCHLIST -> accountRepository.getMovieWatchlist(
                    null,
                    null
                )
                AccountDataScreenType.RATED -> accountRepository.getRatedMovies(
                    null,
                    null
                )
                AccountDataScreenType.FAVORITES -> accountRepository.getFavoriteMovies(
                    null,
                    null
                )
            }
                .cachedIn(viewModelScope)
            // Both flows are cached in viewModelScope, so collecting them again after
            // recomposition, or through a removal filter, reuses loaded pages instead of starting
            // a new load.
            val tvShows = when (type){
                AccountDataScreenType.WATCHLIST -> accountRepository.getTvShowWatchlist(
                    null,
                    null
                )
                AccountDataScreenType.RATED -> accountRepository.getRatedTvShows(
                    null,
                    null
                )
                AccountDataScreenType.FAVORITES -> accountRepository.getFavoriteTvShows(
                    null,
                    null
                )
            }
                .cachedIn(viewModelScope)
            state.value = state.value.copy(
                screenState = ScreenState.SUCCESS,
                movies = movies,
                tvShows =  tvShows,
            )
            reportMetricaEvent(
                "AccountDataScreen Success",
                mapOf("Type" to type)
            )
        }catch (e: Exception){
            reportMetricaEvent(
                "AccountDataScreen Error",
                mapOf("Type" to type)
            )
            AppMetrica.reportError("AccountDataScreen", null, e)
            state.value = state.value.copy(screenState = ScreenState.ERROR)
        }
    }

    private fun removeMovie(movieId: Int) = viewModelScope.launch {
        try {
            // The screen shows loading during removal. It returns to SUCCESS when the removal
            // ends, on both paths.
            state.value = state.value.copy(screenState = ScreenState.LOADING)
            reportMetricaEvent(
                "AccountDataScreen RemoveMovie Loading",
                mapOf("Type" to screenType)
            )
            // The server operation depends on the list: watchlist and favorites send the flag
            // false for this movie, while rated deletes its rating.
            val response: StatusResponse = when (screenType){
                AccountDataScreenType.WATCHLIST -> accountRepository.addToWatchlist(
                    mediaType = MediaType.MOVIE,
                    mediaId = movieId,
                    watchlist = false,
                )
                AccountDataScreenType.RATED -> moviesRepository.deleteRating(
                    movieId = movieId,
                )
                AccountDataScreenType.FAVORITES -> accountRepository.markAsFavorite(
                    mediaType = MediaType.MOVIE,
                    mediaId = movieId,
                    favorite = false,
                )
            }
            // A success of false or null throws IllegalArgumentException, which takes the catch
            // path and shows the error snackbar.
            require(response.success == true)
            // Removes the item locally instead of reloading. Each filter wraps the flow already in
            // state, so after removing id 5 and then id 7 both stay hidden, with one filter layer
            // added per removal.
            val movies = state.value.movies.map { 
                it.filter { it.id != movieId } 
            }
            state.value = state.value.copy(
                screenState = ScreenState.SUCCESS,
                movies = movies,
            )
            // Because the channel has no buffer, this waits until the UI collects the snackbar, so
            // the success event below is reported only after delivery.
            effectChannel.send(AccountDataScreenEffect.ShowSnackbar(
                message = resourceManager.getString(R.string.item_removed)
            ))
            reportMetricaEvent(
                "AccountDataScreen RemoveMovie Success",
                mapOf("Type" to screenType)
            )
        }catch (e: Exception){
            reportMetricaEvent(
                "AccountDataScreen RemoveMovie Error",
                mapOf("Type" to screenType)
            )
            AppMetrica.reportError("AccountDataScreen", null, e)
            // On failure the screen goes back to SUCCESS, not ERROR, so the unchanged list stays
            // visible under the error snackbar.
            state.value = state.value.copy(screenState = ScreenState.SUCCESS)
            effectChannel.send(AccountDataScreenEffect.ShowSnackbar(
                message = resourceManager.getString(R.string.error_item_removed)
            ))
        }
    }

    /**
     * Follows removeMovie for TV shows, with the rating deleted through tvShowsRepository and the
     * filter applied to the TV flow.
     */
    private fun removeTvShow(tvShowId: Int) = viewModelScope.launch {
        try {
            state.value = state.value.copy(screenState = ScreenState.LOADING)
            reportMetricaEvent(
                "AccountDataScreen RemoveTvShow Loading",
                mapOf("Type" to screenType)
            )
            val response: StatusResponse = when (screenType){
                AccountDataScreenType.WATCHLIST -> accountRepository.addToWatchlist(
                    mediaType = MediaType.TV_SHOW,
                    mediaId = tvShowId,
                    watchlist = false,
                )
                AccountDataScreenType.RATED -> tvShowsRepository.deleteRating(
                    tvShowId = tvShowId,
                )
                AccountDataScreenType.FAVORITES -> accountRepository.markAsFavorite(
                    mediaType = MediaType.TV_SHOW,
                    mediaId = tvShowId,
                    favorite = false,
                )
            }
            require(response.success == true)
            // Unlike the movie path, the success event is reported before the list is filtered and
            // before the snackbar waits for delivery.
            reportMetricaEvent(
                "AccountDataScreen RemoveTvShow Success",
                mapOf("Type" to screenType)
            )
            val tvShows = state.value.tvShows.map {
                it.filter { it.id != tvShowId }
            }
            state.value = state.value.copy(
                screenState = ScreenState.SUCCESS,
                tvShows = tvShows
            )
            effectChannel.send(
                AccountDataScreenEffect.ShowSnackbar(
                    message = resourceManager.getString(R.string.item_removed)
                )
            )
        }catch (e: Exception){
            reportMetricaEvent(
                "AccountDataScreen RemoveTvShow Error",
                mapOf("Type" to screenType)
            )
            AppMetrica.reportError("AccountDataScreen", null, e)
            state.value = state.value.copy(screenState = ScreenState.SUCCESS)
            effectChannel.send(
                AccountDataScreenEffect.ShowSnackbar(
                    message = resourceManager.getString(R.string.error_item_removed)
                )
            )
        }
    }
}
