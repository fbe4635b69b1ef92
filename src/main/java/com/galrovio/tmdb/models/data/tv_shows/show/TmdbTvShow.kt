/*
 * Holds the full answer of the TV show details call as Gson reads it, from core facts through
 * seasons, networks and creators to the blocks that append_to_response adds. Nested types hold the
 * creators, networks and content ratings. Episodes, seasons, credits and the appended blocks reuse
 * models from the common package and this one. Nothing here converts to domain types, and every
 * field is nullable, so any key absent from the JSON stays null. Unlike the movie model, it has
 * aggregate_credits where movies have credits, and content_ratings where they have release_dates.
 * lastEpisodeToAir and nextEpisodeToAir share TmdbTvShowEpisode, and the watch/providers block is
 * read under a key that contains a slash, exactly as written.
 */
package com.galrovio.tmdb.models.data.tv_shows.show

import com.galrovio.tmdb.models.data.common.TmdbAccountStates
import com.galrovio.tmdb.models.data.common.TmdbCompany
import com.galrovio.tmdb.models.data.common.TmdbCredits
import com.galrovio.tmdb.models.data.common.TmdbExternalIds
import com.galrovio.tmdb.models.data.common.TmdbGenre
import com.galrovio.tmdb.models.data.common.TmdbImages
import com.galrovio.tmdb.models.data.common.TmdbKeywords
import com.galrovio.tmdb.models.data.common.TmdbLanguage
import com.galrovio.tmdb.models.data.common.TmdbProductionCountry
import com.galrovio.tmdb.models.data.common.TmdbResponse
import com.galrovio.tmdb.models.data.common.TmdbReviews
import com.galrovio.tmdb.models.data.common.TmdbTranslations
import com.galrovio.tmdb.models.data.common.TmdbVideos
import com.galrovio.tmdb.models.data.common.TmdbWatchProvidersResponse
import com.galrovio.tmdb.models.data.tv_shows.TmdbTvShowListResult
import com.google.gson.annotations.SerializedName

/**
 * TV show details; the blocks after vote_count come only when named in append_to_response.
 */
data class TmdbTvShow(
    @SerializedName("adult") val adult: Boolean? = null,
    @SerializedName("backdrop_path") val backdropPath: String? = null,
    @SerializedName("created_by") val createdBy: List<TmdbTvShowCreator>? = null,
    @SerializedName("episode_run_time") val episodeRunTime: List<Int>? = null,
    @SerializedName("first_air_date") val firstAirDate: String? = null,
    @SerializedName("genres") val genres: List<TmdbGenre>? = null,
    @SerializedName("homepage") val homepage: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("in_production") val inProduction: Boolean? = null,
    @SerializedName("languages") val languages: List<String>? = null,
    @SerializedName("last_air_date") val lastAirDate: String? = null,
    @SerializedName("last_episode_to_air") val lastEpisodeToAir: TmdbTvShowEpisode? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("next_episode_to_air") val nextEpisodeToAir: TmdbTvShowEpisode? = null,
    @SerializedName("networks") val networks: List<TmdbNetwork>? = null,
    @SerializedName("number_of_episodes") val numberOfEpisodes: Int? = null,
    @SerializedName("number_of_seasons") val numberOfSeasons: Int? = null,
    @SerializedName("origin_country") val originCountry: List<String>? = null,
    @SerializedName("original_language") val originalLanguage: String? = null,
    @SerializedName("original_name") val originalName: String? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("popularity") val popularity: Double? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("production_companies") val productionCompanies: List<TmdbCompany>? = null,
    @SerializedName("production_countries") val productionCountries: List<TmdbProductionCountry>? = null,
    @SerializedName("seasons") val seasons: List<TmdbTvShowSeason>? = null,
    @SerializedName("spoken_languages") val spokenLanguages: List<TmdbLanguage>? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("tagline") val tagline: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("vote_average") val voteAverage: Double? = null,
    @SerializedName("vote_count") val voteCount: Int? = null,

    @SerializedName("translations") val translations: TmdbTranslations? = null,
    @SerializedName("external_ids") val externalIds: TmdbExternalIds? = null,
    @SerializedName("keywords") val keywords: TmdbKeywords? = null,
    @SerializedName("recommendations") val recommendations: TmdbResponse<TmdbTvShowListResult>? = null,
    @SerializedName("similar") val similarTvShows: TmdbResponse<TmdbTvShowListResult>? = null,
    @SerializedName("aggregate_credits") val aggregateCredits: TmdbCredits? = null,
    @SerializedName("reviews") val reviews: TmdbReviews? = null,
    @SerializedName("images") val images: TmdbImages? = null,
    @SerializedName("videos") val videos: TmdbVideos? = null,
    @SerializedName("account_states") val accountStates: TmdbAccountStates? = null,
    @SerializedName("watch/providers") val watchProviders: TmdbWatchProvidersResponse? = null,
    @SerializedName("content_ratings") val contentRatings: TmdbContentRatings? = null
)

/**
 * One credited creator of the show. gender is kept as the raw TMDB number here, not passed through
 * Gender.fromId as the credit mappers do.
 */
data class TmdbTvShowCreator(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("credit_id") val creditId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("gender") val gender: Int? = null,
    @SerializedName("profile_path") val profilePath: String? = null
)

/**
 * A network that airs the show. originCountry is a single code string here, whereas the show's own
 * originCountry is a list.
 */
data class TmdbNetwork(
    @SerializedName("headquarters") val headquarters: String? = null,
    @SerializedName("homepage") val homepage: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("logo_path") val logoPath: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("origin_country") val originCountry: String? = null
)

/**
 * The content_ratings block: the show's id and a list of per-country ratings in results.
 */
data class TmdbContentRatings(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("results") val results: List<TmdbContentRating>? = null
)

/**
 * One country's rating: the country code from iso_3166_1, the rating text as given, and any
 * descriptor strings. An empty descriptors array gives an empty list, and a missing one gives
 * null.
 */
data class TmdbContentRating(
    @SerializedName("descriptors") val descriptors: List<String>? = null,
    @SerializedName("iso_3166_1") val isoCountry: String? = null,
    @SerializedName("rating") val rating: String? = null
)
