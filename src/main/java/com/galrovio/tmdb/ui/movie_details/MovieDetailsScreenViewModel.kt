/*
 * Drives the movie details screen: loads one movie, builds the user's paged lists, and carries out
 * favorite, watchlist, rating and list edits. Each action from the UI goes through onAction, which
 * starts a coroutine in viewModelScope, sets LOADING, calls a repository and writes a new copy of
 * the shared Compose state. Every action except Init reads the movie that Init stored, so Init
 * must succeed first. One-off messages travel separately, through a channel exposed as a flow.
 * Each step is reported to AppMetrica under a "MovieDetailsScreen" event name.
 */
package com.galrovio.tmdb.ui.movie_details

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
import com.galrovio.tmdb.data.movies.MoviesRepository
import com.galrovio.tmdb.data.session.SessionRepository
import com.galrovio.tmdb.models.domain.common.Rated
import com.galrovio.tmdb.models.domain.common.StatusResponse
import com.galrovio.tmdb.models.presentation.ScreenState
import com.galrovio.tmdb.models.presentation.lists.ListItemMediaType
import com.galrovio.tmdb.models.presentation.media.MediaType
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
 * Hilt builds this view model with the repositories and the ResourceManager used for snackbar
 * texts; accountRepository is public, while the other dependencies stay private.
 */
@HiltViewModel
class MovieDetailsScreenViewModel @Inject constructor(
    private val moviesRepository: MoviesRepository,
    val accountRepository: AccountRepository,
    private val listsRepository: ListsRepository,
    private val sessionRepository: SessionRepository,
    private val resourceManager: ResourceManager
) : ViewModel() {
    /**
     * Starts IDLE with no movie and an empty lists flow, so the UI can render before Init runs.
     */
    private val mutableState = mutableStateOf(
        MovieDetailsScreenState(
            screenState = ScreenState.IDLE,
            movie = null,
            listsFlow = emptyFlow()
        )
    )
    /**
     * Hands out the same MutableState object, so Compose recomposes on every assignment to
     * state.value below.
     */
    val state = mutableState

    /**
     * Created with no capacity argument, which makes it a rendezvous channel, so each send
     * suspends the launching coroutine until a collector takes the effect.
     */
    private val effectChannel = Channel<MovieDetailsScreenEffect>()
    /**
     * receiveAsFlow gives each effect to exactly one collector, and an effect is consumed once
     * received, so a snackbar is not replayed after the UI collects again.
     */
    val effects = effectChannel.receiveAsFlow()

    /**
     * Every branch launches its own coroutine and returns at once; failures never reach the caller
     * because each branch catches Exception itself.
     */
    fun onAction(action: MovieDetailsScreenAction) {
        when (action) {
            is MovieDetailsScreenAction.Init -> {
                // Init is the only branch that builds the whole state from scratch instead of
                // copying the previous one.
                viewModelScope.launch {
                    try {
                        // LOADING is set through copy, so any movie already held stays in place
                        // while the request runs.
                        state.value = state.value.copy(screenState = ScreenState.LOADING)
                        reportMetricaEvent("MovieDetailsScreen Loading")

                        // The request includes extra appended data chosen by
                        // buildAppendToResponse; the account states that later branches copy are
                        // read from the movie built here.
                        val movieWithAppendedResponse =
                            moviesRepository.getMovieWithAppendedResponse(
                                movieId = action.movieId,
                                appendToResponse = buildAppendToResponse()
                            )

                        // Lists are paged only when refreshSession returns true; otherwise the
                        // screen gets an empty flow and shows no lists, without counting as an
                        // error.
                        val listsFlow = if (sessionRepository.refreshSession()) {
                            // first() takes the current session once rather than observing it, so
                            // later session changes do not rebuild this pager.
                            val session = sessionRepository.observeSession().first()
                            val accountId = session.accountId
                            // cachedIn(viewModelScope) keeps the loaded pages alive across UI
                            // recollection until the view model is cleared.
                            createListsPager(accountDetails = accountId).flow.cachedIn(viewModelScope)
                        } else {
                            // The empty flow completes at once, so a collector gets no pages.
                            emptyFlow()
                        }

                        // A fresh state replaces the old one, so a later Init for another movie
                        // also replaces the old lists flow.
                        state.value = MovieDetailsScreenState(
                            screenState = ScreenState.SUCCESS,
                            movie = movieWithAppendedResponse,
                            listsFlow = listsFlow
                        )
                        reportMetricaEvent("MovieDetailsScreen Success")
                    } catch (e: Exception) {
                        reportMetricaEvent("MovieDetailsScreen Error")
                        AppMetrica.reportError("MovieDetailsScreen", null, e)
                        // Init is the one branch that ends in ERROR; a failure keeps whatever
                        // movie was there before, which is null on the first load.
                        state.value = state.value.copy(screenState = ScreenState.ERROR)
                    }
                }
            }
            // The toggle reads the current flag and sends its opposite, so a false or missing flag
            // is sent as true, and true is sent as false.
            MovieDetailsScreenAction.OnFavoriteChange -> {
                viewModelScope.launch {
                    try {
                        state.value = state.value.copy(screenState = ScreenState.LOADING)
                        reportMetricaEvent("MovieDetailsScreen ChangeFavorite Loading")

                        // If Init has not stored a movie, this throws a NullPointerException,
                        // which the catch below turns into an error snackbar.
                        val movie = state.value.movie!!
                        // A null accountStates counts as not favorite.
                        val isFavorite = movie.accountStates?.favorite == true
                        // The new state is written locally only after the server answers, so the
                        // UI shows no optimistic change.
                        val statusResponse = accountRepository.markAsFavorite(
                            mediaType = MediaType.MOVIE,
                            mediaId = movie.id!!,
                            favorite = isFavorite.not()
                        )

                        // Anything other than success == true, null included, throws
                        // IllegalArgumentException and takes the catch path.
                        require(statusResponse.success == true)

                        reportMetricaEvent("MovieDetailsScreen ChangeFavorite Success")

                        // Example: favorite false, the server accepts favorite = true, and the
                        // movie is copied with favorite true. If accountStates is null, the !!
                        // here throws after the server call and the error snackbar is shown.
                        state.value = state.value.copy(
                            screenState = ScreenState.SUCCESS,
                            movie = movie.withAccountStates(
                                accountStates = movie.accountStates!!.copy(
                                    favorite = isFavorite.not()
                                )
                            )
                        )

                        // Sent after the state update, so the screen already shows the new flag
                        // when the snackbar appears.
                        effectChannel.send(
                            MovieDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.snackbar_list_edit_success_message)
                            )
                        )
                    } catch (e: Exception) {
                        reportMetricaEvent("MovieDetailsScreen ChangeFavorite Error")
                        AppMetrica.reportError("MovieDetailsScreen", null, e)
                        // Failures go back to SUCCESS rather than ERROR, so the loaded details
                        // stay on screen and only a snackbar reports the problem.
                        state.value = state.value.copy(screenState = ScreenState.SUCCESS)
                        effectChannel.send(
                            MovieDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.snackbar_list_edit_error_message)
                            )
                        )
                    }
                }
            }
            // Same flow as the favorite toggle, applied to the watchlist flag.
            MovieDetailsScreenAction.OnWatchlistChange -> {
                viewModelScope.launch {
                    try {
                        state.value = state.value.copy(screenState = ScreenState.LOADING)
                        reportMetricaEvent("MovieDetailsScreen ChangeWatchlist Loading")

                        val movie = state.value.movie!!
                        // A missing accountStates counts as not on the watchlist, so the request
                        // adds the movie.
                        val isOnWatchlist = movie.accountStates?.watchlist == true
                        val statusResponse = accountRepository.addToWatchlist(
                            mediaType = MediaType.MOVIE,
                            mediaId = movie.id!!,
                            watchlist = isOnWatchlist.not()
                        )
                        // The local flag is flipped only after this check passes.
                        require(statusResponse.success == true)

                        reportMetricaEvent("MovieDetailsScreen ChangeWatchlist Success")

                        // Only the watchlist field is replaced; favorite and rated keep their
                        // values.
                        state.value = state.value.copy(
                            screenState = ScreenState.SUCCESS,
                            movie = movie.withAccountStates(
                                accountStates = movie.accountStates!!.copy(
                                    watchlist = isOnWatchlist.not()
                                )
                            )
                        )

                        effectChannel.send(
                            MovieDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.snackbar_list_edit_success_message)
                            )
                        )
                    } catch (e: Exception) {
                        reportMetricaEvent("MovieDetailsScreen ChangeWatchlist Error")
                        AppMetrica.reportError("MovieDetailsScreen", null, e)
                        state.value = state.value.copy(screenState = ScreenState.SUCCESS)
                        effectChannel.send(
                            MovieDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.snackbar_list_edit_error_message)
                            )
                        )
                    }
                }
            }
            is MovieDetailsScreenAction.OnRatingChange -> {
                // Ratings arrive as Int and are sent as Double.
                viewModelScope.launch {
                    try {
                        state.value = state.value.copy(screenState = ScreenState.LOADING)
                        reportMetricaEvent("MovieDetailsScreen ChangeRating Loading")

                        val movie = state.value.movie!!
                        // A rating of 0 removes the existing rating
                        val statusResponse: StatusResponse =
                            if (action.rating == 0) {
                                moviesRepository.deleteRating(movie.id!!)
                            } else {
                                // Example: rating 7 calls rateMovie with 7.0, while rating 0 takes
                                // the branch above and calls deleteRating.
                                moviesRepository.rateMovie(
                                    movieId = movie.id!!,
                                    rating = action.rating.toDouble()
                                )
                            }
                        // The same success check covers both the delete and the rate call.
                        require(statusResponse.success == true)

                        reportMetricaEvent("MovieDetailsScreen ChangeRating Success")

                        // The local copy stores Rated(rating), so a deleted rating is kept as
                        // Rated(0.0), and the watchlist flag is set to false in the same update.
                        state.value = state.value.copy(
                            screenState = ScreenState.SUCCESS,
                            movie = movie.withAccountStates(
                                accountStates = movie.accountStates!!.copy(
                                    rated = Rated(action.rating.toDouble()),
                                    watchlist = false
                                )
                            )
                        )

                        effectChannel.send(
                            MovieDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.snackbar_list_edit_success_message)
                            )
                        )
                    } catch (e: Exception) {
                        reportMetricaEvent("MovieDetailsScreen ChangeRating Error")
                        AppMetrica.reportError("MovieDetailsScreen", null, e)
                        // Neither the rating nor the watchlist flag changes on failure, because
                        // the copy that changes them is never reached.
                        state.value = state.value.copy(screenState = ScreenState.SUCCESS)
                        effectChannel.send(
                            MovieDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.snackbar_list_edit_error_message)
                            )
                        )
                    }
                }
            }
            is MovieDetailsScreenAction.OnCreateNewList -> {
                // Creating a list does not need a loaded movie, so this branch works even when
                // Init stored none.
                viewModelScope.launch {
                    try {
                        state.value = state.value.copy(screenState = ScreenState.LOADING)
                        reportMetricaEvent("MovieDetailsScreen CreateList Loading")

                        // The list is created from the parameters the UI supplied, unchanged.
                        val statusResponse = listsRepository.createList(
                            newListParams = action.params
                        )

                        require(statusResponse.success == true)

                        reportMetricaEvent("MovieDetailsScreen CreateList Success")

                        // Unlike Init, this does not call refreshSession and reads the current
                        // session directly.
                        val session = sessionRepository.observeSession().first()
                        val accountId = session.accountId
                        // A new Pager replaces the old flow, so the UI starts collecting again and
                        // picks up the new list.
                        val listsFlow = createListsPager(accountDetails = accountId).flow.cachedIn(viewModelScope)

                        // Only screenState and listsFlow change; the movie stays as it is.
                        state.value = state.value.copy(
                            screenState = ScreenState.SUCCESS,
                            listsFlow = listsFlow
                        )

                        effectChannel.send(
                            MovieDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.snackbar_list_create_success_message)
                            )
                        )
                    } catch (e: Exception) {
                        reportMetricaEvent("MovieDetailsScreen CreateList Error")
                        AppMetrica.reportError("MovieDetailsScreen", null, e)
                        // An error shows the list-edit error text, even though success uses the
                        // list-created text.
                        state.value = state.value.copy(screenState = ScreenState.SUCCESS)
                        effectChannel.send(
                            MovieDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.snackbar_list_edit_error_message)
                            )
                        )
                    }
                }
            }
            is MovieDetailsScreenAction.OnAddToListList -> {
                // Adds the current movie to the list whose id the action carries.
                viewModelScope.launch {
                    try {
                        state.value = state.value.copy(screenState = ScreenState.LOADING)
                        reportMetricaEvent("MovieDetailsScreen AddItemToList Loading")

                        // Needs the movie from Init for its id; without it the catch path runs.
                        val movie = state.value.movie!!
                        val statusResponse = listsRepository.addItem(
                            action.listId,
                            ListItemMediaType.MOVIE,
                            movie.id!!
                        )

                        require(statusResponse.success == true)

                        reportMetricaEvent("MovieDetailsScreen AddItemToList Success")

                        // The lists are paged again after the add, as after creating a list.
                        val session = sessionRepository.observeSession().first()
                        val accountId = session.accountId
                        val listsFlow = createListsPager(accountDetails = accountId).flow.cachedIn(viewModelScope)

                        // The state is updated before the per-item result is checked, so the lists
                        // refresh in both outcomes below.
                        state.value = state.value.copy(
                            screenState = ScreenState.SUCCESS,
                            listsFlow = listsFlow
                        )

                        // The request as a whole can succeed while the item is rejected. Only the
                        // first result entry is read: a null results list gives false, and an
                        // empty list throws and takes the catch path.
                        val isAdded = statusResponse.results?.get(0)?.success == true
                        if (isAdded) {
                            effectChannel.send(
                                MovieDetailsScreenEffect.ShowSnackbar(
                                    resourceManager.getString(R.string.snackbar_movie_added_to_list_success_message)
                                )
                            )
                        } else {
                            // Rejection of the item shows its own failure text while the screen
                            // stays in SUCCESS.
                            effectChannel.send(
                                MovieDetailsScreenEffect.ShowSnackbar(
                                    resourceManager.getString(R.string.snackbar_movie_added_to_list_fail_message)
                                )
                            )
                        }
                    } catch (e: Exception) {
                        reportMetricaEvent("MovieDetailsScreen AddItemToList Error")
                        AppMetrica.reportError("MovieDetailsScreen", null, e)
                        // Reached when the request, the session read or pager creation throws.
                        state.value = state.value.copy(screenState = ScreenState.SUCCESS)
                        effectChannel.send(
                            MovieDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.snackbar_list_edit_error_message)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Pages through the account's lists with the shared default config; each call builds a new
     * Pager, and its factory gets this view model and the account id from the session.
     */
    private fun createListsPager(accountDetails: String) =
        Pager(
            config = defaultPagingConfig(),
            pagingSourceFactory = MovieDetailsAccountLookup(this, accountDetails)
        )
}
