/*
 * Builds the company details screen, which shows a company header, two paged grids of its movies
 * and TV shows, and a sort control in the top bar. Rendering follows the view model's state. While
 * the state is Idle the screen dispatches Init once. In Loading it shows a spinner, in Success the
 * full content, and in Error a dialog that leaves the screen. Two local overflow flags are written
 * while the Success content composes. The top bar reads them to decide whether the sort action for
 * the selected tab appears.
 */
package com.galrovio.tmdb.ui.company_details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Public
import androidx.compose.material.icons.rounded.Title
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.ui.common.ActionButton
import com.galrovio.tmdb.ui.common.Card
import com.galrovio.tmdb.ui.common.ExpandableText
import com.galrovio.tmdb.ui.common.Image
import com.galrovio.tmdb.ui.common.SortAction
import com.galrovio.tmdb.ui.common.TabRow
import com.galrovio.tmdb.ui.common.moviesGridContent
import com.galrovio.tmdb.ui.common.tvShowsGridContent
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.utils.ImageSize
import kotlinx.collections.immutable.persistentListOf

/**
 * Takes companyId only to start loading. Every later change of content comes from the view model's
 * uiState, and sort choices go back to the view model through CompanyDetailsSortHandler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompanyDetailsScreen(
    navController: NavController,
    @Suppress("UNUSED_PARAMETER") viewModel: CompanyDetailsScreenViewModel = hiltViewModel(),
    companyId: Int,
) {
    // The view model is always obtained from Hilt; the passed one is ignored.
    val viewModel = hiltViewModel<CompanyDetailsScreenViewModel>()
    // The state is read once per composition, and every branch below works on this same snapshot.
    val uiState = viewModel.uiState.value
    // Index 0 is the movies tab and 1 is the TV shows tab. It is saved across configuration
    // changes and passed to TabRow as the state holder.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    // These flags are only remembered, not saved. After recreation they start as false until the
    // Success branch writes them again.
    val firstTabOverflow = remember { mutableStateOf(false) }
    val secondTabOverflow = remember { mutableStateOf(false) }
    Scaffold(topBar = {
        CenterAlignedTopAppBar(title = {
            if (uiState is CompanyDetailsScreenState.Success) {
                val state = uiState as CompanyDetailsScreenState.Success
                // The logo card appears only when a non-empty logo path exists, so the title area
                // stays empty for companies without a logo.
                if (!state.company.logoPath.isNullOrEmpty()) {
                    ElevatedCard(
                        colors = CardDefaults.elevatedCardColors(containerColor = Color.Transparent),
                        modifier = Modifier.padding(
                            end = 0.dp, top = 2.dp, start = 0.dp, bottom = 2.dp
                        )
                    )
                    {
                        // The original image size is requested and then cropped into a fixed 160
                        // by 60 dp box.
                        Image(
                            url = state.company.logoPath,
                            modifier = Modifier
                                .height(60.dp)
                                .width(160.dp)
                                .padding(start = 8.dp, end = 8.dp, top = 2.dp, bottom = 2.dp),
                            scale = ContentScale.Crop,
                            size = ImageSize.original
                        )
                    }
                }
            }
        }, navigationIcon = {
            ActionButton(
                modifier = Modifier.padding(start = 8.dp),
                icon = Icons.AutoMirrored.Rounded.ArrowBack,
                iconSize = 24.dp,
                onClick = { navController.navigateUp() })
        }, actions = {
            if (uiState is CompanyDetailsScreenState.Success) {
                val state = uiState as CompanyDetailsScreenState.Success
                // The sort action appears only when the selected tab has more than five loaded
                // items. For example, on tab 1 with eight TV shows loaded it shows. On tab 0 with
                // three movies it stays hidden.
                AnimatedVisibility(
                    visible = ((selectedTab.intValue == 0 && firstTabOverflow.value)
                            || (selectedTab.intValue == 1 && secondTabOverflow.value)),
                    enter = fadeIn(), exit = fadeOut()
                ) {
                    // The movie tab sorts by release date, while the TV tab below offers first air
                    // date in its place. Each handler is built with the index of the tab it sorts.
                    if (selectedTab.intValue == 0) {
                        SortAction(
                            sortOptions = persistentListOf(
                                SortOption.POPULARITY,
                                SortOption.VOTE_AVERAGE,
                                SortOption.RELEASE_DATE
                            ),
                            option = state.movieSortOption,
                            order = state.movieSortOrder,
                            onSelected = CompanyDetailsSortHandler(viewModel, 0)
                        )
                    } else {
                        SortAction(
                            sortOptions = persistentListOf(
                                SortOption.POPULARITY,
                                SortOption.VOTE_AVERAGE,
                                SortOption.FIRST_AIR_DATE
                            ),
                            option = state.tvShowSortOption,
                            order = state.tvShowSortOrder,
                            onSelected = CompanyDetailsSortHandler(viewModel, 1)
                        )
                    }
                }
            }
        })
    }) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Exactly one branch is composed for the current state snapshot.
            when (uiState) {
                CompanyDetailsScreenState.Idle -> {
                    // Keyed on Unit, this effect runs once while the Idle branch stays in
                    // composition. It runs again only if Idle is composed anew after leaving.
                    LaunchedEffect(key1 = Unit) {
                        viewModel.dispatch(CompanyDetailsScreenAction.Init(companyId))
                    }
                }

                CompanyDetailsScreenState.Loading -> {
                    // The indicator is stretched across the full width of the column, and the
                    // column centres it horizontally.
                    CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                }

                is CompanyDetailsScreenState.Success -> {
                    val state = uiState as CompanyDetailsScreenState.Success
                    val company = state.company
                    // Both flows are collected even though only one grid is visible. This gives
                    // both overflow flags a current item count.
                    val movies = state.moviesFlow.collectAsLazyPagingItems()
                    val tvShows = state.tvShowsFlow.collectAsLazyPagingItems()
                    // These are state writes during composition that feed the top bar. With six
                    // loaded movies the flag becomes true, and with exactly five it stays false.
                    firstTabOverflow.value = movies.itemCount > 5
                    secondTabOverflow.value = tvShows.itemCount > 5
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                    ) {
                        // A row is drawn only for a non-null value, and InfoRow also skips blank
                        // strings.
                        company.name?.let {
                            InfoRow(
                                Icons.Rounded.Title,
                                it
                            )
                        }
                        company.headquarters?.let {
                            InfoRow(
                                Icons.Rounded.LocationOn,
                                it
                            )
                        }
                        company.originCountry?.let {
                            InfoRow(
                                Icons.Rounded.Public,
                                it
                            )
                        }
                        // A blank description is skipped here because ExpandableText has no check
                        // of its own in this code.
                        if (!company.description.isNullOrBlank()) {
                            ExpandableText(
                                text = company.description
                            )
                        }
                    }
                    // The order of the labels must match the tab indices used by the Crossfade and
                    // the sort action.
                    TabRow(
                        items = persistentListOf(R.string.movies, R.string.tv_shows),
                        selectedTab = selectedTab
                    )
                    // Switching tabs fades between the two grids. The lambda parameter is the
                    // target tab index, not the live value.
                    Crossfade(
                        targetState = selectedTab.intValue,
                        label = "selection"
                    ) {
                        when (it) {
                            // The `!!` throws if the movie details route is null. launchSingleTop
                            // keeps repeated taps on the same item from stacking duplicate copies
                            // of the destination on top.
                            0 -> moviesGridContent(
                                items = movies,
                                contentPadding = PaddingValues(4.dp),
                                onItemClick = { id ->
                                    navController.navigate(Screen.MovieDetails(id).route!!) {
                                        launchSingleTop = true
                                    }
                                }
                            )

                            // Mirrors the movies branch, using the TV shows paging items and the
                            // TV show details route.
                            1 -> tvShowsGridContent(
                                items = tvShows,
                                contentPadding = PaddingValues(4.dp),
                                onItemClick = { id ->
                                    navController.navigate(Screen.TvShowDetails(id).route!!) {
                                        launchSingleTop = true
                                    }
                                }
                            )
                        }
                    }
                }

                // Dismissing the error leaves the screen rather than retrying the load.
                CompanyDetailsScreenState.Error -> {
                    ErrorAlertDialog(
                        onDismiss = { navController.navigateUp() }
                    )
                }
            }
        }
    }
}

/**
 * Draws a single icon-and-text line in the company card. Blank text draws nothing at all. Other
 * text is trimmed, bolded and placed beside a primary-tinted icon with no content description.
 */
@Composable
private fun InfoRow(icon: ImageVector, text: String) {
    if (text.isBlank()) return
    Row(
        modifier = Modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Text(
            text = text.trim(),
            modifier = Modifier.padding(start = 8.dp),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
        )
    }
}
