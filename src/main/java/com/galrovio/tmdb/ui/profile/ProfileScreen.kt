/*
 * Renders the signed-in user's profile as a Compose screen that follows the view model's state.
 * ProfileScreen branches on that state: Idle sends the Init action, Loading shows a spinner, Error
 * shows a dialog that leaves the screen, Success lays out the account header, four navigation
 * buttons, an ad banner and recommendations, and LoggedOut navigates up. The logout icon is
 * enabled only in Success. Tapping it sets a local flag that shows LogoutDialog, whose confirm
 * button sends the Logout action to the view model and then clears the flag.
 */
package com.galrovio.tmdb.ui.profile

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.FormatListBulleted
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.rounded.Logout
import androidx.compose.material.icons.rounded.Bookmark
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.StarRate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.account.Account
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.ui.account_data.AccountDataScreenType
import com.galrovio.tmdb.ui.ads.AdBannerHeight
import com.galrovio.tmdb.ui.ads.AdBannerType
import com.galrovio.tmdb.ui.ads.showAdBanner
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.ContentCard2
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.Image
import com.galrovio.tmdb.ui.common.MediaLazyRow
import com.galrovio.tmdb.ui.common.TabRow
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun ProfileScreen(
    navController: NavController,
    viewModel: ProfileScreenViewModel = hiltViewModel()
) {
    // Read once per composition, so every branch below works from the same snapshot of the state.
    val screenState = viewModel.state.value

    // A plain remember, not rememberSaveable, so an open logout dialog is lost when the activity
    // is recreated.
    val showLogoutDialog = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(
                navController = navController,
                actions = {
                    IconButton(
                        onClick = { showLogoutDialog.value = true },
                        enabled = screenState is ProfileScreenState.Success
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Rounded.Logout,
                            contentDescription = stringResource(R.string.logout_icon_description)
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // Binding the subject to a local val lets the Success branch smart-cast it and reach
            // account and the recommendation lists.
            when (val state = screenState) {
                ProfileScreenState.Error -> {
                    // Dismissing the error leaves the screen instead of retrying, so the user must
                    // re-enter it to load again.
                    ErrorAlertDialog(
                        onDismiss = { navController.navigateUp() }
                    )
                }

                ProfileScreenState.Idle -> {
                    // Keyed on Unit, this runs once while the Idle branch stays in composition. If
                    // the state leaves Idle and later returns, the branch re-enters composition
                    // and Init is sent again.
                    LaunchedEffect(Unit) {
                        viewModel.handleAction(ProfileScreenAction.Init)
                    }
                }

                ProfileScreenState.Loading -> {
                    // Only the width is filled; the indicator keeps its own height at the top of
                    // the box.
                    CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                }

                is ProfileScreenState.Success -> {
                    // Scrolls vertically because the header, four buttons, banner and
                    // recommendation card can be taller than the screen.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.Start
                    ) {
                        AccountHeader(account = state.account)

                        // Lists has its own destination, while the next three buttons share the
                        // AccountData screen and differ only in the AccountDataScreenType they
                        // pass.
                        AccountButtonItem(
                            title = stringResource(R.string.lists_title),
                            icon = Icons.AutoMirrored.Rounded.FormatListBulleted,
                            onClick = { navController.navigateTo(Screen.AccountLists) }
                        )
                        AccountButtonItem(
                            title = stringResource(R.string.favorite_media_title),
                            icon = Icons.Rounded.Favorite,
                            onClick = { navController.navigateTo(Screen.AccountData(AccountDataScreenType.FAVORITES)) }
                        )
                        AccountButtonItem(
                            title = stringResource(R.string.watchlist_title),
                            icon = Icons.Rounded.Bookmark,
                            onClick = { navController.navigateTo(Screen.AccountData(AccountDataScreenType.WATCHLIST)) }
                        )
                        AccountButtonItem(
                            title = stringResource(R.string.rated_media_title),
                            icon = Icons.Rounded.StarRate,
                            onClick = { navController.navigateTo(Screen.AccountData(AccountDataScreenType.RATED)) }
                        )

                        // Sits between the account buttons and the recommendations in the
                        // scrolling column.
                        showAdBanner(
                            height = AdBannerHeight.MEDIUM,
                            type = AdBannerType.PROFILE
                        )

                        // Clicks pass the item's Int id straight into the matching details route.
                        RecommendationsItem(
                            movies = state.recommendedMovies,
                            shows = state.recommendedTvShows,
                            onMovieClick = { navController.navigateTo(Screen.MovieDetails(it)) },
                            onShowClick = { navController.navigateTo(Screen.TvShowDetails(it)) }
                        )
                    }
                }

                ProfileScreenState.LoggedOut -> {
                    // Run once per entry into LoggedOut, not on every recomposition.
                    LaunchedEffect(Unit) { navController.navigateUp() }
                }
            }
            // Drawn outside the when, so the dialog's visibility depends only on the local flag
            // and not on which state branch is showing.
            if (showLogoutDialog.value) {
                // onConfirm only dispatches Logout; LogoutDialog clears the flag itself after
                // calling it.
                LogoutDialog(
                    showDialogState = showLogoutDialog,
                    onConfirm = { viewModel.handleAction(ProfileScreenAction.Logout) }
                )
            }
        }
    }
}

@Composable
fun AccountHeader(
    account: Account
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Defaulting to an empty string folds a missing avatar, a missing source or a missing
        // field into the same isNotBlank test below.
        val imagePath = account.avatar?.tmdb?.avatarPath ?: ""
        val gravatarHash = account.avatar?.gravatar?.hash ?: ""
        // Prefer the TMDB avatar and fall back to Gravatar
        val avatarUrl = when {
            // The TMDB path is a relative image path that Image turns into a URL itself; the
            // Gravatar branch builds a full URL from the hash alone.
            imagePath.isNotBlank() -> imagePath
            // Only reached when the TMDB path is blank, so an account that has both avatars shows
            // the TMDB one.
            gravatarHash.isNotBlank() -> "https://www.gravatar.com/avatar/$gravatarHash"
            else -> null
        }

        // With no usable avatar nothing is drawn and no space is kept, so the text column starts
        // at the row's left padding.
        avatarUrl?.let {
            // RoundedCornerShape(50) is a 50 percent corner radius, which turns the 64dp square
            // into a circle.
            Image(
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(50)),
                url = it
            )
        }
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The username is appended only inside the name branch: name "N" with username "u"
            // gives "N (u)", name "N" alone gives "N", and a null name gives an empty string even
            // when a username exists.
            val nameAndUsername = buildString {
                account.name?.let {
                    append(it)
                    account.username?.let { username -> append(" ($username)") }
                }
            }
            Text(
                modifier = Modifier.padding(bottom = 4.dp),
                text = stringResource(R.string.profile_title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = nameAndUsername,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

@Composable
fun AccountButtonItem(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit
) {
    ContentCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        // fillMaxWidth fixes the width before size(52.dp), so size only sets the height to 52dp.
        // clickable comes after both, so the whole 52dp row is the touch target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .size(52.dp)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the icon and title all width not used by the arrow, which keeps the
            // arrow pinned to the end.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No content description because the title text beside it already labels the
                // button.
                Icon(
                    modifier = Modifier
                        .padding(12.dp)
                        .size(28.dp),
                    imageVector = icon,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Medium
                )
            }

            Icon(
                modifier = Modifier.padding(end = 8.dp),
                imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                contentDescription = null
            )
        }
    }
}


@Composable
fun LogoutDialog(
    showDialogState: MutableState<Boolean>,
    onConfirm: () -> Unit
) {
    // Keyed on the state object, so the same lambda is reused across recompositions and is rebuilt
    // only if a different MutableState is passed in.
    val onDismiss = remember(showDialogState) {
        { showDialogState.value = false }
    }
    // Keyed on both inputs so the lambda never calls an outdated onConfirm or clears a flag that
    // is no longer used.
    val onConfirmClick = remember(onConfirm, showDialogState) {
        {
            // The action is sent before the flag is cleared, so Logout is dispatched even though
            // the dialog leaves composition right after.
            onConfirm()
            showDialogState.value = false
        }
    }
    // Tapping outside, pressing back and pressing Cancel all use the same onDismiss, which only
    // hides the dialog and sends no action.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onConfirmClick
            ) {
                Text(text = stringResource(R.string.logout_button))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.cancel_button))
            }
        },
        icon = {
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.Logout,
                contentDescription = null
            )
        },
        title = {
            Text(text = stringResource(R.string.logout_label))
        },
        text = {
            Text(text = stringResource(R.string.logout_dialog_text))
        }
    )
}

@Composable
fun RecommendationsItem(
    movies: PersistentList<MovieListResult>,
    shows: PersistentList<TvShowListResult>,
    onMovieClick: (Int) -> Unit,
    onShowClick: (Int) -> Unit
) {
    // When both lists are empty the whole card, title included, is left out.
    if (movies.isNotEmpty() || shows.isNotEmpty()) {
        ContentCard2(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 16.dp),
            title = stringResource(R.string.recommendations_label)
        ) {
            Column {
                // Tabs appear only when both lists have items. The selected index survives
                // recreation through rememberSaveable, and 0 means movies and 1 means shows,
                // matching the order of the TabRow labels.
                if (movies.isNotEmpty() && shows.isNotEmpty()) {
                    val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }
                    TabRow(
                        items = persistentListOf(
                            R.string.movies_label,
                            R.string.tv_shows_label
                        ),
                        selectedTab = selectedTabIndex
                    )

                    Spacer(Modifier.height(8.dp))

                    // Crossfade animates between the two rows whenever TabRow changes the shared
                    // index. The label names the animation for tooling.
                    Crossfade(
                        targetState = selectedTabIndex.intValue,
                        label = "selection"
                    ) { selectedIndex ->
                        when (selectedIndex) {
                            // The when has no else branch, so any index other than 0 or 1 draws no
                            // row.
                            0 -> MediaLazyRow(items = movies, onItemClick = onMovieClick)
                            1 -> MediaLazyRow(items = shows, onItemClick = onShowClick)
                        }
                    }
                } else if (movies.isNotEmpty()) {
                    // A single non-empty list is shown directly, without a tab row or spacer.
                    MediaLazyRow(items = movies, onItemClick = onMovieClick)
                } else if (shows.isNotEmpty()) {
                    MediaLazyRow(items = shows, onItemClick = onShowClick)
                }
            }
        }
    }
}
