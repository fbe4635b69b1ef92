/*
 * Drives a TV show details screen by loading one show by id and, when a session can be refreshed,
 * a paged flow of the account's lists, then applying favorite, watchlist, rating and list changes
 * to that show. Screen state sits in one Compose MutableState, and one-off snackbar messages go
 * out through a Channel. Every action launches its own coroutine in viewModelScope that sets
 * LOADING, calls a repository, requires a successful response and writes SUCCESS with an updated
 * copy, or logs the failure and writes ERROR. Init has to succeed first, because the other show
 * actions dereference state.tvShow with !!.
 */
package com.galrovio.tmdb.ui.tv_show_details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.galrovio.tmdb.R
import com.galrovio.tmdb.data.ResourceManager
import com.galrovio.tmdb.data.account.AccountRepository
import com.galrovio.tmdb.data.defaultPagingConfig
import com.galrovio.tmdb.data.lists.ListsRepository
import com.galrovio.tmdb.data.session.SessionRepository
import com.galrovio.tmdb.data.tv_shows.TvShowsRepository
import com.galrovio.tmdb.models.domain.common.Rated
import com.galrovio.tmdb.models.presentation.ScreenState
import com.galrovio.tmdb.models.presentation.lists.ListItemMediaType
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel through constructor injection. accountRepository is public, unlike
 * the other dependencies, and the ViewModel itself is handed to each AccountDetailsLoader it
 * creates.
 */
@HiltViewModel
class TvShowDetailsScreenViewModel @Inject constructor(
    private val tvShowsRepository: TvShowsRepository,
    val accountRepository: AccountRepository,
    private val resourceManager: ResourceManager,
    private val listsRepository: ListsRepository,
    private val sessionRepository: SessionRepository,
) : ViewModel() {

    /**
     * The screen starts IDLE with no show and an empty lists flow, so the UI has something to
     * render before Init runs.
     */
    private val mutableState: MutableState<TvShowDetailsScreenState> = mutableStateOf(
        TvShowDetailsScreenState(
            screenState = ScreenState.IDLE,
            tvShow = null,
            listsFlow = emptyFlow()
        )
    )
    /**
     * Read-only view of mutableState for the UI. Writers go through mutableState.value and mostly
     * build from state.copy, so fields they do not name keep their current values.
     */
    val state: TvShowDetailsScreenState by mutableState

    /**
     * Channel() with no arguments is a rendezvous channel, so each send suspends until a collector
     * of effects takes the value. receiveAsFlow hands each effect to only one collector.
     */
    private val channel = Channel<TvShowDetailsScreenEffect>()
    val effects = channel.receiveAsFlow()

    /**
     * Returns at once. Each branch runs in a separate coroutine, and those coroutines are not
     * serialized, so each one reads state at the moment it runs.
     */
    fun onAction(action: TvShowDetailsScreenAction) {
        when (action) {
            is TvShowDetailsScreenAction.Init -> {
                viewModelScope.launch {
                    try {
                        // copy keeps the previously loaded show and lists flow visible while
                        // loading.
                        mutableState.value = state.copy(
                            screenState = ScreenState.LOADING
                        )
                        reportMetricaEvent("TvShowDetailsScreen Loading")
                        val tvShow = tvShowsRepository.getTvShow(
                            tvShowId = action.tvShowId,
                            appendToResponse = buildAppendToResponse(),
                        )
                        // Lists are only built when refreshSession returns true. Otherwise an
                        // empty flow is stored, so the lists section has nothing to page.
                        val lists = if (sessionRepository.refreshSession()) {
                            // first() takes the session value current right now instead of
                            // observing later changes.
                            val session = sessionRepository.observeSession().first()
                            // cachedIn ties the paged data to viewModelScope, so loaded pages
                            // survive re-collection by the UI and are dropped when the ViewModel
                            // is cleared.
                            Pager(
                                config = defaultPagingConfig(),
                                pagingSourceFactory = AccountDetailsLoader(this@TvShowDetailsScreenViewModel, session.accountId, 0)
                            ).flow.cachedIn(viewModelScope)
                        } else {
                            emptyFlow()
                        }
                        // A fresh state object replaces all three fields at once, rather than
                        // copying the loading state.
                        mutableState.value = TvShowDetailsScreenState(
                            screenState = ScreenState.SUCCESS,
                            tvShow = tvShow,
                            listsFlow = lists,
                        )
                        reportMetricaEvent("TvShowDetailsScreen Success")
                    } catch (e: Exception) {
                        reportMetricaEvent("TvShowDetailsScreen Error")
                        AppMetrica.reportError("TvShowDetailsScreen", null, e)
                        // Only screenState changes, so an earlier show and lists flow stay in
                        // place. Unlike the other actions, an Init failure sends no snackbar.
                        mutableState.value = state.copy(screenState = ScreenState.ERROR)
                    }
                }
            }
            TvShowDetailsScreenAction.OnFavoriteChange -> {
                viewModelScope.launch {
                    try {
                        mutableState.value = state.copy(
                            screenState = ScreenState.LOADING
                        )
                        reportMetricaEvent("TvShowDetailsScreen ChangeFavorite Loading")
                        // If no show has been loaded, !! throws here and the catch below turns
                        // that into ERROR plus the unknown-error snackbar.
                        val tvShow = state.tvShow!!
                        // Missing account states count as not favorite. For example, accountStates
                        // null gives favorite false, so the request asks for favorite = true.
                        val favorite = tvShow.accountStates?.favorite == true
                        val response = accountRepository.markAsFavorite(
                            mediaType = MediaType.TV_SHOW,
                            mediaId = tvShow.id!!,
                            favorite = !favorite
                        )
                        // require throws IllegalArgumentException when success is false or null,
                        // routing to the error branch.
                        require(response.success == true)
                        reportMetricaEvent("TvShowDetailsScreen ChangeFavorite Success")
                        // Local state flips only after the server confirmed. accountStates!! needs
                        // the loaded show to carry account states, otherwise the catch runs even
                        // though the request went through.
                        mutableState.value = state.copy(
                            screenState = ScreenState.SUCCESS,
                            tvShow = tvShow.withAccountStates(tvShow.accountStates!!.copy(favorite = !favorite))
                        )
                        // Sent after the state write, and suspends until the UI collects it.
                        channel.send(TvShowDetailsScreenEffect.ShowSnackbar(resourceManager.getString(R.string.common_success)))
                    } catch (e: Exception) {
                        reportMetricaEvent("TvShowDetailsScreen ChangeFavorite Error")
                        AppMetrica.reportError("TvShowDetailsScreen", null, e)
                        mutableState.value = state.copy(screenState = ScreenState.ERROR)
                        channel.send(TvShowDetailsScreenEffect.ShowSnackbar(resourceManager.getString(R.string.common_unknown_err)))
                    }
                }
            }
            TvShowDetailsScreenAction.OnWatchlistChange -> {
                viewModelScope.launch {
                    try {
                        mutableState.value = state.copy(
                            screenState = ScreenState.LOADING
                        )
                        reportMetricaEvent("TvShowDetailsScreen ChangeWatchlist Loading")
                        val tvShow = state.tvShow!!
                        // Same toggle as favorite. For example, accountStates null or watchlist
                        // false sends watchlist = true.
                        val watchlist = tvShow.accountStates?.watchlist == true
                        val response = accountRepository.addToWatchlist(
                            mediaType = MediaType.TV_SHOW,
                            mediaId = tvShow.id!!,
                            watchlist = !watchlist,
                        )
                        require(response.success == true)
                        reportMetricaEvent("TvShowDetailsScreen ChangeWatchlist Success")
                        mutableState.value = state.copy(
                            screenState = ScreenState.SUCCESS,
                            tvShow = tvShow.withAccountStates(tvShow.accountStates!!.copy(watchlist = !watchlist))
                        )
                        channel.send(TvShowDetailsScreenEffect.ShowSnackbar(resourceManager.getString(R.string.common_success)))
                    } catch (e: Exception) {
                        reportMetricaEvent("TvShowDetailsScreen ChangeWatchlist Error")
                        AppMetrica.reportError("TvShowDetailsScreen", null, e)
                        mutableState.value = state.copy(screenState = ScreenState.ERROR)
                        channel.send(TvShowDetailsScreenEffect.ShowSnackbar(resourceManager.getString(R.string.common_unknown_err)))
                    }
                }
            }
            is TvShowDetailsScreenAction.OnRatingChange -> {
                viewModelScope.launch {
                    try {
                        mutableState.value = state.copy(
                            screenState = ScreenState.LOADING
                        )
                        reportMetricaEvent("TvShowDetailsScreen ChangeRating Loading")
                        val tvShow = state.tvShow!!
                        // A rating of 0 removes the existing rating
                        val response = if (action.rating == 0) {
                            tvShowsRepository.deleteRating(tvShow.id!!)
                        } else {
                            // The integer rating is sent as a double; for example, 7 becomes 7.0.
                            tvShowsRepository.rateTvShow(tvShow.id!!, action.rating.toDouble())
                        }
                        require(response.success == true)
                        // After a deletion (rating 0), the local rated value becomes Rated(0.0)
                        // rather than being removed.
                        reportMetricaEvent("TvShowDetailsScreen ChangeRating Success")
                        // Rating a show also takes it off the watchlist
                        mutableState.value = state.copy(
                            screenState = ScreenState.SUCCESS,
                            tvShow = tvShow.withAccountStates(tvShow.accountStates!!.copy(rated = Rated(action.rating.toDouble()), watchlist = false)),
                        )
                        channel.send(TvShowDetailsScreenEffect.ShowSnackbar(resourceManager.getString(R.string.common_success)))
                    } catch (e: Exception) {
                        reportMetricaEvent("TvShowDetailsScreen ChangeRating Error")
                        AppMetrica.reportError("TvShowDetailsScreen", null, e)
                        mutableState.value = state.copy(screenState = ScreenState.ERROR)
                        channel.send(TvShowDetailsScreenEffect.ShowSnackbar(resourceManager.getString(R.string.common_unknown_err)))
                    }
                }
            }
            is TvShowDetailsScreenAction.OnCreateNewList -> {
                viewModelScope.launch {
                    try {
                        mutableState.value = state.copy(
                            screenState = ScreenState.LOADING
                        )
                        reportMetricaEvent("TvShowDetailsScreen CreateList Loading")
                        // Unlike Init, this path does not call refreshSession before creating the
                        // list or before reading the session below.
                        val response = listsRepository.createList(action.params)

                        require(response.success == true)
                        reportMetricaEvent("TvShowDetailsScreen CreateList Success")
                        // A new Pager replaces listsFlow so the freshly created list shows up. The
                        // old cached flow is simply no longer referenced by state.
                        val session = sessionRepository.observeSession().first()
                        mutableState.value = state.copy(
                            screenState = ScreenState.SUCCESS,
                            listsFlow = Pager(
                                config = defaultPagingConfig(),
                                pagingSourceFactory = AccountDetailsLoader(this@TvShowDetailsScreenViewModel, session.accountId, 0)
                            ).flow.cachedIn(viewModelScope)
                        )
                        channel.send(TvShowDetailsScreenEffect.ShowSnackbar(resourceManager.getString(R.string.common_list_created)))
                    } catch (e: Exception) {
                        reportMetricaEvent("TvShowDetailsScreen CreateList Error")
                        AppMetrica.reportError("TvShowDetailsScreen", null, e)
                        mutableState.value = state.copy(screenState = ScreenState.ERROR)
                        channel.send(TvShowDetailsScreenEffect.ShowSnackbar(resourceManager.getString(R.string.common_unknown_err)))
                    }
                }
            }
            is TvShowDetailsScreenAction.OnAddToListList -> {
                viewModelScope.launch {
                    try {
                        mutableState.value = state.copy(
                            screenState = ScreenState.LOADING
                        )
                        reportMetricaEvent("TvShowDetailsScreen AddItemToList Loading")
                        // The list id comes from the action, and the show id is passed through
                        // intOrMinusOne instead of being asserted non-null.
                        val response = listsRepository.addItem(action.listId, ListItemMediaType.TV_SHOW, state.tvShow!!.id.intOrMinusOne())
                        require(response.success == true)
                        reportMetricaEvent("TvShowDetailsScreen AddItemToList Success")
                        val session = sessionRepository.observeSession().first()
                        // The lists are reloaded here as well, so whatever the loader shows about
                        // the account's lists reflects the item just added.
                        mutableState.value = state.copy(
                            screenState = ScreenState.SUCCESS,
                            listsFlow = Pager(
                                config = defaultPagingConfig(),
                                pagingSourceFactory = AccountDetailsLoader(this@TvShowDetailsScreenViewModel, session.accountId, 0)
                            ).flow.cachedIn(viewModelScope)
                        )
                        // Only the first per-item result decides the message. Overall success with
                        // a false or missing first result leaves SUCCESS but shows the add-error
                        // snackbar. An empty results list makes get(0) throw, which ends in the
                        // catch with ERROR.
                        if (response.results?.get(0)?.success == true) {
                            channel.send(TvShowDetailsScreenEffect.ShowSnackbar(resourceManager.getString(R.string.common_list_item_add_success)))
                        } else {
                            channel.send(TvShowDetailsScreenEffect.ShowSnackbar(resourceManager.getString(R.string.common_list_item_add_err)))
                        }
                    } catch (e: Exception) {
                        // Reached from a failed require, a missing show, a session read failure or
                        // a repository exception. State ends as ERROR with the generic snackbar.
                        reportMetricaEvent("TvShowDetailsScreen AddItemToList Error")
                        AppMetrica.reportError("TvShowDetailsScreen", null, e)
                        mutableState.value = state.copy(screenState = ScreenState.ERROR)
                        channel.send(TvShowDetailsScreenEffect.ShowSnackbar(resourceManager.getString(R.string.common_unknown_err)))
                    }
                }
            }
        }
    }
}
