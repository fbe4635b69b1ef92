/*
 * Composes the account lists screen. The top bar has a button that opens a list-creation dialog.
 * The body shows the shared screen-state view, the paged lists and, when requested, that dialog.
 * User intents go to the view model as AccountListsScreenAction values: Init from the state view
 * and CreateList from the dialog. Effects collected from the view model become snackbars through a
 * host state that the scaffold shares with the effect handler.
 */
package com.galrovio.tmdb.ui.account_lists

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.presentation.lists.CreateListParams
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.account_lists.content.AccountListsContent
import com.galrovio.tmdb.ui.common.CommonScreenState
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.dialogs.CreateListDialog

@Composable
fun AccountListsScreen (
    navController: NavController,
    viewModel: AccountListsScreenViewModel = hiltViewModel()
) {
    // This uses plain remember, not rememberSaveable, so an open dialog closes after a
    // configuration change; the same state object is handed to CreateListDialog.
    val showCreateListDialog = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(
                navController,
                { Text(text = stringResource(R.string.my_lists)) }
            ) {
                Button(
                    onClick = { showCreateListDialog.value = true },
                    modifier = Modifier
                        .padding(end = 8.dp),
                    contentPadding = PaddingValues(8.dp)
                ) { Text(text = stringResource(R.string.create_list)) }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        val screenState = viewModel.state
        // Starts as null, so no effect runs until the view model emits one; collection pauses
        // while the lifecycle is below STARTED.
        val effect by viewModel.effects.collectAsStateWithLifecycle(initialValue = null)
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            CommonScreenState(
                screenState = screenState.value.screenState,
                onInit = {  viewModel.onAction(AccountListsScreenAction.Init) },
                onBack = { navController.popBackStack() }
            )
            AccountListsContent(
                listsFlow = screenState.value.lists,
                onClick = NavigationClickHandler(3, navController)
            )
            if (showCreateListDialog.value) {
                // The accept lambda destructures the dialog's result into three components and
                // wraps them in CreateListParams for the view model.
                CreateListDialog(
                    dialogState = showCreateListDialog,
                    onAccept = { (name, description, public) ->
                        viewModel.onAction(AccountListsScreenAction.CreateList(CreateListParams(name = name, description = description, public = public)))
                    }
                )
            }
        }
        // Keyed on the effect instance, and ShowSnackbar is not a data class, so each new emission
        // relaunches even with an identical message; a newer effect cancels a snackbar still
        // suspended in showSnackbar.
        effect?.let { screenEffect ->
            LaunchedEffect(key1 = screenEffect) {
                // Because the subject is sealed, adding an effect subtype requires a branch here.
                when (screenEffect) {
                    is AccountListsScreenEffect.ShowSnackbar -> {
                        snackbarHostState.showSnackbar(
                            message = screenEffect.message,
                        )
                    }
                }
            }
        }
    }
}
