/*
 * Builds the navigation route string for each screen of the app. Each Screen subtype sets its
 * route in its constructor: a fixed prefix followed by path segments taken from its arguments,
 * using enum names, ids, or parameter objects serialized to JSON. Main and AccountListDetails
 * carry a null route.
 */
package com.galrovio.tmdb.ui.navigation

import android.net.Uri
import com.galrovio.tmdb.models.domain.common.Keyword
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.account_data.AccountDataScreenType
import com.galrovio.tmdb.ui.cast_and_crew.CastAndCrewScreenParams
import com.galrovio.tmdb.ui.image.ImagesScreenParams
import com.galrovio.tmdb.ui.media_content.MediaContentScreenParams
import com.galrovio.tmdb.ui.movies_list.MoviesScreenType
import com.galrovio.tmdb.ui.search_more.SearchType
import com.galrovio.tmdb.ui.tv_shows_list.TvShowsScreenType
import com.google.gson.Gson

/**
 * Route is null for screens without a path of their own, and SeasonsList stores whatever full
 * route its caller passes.
 */
sealed class Screen(val route: String?) {
    data object Main : Screen(null)
    data object LogIn : Screen("log_in")
    data object Profile : Screen("profile")
    data object Settings : Screen("settings")
    data object AccountLists : Screen("account_lists")
    class AccountListDetails protected constructor()
        : Screen(null)
    class MoviesList(type: MoviesScreenType) :
        Screen("movies_list/${type.name}")
    class TvShowsList(type: TvShowsScreenType) :
        Screen("tv_shows_list/${type.name}")
    /**
     * For example, MovieDetails(550) yields "movie_details/550"; the other id-based screens follow
     * the same pattern.
     */
    class MovieDetails(id: Int) : Screen("movie_details/$id")
    class TvShowDetails(id: Int) : Screen("tv_show_details/$id")
    class MovieCollectionDetails(id: Int) : Screen("movie_collection_details/$id")
    /**
     * Segment order is show id, then season number, so SeasonsDetails(1399, 2) yields
     * "season_details/1399/2".
     */
    class SeasonsDetails(tvShowId: Int, seasonNumber: Int) : Screen(
        "season_details/$tvShowId/$seasonNumber"
    )
    class SeasonsList(route: String) : Screen(route)
    class EpisodeDetails(
        tvShowId: Int,
        seasonNumber: Int,
        episodeNumber: Int,
    ) : Screen(
        "episode_details/$tvShowId/$seasonNumber/$episodeNumber"
    )
    class PersonDetails(id: Int) : Screen("person_details/$id")
    class CompanyDetails(id: Int) : Screen("company_details/$id")
    class KeywordDetails(keyword: Keyword) : Screen(
        "keyword/${keyword.id}/${keyword.name}"
    )
    // Complex parameters are passed through the route as JSON
    class MediaContent(params: MediaContentScreenParams) : Screen(
        "media_content/${Gson().toJson(params)}"
    )
    class CastAndCrew(params: CastAndCrewScreenParams) : Screen(
        "cast_and_crew/${Gson().toJson(params)}"
    )
    class ImagesScreen(params: ImagesScreenParams) : Screen(
        "images/${Gson().toJson(params)}"
    )
    /**
     * The type segment comes from the value's toString, not from .name as in the list screens.
     */
    class ReviewsList(mediaId: Int, type: MediaType) : Screen(
        "reviews_list/$mediaId/$type"
    )
    class ReviewDetails(reviewId: String) : Screen(
        "review_details/$reviewId"
    )
    /**
     * Uri.encode escapes spaces and slashes in the request, so "star wars" becomes "star%20wars"
     * and stays one path segment.
     */
    class SearchMore(request: String, type: SearchType) : Screen(
        "search_more/${Uri.encode(request)}/${type.name}"
    )
    /**
     * The enum name selects which account data the screen shows.
     */
    class AccountData(type: AccountDataScreenType) : Screen(
        "account_data/${type.name}"
    )
}
