/*
 * Turns an integer id into one click action on a NavController. Some ids pop the back stack, and
 * others log a metrics event and then open a movie, TV show or account screen. The instance itself
 * is the () -> Unit handed to a click callback. The id and controller are fixed when it is built,
 * and the routing runs on each call.
 */
package com.galrovio.tmdb.ui.account_data

import androidx.navigation.NavController

import com.galrovio.tmdb.ui.movies_list.MoviesScreenType
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.tv_shows_list.TvShowsScreenType
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * Back and "more" click handlers shared by several screens; [id] selects the handler.
 */
class NavigationClickLambda(
    val id: Int,
    val navController: NavController,
) : () -> Unit {

    /**
     * Ids without their own branch, 0–11, 16–17 and 22–27, all navigate up on the controller, and any
     * id above 28 opens Favorites.
     */
    override fun invoke() {
        when (id) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 -> navController.navigateUp()
            // Ids 12 to 15 open the movie list for Popular, Now Playing, Upcoming and Top Rated,
            // in that order, and each logs its event name before navigating.
            12 -> {
                reportMetricaEvent("MoviesScreen Popular OnMoreClick", null)
                navController.navigateTo(Screen.MoviesList(MoviesScreenType.POPULAR))
            }
            13 -> {
                reportMetricaEvent("MoviesScreen NowPlaying OnMoreClick", null)
                navController.navigateTo(Screen.MoviesList(MoviesScreenType.NOW_PLAYING))
            }
            14 -> {
                reportMetricaEvent("MoviesScreen Upcoming OnMoreClick", null)
                navController.navigateTo(Screen.MoviesList(MoviesScreenType.UPCOMING))
            }
            15 -> {
                reportMetricaEvent("MoviesScreen TopRated OnMoreClick", null)
                navController.navigateTo(Screen.MoviesList(MoviesScreenType.TOP_RATED))
            }
            16, 17 -> navController.navigateUp()
            // Ids 18 to 21 do the same for the TV show lists; for example, id 20 logs the OnTv
            // event and opens the ON_THE_AIR list.
            18 -> {
                reportMetricaEvent("TvShowsScreen Popular OnMoreClick", null)
                navController.navigateTo(Screen.TvShowsList(TvShowsScreenType.POPULAR))
            }
            19 -> {
                reportMetricaEvent("TvShowsScreen AiringToday OnMoreClick", null)
                navController.navigateTo(Screen.TvShowsList(TvShowsScreenType.AIRING_TODAY))
            }
            20 -> {
                reportMetricaEvent("TvShowsScreen OnTv OnMoreClick", null)
                navController.navigateTo(Screen.TvShowsList(TvShowsScreenType.ON_THE_AIR))
            }
            21 -> {
                reportMetricaEvent("TvShowsScreen TopRated OnMoreClick", null)
                navController.navigateTo(Screen.TvShowsList(TvShowsScreenType.TOP_RATED))
            }
            // Ids 22 to 27 share the same navigateUp call as the first back group.
            22, 23, 24, 25, 26, 27 -> navController.navigateUp()
            28 -> {
                reportMetricaEvent("ProfileScreen Lists Click", null)
                navController.navigateTo(Screen.AccountLists)
            }
            else -> {
                // Negative ids also land here, so -1 opens Favorites just as 29 does, and only 28
                // goes to the account lists.
                reportMetricaEvent("ProfileScreen Favorites Click", null)
                navController.navigateTo(Screen.AccountData(AccountDataScreenType.FAVORITES))
            }
        }
    }
}
