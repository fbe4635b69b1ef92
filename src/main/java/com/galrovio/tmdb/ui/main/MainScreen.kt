/*
 * Builds the app's main screen: a scaffold with a top bar, a snackbar host, a bottom navigation
 * bar and a nested navigation host that swaps between five tab screens. Two navigation controllers
 * work side by side. The outer controller passed in handles moves to screens outside the tabs. The
 * inner controller created here only switches tabs. The bottom bar and the nested host share that
 * inner controller, so tapping an item changes the host's destination, and the host's current
 * destination decides which item is highlighted.
 */
package com.galrovio.tmdb.ui.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.galrovio.tmdb.R
import com.galrovio.tmdb.ui.common.ActionButton
import com.galrovio.tmdb.ui.main.home.HomeScreen
import com.galrovio.tmdb.ui.main.movies.MoviesScreen
import com.galrovio.tmdb.ui.main.people.PeopleScreen
import com.galrovio.tmdb.ui.main.search.SearchScreen
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsScreen

@Composable
fun MainScreen(
    navController: NavController,
) {
    // Remembered so the same host state survives recomposition instead of being recreated on every
    // frame.
    val snackbarHostState = remember { SnackbarHostState() }
    // The inner controller keeps the tab back stack separate from the outer one, so switching tabs
    // never pushes entries onto the outer back stack.
    val bottomNavController = rememberNavController()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { MainScreenTopAppBar(navController) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        bottomBar = { MainScreenBottomBar(bottomNavController) },
    ) { paddingValues ->
        BottomBarNavHost(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            navHostController = bottomNavController,
            navController = navController
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MainScreenTopAppBar(navController: NavController) {
    // Both buttons use the outer controller, so "settings" must be a route registered in the outer
    // graph, not in the nested tab host.
    CenterAlignedTopAppBar(
        title = {
            Text(stringResource(R.string.app_name))
        },
        navigationIcon = {
            ActionButton(
                modifier = Modifier.padding(start = 8.dp),
                icon = Icons.Rounded.Person,
                onClick = AccountNavigationAction(navController),
            )
        },
        actions = {
            ActionButton(
                modifier = Modifier.padding(end = 8.dp),
                icon = Icons.Rounded.Settings,
                onClick = { navController.navigate("settings") },
            )
        },
    )
}

@Composable
fun MainScreenBottomBar(navHostController: NavHostController) {
    // List order sets the left-to-right order of the bar items. It need not match the order routes
    // are registered in the host, because items are matched by route.
    val screens = remember {
        listOf(
            ScreenType.Home,
            ScreenType.Movies,
            ScreenType.TvShows,
            ScreenType.People,
            ScreenType.Search,
        )
    }

    NavigationBar {
        // Observed as state so the bar recomposes and moves the highlight whenever the inner
        // destination changes.
        val navBackStackEntry by navHostController.currentBackStackEntryAsState()
        val currentDestination = navBackStackEntry?.destination

        screens.forEach { screen ->
            NavigationBarItem(
                selected = currentDestination?.hierarchy?.any { it.route == screen.route } == true,
                onClick = {
                    navHostController.navigate(screen.route) {
                        // Popping back to the start destination keeps the stack at most start plus
                        // one tab. For example, Home, then Movies, then Search leaves [Home,
                        // Search], so Back returns to Home. saveState keeps the popped tab's
                        // state.
                        popUpTo(navHostController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // Reselecting the current tab reuses its entry instead of stacking a copy,
                        // and restoreState brings back any state saved for a tab visited earlier.
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = {
                    Icon(
                        screen.icon,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                    )
                },
                label = {
                    Text(
                        stringResource(screen.labelResId),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                },
            )
        }
    }
}

@Composable
fun BottomBarNavHost(
    modifier: Modifier,
    navHostController: NavHostController,
    navController: NavController,
) {
    // The start route must match one of the registered routes below. Each tab screen gets the
    // outer controller, so its own navigation goes through the outer graph rather than this nested
    // host.
    NavHost(
        navController = navHostController,
        startDestination = ScreenType.Home.route,
        modifier = modifier,
    ) {
        composable(ScreenType.Home.route) {
            HomeScreen(navController)
        }
        composable(ScreenType.Movies.route) {
            MoviesScreen(navController)
        }
        composable(ScreenType.TvShows.route) {
            TvShowsScreen(navController)
        }
        composable(ScreenType.Search.route) {
            SearchScreen(navController)
        }
        composable(ScreenType.People.route) {
            PeopleScreen(navController)
        }
    }
}
