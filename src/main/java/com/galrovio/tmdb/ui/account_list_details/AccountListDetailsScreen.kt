/*
 * Renders the details screen of one account list as a Scaffold whose top bar and body follow the
 * view model's state, with user actions sent back through model.onAction. Until listDetails is
 * non-null, the top bar falls back to a plain back-navigation bar and the body shows only the
 * common state view, whose onInit dispatches Init with listId. One-shot effects from model.effects
 * are collected with lifecycle awareness and run in a LaunchedEffect, either to navigate up or to
 * show a snackbar in the Scaffold's host.
 */
package com.galrovio.tmdb.ui.account_list_details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.galrovio.tmdb.models.presentation.lists.UpdateListParams
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.account_list_details.content.ListDetailsTopAppBar
import com.galrovio.tmdb.ui.account_list_details.content.ListDetailsContent
import com.galrovio.tmdb.ui.common.CommonScreenState
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController

@Composable
fun AccountListDetailsScreen(
    navController: NavController,
    model: AccountListDetailsScreenViewModel = hiltViewModel(),
    listId: Int,
) {
    // Keyed on model, so the handler is rebuilt only when the view model instance changes and
    // stays the same object across recompositions.
    val actionHandler = remember(model) { AccountListDetailsActionHandler(model) }
    val snackbarHostState = remember { SnackbarHostState() }
    // The value read here is shared by the top bar and the body, so both render the same
    // listDetails within one composition.
    val listResponse = model.state.value.listDetails
    Scaffold(
        topBar = {
            listResponse?.let { listResponse ->
                ListDetailsTopAppBar(
                    navController = navController,
                    listDetails = listResponse,
                    onSortChange = actionHandler,
                    onUpdateList = { (name, description, public) ->
                        model.onAction(
                            AccountListDetailsScreenAction.UpdateList(
                                UpdateListParams(name = name, description = description, public = public)
                            )
                        )
                    },
                    onClearList = ListActionHandler(model, 0),
                    onDeleteList = ListActionHandler(model, 1)
                )
            } ?: DetailsTopAppBarWithNavController(
                navController = navController
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // Drawn first in the Box, so the list content, when present, is stacked on top of
                // the common state view.
                CommonScreenState(
                    screenState = model.state.value.screenState,
                    onInit = { model.onAction(AccountListDetailsScreenAction.Init(listId)) },
                    onBack = { navController.navigateUp() },
                )
                // The list content appears only after listDetails has loaded, and it receives its
                // media results separately from the state.
                listResponse?.let {
                    ListDetailsContent(
                        listDetails = listResponse,
                        listMediaResults = model.state.value.listMediaResults,
                        onItemNavigationClick = NavigationClickHandler(2, navController),
                        listResponseActionHandler = { id, type -> actionHandler(id, type) },
                    )
                }
            }
            model.effects.collectAsStateWithLifecycle(initialValue = null).value?.let {
                // The effect instance is the key, so each newly emitted object starts a fresh
                // coroutine and cancels the one for the previous effect, including a snackbar that
                // is still showing.
                LaunchedEffect(it) {
                    // showSnackbar suspends until the snackbar is dismissed, which keeps this
                    // coroutine alive for that whole time.
                    when (it) {
                        is AccountListDetailsScreenEffect.NavigateUp -> navController.navigateUp()
                        is AccountListDetailsScreenEffect.ShowSnackbar -> snackbarHostState.showSnackbar(it.message)
                    }
                }
            }
        },
    )
}
