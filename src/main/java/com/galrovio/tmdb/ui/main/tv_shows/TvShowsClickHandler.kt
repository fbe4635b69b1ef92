/*
 * Turns a click from the TV shows UI into an analytics event and a navigation call. The
 * constructor fixes an index that picks one branch; invoke then casts its argument to the type
 * that branch expects, reports a fixed event label, and navigates the shared NavController to the
 * matching Screen. Because the class is itself a (Any?) -> Unit, an instance can be handed
 * straight to a composable as its click callback, one instance per kind of click.
 */
package com.galrovio.tmdb.ui.main.tv_shows

import androidx.navigation.NavController
import com.galrovio.tmdb.models.domain.common.Company
import com.galrovio.tmdb.models.domain.common.Keyword
import com.galrovio.tmdb.models.domain.movies.Collection
import com.galrovio.tmdb.ui.navigation.Screen
import com.galrovio.tmdb.ui.navigation.navigateTo
import com.galrovio.tmdb.ui.utils.intOrMinusOne
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * index selects the branch for every later call and is never checked against a range, so any value
 * other than 0 to 28 falls through to the else branch. The same NavController receives every
 * navigation from this instance.
 */
class TvShowsClickHandler(
    private val index: Int,
    private val navController: NavController
) : (Any?) -> Unit {
    /**
     * In each branch the cast runs before the event is reported, so a null or wrongly typed
     * argument throws without logging or navigating. Most branches expect an Int id; 7, 19 and 25
     * expect a Keyword, 11 and 28 a String review id, 17 a Company and 18 a Collection.
     */
    override fun invoke(it: Any?) {
        // Example: TvShowsClickHandler(3, navController).invoke(42) reports "TvShowsScreen OnTv
        // OnItemClick" and navigates to Screen.TvShowDetails(42); the event label is fixed per
        // index and does not depend on which screen created the handler.
        when (index) {
            0 -> {
                // Indices 0 to 4 all open TvShowDetails with the clicked id and differ only in the
                // reported event label.
                val id = it as Int
                reportMetricaEvent("TvShowsScreen TrendingContent OnTvShowClick")
                navController.navigateTo(Screen.TvShowDetails(id))
            }

            1 -> {
                val id = it as Int
                reportMetricaEvent("TvShowsScreen Popular OnItemClick")
                navController.navigateTo(Screen.TvShowDetails(id))
            }

            2 -> {
                val id = it as Int
                reportMetricaEvent("TvShowsScreen AiringToday OnItemClick")
                navController.navigateTo(Screen.TvShowDetails(id))
            }

            3 -> {
                val id = it as Int
                reportMetricaEvent("TvShowsScreen OnTv OnItemClick")
                navController.navigateTo(Screen.TvShowDetails(id))
            }

            4 -> {
                val id = it as Int
                reportMetricaEvent("TvShowsScreen TopRated OnItemClick")
                navController.navigateTo(Screen.TvShowDetails(id))
            }

            5 -> {
                // Indices 5, 6, 12, 13, 15 and 20 open MovieDetails rather than a TV show screen.
                val id = it as Int
                reportMetricaEvent("MovieCollectionDetailsScreen OnMovieClick")
                navController.navigateTo(Screen.MovieDetails(id))
            }

            6 -> {
                val id = it as Int
                reportMetricaEvent("MovieDetailsScreen RecommendationsContent OnRecommendationClick")
                navController.navigateTo(Screen.MovieDetails(id))
            }

            7 -> {
                // The whole Keyword is passed to KeywordDetails, not an id, as also in branches 19
                // and 25.
                val keyword = it as Keyword
                reportMetricaEvent("MovieDetailsScreen OnKeywordClick")
                navController.navigateTo(Screen.KeywordDetails(keyword))
            }

            8 -> {
                // Here the company id arrives as a plain Int, unlike branch 17, which takes a
                // Company object.
                val id = it as Int
                reportMetricaEvent("MovieDetailsScreen OnCompanyClick")
                navController.navigateTo(Screen.CompanyDetails(id))
            }

            9 -> {
                val id = it as Int
                reportMetricaEvent("MovieDetailsScreen CreditsContent OnCastClick")
                navController.navigateTo(Screen.PersonDetails(id))
            }

            10 -> {
                val id = it as Int
                reportMetricaEvent("MovieDetailsScreen OnCollectionClick")
                navController.navigateTo(Screen.MovieCollectionDetails(id))
            }

            11 -> {
                // Review ids are Strings, so this branch and 28 cast to String; passing an Int
                // here throws.
                val reviewId = it as String
                reportMetricaEvent("MovieDetailsScreen ReviewsContent OnReviewClick")
                navController.navigateTo(Screen.ReviewDetails(reviewId))
            }

            12 -> {
                val id = it as Int
                reportMetricaEvent("MoviesListScreen OnMovieClick")
                navController.navigateTo(Screen.MovieDetails(id))
            }

            13 -> {
                val id = it as Int
                reportMetricaEvent("PersonDetailsScreen OnMovieClick")
                navController.navigateTo(Screen.MovieDetails(id))
            }

            14 -> {
                val id = it as Int
                reportMetricaEvent("PersonDetailsScreen OnTvShowClick")
                navController.navigateTo(Screen.TvShowDetails(id))
            }

            15 -> {
                val id = it as Int
                reportMetricaEvent("ProfileScreen Recommendations OnMovieClick")
                navController.navigateTo(Screen.MovieDetails(id))
            }

            16 -> {
                val id = it as Int
                reportMetricaEvent("ProfileScreen Recommendations OnTvShowClick")
                navController.navigateTo(Screen.TvShowDetails(id))
            }

            17 -> {
                // The Company's id is passed through intOrMinusOne rather than used directly;
                // branch 18 handles a Collection id the same way.
                val company = it as Company
                reportMetricaEvent("SearchMoreScreen OnCompanyClick")
                navController.navigateTo(Screen.CompanyDetails(company.id.intOrMinusOne()))
            }

            18 -> {
                val collection = it as Collection
                reportMetricaEvent("SearchMoreScreen OnCollectionClick")
                navController.navigateTo(Screen.MovieCollectionDetails(collection.id.intOrMinusOne()))
            }

            19 -> {
                val keyword = it as Keyword
                reportMetricaEvent("SearchMoreScreen OnKeywordsClick")
                navController.navigateTo(Screen.KeywordDetails(keyword))
            }

            20 -> {
                val id = it as Int
                reportMetricaEvent("SearchMoreScreen OnMovieClick")
                navController.navigateTo(Screen.MovieDetails(id))
            }

            21 -> {
                val id = it as Int
                reportMetricaEvent("SearchMoreScreen OnTvShowClick")
                navController.navigateTo(Screen.TvShowDetails(id))
            }

            22 -> {
                val id = it as Int
                reportMetricaEvent("SearchMoreScreen OnPersonClick")
                navController.navigateTo(Screen.PersonDetails(id))
            }

            23 -> {
                val id = it as Int
                reportMetricaEvent("SeasonDetailsScreen OnCastClick")
                navController.navigateTo(Screen.PersonDetails(id))
            }

            24 -> {
                val id = it as Int
                reportMetricaEvent("TvShowDetailsScreen RecommendationsContent OnClick")
                navController.navigateTo(Screen.TvShowDetails(id))
            }

            25 -> {
                val keyword = it as Keyword
                reportMetricaEvent("TvShowDetailsScreen OnKeywordClick")
                navController.navigateTo(Screen.KeywordDetails(keyword))
            }

            26 -> {
                val id = it as Int
                reportMetricaEvent("TvShowDetailsScreen OnCompanyClick")
                navController.navigateTo(Screen.CompanyDetails(id))
            }

            27 -> {
                val id = it as Int
                reportMetricaEvent("TvShowDetailsScreen CreditsContent OnCastClick")
                navController.navigateTo(Screen.PersonDetails(id))
            }

            28 -> {
                val reviewId = it as String
                reportMetricaEvent("TvShowDetailsScreen ReviewsContent OnReviewClick")
                navController.navigateTo(Screen.ReviewDetails(reviewId))
            }

            else -> {
                // Reached for every index outside 0 to 28, including negatives; such a handler
                // treats its argument as a TV show id and opens TvShowDetails.
                val id = it as Int
                reportMetricaEvent("TvShowsListScreen OnTvShowClick")
                navController.navigateTo(Screen.TvShowDetails(id))
            }
        }
    }
}
