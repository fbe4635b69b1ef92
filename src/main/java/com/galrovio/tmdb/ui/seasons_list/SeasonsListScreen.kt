/*
 * Renders the seasons of one TV show, choosing each part of the screen from the state read off a
 * Hilt-provided view model. Idle calls vm.init(showId), Loading shows a spinner, Success fills the
 * top bar title and a lazy list, and Error shows a dialog. The navController goes to the top bar,
 * the list rows and the dialog.
 */
package com.galrovio.tmdb.ui.seasons_list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog

@Composable
fun SeasonsListScreen(
    navController: NavController,
    viewModel: SeasonsListScreenViewModel = hiltViewModel(),
    showId: Int,
) {
    val vm = hiltViewModel<SeasonsListScreenViewModel>()
    val state = vm.state.value
    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(navController, title = {
                if (state is SeasonsListScreenState.Success) {
                    // No title appears before Success or when the name is null; with softWrap off,
                    // the name stays on one line and is cut with an ellipsis.
                    state.tvShow.name?.let { text ->
                        Text(
                            text = text,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 2,
                        )
                    }
                }
            })
        },
        content = { paddingValues ->
            val contentModifier = Modifier.padding(paddingValues)
            Box(
                modifier = contentModifier,
                contentAlignment = Alignment.TopStart,
            ) {
                if (state == SeasonsListScreenState.Idle) {
                    // Keyed on Unit, the effect runs once while the Idle branch is composed, and
                    // runs again only if state returns to Idle.
                    LaunchedEffect(key1 = Unit) {
                        vm.init(showId)
                    }
                } else if (state == SeasonsListScreenState.Loading) {
                    CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                } else if (state is SeasonsListScreenState.Success) {
                    // A null season list renders as an empty column.
                    val seasons = state.tvShow.seasons ?: emptyList()
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Arguments follow LazyListScope.items(count, key, contentType,
                        // itemContent); a null key keys each row by its position.
                        items(seasons.size, null, SeasonsListItems3(seasons), SeasonsListItems4(seasons, navController, showId))
                    }
                } else {
                    // Reached only for Error; dismissing pops back out of this screen.
                    ErrorAlertDialog(onDismiss = { navController.popBackStack() })
                }
            }
        },
    )
}
