/*
 * Builds the app's navigation graph by mapping route patterns to screen destinations, and can be
 * passed wherever a graph-building function over NavGraphBuilder is expected. Each composable call
 * registers a route string, any typed path arguments and, for two routes, a deep link. Its content
 * lambda builds a Destination object around the shared navController and calls it with the
 * lambda's receiver scope and the matched NavBackStackEntry. All destinations hold the same
 * controller, so every screen navigates on one back stack.
 */
package com.galrovio.tmdb.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

/**
 * Implementing (NavGraphBuilder) -> Unit makes an instance callable as a plain builder function;
 * calling it only registers destinations and does not navigate anywhere.
 */
@Suppress("LongMethod")
class NavGraphRoutes(private val navController: NavHostController) : (NavGraphBuilder) -> Unit {

    /**
     * Each destination is constructed inside its content lambda, so a new Destination instance is
     * created every time that lambda runs; only navController is kept across calls.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        with(navGraphBuilder) {

            composable(
                route = "main",
                deepLinks = listOf(navDeepLink {
                    uriPattern = "tmdb://app.example/main"
                })
            ) {
                // (this, it) passes the content lambda's receiver scope and the back stack entry
                // to the Destination's invoke, which renders the screen.
                MainDestination(navController = navController)(this, it)
            }

            composable(
                route = "settings",
            ) {
                // Settings has no arguments or deep link, so it is reachable only by navigating to
                // the literal route "settings".
                SettingsDestination(navController = navController)(this, it)
            }

            composable(
                route = "log_in"
            ) {
                LoginDestination(navController = navController)(this, it)
            }

            composable(
                route = "profile",
                deepLinks = listOf(navDeepLink {
                    uriPattern = "tmdb://app.example/profile"
                })
            ) {
                ProfileDestination(navController = navController)(this, it)
            }

            composable(
                route = "movies_list/{type}",
                arguments = listOf(navArgument("type") {
                    // A string segment is taken as is: navigating to "movies_list/popular" gives
                    // the entry type = "popular". This route does not check the value.
                    type = NavType.StringType
                }),
            ) {
                // Any route with path arguments always has a non-null arguments bundle here; the
                // check fails fast if a destination is ever reached without one. The destination
                // reads the values from the entry.
                checkNotNull(it.arguments)
                MoviesListDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "tv_shows_list/{type}",
                arguments = listOf(navArgument("type") {
                    type = NavType.StringType
                }),
            ) {
                // Same guard as the movies list, applied to every argument-bearing route down to
                // the account screens.
                checkNotNull(it.arguments)
                TvShowsListDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "movie_details/{id}",
                arguments = listOf(navArgument("id") {
                    // IntType parses the segment as an Int, so "movie_details/550" yields id = 550
                    // in the entry's arguments.
                    type = NavType.IntType
                }),
            ) {
                checkNotNull(it.arguments)
                MovieDetailsDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "tv_show_details/{id}",
                arguments = listOf(navArgument("id") {
                    type = NavType.IntType
                }),
            ) {
                checkNotNull(it.arguments)
                TvShowDetailsDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "person_details/{id}",
                arguments = listOf(navArgument("id") {
                    type = NavType.IntType
                }),
            ) {
                checkNotNull(it.arguments)
                PersonDetailsDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "company_details/{companyId}",
                arguments = listOf(navArgument("companyId") {
                    // The key here is companyId rather than id, so the destination must read the
                    // argument under that name.
                    type = NavType.IntType
                }),
            ) {
                checkNotNull(it.arguments)
                CompanyDetailsDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "movie_collection_details/{id}",
                arguments = listOf(navArgument("id") {
                    type = NavType.IntType
                }),
            ) {
                checkNotNull(it.arguments)
                MovieCollectionDetailsDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "keyword/{id}/{title}",
                arguments = listOf(
                    navArgument("id") {
                        // The two segments map in order, so "keyword/9715/superhero" gives id =
                        // 9715 and title = "superhero". Because title fills a path segment,
                        // callers must encode any title containing reserved characters such as
                        // '/'.
                        type = NavType.IntType
                    },
                    navArgument("title") {
                        type = NavType.StringType
                    },
                ),
            ) {
                checkNotNull(it.arguments)
                KeywordsDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "cast_and_crew/{params}",
                arguments = listOf(navArgument("params") {
                    // The whole value travels as one string segment. Any structure inside it is
                    // decoded by the destination, not here.
                    type = NavType.StringType
                }),
            ) {
                checkNotNull(it.arguments)
                CastAndCrewDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "review_details/{reviewId}",
                arguments = listOf(navArgument("reviewId") {
                    // Unlike the numeric ids on the other detail routes, reviewId is declared as a
                    // string.
                    type = NavType.StringType
                }),
            ) {
                checkNotNull(it.arguments)
                ReviewDetailsDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "reviews_list/{id}/{mediaType}",
                arguments = listOf(navArgument("id") {
                    // Both segments are required, so "reviews_list/550/x" gives id = 550 and
                    // mediaType = "x"; a path with only one segment does not match this pattern.
                    type = NavType.IntType
                },
                    navArgument("mediaType") {
                        type = NavType.StringType
                    }),
            ) {
                checkNotNull(it.arguments)
                ReviewsListDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "media_content/{params}",
                arguments = listOf(navArgument("params") {
                    type = NavType.StringType
                }),
            ) {
                checkNotNull(it.arguments)
                MediaContentDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "seasons_list/{tvShowId}",
                arguments = listOf(navArgument("tvShowId") {
                    // The argument is named tvShowId, so the seasons list reads its show under
                    // that key, not id.
                    type = NavType.IntType
                }),
            ) {
                checkNotNull(it.arguments)
                SeasonsListDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "season_details/{tvShowId}/{seasonNumber}",
                arguments = listOf(
                    navArgument("tvShowId") {
                        // "season_details/1399/2" gives tvShowId = 1399 and seasonNumber = 2; both
                        // are parsed as Int.
                        type = NavType.IntType
                    },
                    navArgument("seasonNumber") {
                        type = NavType.IntType
                    }
                ),
            ) {
                checkNotNull(it.arguments)
                SeasonDetailsDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "episode_details/{tvShowId}/{seasonNumber}/{episodeNumber}",
                arguments = listOf(
                    navArgument("tvShowId") {
                        // Three required Int segments identify an episode. For example,
                        // "episode_details/1399/2/5" gives tvShowId = 1399, seasonNumber = 2 and
                        // episodeNumber = 5.
                        type = NavType.IntType
                    },
                    navArgument("seasonNumber") {
                        type = NavType.IntType
                    },
                    navArgument("episodeNumber") {
                        type = NavType.IntType
                    },
                ),
            ) {
                checkNotNull(it.arguments)
                EpisodeDetailsDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "account_data/{type}",
                arguments = listOf(navArgument("type") {
                    type = NavType.StringType
                })
            ) {
                // From this route on, the content lambdas skip the checkNotNull guard and hand the
                // entry straight to the destination.
                AccountDataDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "account_lists"
            ) {
                // The route has no placeholders, so this destination gets no path arguments from
                // the entry.
                AccountListsDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "account_list_details/{id}",
                arguments = listOf(
                    navArgument("id") {
                        // "account_list_details/42" gives id = 42 as an Int.
                        type = NavType.IntType
                    }
                )
            ) {
                AccountListDetailsDestination(
                    navController = navController
                )(this, it)
            }

            // Only "request" is declared; "type" in the route uses the default string argument
            composable(
                route = "search_more/{request}/{type}",
                arguments = listOf(
                    navArgument("request") {
                        type = NavType.StringType
                    }
                )
            ) {
                // The entry may carry both request and type; the destination reads them from it.
                SearchMoreDestination(
                    navController = navController
                )(this, it)
            }

            composable(
                route = "images/{params}",
                arguments = listOf(
                    navArgument("params") {
                        // Like cast_and_crew and media_content, this route carries a single string
                        // segment whose contents are interpreted by the destination.
                        type = NavType.StringType
                    }
                )
            ) {
                ImagesDestination(
                    navController = navController
                )(this, it)
            }
        }
    }
}
