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
 * Maps a click source, chosen by index, to an analytics event and a navigation target. The index
 * picks the branch, and the branch fixes the type the argument must have.
 */
class TvShowsClickHandler(
    private val index: Int,
    private val navController: NavController
) : (Any) -> Unit {
    /**
     * Each branch casts the argument unchecked. A value of the wrong type for the branch throws
     * ClassCastException before any event is reported or navigation happens.
     */
    override fun invoke(it: Any) {
        when (index) {
            // Indices 0 to 4 send the same event strings as the matching clicks in
            // TvShowsListContent: trending, then the four sections in list order. Keep the two in
            // step when either one changes.
            0 -> {
                val id = it as Int
                reportMetricaEvent("TvShowsScreen TrendingContent OnTvShowClick")
                navigateTo(navController, Screen.TvShowDetails(id))
            }

            1 -> {
                val id = it as Int
                reportMetricaEvent("TvShowsScreen Popular OnItemClick")
                navigateTo(navController, Screen.TvShowDetails(id))
            }

            2 -> {
                val id = it as Int
                reportMetricaEvent("TvShowsScreen AiringToday OnItemClick")
                navigateTo(navController, Screen.TvShowDetails(id))
            }

            3 -> {
                val id = it as Int
                reportMetricaEvent("TvShowsScreen OnTv OnItemClick")
                navigateTo(navController, Screen.TvShowDetails(id))
            }

            4 -> {
                val id = it as Int
                reportMetricaEvent("TvShowsScreen TopRated OnItemClick")
                navigateTo(navController, Screen.TvShowDetails(id))
            }

            5 -> {
                val id = it as Int
                reportMetricaEvent("MovieCollectionDetailsScreen OnMovieClick")
                navigateTo(navController, Screen.MovieDetails(id))
            }

            6 -> {
                val id = it as Int
                reportMetricaEvent("MovieDetailsScreen RecommendationsContent OnRecommendationClick")
                navigateTo(navController, Screen.MovieDetails(id))
            }

            // The Keyword object itself goes into the screen argument, not just an id. Indices 19
            // and 25 do the same.
            7 -> {
                val keyword = it as Keyword
                reportMetricaEvent("MovieDetailsScreen OnKeywordClick")
                navigateTo(navController, Screen.KeywordDetails(keyword))
            }

            // Company and collection clicks here pass a raw Int. Indices 17 and 18 instead receive
            // the whole object and convert its id.
            8 -> {
                val id = it as Int
                reportMetricaEvent("MovieDetailsScreen OnCompanyClick")
                navigateTo(navController, Screen.CompanyDetails(id))
            }

            9 -> {
                val id = it as Int
                reportMetricaEvent("MovieDetailsScreen CreditsContent OnCastClick")
                navigateTo(navController, Screen.PersonDetails(id))
            }

            10 -> {
                val id = it as Int
                reportMetricaEvent("MovieDetailsScreen OnCollectionClick")
                navigateTo(navController, Screen.MovieCollectionDetails(id))
            }

            // Review ids are Strings. Passing an Int here throws, unlike most other branches.
            // Index 28 works the same way.
            11 -> {
                val reviewId = it as String
                reportMetricaEvent("MovieDetailsScreen ReviewsContent OnReviewClick")
                navigateTo(navController, Screen.ReviewDetails(reviewId))
            }

            12 -> {
                val id = it as Int
                reportMetricaEvent("MoviesListScreen OnMovieClick")
                navigateTo(navController, Screen.MovieDetails(id))
            }

            13 -> {
                val id = it as Int
                reportMetricaEvent("PersonDetailsScreen OnMovieClick")
                navigateTo(navController, Screen.MovieDetails(id))
            }

            14 -> {
                val id = it as Int
                reportMetricaEvent("PersonDetailsScreen OnTvShowClick")
                navigateTo(navController, Screen.TvShowDetails(id))
            }

            15 -> {
                val id = it as Int
                reportMetricaEvent("ProfileScreen Recommendations OnMovieClick")
                navigateTo(navController, Screen.MovieDetails(id))
            }

            16 -> {
                val id = it as Int
                reportMetricaEvent("ProfileScreen Recommendations OnTvShowClick")
                navigateTo(navController, Screen.TvShowDetails(id))
            }

            // The id goes through intOrMinusOne before navigation, so the screen always gets an
            // Int.
            17 -> {
                val company = it as Company
                reportMetricaEvent("SearchMoreScreen OnCompanyClick")
                navigateTo(navController, Screen.CompanyDetails(company.id.intOrMinusOne()))
            }

            18 -> {
                val collection = it as Collection
                reportMetricaEvent("SearchMoreScreen OnCollectionClick")
                navigateTo(navController, Screen.MovieCollectionDetails(collection.id.intOrMinusOne()))
            }

            19 -> {
                val keyword = it as Keyword
                reportMetricaEvent("SearchMoreScreen OnKeywordsClick")
                navigateTo(navController, Screen.KeywordDetails(keyword))
            }

            20 -> {
                val id = it as Int
                reportMetricaEvent("SearchMoreScreen OnMovieClick")
                navigateTo(navController, Screen.MovieDetails(id))
            }

            21 -> {
                val id = it as Int
                reportMetricaEvent("SearchMoreScreen OnTvShowClick")
                navigateTo(navController, Screen.TvShowDetails(id))
            }

            22 -> {
                val id = it as Int
                reportMetricaEvent("SearchMoreScreen OnPersonClick")
                navigateTo(navController, Screen.PersonDetails(id))
            }

            23 -> {
                val id = it as Int
                reportMetricaEvent("SeasonDetailsScreen OnCastClick")
                navigateTo(navController, Screen.PersonDetails(id))
            }

            24 -> {
                val id = it as Int
                reportMetricaEvent("TvShowDetailsScreen RecommendationsContent OnClick")
                navigateTo(navController, Screen.TvShowDetails(id))
            }

            25 -> {
                val keyword = it as Keyword
                reportMetricaEvent("TvShowDetailsScreen OnKeywordClick")
                navigateTo(navController, Screen.KeywordDetails(keyword))
            }

            26 -> {
                val id = it as Int
                reportMetricaEvent("TvShowDetailsScreen OnCompanyClick")
                navigateTo(navController, Screen.CompanyDetails(id))
            }

            27 -> {
                val id = it as Int
                reportMetricaEvent("TvShowDetailsScreen CreditsContent OnCastClick")
                navigateTo(navController, Screen.PersonDetails(id))
            }

            28 -> {
                val reviewId = it as String
                reportMetricaEvent("TvShowDetailsScreen ReviewsContent OnReviewClick")
                navigateTo(navController, Screen.ReviewDetails(reviewId))
            }

            else -> {
                // Covers every index not listed above, including negative values and values above
                // 28. It expects an Int and always opens TV show details.
                val id = it as Int
                reportMetricaEvent("TvShowsListScreen OnTvShowClick")
                navigateTo(navController, Screen.TvShowDetails(id))
            }
        }
    }
}
