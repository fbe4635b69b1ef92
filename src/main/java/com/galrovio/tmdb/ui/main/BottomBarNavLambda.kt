/*
 * Supplies both halves of tab navigation as function objects handed to Navigation's builders: the
 * options applied on each tab switch, and the graph that maps every tab route to its screen. Each
 * tab screen receives the controller given to BottomBarNavHostBuilder, not the bottom bar
 * controller.
 */
package com.galrovio.tmdb.ui.main

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import com.galrovio.tmdb.ui.main.home.HomeScreen
import com.galrovio.tmdb.ui.main.movies.MoviesScreen
import com.galrovio.tmdb.ui.main.people.PeopleScreen
import com.galrovio.tmdb.ui.main.search.SearchScreen
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsScreen

/**
 * Navigation options used when switching bottom bar tabs.
 */
internal class BottomBarNavLambda(
    val navController: NavHostController
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Popping to the start destination, including that entry itself, leaves only the newly
        // opened tab on the stack, so switching tabs never grows the back stack.
        builder.popUpTo(navController.graph.findStartDestination().id) {
            inclusive = true
        }
        // Keeps a repeated tap on the current tab from stacking a second copy of it.
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}

/**
 * Registers one destination per bottom bar tab.
 */
internal class BottomBarNavHostBuilder(
    val navController: NavController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // Each route here must equal the ScreenType route that BottomBarItemClick navigates to, or
        // that tab's tap finds no destination.
        builder.composable(ScreenType.Home.route) {
            HomeScreen(navController)
        }
        builder.composable(ScreenType.Movies.route) {
            MoviesScreen(navController)
        }
        builder.composable(ScreenType.TvShows.route) {
            TvShowsScreen(navController)
        }
        builder.composable(ScreenType.Search.route) {
            SearchScreen(navController)
        }
        builder.composable(ScreenType.People.route) {
            PeopleScreen(navController)
        }
    }
}
