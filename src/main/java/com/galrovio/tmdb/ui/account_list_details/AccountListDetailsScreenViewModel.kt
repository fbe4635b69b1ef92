/*
 * Drives the account list details screen: each action from the UI launches a coroutine that calls
 * ListsRepository, writes a single Compose state holding the load status, the list's details and
 * its paged items, and pushes one-off effects such as snackbars or navigation through a channel.
 * Init must succeed first, because every other action reads the list id from the details Init
 * stored. Each change reports Loading, Success and Error events to AppMetrica, re-fetches what it
 * changed and signals AccountListsScreenRefresher. A failed change keeps the screen in SUCCESS
 * with an error snackbar, while a failed Init moves it to ERROR.
 */
package com.galrovio.tmdb.ui.account_list_details

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.galrovio.tmdb.R
import com.galrovio.tmdb.data.ResourceManager
import com.galrovio.tmdb.data.lists.ListsRepository
import com.galrovio.tmdb.models.presentation.ScreenState
import com.galrovio.tmdb.models.presentation.lists.UpdateListParams
import com.galrovio.tmdb.ui.account_lists.AccountListsScreenRefresher
import com.galrovio.tmdb.ui.account_lists.UpdateListData
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository that performs every list call and the ResourceManager that resolves
 * the snackbar texts.
 */
@HiltViewModel
class AccountListDetailsScreenViewModel @Inject constructor(
    private val listsRepository: ListsRepository,
    private val resourceManager: ResourceManager,
) : ViewModel() {


    /**
     * Starts IDLE with no details and an empty items flow, so the UI can render before Init runs;
     * every branch below replaces the whole value through copy rather than changing fields in
     * place.
     */
    private val mutableState = mutableStateOf(
        AccountListDetailsScreenState(ScreenState.IDLE, null, emptyFlow())
    )
    /**
     * Read-only view for Compose; only the coroutines launched by onAction write mutableState.
     */
    val state: State<AccountListDetailsScreenState> = mutableState


    /**
     * Channel() with no capacity argument is a rendezvous channel: send suspends until the UI
     * receives the effect, so effects are neither dropped nor replayed to a later collector.
     */
    private val effectChannel = Channel<AccountListDetailsScreenEffect>()
    /**
     * receiveAsFlow hands each effect to exactly one collector, so two collectors would split the
     * effects between them rather than both seeing every one.
     */
    val effects = effectChannel.receiveAsFlow()


    /**
     * Returns immediately; each branch runs in its own viewModelScope coroutine, which is
     * cancelled when the view model is cleared, and branches are not serialized against each
     * other.
     */
    fun onAction(action: AccountListDetailsScreenAction) {
        when (action) {
            is AccountListDetailsScreenAction.Init -> {
                viewModelScope.launch {
                    try {
                        // LOADING is set before any repository call so the UI can show progress;
                        // if a later step throws, the catch block decides the final status.
                        mutableState.value = mutableState.value.copy(
                            screenState = ScreenState.LOADING
                        )
                        reportMetricaEvent("AccountListDetailsScreen Loading")
                        // These details are the source of the list id that every later action
                        // reads.
                        val listDetails = listsRepository.getList(listId = action.listId)
                        // cachedIn keeps loaded pages in viewModelScope, so collecting the flow
                        // again, for example after recomposition, reuses them instead of starting
                        // again from the first page.
                        val itemsFlow =
                            listsRepository.getListsFlow(listId = action.listId).cachedIn(viewModelScope)
                        // Positional arguments fill screenState, listDetails and the items flow,
                        // in that order.
                        mutableState.value = mutableState.value.copy(
                            ScreenState.SUCCESS,
                            listDetails,
                            itemsFlow
                        )
                        reportMetricaEvent("AccountListDetailsScreen Success")
                    } catch (e: Exception) {
                        reportMetricaEvent("AccountListDetailsScreen Error")
                        // Sends the exception itself to AppMetrica, in addition to the plain error
                        // event above.
                        AppMetrica.reportError("AccountListDetailsScreen", null, e)
                        // Only Init ends in ERROR, since with no details loaded there is nothing
                        // to show.
                        mutableState.value = mutableState.value.copy(
                            screenState = ScreenState.ERROR
                        )
                    }
                }
            }
            is AccountListDetailsScreenAction.SortList -> {
                viewModelScope.launch {
                    try {
                        mutableState.value = mutableState.value.copy(
                            screenState = ScreenState.LOADING
                        )
                        reportMetricaEvent("AccountListDetailsScreen SortList Loading")
                        // Either !! throws NullPointerException when Init has not succeeded or the
                        // list has no id; the catch block treats that like any other failure and
                        // shows the unknown-error snackbar.
                        val listId = mutableState.value.listDetails!!.id!!
                        val updateListParams = UpdateListParams(
                            sortOption = action.option,
                            sortOrder = action.sortOrder
                        )
                        // The new sort is saved as a list update that carries only the sort option
                        // and order.
                        val listStatusResponse = listsRepository.updateList(listId, updateListParams)
                        // require throws IllegalArgumentException when success is false or null,
                        // so a rejected update takes the catch path.
                        require(listStatusResponse.success == true)
                        reportMetricaEvent("AccountListDetailsScreen SortList Success")
                        // Refresh screen data
                        val listDetails = listsRepository.getList(listId = listId)
                        // A fresh paged flow is built because the server now returns the items in
                        // a new order, while the old cached flow still holds pages in the previous
                        // order.
                        val itemsFlow =
                            listsRepository.getListsFlow(listId = listId).cachedIn(viewModelScope)
                        mutableState.value = mutableState.value.copy(
                            ScreenState.SUCCESS,
                            listDetails,
                            itemsFlow
                        )

                        // With the rendezvous channel this suspends until the screen collects the
                        // snackbar.
                        effectChannel.send(
                            AccountListDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.list_sorted)
                            )
                        )
                    } catch (e: Exception) {
                        reportMetricaEvent("AccountListDetailsScreen SortList Error")
                        AppMetrica.reportError("AccountListDetailsScreen", null, e)
                        // Falling back to SUCCESS rather than ERROR keeps the previously loaded
                        // details and items on screen after a failed change.
                        mutableState.value = mutableState.value.copy(
                            screenState = ScreenState.SUCCESS
                        )
                        effectChannel.send(
                            AccountListDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.unknown_error)
                            )
                        )
                    }
                }
            }
            is AccountListDetailsScreenAction.UpdateList -> {
                viewModelScope.launch {
                    try {
                        mutableState.value = mutableState.value.copy(
                            screenState = ScreenState.LOADING
                        )
                        reportMetricaEvent("AccountListDetailsScreen UpdateList Loading")
                        val listId = mutableState.value.listDetails!!.id!!

                        // The caller's params go to the repository unchanged; the list id still
                        // comes from the stored details.
                        val listStatusResponse = listsRepository.updateList(listId, action.params)
                        require(listStatusResponse.success == true)
                        reportMetricaEvent("AccountListDetailsScreen UpdateList Success")
                        // Refresh screen data
                        val listDetails = listsRepository.getList(listId = listId)
                        // Only the details are re-fetched; the existing items flow and its cached
                        // pages are kept as they are.
                        mutableState.value = mutableState.value.copy(
                            screenState = ScreenState.SUCCESS,
                            listDetails = listDetails,
                        )
                        effectChannel.send(
                            AccountListDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.list_updated)
                            )
                        )
                        // Emitted only after the snackbar send above has returned; isDelete =
                        // false marks that the list still exists.
                        AccountListsScreenRefresher.refreshFlow.emit(UpdateListData(isDelete = false))
                    } catch (e: Exception) {
                        reportMetricaEvent("AccountListDetailsScreen UpdateList Error")
                        AppMetrica.reportError("AccountListDetailsScreen", null, e)
                        mutableState.value = mutableState.value.copy(
                            screenState = ScreenState.SUCCESS
                        )
                        effectChannel.send(
                            AccountListDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.unknown_error)
                            )
                        )
                    }
                }
            }
            AccountListDetailsScreenAction.ClearList -> {
                viewModelScope.launch {
                    try {
                        mutableState.value = mutableState.value.copy(
                            screenState = ScreenState.LOADING
                        )
                        reportMetricaEvent("AccountListDetailsScreen ClearList Loading")
                        val listId = mutableState.value.listDetails!!.id!!
                        // Empties the list on the server; the same success check as above guards
                        // the refresh that follows.
                        val listStatusResponse = listsRepository.clearList(listId)
                        require(listStatusResponse.success == true)
                        reportMetricaEvent("AccountListDetailsScreen ClearList Success")

                        // Refresh screen data
                        val listDetails = listsRepository.getList(listId = listId)
                        // The items become emptyFlow instead of a new paged query, since the list
                        // was just emptied.
                        mutableState.value = mutableState.value.copy(
                            ScreenState.SUCCESS,
                            listDetails,
                            emptyFlow()
                        )
                        effectChannel.send(
                            AccountListDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.all_items_removed)
                            )
                        )
                        // Same signal as for an update, because the list still exists with no
                        // items.
                        AccountListsScreenRefresher.refreshFlow.emit(UpdateListData(isDelete = false))
                    } catch (e: Exception) {
                        reportMetricaEvent("AccountListDetailsScreen ClearList Error")
                        AppMetrica.reportError("AccountListDetailsScreen", null, e)
                        mutableState.value = mutableState.value.copy(
                            screenState = ScreenState.SUCCESS
                        )
                        effectChannel.send(
                            AccountListDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.unknown_error)
                            )
                        )
                    }
                }
            }
            AccountListDetailsScreenAction.DeleteList -> {
                viewModelScope.launch {
                    try {
                        mutableState.value = mutableState.value.copy(
                            screenState = ScreenState.LOADING
                        )
                        reportMetricaEvent("AccountListDetailsScreen DeleteList Loading")
                        val listId = mutableState.value.listDetails!!.id!!
                        // Deletes the whole list; unlike the other changes, nothing is re-fetched
                        // afterwards.
                        val listStatusResponse = listsRepository.deleteList(listId)
                        require(listStatusResponse.success == true)
                        reportMetricaEvent("AccountListDetailsScreen DeleteList Success")
                        // Refresh account lists screen
                        AccountListsScreenRefresher.refreshFlow.emit(UpdateListData(isDelete = true))
                        // NavigateUp is sent only after the refresher signal with isDelete = true,
                        // and the state is left in LOADING because the screen is being left.
                        effectChannel.send(AccountListDetailsScreenEffect.NavigateUp)
                    } catch (e: Exception) {
                        reportMetricaEvent("AccountListDetailsScreen DeleteList Error")
                        AppMetrica.reportError("AccountListDetailsScreen", null, e)
                        // On failure the screen stays on the existing list and shows the error
                        // snackbar instead of navigating.
                        mutableState.value = mutableState.value.copy(
                            screenState = ScreenState.SUCCESS
                        )
                        effectChannel.send(
                            AccountListDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.unknown_error)
                            )
                        )
                    }
                }
            }
            is AccountListDetailsScreenAction.RemoveItem -> {
                viewModelScope.launch {
                    try {
                        mutableState.value = mutableState.value.copy(
                            screenState = ScreenState.LOADING
                        )
                        reportMetricaEvent("AccountListDetailsScreen RemoveItem Loading")
                        val listId = mutableState.value.listDetails!!.id!!
                        // action.type and action.mediaId together identify the entry to remove
                        // from the list.
                        val listStatusResponse =
                            listsRepository.removeItem(listId, action.type, action.mediaId)
                        require(listStatusResponse.success == true)
                        reportMetricaEvent("AccountListDetailsScreen RemoveItem Success")
                        // Refresh screen data
                        val listDetails = listsRepository.getList(listId = listId)
                        // Rebuilt so that the removed entry no longer appears in the paged items.
                        val itemsFlow =
                            listsRepository.getListsFlow(listId = listId).cachedIn(viewModelScope)
                        mutableState.value = mutableState.value.copy(
                            ScreenState.SUCCESS,
                            listDetails,
                            itemsFlow
                        )
                        effectChannel.send(
                            AccountListDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.item_removed)
                            )
                        )
                        // Sent last, after the snackbar has been received, with isDelete = false.
                        AccountListsScreenRefresher.refreshFlow.emit(UpdateListData(isDelete = false))
                    } catch (e: Exception) {
                        reportMetricaEvent("AccountListDetailsScreen RemoveItem Error")
                        AppMetrica.reportError("AccountListDetailsScreen", null, e)
                        mutableState.value = mutableState.value.copy(
                            screenState = ScreenState.SUCCESS
                        )
                        // Every failed change ends with this same generic snackbar, whatever the
                        // exception was.
                        effectChannel.send(
                            AccountListDetailsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.unknown_error)
                            )
                        )
                    }
                }
            }
        }
    }
}
