/*
 * Renders the people screen by reading the view model's state once per composition and choosing
 * content from it. Idle starts loading, Loading shows a spinner, Success shows a paged grid, and
 * Error shows an alert dialog.
 */
package com.galrovio.tmdb.ui.main.people

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialogWithActivity
import com.galrovio.tmdb.ui.common.peopleGridContent

@Composable
fun PeopleScreen(navController: NavController, viewModel: PeopleScreenViewModel = hiltViewModel()) {
    // Copying the state into a local value lets the Success branch smart-cast it and read
    // peopleFlow.
    val state = viewModel.screenStateAlias.value

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        when (state) {
            PeopleScreenState.Idle -> {
                // With a Unit key, the effect runs once each time the Idle branch enters
                // composition. If the state returns to Idle later, init runs again.
                LaunchedEffect(key1 = Unit) {
                    // init() loads on viewModelScope, not the effect scope, so loading survives
                    // leaving Idle; failures go to the view model's exception handler.
                    viewModel.init()
                }
            }
            PeopleScreenState.Loading -> {
                CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            is PeopleScreenState.Success -> {
                // The grid consumes the paging flow directly, so pages load as the user scrolls.
                peopleGridContent(
                    items = state.peopleFlow,
                    onPersonClick = NavigationClickHandler(18, navController)
                )
            }
            PeopleScreenState.Error -> {
                ErrorAlertDialogWithActivity()
            }
        }
    }
}
