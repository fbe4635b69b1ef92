/*
 * Drives the account lists screen through a Compose-observable state, which holds a screen status
 * and a paged flow of the account's lists, and through a channel of one-off snackbar effects. Init
 * and CreateList each launch a coroutine in viewModelScope that sets LOADING, reads the current
 * session once and publishes a new Pager keyed by its account id. Events from
 * AccountListsScreenRefresher reset the state and announce deletions. Each stage reports to
 * AppMetrica.
 */
package com.galrovio.tmdb.ui.account_lists

import androidx.compose.runtime.State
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
import com.galrovio.tmdb.models.presentation.ScreenState
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountListsScreenViewModel @Inject constructor(
    val accountRepository: AccountRepository,
    private val listsRepository: ListsRepository,
    private val sessionRepository: SessionRepository,
    private val resourceManager: ResourceManager,
) : ViewModel() {
    private val _state = mutableStateOf<AccountListsScreenState>(AccountListsScreenState())
    val state: State<AccountListsScreenState> = _state
    /**
     * A default Channel has no buffer, so send suspends until the screen collects. receiveAsFlow
     * gives each effect to one collector only, so a snackbar is not replayed to a later
     * subscriber.
     */
    private val effectChannel = Channel<AccountListsScreenEffect>()
    val effects: Flow<AccountListsScreenEffect> = effectChannel.receiveAsFlow()

    init {
        // Reset the screen when lists change elsewhere, and report deletions
        AccountListsScreenRefresher.refreshFlow.onEach {
            // Replacing the state drops the current paging flow. The check skips the write when
            // the screen is already IDLE.
            if (state.value.screenState != ScreenState.IDLE) {
                _state.value = AccountListsScreenState()
            }
            // The send happens inside onEach, so later refresh events wait until this effect is
            // collected.
            if (it.isDelete) {
                effectChannel.send(
                    AccountListsScreenEffect.ShowSnackbar(
                        this@AccountListsScreenViewModel.resourceManager.getString(R.string.account_lists_success_deleted)
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

    fun onAction(action: AccountListsScreenAction) {
        when (action) {
            is AccountListsScreenAction.Init -> {
                viewModelScope.launch {
                    try {
                        // copy keeps any lists already loaded while the status shows LOADING.
                        _state.value = _state.value.copy(screenState = ScreenState.LOADING)
                        reportMetricaEvent("AccountListsScreen Loading")

                        // first() takes the session present now and stops collecting, so a later
                        // session change does not rebuild the pager.
                        val session = sessionRepository.observeSession().first()

                        // The factory builds a new paging source on every invalidation, reusing
                        // the captured v4 account id.
                        val lists = Pager(defaultPagingConfig()) {
                            accountRepository.getListsPagingSource(session.accountId)
                        }.flow.cachedIn(viewModelScope)

                        // The state is replaced as a whole, which swaps out any earlier flow.
                        // Because of cachedIn, pages stay loaded while the ViewModel lives, and
                        // collecting again does not restart from page one.
                        _state.value = AccountListsScreenState(ScreenState.SUCCESS, lists)
                        reportMetricaEvent("AccountListsScreen Success")
                    } catch (e: Exception) {
                        reportMetricaEvent("AccountListsScreen Error")
                        AppMetrica.reportError("AccountListsScreen", null, e)
                        // The status becomes ERROR, while lists keeps whatever value it had
                        // before.
                        _state.value = _state.value.copy(screenState = ScreenState.ERROR)
                    }
                }
            }

            is AccountListsScreenAction.CreateList -> {
                viewModelScope.launch {
                    try {
                        _state.value = _state.value.copy(screenState = ScreenState.LOADING)
                        reportMetricaEvent("AccountListsScreen CreateList Loading")

                        val response = listsRepository.createList(action.params)

                        // require throws when success is false or null, so an unsuccessful
                        // response takes the same catch path as a thrown network error.
                        require(response.success == true)
                        reportMetricaEvent("AccountListsScreen CreateList Success")

                        val session = sessionRepository.observeSession().first()

                        // A fresh Pager is built rather than the old one being refreshed, so the
                        // newly created list shows up from the first page load.
                        val lists = Pager(defaultPagingConfig()) {
                            accountRepository.getListsPagingSource(session.accountId)
                        }.flow.cachedIn(viewModelScope)

                        _state.value = AccountListsScreenState(ScreenState.SUCCESS, lists)

                        effectChannel.send(
                            AccountListsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.account_lists_success_created)
                            )
                        )
                    } catch (e: Exception) {
                        reportMetricaEvent("AccountListsScreen CreateList Error")
                        AppMetrica.reportError("AccountListsScreen", null, e)
                        // Failure returns to SUCCESS rather than ERROR, so the lists already shown
                        // stay on screen and the problem is reported only by the snackbar.
                        _state.value = _state.value.copy(screenState = ScreenState.SUCCESS)

                        effectChannel.send(
                            AccountListsScreenEffect.ShowSnackbar(
                                resourceManager.getString(R.string.account_lists_error_created)
                            )
                        )
                    }
                }
            }
        }
    }
}
