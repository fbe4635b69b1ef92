/*
 * Renders the home screen from a view model's state, cross-fading between an idle trigger, a
 * loading spinner, the loaded content and an error dialog. While the state is Idle, HomeScreen
 * launches viewModel.init(). On Success it stacks a welcome banner over a tinted backdrop, an ad
 * banner, and then the free-content and trending sections. Each of those two sections appears only
 * when both of its lists are non-empty. FreeContent keeps the selected tab index in one saveable
 * state that both its tab row and its content cross-fade use.
 */
package com.galrovio.tmdb.ui.main.home

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LightingColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.ui.account_data.content.NavigationClickHandler
import com.galrovio.tmdb.ui.ads.AdBannerType
import com.galrovio.tmdb.ui.ads.showAdBanner
import com.galrovio.tmdb.ui.common.Card
import com.galrovio.tmdb.ui.common.Image
import com.galrovio.tmdb.ui.common.MediaLazyRow
import com.galrovio.tmdb.ui.common.TabRow
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialogWithActivity
import com.galrovio.tmdb.ui.common.rememberImageSize
import com.galrovio.tmdb.ui.main.content.TrendingContent
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun HomeScreen(
    navController: NavController,
    viewModel: HomeScreenViewModel = hiltViewModel()
) {
    // The vertical scroll wraps every state, so the success content can grow taller than the
    // screen and still be reached by scrolling.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Each change of the state value fades from the old branch to the new one. Inside the
        // lambda, it is the state being drawn, which during a fade can be the outgoing one.
        Crossfade(
            targetState = viewModel.stateRef.value,
            label = "state"
        ) {
            when (it) {
                HomeScreenState.Idle -> {
                    // Starts the initial load once the screen is shown in the idle state
                    LaunchedEffect(Unit) {
                        // The effect lives only while the Idle branch is composed, so it runs once
                        // per entry into Idle; a later return to Idle would call init again.
                        viewModel.init()
                    }
                }

                HomeScreenState.Loading -> {
                    CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                }

                is HomeScreenState.Success -> {
                    Column {
                        EmptyState(it.welcomeContentBackdropUrl)
                        showAdBanner(type = AdBannerType.MAIN_HOME)
                        // If either list is empty the whole section is hidden; for example, movies
                        // with items but no TV shows shows nothing, since the tabs always offer
                        // both kinds.
                        if (it.freeMovies.isNotEmpty() && it.freeTvShows.isNotEmpty()) {
                            FreeContent(
                                it.freeMovies,
                                it.freeTvShows,
                                NavigationClickHandler(9, navController),
                                NavigationClickHandler(10, navController)
                            )
                        }
                        // The same rule applies to trending: the daily and weekly lists must both
                        // have entries before the section is drawn.
                        if (it.dailyTrending.isNotEmpty() && it.weeklyTrending.isNotEmpty()) {
                            TrendingContent(
                                it.dailyTrending,
                                it.weeklyTrending,
                                it.trendingContentBackdropUrl,
                                NavigationClickHandler(11, navController),
                                NavigationClickHandler(12, navController)
                            )
                        }
                    }
                }

                HomeScreenState.Error -> {
                    ErrorAlertDialogWithActivity()
                }
            }
        }
    }
}

@Composable
fun EmptyState(backdropUrl: String?) {
    Box(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth()
            .height(240.dp)
            .clip(RoundedCornerShape(24.dp))
    ) {
        Image(
            url = backdropUrl,
            modifier = Modifier.matchParentSize(),
            painter = painterResource(R.drawable.img_placeholder_backdrop),
            size = rememberImageSize(),
            colorFilter = LightingColorFilter(
                multiply = Color(0xFF004883),
                add = Color(0xFF004D64)
            )
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
                .padding(16.dp, 24.dp),
        ) {
            Text(
                text = stringResource(id = R.string.common_welcome),
                modifier = Modifier.padding(bottom = 8.dp),
                color = Color.LightGray,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.displaySmall
            )
            Text(
                text = stringResource(id = R.string.empty_state_catalog_view_hint),
                color = Color.LightGray,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.titleLarge,
            )
        }

    }
}

@Composable
fun FreeContent(
    freeMovies: PersistentList<MediaResult>,
    freeTvShows: PersistentList<MediaResult>,
    moviesCallback: NavigationClickHandler,
    tvShowsCallback: NavigationClickHandler
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        Column {
            Text(
                text = stringResource(R.string.home_free_content_title),
                modifier = Modifier.padding(12.dp),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )
            // Despite its name this is a plain int index, saved across configuration changes. The
            // same MutableIntState object goes to TabRow and is read by the Crossfade below, so it
            // is the only link between the tab bar and the list shown.
            val pagerState = rememberSaveable { mutableIntStateOf(0) }
            // Tab order fixes the index mapping: position 0 is movies and 1 is TV shows, matching
            // the when branches below.
            val tabs = persistentListOf(
                R.string.home_free_content_tab_movies,
                R.string.home_free_content_tab_tv_shows
            )
            TabRow(
                modifier = Modifier.padding(bottom = 8.dp),
                items = tabs,
                selectedTab = pagerState
            )
            Crossfade(
                targetState = pagerState.intValue,
                label = "free content"
            ) { index: Int ->
                when (index) {
                    0 -> {
                        MediaLazyRow(freeMovies, moviesCallback)
                    }

                    1 -> {
                        MediaLazyRow(freeTvShows, tvShowsCallback)
                    }
                }
            }
        }
    }
}
