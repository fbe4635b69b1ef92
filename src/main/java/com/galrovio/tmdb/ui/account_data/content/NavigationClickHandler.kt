/*
 * Routes a click to a destination screen through one shared NavController, with index selecting
 * both the event name to report and the screen to open. For most indices p1 is an Int id that is
 * cast directly and wrapped in a Screen. A few indices instead take a MediaResult, TvShowSeason,
 * TvShowEpisode or Keyword and read ids from it. Where an event is reported, it is reported before
 * navigating. The else branch catches index 29 and any value outside 0..28, and opens company
 * details.
 */
package com.galrovio.tmdb.ui.account_data.content

import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.common.Keyword
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowEpisode
import com.galrovio.tmdb.models.domain.tv_shows.show.TvShowSeason
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * Each instance is bound to one index for its whole life, so each call site builds its own
 * handler. p1 must match the type that index expects, or the cast throws before anything is
 * reported or navigated.
 */
class NavigationClickHandler(val index: Int, val navController: NavController) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            // Indices 0 and 1 navigate without reporting any event, unlike the other branches.
            0 -> navController.navigateTo(Screen.MovieDetails(p1 as Int))
            1 -> navController.navigateTo(Screen.TvShowDetails(p1 as Int))
            2 -> {
                val item = p1 as MediaResult
                // Only MovieListResult and TvShowListResult are handled. Any other MediaResult
                // subtype fails both checks, so the click reports nothing and navigates nowhere.
                if (item is MovieListResult) {
                    reportMetricaEvent(event = "AccountListDetailsScreen OnMovieItemClick")
                    // A null id becomes -1 through intOrMinusOne rather than blocking navigation.
                    navController.navigateTo(Screen.MovieDetails(item.id.intOrMinusOne()))
                } else if (item is TvShowListResult) {
                    reportMetricaEvent(event = "AccountListDetailsScreen OnTvShowItemClick")
                    navController.navigateTo(Screen.TvShowDetails(item.id.intOrMinusOne()))
                }
            }
            3 -> {
                val listId = p1 as Int
                reportMetricaEvent(event = "AccountListsScreen Content OnListClick")
                // Unlike the other branches, this builds the route string by hand and calls
                // navigate directly, splicing the list id into the path: list 42 gives
                // account_list_details/42. This string must stay in step with however that route
                // is declared.
                navController.navigate(route = "account_list_details/$listId")
            }
            4 -> {
                // The Int named companyID is used as a movie id; no company lookup happens here.
                val companyID = p1 as Int
                reportMetricaEvent(event = "CompanyDetailsScreen OnMovieClick")
                navController.navigateTo(Screen.MovieDetails(companyID))
            }
            5 -> {
                // Same as index 4, but the Int opens TV show details.
                val companyID = p1 as Int
                reportMetricaEvent(event = "CompanyDetailsScreen OnTvShowClick")
                navController.navigateTo(Screen.TvShowDetails(companyID))
            }
            6 -> {
                val castId = p1 as Int
                // Indices 6 to 20 all follow one pattern: cast p1 to an Int, report a
                // screen-specific event, then open movie, TV show or person details. Only the
                // event string and the target screen differ between them.
                reportMetricaEvent(event = "EpisodeDetailsScreen CreditsContent OnCastClick")
                navController.navigateTo(Screen.PersonDetails(castId))
            }
            7 -> {
                val movieId = p1 as Int
                reportMetricaEvent(event = "KeywordsScreen OnMovieClick")
                navController.navigateTo(Screen.MovieDetails(movieId))
            }
            8 -> {
                val tvId = p1 as Int
                reportMetricaEvent(event = "KeywordsScreen OnTvShowClick")
                navController.navigateTo(Screen.TvShowDetails(tvId))
            }
            9 -> {
                val movieId = p1 as Int
                reportMetricaEvent(event = "HomeScreen FreeContent OnMovieClick")
                navController.navigateTo(Screen.MovieDetails(movieId))
            }
            10 -> {
                val tvId = p1 as Int
                reportMetricaEvent(event = "HomeScreen FreeContent OnTvShowClick")
                navController.navigateTo(Screen.TvShowDetails(tvId))
            }
            11 -> {
                // Many branches send an Int to the same MovieDetails or TvShowDetails screen. The
                // reported event name is the only thing that tells these click sources apart.
                val movieId = p1 as Int
                reportMetricaEvent(event = "HomeScreen TrendingContent OnMovieClick")
                navController.navigateTo(Screen.MovieDetails(movieId))
            }
            12 -> {
                val tvId = p1 as Int
                reportMetricaEvent(event = "HomeScreen TrendingContent OnTvShowClick")
                navController.navigateTo(Screen.TvShowDetails(tvId))
            }
            13 -> {
                val movieId = p1 as Int
                reportMetricaEvent(event = "MoviesScreen TrendingContent OnMovieClick")
                navController.navigateTo(Screen.MovieDetails(movieId))
            }
            14 -> {
                val movieId = p1 as Int
                reportMetricaEvent(event = "MoviesScreen Popular OnItemClick")
                navController.navigateTo(Screen.MovieDetails(movieId))
            }
            15 -> {
                val movieId = p1 as Int
                reportMetricaEvent(event = "MoviesScreen NowPlaying OnItemClick")
                navController.navigateTo(Screen.MovieDetails(movieId))
            }
            16 -> {
                val movieId = p1 as Int
                reportMetricaEvent(event = "MoviesScreen Upcoming OnItemClick")
                navController.navigateTo(Screen.MovieDetails(movieId))
            }
            17 -> {
                val movieId = p1 as Int
                reportMetricaEvent(event = "MoviesScreen TopRated OnItemClick")
                navController.navigateTo(Screen.MovieDetails(movieId))
            }
            18 -> {
                val personId = p1 as Int
                reportMetricaEvent(event = "PeopleScreen OnPersonClick")
                navController.navigateTo(Screen.PersonDetails(personId))
            }
            19 -> {
                val id = p1 as Int
                reportMetricaEvent(event = "SearchScreen FindById Movies OnMovieClick")
                navController.navigateTo(Screen.MovieDetails(id))
            }
            20 -> {
                val id = p1 as Int
                reportMetricaEvent(event = "SearchScreen FindById TvShows OnTvShowClick")
                navController.navigateTo(Screen.TvShowDetails(id))
            }
            21 -> {
                // Despite the name id, p1 here is a whole TvShowSeason. Its showId and
                // seasonNumber each go through intOrMinusOne, as the list ids in index 2 do.
                val id = p1 as TvShowSeason
                reportMetricaEvent(event = "SearchScreen FindById Seasons OnSeasonClick")
                navController.navigateTo(
                    Screen.SeasonsDetails(
                        tvShowId = id.showId.intOrMinusOne(),
                        seasonNumber = id.seasonNumber.intOrMinusOne()
                    )
                )
            }
            22 -> {
                // Three values are read from the episode, and each is converted separately with
                // intOrMinusOne before the route is built.
                val item = p1 as TvShowEpisode
                reportMetricaEvent(event = "SearchScreen FindById Episodes OnEpisodeClick")
                navController.navigateTo(
                    Screen.EpisodeDetails(
                        tvShowId = item.showId.intOrMinusOne(),
                        seasonNumber = item.seasonNumber.intOrMinusOne(),
                        episodeNumber = item.episodeNumber.intOrMinusOne()
                    )
                )
            }
            23 -> {
                val personId = p1 as Int
                reportMetricaEvent(event = "SearchScreen FindById People OnPersonClick")
                navController.navigateTo(Screen.PersonDetails(personId))
            }
            24 -> {
                val id = p1 as Int
                reportMetricaEvent(event = "SearchScreen Collections OnCollectionClick")
                navController.navigateTo(Screen.MovieCollectionDetails(id))
            }
            25 -> {
                // Keyword details receive the whole Keyword object rather than an id.
                val keyword = p1 as Keyword
                reportMetricaEvent(event = "SearchScreen Keywords OnKeywordClick")
                navController.navigateTo(Screen.KeywordDetails(keyword))
            }
            26 -> {
                val id = p1 as Int
                reportMetricaEvent(event = "SearchScreen Movies OnMovieClick")
                navController.navigateTo(Screen.MovieDetails(id))
            }
            27 -> {
                val id = p1 as Int
                reportMetricaEvent(event = "SearchScreen TvShows OnTvShowClick")
                navController.navigateTo(Screen.TvShowDetails(id))
            }
            28 -> {
                val id = p1 as Int
                reportMetricaEvent(event = "SearchScreen People OnPersonClick")
                navController.navigateTo(Screen.PersonDetails(id))
            }
            else -> {
                // This branch is reached for index 29 and for any other unmatched index, including
                // negative ones. A wrong index therefore opens company details instead of failing.
                val id = p1 as Int
                reportMetricaEvent(event = "SearchScreen Companies OnCompanyClick")
                navController.navigateTo(Screen.CompanyDetails(id))
            }
        }
    }
}
